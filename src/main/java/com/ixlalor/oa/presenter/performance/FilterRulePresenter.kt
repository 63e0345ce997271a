/*
 * Requests the performance filter rules through executeRequest and passes the response's data, as
 * RuleInfo, to the view on the main dispatcher. This happens only after preFilter accepts the
 * response.
 */
package com.ixlalor.oa.presenter.performance

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 筛选条件获取装换的presenter
 */
class FilterRulePresenter(private val iView: IPerformanceFilterView?) : BasePresenter(iView) {

    fun getFilteRuleInfo() {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                // If the deferred or the awaited response is null, nothing further runs and the
                // view gets no callback.
                WorkStationApiService.getPerformanceFiltersAsync()?.await()?.also {
                    withContext(Dispatchers.Main) {
                        // A response that preFilter rejects, or one whose data is null, is dropped
                        // without notifying the view.
                        if (preFilter(it)) {
                            it.data?.also { result ->
                                iView?.onFilterRules(result)
                            }
                        }
                    }
                }
            }
        })

    }
}
