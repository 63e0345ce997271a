/*
 * Wraps an argument map so that invoking it starts submitAttendanceRecordAsync, whose pending
 * result carries an attendance state.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.attendance.AttendanceState
import kotlinx.coroutines.Deferred

/**
 * 提交考勤打卡记录
 */
internal class SubmitAttendanceRecordAsyncCall(private val args: HashMap<String, Any>)
    : () -> Deferred<ApiResult<AttendanceState>?>? {
    override fun invoke(): Deferred<ApiResult<AttendanceState>?>? {
        // Without a service instance nothing is sent and null comes back.
        return WorkStationApiService.instance?.submitAttendanceRecordAsync(args)
    }
}
