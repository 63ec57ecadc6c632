// Stand-in for Crashlytics' Logger: DEFAULT_LOGGER the shared logger, d debug, w warning.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    public static final Logger DEFAULT_LOGGER = new Logger();

    public final void d(String message) {
        // Logs every call, with none of the log-level check that Crashlytics' Logger makes first.
        Log.d("FirebaseCrashlytics", message);
    }

    public final void w(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
