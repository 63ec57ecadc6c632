// Stand-in for com.google.firebase.FirebaseApp: one per process, holding the application context.
package firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    public final Context a;

    private FirebaseApp(Context context) {
        this.a = context;
    }

    public static synchronized FirebaseApp getInstance() {
        // Created on first use, where Firebase throws if the app was never initialized.
        if (instance == null) instance = new FirebaseApp(ActivityThread.currentApplication());
        return instance;
    }

    /** checkNotDeleted */
    public void a() {
        if (a == null) throw new IllegalStateException("FirebaseApp has no application context");
    }
}
