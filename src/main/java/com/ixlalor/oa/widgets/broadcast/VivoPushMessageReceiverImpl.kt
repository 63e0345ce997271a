/*
 * Handles the push SDK's click and reg-id callbacks. The skipContent JSON of a clicked
 * notification is parsed by Gson into a CustomMsg and passed to PushHelper.messageProcess.
 * Receiving a reg id binds the logged-in user's loginName as the alias.
 */
package com.ixlalor.oa.widgets.broadcast

import android.content.Context

import com.google.gson.Gson
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.CustomMsg
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.widgets.utils.PushHelper
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VivoPushMessageReceiverImpl : OpenClientPushMessageReceiver() {

    /**
     * 用户点击通知消息时, 解析跳转内容并处理
     *
     * @param context Context
     * @param msg     通知消息
     */
    override fun onNotificationMessageClicked(context: Context?, msg: UPSNotificationMessage?) {
        if (context != null && msg != null)
            try {
                // Malformed JSON or an error during processing is caught and logged, so the
                // callback returns normally.
                PushHelper.messageProcess(context, Gson().fromJson<CustomMsg>(msg.skipContent, CustomMsg::class.java))
            } catch (e: Exception) {
               LogUtil.trace(e)
            }

    }

    /**
     * 获取RegID，在此绑定别名
     *
     * @param context Context
     * @param regId   RegID
     */
    override fun onReceiveRegId(context: Context?, regId: String?) {
        //绑定别名，用于辨别消息接收方
        val userInfo = LoginManager.userInfo
        // Without a logged-in user no alias is bound. The listener ignores the state it is given,
        // so the result of the bind is not checked.
        if (userInfo?.user != null) {
            PushClient.getInstance(context).bindAlias(userInfo.user?.loginName, object : IPushActionListener {
                override fun onStateChanged(state: Int) {

                }
            })
        }
    }
}
