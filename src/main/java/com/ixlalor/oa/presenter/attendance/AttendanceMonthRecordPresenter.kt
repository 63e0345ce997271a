/*
 * Loads one month's attendance records through the workstation API in a coroutine and delivers
 * them to the view on the main thread, reporting empty data when the response or its data is
 * missing.
 */
package com.ixlalor.oa.presenter.attendance

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *<pre>
 *  描述：考勤月视图
 * </pre>
 */
class AttendanceMonthRecordPresenter(private val iView: IMonthRecordView?) : BasePresenter(iView) {

    fun getMonthRecordView(time: Long) {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                val viewRecordAsync = WorkStationApiService.getMonthViewRecordAsync(time)
                val viewRecord = viewRecordAsync?.await()
                if (viewRecord != null) {
                    withContext(Dispatchers.Main) {
                        if (preFilter(viewRecord)) {
                            // When preFilter passes but data is null, dataIsEmpty runs instead of
                            // onSuccess.
                            viewRecord.data?.let { iView?.onSuccess(it); }?:dataIsEmpty()
                        }
                    }
                } else {
                    // A null response also counts as empty data, reported without switching to the
                    // main thread.
                    dataIsEmpty()
                }
            }

        })
    }
}
