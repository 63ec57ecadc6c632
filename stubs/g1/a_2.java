// Stand-in for a Play services / datatransport helper class under its generated name: argument checks
// (h, i) and datatransport logging (l, n).
package g1;

import android.util.Log;

public final class a_2 {
    public static Object h(Object value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static Object i(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    /** Logs one formatted value at debug level. */
    public static void l(Object value, String tag, String format) {
        if (Log.isLoggable("TRuntime." + tag, Log.DEBUG)) Log.d("TRuntime." + tag, String.format(format, value));
    }

    public static void n(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }
}
