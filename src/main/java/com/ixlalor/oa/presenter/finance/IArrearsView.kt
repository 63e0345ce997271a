/*
 * The view callback for ArrearsPresenter, which gets one page of records and the total count.
 */
package com.ixlalor.oa.presenter.finance

import com.ixlalor.oa.model.project.FinanceFeeModel
import com.ixlalor.oa.presenter.IBaseView

interface IArrearsView : IBaseView {
    fun onArrearsList(totalSize: Int, data: List<FinanceFeeModel>?)
}
