/*
 * View contract, extending IBaseView, that receives the filter rules that FilterRulePresenter
 * delivers.
 */
package com.ixlalor.oa.presenter.performance

import com.ixlalor.oa.model.performance.RuleInfo
import com.ixlalor.oa.presenter.IBaseView

/**
 * 工作台考核筛选项 回调接口
 */
interface IPerformanceFilterView : IBaseView {
    fun onFilterRules(data: RuleInfo)
}
