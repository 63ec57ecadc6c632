// Stand-in for the ads SDK's ad launcher: there is no ad landing page here, so a launch opens nothing.
package app.ads2;

import android.content.Context;
import android.util.Log;

import K1.AdLaunchInfo;

public class AdLauncher {
    public static boolean launch(Context context, AdLaunchInfo info, Object target, Object listener) {
        Log.i("Ads", "ad launch ignored (no ad service)");
        return false;
    }
}
