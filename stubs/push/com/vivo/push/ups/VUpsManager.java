// Stands in for the vivo UPS SDK's com.vivo.push.ups.VUpsManager: answers through the callbacks,
// with a token made and kept on this device; nothing is sent anywhere. Return code 0 is success.
package com.vivo.push.ups;

import android.content.Context;

import pushlocal.LocalPush;

public class VUpsManager {
    private static final String VENDOR = "vivo-ups";
    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored and the answer is always 0, whereas the vivo SDK asks its push
     * service and can answer with a failure code.
     */
    public void turnOnPush(Context context, final UPSTurnCallback callback) {
        answer(callback, 0);
    }

    public void turnOffPush(Context context, final UPSTurnCallback callback) {
        LocalPush.deleteToken(context, VENDOR);
        answer(callback, 0);
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret, final UPSRegisterCallback callback) {
        final boolean keysGiven = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty()
                && appSecret != null && !appSecret.isEmpty();
        final String token = keysGiven ? LocalPush.token(context, VENDOR) : null;
        if (callback != null) LocalPush.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(new TokenResult(keysGiven ? 0 : 10003, token));
            }
        });
    }

    private static void answer(final UPSTurnCallback callback, final int code) {
        if (callback != null) LocalPush.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(new CodeResult(code));
            }
        });
    }
}
