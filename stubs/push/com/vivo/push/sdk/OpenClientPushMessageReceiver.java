// Stands in for the vivo push SDK's com.vivo.push.sdk.OpenClientPushMessageReceiver: a broadcast
// (PushClient.ACTION_RECEIVE) with "regId" calls onReceiveRegId, one with "skipContent" calls
// onNotificationMessageClicked.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("regId")) onReceiveRegId(context, intent.getStringExtra("regId"));
        if (intent.hasExtra("skipContent")) {
            UPSNotificationMessage message = new UPSNotificationMessage();
            message.setSkipContent(intent.getStringExtra("skipContent"));
            onNotificationMessageClicked(context, message);
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
