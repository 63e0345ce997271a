/*
 * Callbacks for the add-meeting screen: a success message, or one code below naming the first
 * empty required field.
 */
package com.ixlalor.oa.presenter.meeting

import com.ixlalor.oa.presenter.IBaseView

interface IAddMeetingView : IBaseView {
    fun onAddMeetingSuccess(msg: String)
    fun onCheckParamterFail(code: Int)
    companion object {
        const val NO_TOPIC = 1
        const val NO_RECEIVER = 2
        const val NO_CONTENT = 3
        const val NO_START_TIME = 4
        const val NO_END_TIME = 5
    }
}
