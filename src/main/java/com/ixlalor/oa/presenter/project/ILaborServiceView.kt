/*
 * View contract fed with remaining-budget data, labor fee details, and the result message of an
 * application; both data callbacks accept null.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.project.LaborFeePaidModel
import com.ixlalor.oa.presenter.IBaseView

interface ILaborServiceView : IBaseView {

    /**
     * 获取项目剩余预算请求结果
     */
    fun onLaborRemainingBudgetInfo(data: Map<String, String>?)

    fun onLaborFeeInfo(data: LaborFeePaidModel?)

    fun onApplyResult(msg: String)
}
