// Stand-in for datatransport's Logging: messages under the tag "TRuntime." + tag.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    private Logging() {}

    /** Logs one formatted value at debug level. */
    public static void d(String tag, String message, Object arg) {
        if (Log.isLoggable("TRuntime." + tag, Log.DEBUG)) Log.d("TRuntime." + tag, String.format(message, arg));
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e("TRuntime." + tag, message, e);
    }
}
