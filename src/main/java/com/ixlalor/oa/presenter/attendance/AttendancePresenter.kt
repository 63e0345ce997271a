/*
 * Runs the attendance screen's network requests and passes their results to a nullable view. Each
 * public method hands executeRequest a BusinessProcess whose suspend startNetRequest awaits a
 * WorkStationApiService call. A response is then handled on the main dispatcher: it must pass
 * preFilter before its data reaches the view. A missing response or missing data usually goes to
 * dataIsEmpty. The Wi-Fi list request differs by dropping those errors silently.
 */
package com.ixlalor.oa.presenter.attendance

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * iView may be null; the first three requests treat a null view like missing data, and the Wi-Fi
 * request just skips the callback.
 */
class AttendancePresenter(private val iView: IAttendanceView?) : BasePresenter(iView) {

    fun getAttendanceRule() {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // apiResult is null if the service returns no Deferred or the await yields null;
                // both cases go to dataIsEmpty.
                val apiResult = WorkStationApiService.getAttendanceRuleAsync()?.await()
                if (apiResult != null) {
                    // Switching to Dispatchers.Main keeps the preFilter call and the view
                    // callbacks on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        // If preFilter returns false, this method calls neither a view callback
                        // nor dataIsEmpty.
                        if (preFilter(apiResult)) {
                            val data = apiResult.data
                            // Null data and a null view both take the dataIsEmpty branch.
                            if (data != null && iView != null) {
                                iView.onAttendanceRules(data)
                            } else {
                                this@AttendancePresenter.dataIsEmpty()
                            }
                        }
                    }
                } else {
                    this@AttendancePresenter.dataIsEmpty()
                }
            }
        })
    }

    fun getTodayAttendanceRecord() {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val apiResult = WorkStationApiService.getTodayAttendanceRecordAsync()?.await()
                if (apiResult != null) {
                    withContext(Dispatchers.Main) {
                        if (preFilter(apiResult)) {
                            val data = apiResult.data
                            if (data != null && iView != null) {
                                iView.onTodayAttendanceRecord(data)
                            } else {
                                this@AttendancePresenter.dataIsEmpty()
                            }
                        }
                    }
                } else {
                    this@AttendancePresenter.dataIsEmpty()
                }
            }
        })
    }

    fun submitAttendanceRecord(type: Int, location: String) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // type and location are passed unchanged to the service call.
                val apiResult = WorkStationApiService.submitAttendanceRecordAsync(type, location)?.await()
                if (apiResult != null) {
                    withContext(Dispatchers.Main) {
                        if (preFilter(apiResult)) {
                            val data = apiResult.data
                            if (data != null && iView != null) {
                                iView.onSubmitAttendanceSuccess(data)
                            } else {
                                this@AttendancePresenter.dataIsEmpty()
                            }
                        }
                    }
                } else {
                    this@AttendancePresenter.dataIsEmpty()
                }
            }
        })
    }

    fun getWifiSSIDList() {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val apiResult = WorkStationApiService.getWifiSSIDListAsync()?.await()
                if (apiResult != null) {
                    withContext(Dispatchers.Main) {
                        if (preFilter(apiResult)) {
                            val data = apiResult.data
                            // Unlike the other requests, a preFilter rejection or null data falls
                            // through here with no callback and no dataIsEmpty.
                            if (data != null) {
                                iView?.onWifiList(data)
                                // This returns only from the withContext lambda, so
                                // startNetRequest then ends normally.
                                return@withContext
                            }
                        }
                        //drop error
                    }
                } else {
                    // For this request, only a missing response reaches dataIsEmpty.
                    this@AttendancePresenter.dataIsEmpty()
                }
            }
        })
    }
}
