/*
 * Callbacks for a confirmation view that gets two separate lists: per-question score details, and
 * the composite scores given by other people.
 */
package com.ixlalor.oa.presenter.performance

import com.ixlalor.oa.model.performance.PerformanceDeatails
import com.ixlalor.oa.model.performance.ScoreDetailsModel
import com.ixlalor.oa.presenter.IBaseView

interface IPerformanceConfirmView : IBaseView {
    /**
     *   tag答题评分详情列表
     */
    fun onScoredDetails(data: List<PerformanceDeatails>)

    /**
     * tag被人评分详情数据
     */
    fun onScoredCompositeData(datas: List<ScoreDetailsModel>)
}
