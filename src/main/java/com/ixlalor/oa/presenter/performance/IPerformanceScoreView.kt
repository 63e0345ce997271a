/*
 * View contract, extending IBaseView, that receives the whole performance score list in a single
 * callback.
 */
package com.ixlalor.oa.presenter.performance

import com.ixlalor.oa.model.performance.PerformanceScoreList
import com.ixlalor.oa.presenter.IBaseView

/**
 * 工作台考核项列表 回调接口
 */
interface IPerformanceScoreView : IBaseView {
    fun onPerformanceScoreList(data: PerformanceScoreList)
}
