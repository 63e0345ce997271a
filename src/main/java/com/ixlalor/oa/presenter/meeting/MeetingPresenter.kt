/*
 * Runs the meeting list, meeting detail and record deletion requests through the base presenter's
 * executeRequest, and hands the results to an optional view. Each request awaits a deferred call
 * from WorkStationApiService, then switches to the main dispatcher. Data reaches the view only
 * when preFilter accepts the response. A null call or a null awaited result goes to dataIsEmpty
 * instead.
 */
package com.ixlalor.oa.presenter.meeting

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MeetingPresenter(private val iView: IMeetingView?) : BasePresenter(iView = iView) {
    fun getMeetingList(pageNo: Int? = null, pageSize: Int? = null) {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                WorkStationApiService.getMeetingListAsync(pageNo, pageSize)?.await()?.let {
                    withContext(Dispatchers.Main) {
                        if (preFilter(it)) {
                            // A response that passes preFilter but has null data reaches neither
                            // the view nor dataIsEmpty, unlike the detail request.
                            it.data?.let { data -> iView?.onMeetingList(data) }
                        }
                    }
                } ?: kotlin.run { dataIsEmpty() }
            }

        })
    }

    fun getMeetingDetailsById(id: String) {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                WorkStationApiService.getMeetingDetailAsync(id)?.await()?.let {
                    withContext(Dispatchers.Main) {
                        if (preFilter(it)) {
                            // Only the first element of the returned list is shown, and a null or
                            // empty list is reported through dataIsEmpty.
                            if (!it.data.isNullOrEmpty()) {
                                iView?.onMeetingDetails(it.data!![0])
                            } else {
                                dataIsEmpty()
                            }
                        }
                    }
                } ?: kotlin.run { dataIsEmpty() }
            }

        })
    }

    fun deleteMeetingRecord(recordId: String) {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                WorkStationApiService.deleteMeetingRecordAsync(recordId)?.await()?.let {
                    withContext(Dispatchers.Main) {
                        if (preFilter(it)) {
                            // Success is reported with the response message alone, without looking
                            // at its data.
                            it.let { result -> iView?.onDeleteSuccess(result.msg) }
                        }
                    }
                } ?: kotlin.run { dataIsEmpty() }
            }

        })
    }
}
