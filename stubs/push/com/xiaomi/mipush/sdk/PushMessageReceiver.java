// Stands in for the Xiaomi push SDK's com.xiaomi.mipush.sdk.PushMessageReceiver: the app's receiver
// for MiPushClient.ACTION_RECEIVE_MESSAGE broadcasts; a "command" extra goes to onCommandResult
// (and onReceiveRegisterResult for register), a "message" extra to onNotificationMessageClicked,
// onNotificationMessageArrived or onReceivePassThroughMessage as its "message_type" says.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra("command");
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage message = (MiPushCommandMessage) command;
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) onReceiveRegisterResult(context, message);
            onCommandResult(context, message);
        }
        Object message = intent.getSerializableExtra("message");
        if (message instanceof MiPushMessage) {
            String type = intent.getStringExtra("message_type");
            if ("clicked".equals(type)) onNotificationMessageClicked(context, (MiPushMessage) message);
            else if ("arrived".equals(type)) onNotificationMessageArrived(context, (MiPushMessage) message);
            else onReceivePassThroughMessage(context, (MiPushMessage) message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
