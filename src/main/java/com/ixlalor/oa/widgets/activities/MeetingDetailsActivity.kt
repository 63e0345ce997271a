/*
 * Shows the details of one meeting. On creation it binds the layout, sets up the attachment list
 * and passes the "data" intent extra to the presenter's getMeetingDetailsById. The presenter
 * answers through onMeetingDetails, which fills the text fields, type label, times, duration and
 * attachments. Tapping an attachment opens it through AppendixUtils, and the presenter is released
 * in onDestroy.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityAnnounceDetailsBinding
import com.ixlalor.oa.model.AppendixResponse
import com.ixlalor.oa.model.meeting.MeetingList
import com.ixlalor.oa.presenter.meeting.IMeetingView
import com.ixlalor.oa.presenter.meeting.MeetingPresenter
import com.ixlalor.oa.utils.CalenderUtils
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.adapter.RemoteAppendixAdapter
import com.ixlalor.oa.widgets.utils.AppendixUtils

class MeetingDetailsActivity : BaseActivity(), IMeetingView {
    private var mMeetingPresenter: MeetingPresenter? = null
    private var mAppendixAdapter: RemoteAppendixAdapter? = null

    private var mBinding: ActivityAnnounceDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView and initEvent, since every view access goes
        // through mBinding and is silently skipped while it is null.
        mBinding = bindContentView(R.layout.activity_announce_details)

        initView()

        initEvent()
    }

    override fun initView() {
        val toolbarTitle = getString(R.string.meeting_detail_title)
        setToolbarTitle(toolbarTitle)

        mAppendixAdapter = RemoteAppendixAdapter()
        // Turning off focus and nested scrolling keeps the attachment list from taking focus or
        // handling nested scrolls itself.
        mBinding?.lstAnnexs?.isFocusable = false
        mBinding?.lstAnnexs?.isNestedScrollingEnabled = false
        mBinding?.lstAnnexs?.setHasFixedSize(true)
        mBinding?.lstAnnexs?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstAnnexs?.adapter = mAppendixAdapter

        // The adapter already exists before the request is made, so onMeetingDetails can hand
        // attachments to it.
        mMeetingPresenter = MeetingPresenter(this)

        // If the extra is absent, no request is made and the views keep their layout defaults.
        intent?.getStringExtra("data")?.apply {
            mMeetingPresenter?.getMeetingDetailsById(this)
        }
    }

    override fun initEvent() {
        mAppendixAdapter?.setOnItemClickListener({ baseQuickAdapter, _, i ->
            val item = baseQuickAdapter.getItem(i) as? AppendixResponse
            AppendixUtils.openAppendix(this@MeetingDetailsActivity, item)
        })
    }

    override fun onMeetingDetails(data: MeetingList.MeetingInfo) {
        val meetingType = resources.getStringArray(R.array.annouce_type)

        //初始化界面
        mBinding?.tvLstTitle?.text = data.title
        mBinding?.tvLstContent?.text = data.content
        mBinding?.tvAnnoucer?.text = "${data.invitePersonName}  ${data.inviteDate}"
        // meetingType is 1-based, so type 1 maps to index 0 of the annouce_type array; a value of
        // 0 or above the array length shows no label.
        mBinding?.tvAnnouceType?.text = meetingType.getOrNull(data.meetingType - 1)
        // Types other than 1, 2 or 3 keep the layout's default background and text colour.
        when (data.meetingType) {
            1 -> {
                mBinding?.tvAnnouceType?.background = resources.getDrawable(R.drawable.radbtn_selected_shape_style3)
                mBinding?.tvAnnouceType?.setTextColor(resources.getColor(R.color.app_aide_color3))
            }
            2 -> {
                mBinding?.tvAnnouceType?.background = resources.getDrawable(R.drawable.radbtn_selected_shape_style2)
                mBinding?.tvAnnouceType?.setTextColor(resources.getColor(R.color.app_primary_color3))
            }
            3 -> {
                mBinding?.tvAnnouceType?.background = resources.getDrawable(R.drawable.radbtn_selected_shape_style1)
                mBinding?.tvAnnouceType?.setTextColor(resources.getColor(R.color.app_aide_color1))
            }
        }
        mBinding?.tvStartDT?.text = "开始时间:${data.startTime}"
        mBinding?.tvEndDT?.text = "结束时间:${data.endTime}"

        // Both time rows are shown even when a time string is empty.
        mBinding?.tvStartDT?.visibility = View.VISIBLE
        mBinding?.tvEndDT?.visibility = View.VISIBLE

        // The duration is only set when both times are non-empty and parse; a parse failure is
        // caught and printed, leaving the duration text unchanged.
        try {
            if (data.startTime.isNotEmpty() && data.endTime.isNotEmpty()) {
                val start = Global.DATETIME_FORMAT.parse(data.startTime)
                val end = Global.DATETIME_FORMAT.parse(data.endTime)
                mBinding?.tvDuration?.text = "培训时长:${CalenderUtils.getDuration(start, end)}"
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }


        // The list is shown whenever attachs is non-null, even if it is empty.
        data.attachs?.apply {
            mAppendixAdapter?.setNewData(this)
            mBinding?.lstAnnexs?.visibility = View.VISIBLE
        }
    }

    /**
     * This screen only shows one meeting, so the list callback does nothing.
     */
    override fun onMeetingList(data: MeetingList) {

    }

    /**
     * No delete happens on this screen, so this callback does nothing.
     */
    override fun onDeleteSuccess(msg: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released when the activity is destroyed.
        mMeetingPresenter?.onDestory()
    }
}
