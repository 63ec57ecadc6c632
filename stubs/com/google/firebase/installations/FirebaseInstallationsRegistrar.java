// Stand-in for Firebase Installations' registrar: the installation id of this process.
package com.google.firebase.installations;

import java.util.UUID;

public class FirebaseInstallationsRegistrar {
    /**
     * A new random id on each process start, unlike Firebase Installations, which keeps its id
     * across launches.
     */
    private static final String ID = UUID.randomUUID().toString();

    public static Object a(n.A1_2 container) {
        return ID;
    }
}
