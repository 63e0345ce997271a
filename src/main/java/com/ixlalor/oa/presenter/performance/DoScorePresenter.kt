/*
 * Runs two network requests through executeRequest: one loads the performance question list for a
 * score id, the other submits a score JSON string. Each awaits its result, calls dataIsEmpty on
 * null, and otherwise passes the result through preFilter on the main dispatcher before notifying
 * the view.
 */
package com.ixlalor.oa.presenter.performance

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 绩效接口
 *
 */
class DoScorePresenter(private val iView: IDoScoreView?) : BasePresenter(iView) {

    /**
     * 获取问题列表
     */
    fun getDoScoreList(achieveAssessmentScoreId: String) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // A null Deferred from the service also yields null here, so it ends in
                // dataIsEmpty.
                val result = WorkStationApiService.getPerformanceQuestionAsyncAsync(achieveAssessmentScoreId)?.await()
                if (result == null) {
                    dataIsEmpty()
                    return
                }
                // View callbacks are switched to the main dispatcher.
                withContext(Dispatchers.Main) {
                    if (preFilter(result)) {
                        // If preFilter passes but data is null, the view gets no callback.
                        result.data?.let {
                            iView?.onPerformanceQuestionList(it)
                        }
                    }
                }
            }
        })
    }

    /**
     * 提交分数
     */
    fun onCommitPerformanceScore(jsonStr:String){
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val result = WorkStationApiService.onCommitPerformanceScoreAsync(jsonStr)?.await()
                if (result == null) {
                    dataIsEmpty()
                    return
                }
                withContext(Dispatchers.Main) {
                    if (preFilter(result)) {
                        // The success callback takes no payload from the result.
                        iView?.onCommitSuccess()
                    }
                }
            }
        })
    }

}
