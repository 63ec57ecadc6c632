package app.platform;

import android.os.Build;

/** Device facts as the ad services read them, for the running API level. */
public class DeviceAdapter {
    public int apiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
