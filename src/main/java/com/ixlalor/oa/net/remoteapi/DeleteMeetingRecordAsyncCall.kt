/*
 * Holds a meeting id and, when invoked, returns deleteMeetingRecordAsync's Deferred, or null if
 * WorkStationApiService.instance is null.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class DeleteMeetingRecordAsyncCall(private val meetingId: String) : Function0<Deferred<ApiResult<Any>>?> {
    override fun invoke() = WorkStationApiService.instance?.deleteMeetingRecordAsync(meetingId)
}
