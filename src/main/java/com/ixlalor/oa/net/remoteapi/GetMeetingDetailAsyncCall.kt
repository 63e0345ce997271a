/*
 * Invoking requests getMeetingDetailAsync for the held meeting id and returns a Deferred list of
 * MeetingList.MeetingInfo, or null without a service instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.meeting.MeetingList
import kotlinx.coroutines.Deferred

class GetMeetingDetailAsyncCall(private val meetingId: String) : Function0<Deferred<ApiResult<List<MeetingList.MeetingInfo>>>?>{
    override fun invoke() = WorkStationApiService.instance?.getMeetingDetailAsync(meetingId)
}
