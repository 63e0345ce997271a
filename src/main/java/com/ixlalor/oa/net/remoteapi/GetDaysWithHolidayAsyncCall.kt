/*
 * Invoking passes type and then startTime to getDaysWithHolidayAsync and returns its Deferred
 * HolidayInfo result, or null without a service instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.approve.HolidayInfo
import kotlinx.coroutines.Deferred

class GetDaysWithHolidayAsyncCall(private val type: Int, private val startTime: String) : Function0<Deferred<ApiResult<HolidayInfo>>?>{
    override fun invoke() = WorkStationApiService.instance?.getDaysWithHolidayAsync(type, startTime)
}
