/*
 * Each invoke passes the values map to getMeetingListAsync and returns its Deferred MeetingList
 * result, or null with no service instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.meeting.MeetingList
import kotlinx.coroutines.Deferred

class GetMeetingListAsyncCall(private val values: HashMap<String, Any>) : Function0<Deferred<ApiResult<MeetingList>>?> {
    override fun invoke() = WorkStationApiService.instance?.getMeetingListAsync(values)
}
