/*
 * View contract that receives the result message of a submitted application.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.presenter.IBaseView

interface IFeeOfDeposityApplyView : IBaseView {

    fun onApplyResult(msg: String)
}
