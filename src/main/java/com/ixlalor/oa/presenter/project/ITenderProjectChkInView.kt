/*
 * View contract whose one callback receives the message from a check-in request.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.presenter.IBaseView

interface ITenderProjectChkInView : IBaseView {

    fun onCheckInResult(msg: String)
}
