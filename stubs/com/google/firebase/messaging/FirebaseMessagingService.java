// Stand-in for Firebase Messaging's service: turns delivered intents into message and token callbacks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(PushMessage message) {
    }

    public void onNewToken(String token) {
    }

    /** Handles one delivered intent: a new token or a message. */
    public void b(Intent intent) {
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
            return;
        }
        Bundle extras = intent.getExtras();
        onMessageReceived(new PushMessage(extras != null ? extras : new Bundle()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
