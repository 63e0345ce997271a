/*
 * Loads scored performance data for a view: each public method runs a suspend block through
 * executeRequest, awaits a WorkStationApiService call, then hands the result to the view on the
 * main dispatcher. Both methods follow the same path of empty check, preFilter gate, then a
 * non-null data callback. A null iView makes every callback a no-op.
 */
package com.ixlalor.oa.presenter.performance

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 绩效确认
 */
class PerformanceConfirmPresenter(private val iView: IPerformanceConfirmView?) : BasePresenter(iView) {

    /**
     * 获取已评分数据
     * @param [type] 数据类型
     * @param [searchTime] 时间
     * @param [year] 年份
     */
    fun getScoredCompositeData(type: Int, searchTime: String?, year: String? = null) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {

                // When the call returns null or awaits to null, dataIsEmpty runs and the return
                // leaves startNetRequest, so neither preFilter nor the view is reached.
                val data =
                    WorkStationApiService.getScoreConfirmInfoAsync(type, searchTime, year)?.await() ?: run {
                        dataIsEmpty()
                        return
                    }

                // View callbacks run on the main dispatcher, and only when preFilter accepts the
                // response.
                withContext(Dispatchers.Main) {
                    if (preFilter(data)) {
                        // Only the list is passed on, while getScoredDetails passes the whole
                        // payload.
                        data.data?.let { iView?.onScoredCompositeData(it.list) }
                    }
                }

            }
        })
    }

    /**
     * 获取已评分详情数据
     * @param [type] 数据类型
     * @param [searchTime] 时间
     */
    fun getScoredDetails(type: Int, searchTime: String) {

        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {

                val data =
                    WorkStationApiService.getScoredDetailsAsync(type, searchTime)?.await() ?: run {
                        dataIsEmpty()
                        return
                    }

                withContext(Dispatchers.Main) {
                    if (preFilter(data)) {
                        data.data?.let { iView?.onScoredDetails(it) }
                    }
                }

            }
        })

    }

}
