/*
 * Callbacks for a scoring view: one delivers the default question list, and the other signals that
 * a commit succeeded.
 */
package com.ixlalor.oa.presenter.performance

import com.ixlalor.oa.model.performance.PerformanceQuestionList
import com.ixlalor.oa.presenter.IBaseView

interface IDoScoreView : IBaseView {
    /**
     *tag答题评分默认问题列表
     */
    fun onPerformanceQuestionList(data: PerformanceQuestionList)

    fun onCommitSuccess()
}
