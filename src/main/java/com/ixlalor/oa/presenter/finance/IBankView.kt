/*
 * The view callback through which BankPresenter delivers the bank account list on the main thread.
 */
package com.ixlalor.oa.presenter.finance

import com.ixlalor.oa.model.finance.BankAccountModel
import com.ixlalor.oa.presenter.IBaseView

interface IBankView : IBaseView {
    fun onBankInfo(data: List<BankAccountModel>?)
}
