/*
 * View callback receiving the message from a reserve fund submission.
 */
package com.ixlalor.oa.presenter.finance

import com.ixlalor.oa.presenter.IBaseView

interface IReserveFundView : IBaseView {
    /**
     * 提交预留资金回调
     * */
    fun onSubmitResult(msg: String)
}
