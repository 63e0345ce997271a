/*
 * Fetches holiday day counts and business-trip durations from WorkStationApiService and passes
 * them to an IHolidayView. Each request runs through executeRequest as a BusinessProcess. The
 * suspended call awaits the deferred result, then switches to the main dispatcher, runs preFilter,
 * and calls either the view or dataIsEmpty. A null response skips the main-thread block and calls
 * dataIsEmpty outside it.
 */
package com.ixlalor.oa.presenter.approve

import com.google.gson.internal.LinkedTreeMap
import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HolidayCalculationPresenter(private val iView: IHolidayView?) : BasePresenter(iView) {


    /**
     * 获取节假日信息
     * @param type 类型
     * @param startTime 开始时间
     */
    fun getHolidayDays(type: Int, startTime: String) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // A null Deferred from the service also gives a null result, so both cases reach
                // the dataIsEmpty branch below.
                val result = WorkStationApiService.getDaysWithHolidayAsync(type, startTime)?.await()
                //如果结果为空，则执行结果为空的方法
                result?.let {
                    withContext(Dispatchers.Main) {
                        if (preFilter(result)) {
                            // Null data passes preFilter and is reported through
                            // dataIsEmpty().
                            val data = result.data
                            if (data != null) {
                                iView?.onHolidayResult(type, data)
                            } else {
                                dataIsEmpty()
                            }
                        }
                    }
                } ?: dataIsEmpty()
            }
        })
    }

    fun getBunissTripDuration(startTime: String, endTime: String) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val result = WorkStationApiService.getBunissTripDurationAsync(startTime, endTime)?.await()
                result?.let {
                    withContext(Dispatchers.Main) {
                        if (preFilter(result)) {
                            // Data is read as a Gson map. A non-map or an empty map is ignored
                            // unless the data itself is null.
                            val map = result.data as? LinkedTreeMap<String, Any>
                            if (!map.isNullOrEmpty()) {
                                iView?.onBussinessTrip(map["duration"]!! as String)
                            } else if (result.data == null) {
                                dataIsEmpty()
                            }
                        }
                    }
                } ?: dataIsEmpty()
            }
        })
    }
}
