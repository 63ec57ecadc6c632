// Stand-in for Firebase AnalyticsConnectorImpl (generated name Q3.c_2): a() logs an event through FirebaseAnalytics' stand-in.
package Q3;

import android.os.Bundle;
import android.util.Log;

public class c_2 implements b_2 {
    public void a(String origin, String name, Bundle params) {
        Log.d("AnalyticsConnector", origin + ":" + name + " " + params);
    }
}
