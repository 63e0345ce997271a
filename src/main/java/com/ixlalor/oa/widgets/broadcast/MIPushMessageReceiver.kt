/*
 * Handles the push SDK callbacks. Pass-through messages and arrived notifications both call
 * Global.instance.onNotifyMessageRefresh. A clicked notification has its extras copied into a
 * CustomMsg, which is handed to PushHelper.messageProcess. A register result with code 0 stores
 * the reg id. While a reg id is held and a user is logged in, that user's loginName is bound as
 * both alias and user account.
 */
package com.ixlalor.oa.widgets.broadcast

import android.content.Context

import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.CustomMsg
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.widgets.utils.PushHelper
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MIPushMessageReceiver : PushMessageReceiver() {

    /**
     * This stays null until a "register" command result with code 0 arrives, and it controls
     * whether the alias is bound.
     */
    private var mRegId: String? = null
    private val mResultCode = -1L
    private var mReason: String? = null
    private var mCommand: String? = null
    private var mMessage: String? = null
    private var mTopic: String? = null
    private var mAlias: String? = null
    private var mUserAccount: String? = null


    override fun onReceivePassThroughMessage(context: Context?, msg: MiPushMessage?) {
        super.onReceivePassThroughMessage(context, msg)
        Global.instance.onNotifyMessageRefresh()
    }

    override fun onNotificationMessageClicked(context: Context?, msg: MiPushMessage?) {
        super.onNotificationMessageClicked(context, msg)
        mTopic = msg?.topic
        mAlias = msg?.alias
        mUserAccount = msg?.userAccount
        if (context != null && msg != null)
            try {
                val customMsg = CustomMsg()
                // Missing extras become empty strings, so none of the copied CustomMsg fields are
                // null.
                customMsg.id = msg.extra["id"] ?: ""
                customMsg.jump = msg.extra["jump"] ?: ""
                customMsg.type = msg.extra["type"] ?: ""
                customMsg.proDefKey = msg.extra["proDefKey"] ?: ""
                customMsg.state = msg.extra["state"] ?: ""
                customMsg.searchTime = msg.extra["searchTime"] ?: ""
                // The assessment data is built from the searchTime and type values just copied, so
                // it must come after them.
                customMsg.data = CustomMsg.Assessment(customMsg.searchTime, customMsg.type)
                PushHelper.messageProcess(context, customMsg)
            } catch (e: Exception) {
                LogUtil.trace(e)
            }
    }

    override fun onNotificationMessageArrived(context: Context?, msg: MiPushMessage?) {
        super.onNotificationMessageArrived(context, msg)
        mTopic = msg?.topic
        mAlias = msg?.alias
        mUserAccount = msg?.userAccount
        Global.instance.onNotifyMessageRefresh()
    }

    override fun onCommandResult(context: Context?, msg: MiPushCommandMessage?) {
        super.onCommandResult(context, msg)
    }

    override fun onReceiveRegisterResult(context: Context?, msg: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, msg)
        if (msg != null) {
            val command = msg.command
            val arguments = msg.commandArguments
            if (arguments != null && arguments.isNotEmpty()) {
                // For a register command, the first argument is taken as the reg id.
                val cmdArg = arguments[0]
                if ("register" == command && msg.resultCode == 0L) {
                    mRegId = cmdArg
                }
            }
            if (mRegId != null) {
                val userInfo = LoginManager.userInfo
                // Without a logged-in user, nothing is bound even when a reg id is held.
                if (userInfo?.user != null) {
                    MiPushClient.setAlias(context, userInfo.user?.loginName, null)
                    MiPushClient.setUserAccount(context, userInfo.user?.loginName, null)
                }
            }
            // The result code is logged whatever the outcome.
            LogUtil.d("【小米推送】", "注册结果码：${msg.resultCode}")
        }
    }
}
