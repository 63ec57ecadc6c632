// Stand-in for the ads SDK's intent launcher: starts the activity, logging when none can take it.
package L1;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IntentLauncher {
    public static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("Ads", "no activity for " + intent, e);
        }
    }
}
