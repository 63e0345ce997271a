/*
 * Callback contract through which a view receives an appeal's details as an AppealModel.
 */
package com.ixlalor.oa.presenter.performance

import com.ixlalor.oa.model.performance.AppealModel
import com.ixlalor.oa.presenter.IBaseView

interface IAppealDetailView : IBaseView {
    fun onSuccess(data: AppealModel)
}
