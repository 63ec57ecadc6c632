// Stand-in for Firebase Cloud Messaging: one per process; hands out a fixed local token.
package com.google.firebase.messaging;

import com.google.android.gms.internal.ads.Cp;

import firebase.FirebaseApp;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public static final String TOKEN = "local-fcm-token";
    public final FirebaseApp a;
    /** auto-init state */
    public final Cp e = new Cp();
    /** init executor */
    public final Executor f = Executors.newSingleThreadExecutor();
    public boolean autoInit;

    private FirebaseMessaging(FirebaseApp app) {
        this.a = app;
        e.y = this;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(FirebaseApp.getInstance());
        return instance;
    }

    public static FirebaseMessaging c() {
        return getInstance();
    }

    /** blockingGetToken */
    public String a() {
        // A fixed string that is never fetched, unlike FCM's blockingGetToken, which gets the
        // token from the server.
        return TOKEN;
    }

    /** startSyncIfNecessary: auto-init is on from here. */
    public void f() {
        // Only sets the flag and no token sync runs, unlike FCM.
        autoInit = true;
    }
}
