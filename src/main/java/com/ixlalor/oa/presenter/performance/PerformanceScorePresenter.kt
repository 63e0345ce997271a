/*
 * Fetches a performance score list for a request item through WorkStationApiService and hands its
 * data to the view on the main dispatcher.
 */
package com.ixlalor.oa.presenter.performance

import com.ixlalor.oa.model.performance.PerformanceRequestInfo
import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PerformanceScorePresenter(private val iView: IPerformanceScoreView?) : BasePresenter(iView) {


    fun getPerformaceScoreList(item: PerformanceRequestInfo?, showDialog: Boolean = false) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // A null response falls through to dataIsEmpty.
                val result = WorkStationApiService.getPerformanceScoreListAsync(item)?.await()
                result?.let {
                    withContext(Dispatchers.Main) {
                        // The view gets the list only when preFilter accepts the response and its
                        // data is non-null; otherwise no view method is called here.
                        if (preFilter(it)) {
                            it.data?.let { list -> iView?.onPerformanceScoreList(list) }
                        }
                    }
                } ?: run { dataIsEmpty() }
            }
        }, showDialog)
    }

}
