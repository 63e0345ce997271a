/*
 * View callback that receives the possibly null contract number list from ContractNoPresenter.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.project.ContractNoModel
import com.ixlalor.oa.presenter.IBaseView

interface IContractNoView : IBaseView {
    fun onContractNoList(data: List<ContractNoModel>?)
}
