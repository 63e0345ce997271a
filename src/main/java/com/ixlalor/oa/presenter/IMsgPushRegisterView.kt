/*
 * View callback receiving the code and message from push registration.
 */
package com.ixlalor.oa.presenter

interface IMsgPushRegisterView : IBaseView {
    fun onMsgPushRegisterResult(code: String, msg: String)
}
