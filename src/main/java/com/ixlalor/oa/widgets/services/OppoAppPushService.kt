/*
 * Handles OPPO push data messages. After the base handling, each non-null message triggers an
 * app-wide message refresh. Its content is then parsed as JSON into CustomMsg and handed to
 * PushHelper.
 */
package com.ixlalor.oa.widgets.services

import android.content.Context
import com.google.gson.Gson
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.ixlalor.oa.model.CustomMsg
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.widgets.utils.PushHelper

class OppoAppPushService : DataMessageCallbackService() {
    override fun processMessage(context: Context?, message: DataMessage?) {
        super.processMessage(context, message)
        if (context == null || message == null) return
        Global.instance.onNotifyMessageRefresh()
        try {
            // Bad JSON or a processing error is only logged, after the refresh has already run.
            val customMsg = Gson().fromJson(message.content, CustomMsg::class.java)
            PushHelper.messageProcess(context, customMsg)
        } catch (e: Exception) {
            LogUtil.trace(e)
        }
    }
}
