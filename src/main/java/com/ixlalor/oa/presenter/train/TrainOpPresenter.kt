/*
 * Fetches training types and publishes training messages through WorkStationApiService, then
 * passes the results to an ITrainDictView. Each request runs inside executeRequest as a
 * BusinessProcess whose suspend body makes the network call. It then switches to the main
 * dispatcher, where preFilter checks the response before the view is called. A null response goes
 * to dataIsEmpty instead. Publishing uploads any attachments first, so the message request waits
 * for their ids.
 */
package com.ixlalor.oa.presenter.train

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.publish.TrainContentInfo
import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrainOpPresenter(private val iView: ITrainDictView?) : BasePresenter(iView) {

    fun getTrinTypes() = executeRequest(object : BusinessProcess {
        override suspend fun startNetRequest() {
            val repData = WorkStationApiService.getTrainTypeAsync()?.await()
            if (repData != null) {
                withContext(Dispatchers.Main) {
                    if (preFilter(repData)) {
                        // A response that passes preFilter but has null data triggers no callback.
                        repData.data?.let { iView?.onTrainTypeList(it) }
                    }
                }
            } else dataIsEmpty()
        }
    })

    fun onPublishTrainMsg(data: TrainContentInfo, appendixs: List<AppendixInfo>? = null) =
        executeRequest(
            object : BusinessProcess {
                override suspend fun startNetRequest() {
                    // Attachments are uploaded first; the returned ids go along with the message
                    var appendixIds: String? = null
                    // When appendixs is null, nothing is uploaded and the message is sent with
                    // null ids.
                    appendixs?.let {
                        appendixIds = AppendixUploadUtil.uploadAppendix(it)
                    }
                    val repData =
                        WorkStationApiService.onPublishTrainMsgAsync(data, appendixIds)?.await()
                    if (repData != null) {
                        withContext(Dispatchers.Main) {
                            if (preFilter(repData)) {
                                iView?.onPublishSuccess(repData.msg)
                            }
                        }
                    } else dataIsEmpty()
                }
            })
}
