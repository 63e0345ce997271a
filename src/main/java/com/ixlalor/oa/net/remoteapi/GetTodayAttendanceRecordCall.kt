/*
 * Stateless singleton that requests today's attendance record, with no arguments, each time it is
 * invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.attendance.AttendanceRecord
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal object GetTodayAttendanceRecordCall : Function0<Deferred<ApiResult<AttendanceRecord>>?> {
    override fun invoke(): Deferred<ApiResult<AttendanceRecord>>? {
        // Returns null if the service instance is null.
        return WorkStationApiService.instance?.getTodayAttendanceRecordAsync()
    }
}
