// Stand-in for FirebaseMessagingService (R8 names d = onMessageReceived, e = onNewToken): takes the
// intents the platform delivers (no Google services here to connect to).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import s9.x_2;

public class FirebaseMessagingService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("com.google.firebase.MESSAGING_EVENT".equals(action)) {
            String type = intent.getStringExtra("message_type");
            // Other message types are dropped here; Firebase also reports deleted_messages,
            // send_event and send_error through their own callbacks.
            if (type == null || "gcm".equals(type)) {
                Bundle extras = intent.getExtras();
                d(new x_2(extras == null ? new Bundle() : extras));
            }
        } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            e(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void d(x_2 message) {
    }

    public void e(String token) {
    }
}
