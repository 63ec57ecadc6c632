// Stand-in for Firebase's FirebaseMessagingService: a plain Service whose hooks the app overrides.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import messaging.RemoteMessage;

public abstract class FirebaseMessagingService extends Service {
    /** onMessageReceived */
    public void c(RemoteMessage message) {
    }

    /** onNewToken */
    public void d() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
