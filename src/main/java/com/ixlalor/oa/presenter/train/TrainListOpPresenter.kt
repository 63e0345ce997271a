/*
 * Fetches a train list, deletes a train record and loads a train message's details through
 * WorkStationApiService, then hands the results to an ITrainListView. Each method wraps its call
 * in a BusinessProcess passed to executeRequest and awaits the deferred result. It then switches
 * to Dispatchers.Main before touching the view. A response counts only when preFilter accepts it.
 */
package com.ixlalor.oa.presenter.train

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrainListOpPresenter(private val iView: ITrainListView?) : BasePresenter(iView) {


    /**
     * trainState goes unchanged to getTrainsListAsync; the view gets the response's data only when
     * that data is non-null, otherwise dataIsEmpty runs.
     */
    fun getTrainList(trainState: Int) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // If the call returns a null deferred, the ?. makes response null, which leads to
                // the dataIsEmpty branch below.
                val response = WorkStationApiService.getTrainsListAsync(trainState)?.await()
                if (null != response) {
                    // a missing view on the main thread counts as no data too
                    withContext(Dispatchers.Main) {
                        val data = response.data
                        if (preFilter(response) && data != null) {
                            iView?.onReqDataSuccess(data)
                        } else {
                            dataIsEmpty()
                        }
                    } ?: dataIsEmpty()
                } else {
                    dataIsEmpty()
                }
            }
        })
    }

    fun delete(trainId: String) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val response = WorkStationApiService.deleteTrainRecordAsync(trainId)?.await()
                if (null != response) {
                    // a missing view on the main thread counts as no data too
                    withContext(Dispatchers.Main) {
                        if (preFilter(response)) {
                            // The view gets the response's msg text rather than any data, so a
                            // delete needs no payload.
                            iView?.onDeleteSuccess(response.msg)
                        } else {
                            dataIsEmpty()
                        }
                    } ?: dataIsEmpty()
                } else {
                    dataIsEmpty()
                }
            }
        })
    }

    fun getTrainMsgDetails(id: String) {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                val response = WorkStationApiService.getTrainMsgDetailsAsync(id)?.await()
                if (null != response) {
                    withContext(Dispatchers.Main) {
                        val data = response.data
                        // If preFilter rejects the response or data is null, neither a view method
                        // nor dataIsEmpty is called; only a null response reaches dataIsEmpty.
                        if (preFilter(response) && data != null) {
                            iView?.getTrainMsgDetails(data)
                        }
                    }
                } else {
                    dataIsEmpty()
                }
            }

        })
    }
}
