/*
 * Receives HMS push callbacks. A new token is stored for the logged-in user in memory and in the
 * local database, then registered with the server. Any incoming message just triggers an app-wide
 * message refresh, and the send and delivery callbacks do nothing.
 */
package com.ixlalor.oa.widgets.services

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.ixlalor.oa.database.UserInfoHelper
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.presenter.MsgPushRegisterPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.LogUtil

/**
 * 华为推送服务
 */
class HuaweiPushService : HmsMessageService() {
    override fun onMessageSent(msgId: String?) {
        //消息正向发送给服务器
    }

    override fun onSendError(msgId: String?, e: Exception?) {
        //消息发送给服务器失败
    }

    override fun onTokenError(e: Exception?) {
        //sdk自动获取token失败
    }

    override fun onMessageDelivered(s: String?, e: Exception?) {
        //消息抵达给设备
    }

    override fun onNewToken(token: String?) {
        LogUtil.d("【华为】", "token:$token")
        // Nothing is stored or registered when the token is null or no user is logged in.
        token?.let {
            LoginManager.userInfo?.user?.let {
                it.pushMsgRegId = token
                val help = UserInfoHelper(this)
                help.updatePushMsgRegId(it.id, token)
                help.closeDB()
                //服务器端注册
                val presenter = MsgPushRegisterPresenter(null)
                // The presenter has no view; the call sends the constant "4", the login name and
                // the token.
                presenter.registerMsgPush("4", it.loginName, token)
            }
        }
    }


    override fun onMessageReceived(msg: RemoteMessage?) {
        LogUtil.d("dfk")
        Global.instance.onNotifyMessageRefresh()
    }

}
