package com.ixlalor.oa.widgets.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ixlalor.oa.widgets.activities.KeepLiveActivity

open class KeepLiveReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            // A receiver's Context is not an Activity, so starting one needs
            // FLAG_ACTIVITY_NEW_TASK.
            Intent.ACTION_SCREEN_OFF -> //启动保活Activity
                if (context != null) {
                    val intent = Intent(context, KeepLiveActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT ->
                if (context != null) {
                    //发送结束Activity广播
                    context.sendBroadcast(Intent("finish"))
                    // After the finish broadcast, the home screen is brought forward so the user
                    // does not land in the app's task. From a receiver's Context it needs a new task too.
                    val homeIntent = Intent(Intent.ACTION_MAIN)
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    homeIntent.addCategory(Intent.CATEGORY_HOME)
                    context.startActivity(homeIntent)
                }
        }
    }
}
