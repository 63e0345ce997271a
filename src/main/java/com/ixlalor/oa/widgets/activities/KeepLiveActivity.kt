package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.ixlalor.oa.utils.LogUtil

/**
 * This is a top-level constant, so changing its value changes every place the tag is used.
 */
const val KEEP_LIVE_TAG = "keeplive"

/**
 * A 1-pixel transparent activity that KeepLiveReceiver starts when the screen goes off, so the
 * process counts as foreground. It finishes itself on the "finish" broadcast sent at screen-on.
 */
class KeepLiveActivity : Activity() {

    private val mFinishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LogUtil.d(KEEP_LIVE_TAG, "screen on, keep-live activity finishes")
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.START or Gravity.TOP)
            attributes = attributes.apply {
                x = 0
                y = 0
                width = 1
                height = 1
            }
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        // The broadcast comes from this app only; from Android 13 that has to be said.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(mFinishReceiver, IntentFilter("finish"), Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(mFinishReceiver, IntentFilter("finish"))
        LogUtil.d(KEEP_LIVE_TAG, "screen off, keep-live activity started")
    }

    override fun onDestroy() {
        unregisterReceiver(mFinishReceiver)
        super.onDestroy()
    }
}
