/*
 * Starts a staff photograph session and looks up staff photos for an account through
 * WorkStationApiService. Each request is wrapped as a BusinessProcess and passed to
 * executeRequest. The awaited response goes to iView on the main thread, but only when preFilter
 * accepts it. A null response calls dataIsEmpty instead.
 */
package com.ixlalor.oa.presenter.attendance

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttendanceStaffInputPresenter(private val iView: IStaffInputView?) : BasePresenter(iView) {
    fun startupPhotograph(accountId: String, name: String?, type: String?) = executeRequest(object :BusinessProcess{
        override suspend fun startNetRequest() {
            WorkStationApiService.startUpPhotographForStaffAsync(
                accountId, name, type
            )?.await()?.apply {
                // Switches to Dispatchers.Main so the view callback runs on the UI thread after
                // the suspended request returns.
                withContext(Dispatchers.Main){
                    if (preFilter(this@apply)) {
                        iView?.starupSuccess(this@apply.data)
                    }
                }
            } ?: dataIsEmpty()
        }

    })

    /**
     * Follows the same flow as startupPhotograph, but passes false as the second argument to
     * executeRequest.
     */
    fun queryPhotoInfo(accountId:String) = executeRequest(object :BusinessProcess{
        override suspend fun startNetRequest() {
            WorkStationApiService.getPhotoOfStaffAsync(
                accountId
            )?.await()?.apply {
                withContext(Dispatchers.Main){
                    if (preFilter(this@apply)) {
                        iView?.queryPhotoInfo(this@apply.data)
                    }
                }
            } ?: dataIsEmpty()
        }

    }, false)
}
