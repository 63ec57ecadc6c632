package it.wellelix;

import java.lang.reflect.Field;

/** Shared by the job tests: Robolectric gives each test a new app, but static singletons outlive it. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Drops the database singletons (package-private classes) so the next access opens the new test's database,
     * and the once-per-process service stand-ins so they take the new test's app.
     */
    public static void resetDatabases() {
        for (String name : new String[] {"M3.g_2", "firebase.FirebaseApp", "com.google.firebase.messaging.FirebaseMessaging",
                "com.google.firebase.analytics.FirebaseAnalytics"}) {
            try {
                Field field = Class.forName(name).getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        for (String name : new String[] {"it.wellelix.core.db.item.WellelixDB", "it.wellelix.core.db.label.LabelDB"}) {
            try {
                Field field = Class.forName(name).getDeclaredField("INSTANCE");
                field.setAccessible(true);
                Object db = field.get(null);
                if (db != null) ((y0.A_2) db).close();
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }
}
