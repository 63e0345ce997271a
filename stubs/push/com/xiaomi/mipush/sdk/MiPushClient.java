// Stands in for the Xiaomi push SDK's com.xiaomi.mipush.sdk.MiPushClient: registration and alias /
// account settings are kept on this device and answered as command results broadcast to this
// package's PushMessageReceiver; nothing is sent anywhere. Result code 0 is success.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import pushlocal.LocalPush;

public class MiPushClient {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_SET_ACCOUNT = "set-account";
    private static final String VENDOR = "xiaomi";

    public static void registerPush(Context context, String appId, String appKey) {
        boolean keysGiven = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        String regId = keysGiven ? LocalPush.token(context, VENDOR) : "app id or key missing";
        commandResult(context, COMMAND_REGISTER, regId, keysGiven ? 0 : 70000001L);
    }

    public static void unregisterPush(Context context) {
        LocalPush.deleteToken(context, VENDOR);
    }

    public static void setAlias(Context context, String alias, String category) {
        set(context, COMMAND_SET_ALIAS, alias);
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        set(context, COMMAND_SET_ACCOUNT, userAccount);
    }

    private static void set(Context context, String command, String value) {
        boolean ok = value != null && !value.isEmpty();
        if (ok) LocalPush.put(context, VENDOR + ":" + command, value);
        commandResult(context, command, String.valueOf(value), ok ? 0 : 70000002L);
    }

    private static void commandResult(Context context, String command, String argument, long resultCode) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra("command", new MiPushCommandMessage(command, Arrays.asList(argument), resultCode));
        context.sendBroadcast(intent);
    }
}
