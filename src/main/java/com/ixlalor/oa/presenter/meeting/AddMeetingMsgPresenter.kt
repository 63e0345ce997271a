/*
 * Checks the invite fields and, when every required one is present, sends a meeting invite through
 * the base presenter's executeRequest. A failed check reports one code to the view and stops, so
 * no request starts. Attachments are uploaded before the invite so the ids they return go with it,
 * and the reply reaches the view on the main dispatcher once preFilter accepts it.
 */
package com.ixlalor.oa.presenter.meeting

import android.text.TextUtils
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddMeetingMsgPresenter(private val iView: IAddMeetingView?) : BasePresenter(iView) {
    // 发起请求
    fun onAddMeeting(
        title: String,
        type: String,
        content: String,
        receiverId: String,
        startTime: String,
        endTime: String,
        appendixs: MutableList<AppendixInfo>? = null
    ) {
        // Checks run in the order title, content, receiver, start time, end time. If both title
        // and content are empty, only NO_TOPIC is reported, and type is never checked.
        if (TextUtils.isEmpty(title)) {
            iView?.onCheckParamterFail(IAddMeetingView.NO_TOPIC)
            return
        }
        if (TextUtils.isEmpty(content)) {
            iView?.onCheckParamterFail(IAddMeetingView.NO_CONTENT)
            return
        }
        if (TextUtils.isEmpty(receiverId)) {
            iView?.onCheckParamterFail(IAddMeetingView.NO_RECEIVER)
            return
        }
        if (TextUtils.isEmpty(startTime)) {
            iView?.onCheckParamterFail(IAddMeetingView.NO_START_TIME)
            return
        }
        if (TextUtils.isEmpty(endTime)) {
            iView?.onCheckParamterFail(IAddMeetingView.NO_END_TIME)
            return
        }

        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                var fileIds: String? = null

                // A null list skips the upload, and the invite is sent with null fileIds.
                appendixs?.let {
                    fileIds = AppendixUploadUtil.uploadAppendix(it)
                }

                val data = WorkStationApiService.onMeetingInviteAsync(
                    title,
                    type,
                    content,
                    receiverId,
                    startTime,
                    endTime,
                    fileIds
                )?.await()
                //处理请求回来的数据
                data?.let {
                    // Only the view callback moves to the main dispatcher. A null reply from the
                    // service goes to dataIsEmpty instead.
                    withContext(Dispatchers.Main) {
                        if (preFilter(it)) {
                            iView?.onAddMeetingSuccess(it.msg)
                        }
                    }

                } ?: dataIsEmpty()
            }

        })
    }

}
