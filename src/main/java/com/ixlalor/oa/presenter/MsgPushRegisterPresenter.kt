/*
 * Sends push registration through ApiService within executeRequest and passes the response code
 * and message to the view.
 */
package com.ixlalor.oa.presenter

import com.ixlalor.oa.net.remoteapi.ApiService

class MsgPushRegisterPresenter(val iView: IMsgPushRegisterView?) : BasePresenter(iView) {

    fun registerMsgPush(phoneType: String, loginName: String, token: String, loginType: Int = 1) {

        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // Nothing reaches the view if the call or its result is null.
                ApiService.sendMsgPushNeedPamatersAsync(phoneType,loginName,token,loginType)?.await()?.also {
                    iView?.onMsgPushRegisterResult(it.code, it.msg)
                }
            }
        },false)
    }

}
