// Stand-in for a merged SDK helper (generated name A.g_2): t logs a labelled message, i asks the measurement SDK
// for a value (none here: the stand-in keeps no screen or instance ids).
package A;

import android.util.Log;

import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.g0_2;

public final class g_2 {
    public static void t(String label, String value, String tag) {
        Log.e(tag, label + value);
    }

    public static Object i(g0_2 measurement, S_2 receiver, int kind, long timeoutMillis) {
        return null;
    }
}
