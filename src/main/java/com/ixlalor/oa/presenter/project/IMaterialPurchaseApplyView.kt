/*
 * View contract that receives the message returned after submitting an application.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.presenter.IBaseView

interface IMaterialPurchaseApplyView : IBaseView {

    fun onApplyResult(msg: String)
}
