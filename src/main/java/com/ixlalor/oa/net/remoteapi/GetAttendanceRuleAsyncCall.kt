/*
 * A stateless singleton whose invoke returns getAttendanceRuleAsync's Deferred AttendanceRule
 * result, or null while no service instance exists.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.attendance.AttendanceRule
import kotlinx.coroutines.Deferred

object GetAttendanceRuleAsyncCall : Function0<Deferred<ApiResult<AttendanceRule>>?> {
    override fun invoke() = WorkStationApiService.instance?.getAttendanceRuleAsync()
}
