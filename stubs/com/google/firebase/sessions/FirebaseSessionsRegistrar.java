// Stand-in for Firebase Sessions' registrar: its components (session generator, settings, datastores).
package com.google.firebase.sessions;

import hub.ComponentHub;
import sessions.SessionGenerator;

public class FirebaseSessionsRegistrar {
    /** The session generator (every component here shares the one generator of the process). */
    private static Object generator() {
        // All six factories give this one object, whereas Firebase's registrar builds a distinct
        // component for each.
        return ComponentHub.getInstance().get(SessionGenerator.class);
    }

    public static Object a(n.A1_2 container) {
        return generator();
    }

    public static Object b(n.A1_2 container) {
        return generator();
    }

    public static Object c(n.A1_2 container) {
        return generator();
    }

    public static Object d(n.A1_2 container) {
        return generator();
    }

    public static Object e(n.A1_2 container) {
        return generator();
    }

    public static Object f(n.A1_2 container) {
        return generator();
    }
}
