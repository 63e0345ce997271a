/*
 * Passes the held Long time to getMonthViewRecordAsync when invoked and returns a Deferred
 * AttendanceMonthViewDetails result, or null without a service instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.attendance.AttendanceMonthViewDetails
import kotlinx.coroutines.Deferred

class GetMonthViewRecordAsyncCall(private val time: Long) : Function0<Deferred<ApiResult<AttendanceMonthViewDetails>>?> {
    override fun invoke() = WorkStationApiService.instance?.getMonthViewRecordAsync(time)
}
