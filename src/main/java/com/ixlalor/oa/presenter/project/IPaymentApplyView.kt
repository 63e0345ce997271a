/*
 * View contract that receives nullable contract details and the result message of a payment
 * application.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.project.ContractInfo
import com.ixlalor.oa.presenter.IBaseView

interface IPaymentApplyView : IBaseView {

    fun onContractInfo(data: ContractInfo?)

    fun onPaymentApplyResult(msg: String)
}
