// Stand-in for Firebase's FirebaseMessagingService: a plain Service that hands a received message
// (action com.google.android.c2dm.intent.RECEIVE, data in the extras) to c() and a new token to d().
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
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) d();
            else c(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
