/*
 * Callbacks for meeting list, single meeting detail and delete results, each given loaded data or
 * a message.
 */
package com.ixlalor.oa.presenter.meeting

import com.ixlalor.oa.model.meeting.MeetingList
import com.ixlalor.oa.presenter.IBaseView

interface IMeetingView : IBaseView {
    fun onMeetingList(data: MeetingList)
    fun onMeetingDetails(data: MeetingList.MeetingInfo)
    fun onDeleteSuccess(msg : String)
}
