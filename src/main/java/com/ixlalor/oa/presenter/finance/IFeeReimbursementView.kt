/*
 * View callbacks that receive a reimbursement save message, project budget data and arrears text,
 * the last two possibly null.
 */
package com.ixlalor.oa.presenter.finance

import com.ixlalor.oa.model.project.FeeBudgetModel
import com.ixlalor.oa.presenter.IBaseView

interface IFeeReimbursementView : IBaseView {
    /**
     * 费用报销时回调函数
     * */
    fun onSaveReimbursementResult(msg: String)

    /**
     * 费用报销项目预算情况回调
     * */
    fun onFeeBudget(data: FeeBudgetModel?)

    fun onArrears(data: String?)
}
