// Stand-in for the UMP SDK's device helper: emulator check and hashed device id.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class zzcn {
    private zzcn() {}

    /** The MD5 of the device's ANDROID_ID, upper-case hex (the id a test device is listed under). */
    public static String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (id == null) id = "emulator";
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(id.getBytes());
            return String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            return id;
        }
    }

    /** True on an emulator (or the Robolectric host). */
    public static boolean b() {
        String f = Build.FINGERPRINT;
        return f == null || f.startsWith("generic") || f.startsWith("unknown") || f.contains("robolectric") || Build.MODEL.contains("Emulator");
    }
}
