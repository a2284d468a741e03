// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is not
// served here). As the real one, it takes each delivery as an intent to the service: a message
// (action com.google.firebase.MESSAGING_EVENT or com.google.android.c2dm.intent.RECEIVE, data
// in the extras) runs onMessageReceived, a new token (com.google.firebase.messaging.NEW_TOKEN,
// extra "token") runs onNewToken, one after another on a background thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Intent-Handle");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent == null) {
            stopSelfResult(startId);
            return START_NOT_STICKY;
        }
        executor.execute(() -> {
            try {
                handleIntent(intent);
            } finally {
                stopSelfResult(startId);
            }
        });
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    /** Called for each message received, on a background thread. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when a new registration token is issued for this install. */
    public void onNewToken(String token) {
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
