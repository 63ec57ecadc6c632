// Stand-in for Crashlytics' Logger under its generated name: a the shared logger, c debug, f warning.
package W3;

import android.util.Log;

public final class d_2 {
    public static final d_2 a = new d_2();

    public final void c(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public final void f(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
