// Stands in for the vivo push SDK's com.vivo.push.PushClient: supported once initialized; turning
// push on hands a reg id made and kept on this device to the app's OpenClientPushMessageReceiver
// (broadcast ACTION_RECEIVE to this package); nothing is sent anywhere. Results: 0 success.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;

import pushlocal.LocalPush;

public class PushClient {
    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    private static final String VENDOR = "vivo";
    private static PushClient sInstance;
    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) sInstance = new PushClient(context);
        return sInstance;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isSupport() {
        return initialized;
    }

    public void turnOnPush(IPushActionListener listener) {
        answer(listener, initialized ? 0 : 101);
        if (initialized) {
            Intent intent = new Intent(ACTION_RECEIVE).setPackage(context.getPackageName());
            context.sendBroadcast(intent.putExtra("regId", LocalPush.token(context, VENDOR)));
        }
    }

    public void turnOffPush(IPushActionListener listener) {
        if (initialized) LocalPush.deleteToken(context, VENDOR);
        answer(listener, initialized ? 0 : 101);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        boolean ok = initialized && alias != null && !alias.isEmpty();
        if (ok) LocalPush.put(context, VENDOR + ":alias", alias);
        answer(listener, ok ? 0 : 10001);
    }

    private static void answer(final IPushActionListener listener, final int state) {
        if (listener != null) LocalPush.post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(state);
            }
        });
    }
}
