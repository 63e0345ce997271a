/*
 * Fetches the official document list, or one document's details, from WorkStationApiService inside
 * executeRequest. A non-null result reaches the view on the main dispatcher, and only when
 * preFilter accepts it. A null result goes to dataIsEmpty instead. A null iView drops the results.
 */
package com.ixlalor.oa.presenter

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfficialDocumentPresenter(private val iView: IOfficialDocumentListView?)
    : BasePresenter(iView) {
    fun getOfficalDocList() {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val result = WorkStationApiService.getOfficialDocListAsync()?.await()
                if (result != null) {
                    // Switching to Dispatchers.Main makes the view callback run on the main
                    // thread, whatever context startNetRequest runs in.
                    withContext(Dispatchers.Main) {
                        if (preFilter(result))
                            iView?.onOfficialDocList(result.data)
                    }
                } else {
                    dataIsEmpty()
                }
            }
        })
    }

    /**
     * The id is passed unchanged to the details request, and the null and preFilter handling is
     * the same as in the list call.
     */
    fun getOfficialDocMsgDetails(id: String) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val result = WorkStationApiService
                    .getOfficialDocMsgDetailsAsync(id)?.await()
                if (result != null) {
                    withContext(Dispatchers.Main) {
                        if (preFilter(result))
                            iView?.getOfficialDocMsgDetails(result.data)
                    }
                } else {
                    dataIsEmpty()
                }
            }

        })
    }
}
