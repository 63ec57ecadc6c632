// Stand-in for Firebase Messaging's registrar: the FirebaseMessaging instance.
package com.google.firebase.messaging;

public class FirebaseMessagingRegistrar {
    public static Object a(n.A1_2 container) {
        return FirebaseMessaging.getInstance();
    }
}
