/*
 * Holds one backup snapshot: the Ruppu list plus a device label and a creation time, both fixed at
 * construction; DriveHelper.getBackup rebuilds it from JSON with Gson.
 */
package it.wellelix.core.drive;

import model.Ruppu;

import android.os.Build;

import java.util.List;

public class BackupWellelix {
    private final List<Ruppu> wellelixList;
    private final String device;
    private final long timestamp;

    public BackupWellelix(List<Ruppu> wellelixList) {
        this.wellelixList = wellelixList;
        // The label joins three Build fields, e.g. manufacturer "M", device "d" and model "X1"
        // give "M d (X1)".
        this.device = Build.MANUFACTURER + " " + Build.DEVICE + " (" + Build.MODEL + ")";
        this.timestamp = System.currentTimeMillis();
    }

    public String getDevice() {
        return device;
    }

    public List<Ruppu> getWellelixList() {
        return wellelixList;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
