// Stands in for the Heytap push SDK's com.heytap.msp.push.HeytapPushManager: push is supported once
// init has been called; register answers through the callback with a register id made and kept on
// this device; nothing is sent anywhere.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import pushlocal.LocalPush;

public class HeytapPushManager {
    private static final String VENDOR = "heytap";
    private static Context sContext;
    private static ICallBackResultService sCallback;

    public static void init(Context context, boolean needLog) {
        sContext = context.getApplicationContext();
    }

    public static boolean isSupportPush() {
        return sContext != null;
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        sCallback = callback;
        final boolean keysGiven = appKey != null && !appKey.isEmpty() && appSecret != null && !appSecret.isEmpty();
        final String registerId = keysGiven ? LocalPush.token(context, VENDOR) : "app key or secret missing";
        if (callback != null) LocalPush.post(new Runnable() {
            @Override
            public void run() {
                callback.onRegister(keysGiven ? 0 : -2, registerId);
            }
        });
    }

    public static void unRegister() {
        if (sContext != null) LocalPush.deleteToken(sContext, VENDOR);
        final ICallBackResultService callback = sCallback;
        if (callback != null) LocalPush.post(new Runnable() {
            @Override
            public void run() {
                callback.onUnRegister(0);
            }
        });
    }
}
