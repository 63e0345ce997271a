// Stands in for HMS Core com.huawei.hms.push.HmsMessageService: the app's push service; an intent
// with a "token" extra calls onNewToken, one with a "data" extra calls onMessageReceived.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("token")) onNewToken(intent.getStringExtra("token"));
        if (intent != null && intent.hasExtra("data")) onMessageReceived(new RemoteMessage(intent.getStringExtra("data")));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onMessageDelivered(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception exception) {
    }
}
