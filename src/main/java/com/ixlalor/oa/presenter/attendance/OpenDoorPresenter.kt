/*
 * Runs two remote calls, door opening and WiFi SSID list fetching, each wrapped in a
 * BusinessProcess handed to the inherited executeRequest; each awaits the deferred response,
 * switches to the main dispatcher and forwards the result to the optional view only when preFilter
 * accepts it.
 */
package com.ixlalor.oa.presenter.attendance

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenDoorPresenter(private val iView: IOpenDoorView?) : BasePresenter(iView) {

    fun excuteOpenDoor() {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // Null if the service returns no deferred or the await yields null; both cases
                // reach dataIsEmpty below.
                val result = WorkStationApiService.excuteOpenDoorAsync()?.await()
                if (result != null) {
                    withContext(Dispatchers.Main) {
                        if (preFilter(result)) {
                            iView?.onOpenDoorResult(result.msg)
                        }
                    }
                } else {
                    dataIsEmpty()
                }
            }
        })
    }

    fun getWifiSSIDList() {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val result = WorkStationApiService.getWifiSSIDListAsync()?.await()
                if (result != null) {
                    withContext(Dispatchers.Main) {
                        if (preFilter(result)) {
                            // A response that passes preFilter but carries null data produces no
                            // view callback at all.
                            result.data?.let {
                                iView?.onWifiList(it)
                            }
                        }
                    }
                } else {
                    dataIsEmpty()
                }
            }
        })
    }
}
