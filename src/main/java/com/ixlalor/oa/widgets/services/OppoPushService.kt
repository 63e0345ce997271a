package com.ixlalor.oa.widgets.services

import android.content.Context
import android.util.Log
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import com.ixlalor.oa.utils.Global

/**
 * 旧版兼容
 */
class OppoPushService : CompatibleDataMessageCallbackService() {

    override fun processMessage(context: Context?, message: DataMessage?) {
        super.processMessage(context, message)
        // Logs the content (a null message as "null") and refreshes the inbox.
        Log.d("【oppo】", "message=" + message?.content)
        Global.instance.onNotifyMessageRefresh()
    }

}
