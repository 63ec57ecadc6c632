// Stand-in for androidx.core.content.ContextCompat.startForegroundService.
package compat;

import android.content.Context;
import android.content.Intent;

public final class ServiceStarter {
    private ServiceStarter() {}

    /**
     * This always calls startForegroundService. ContextCompat falls back to startService below API
     * 26.
     */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
