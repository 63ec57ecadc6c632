/*
 * Extends FirebaseMessagingService. c logs each message it receives. d takes the FirebaseMessaging
 * instance from c() and runs a DispatchRunnable with a new TaskCompletionSource on that instance's
 * executor f. It then passes a MultiplexHandler built with this service to m on the source's field
 * a.
 */
package it.wellelix.core.services;

import tasks.TaskCompletionSource;

import it.wellelix.bridge.MultiplexHandler;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import app.tasks.DispatchRunnable;

import messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void c(RemoteMessage remoteMessage) {
        Log.e("MyFirebaseMessagingServ", "onMessageReceived: " + remoteMessage);
    }

    @Override
    public void d() {
        FirebaseMessaging messaging = FirebaseMessaging.c();
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        messaging.f.execute(new DispatchRunnable(messaging, 17, taskCompletionSource));
        MultiplexHandler multiplexHandler = new MultiplexHandler(1, this);
        taskCompletionSource.a.m(multiplexHandler);
    }
}
