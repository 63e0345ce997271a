/*
 * Shows one training record: initView reads an id from the launching intent and asks a
 * TrainListOpPresenter, built with this activity as its ITrainListView, for that record's details.
 * getTrainMsgDetails fills the bound layout from the first TrainMsg it receives, including a
 * computed duration and an attachment list whose rows open through AppendixUtils. The other view
 * callbacks are empty, and onDestroy hands teardown to the presenter.
 */
package com.ixlalor.oa.widgets.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityTrainDetailsBinding
import com.ixlalor.oa.model.AppendixResponse
import com.ixlalor.oa.model.publish.TrainList
import com.ixlalor.oa.model.publish.TrainMsg
import com.ixlalor.oa.presenter.train.ITrainListView
import com.ixlalor.oa.presenter.train.TrainListOpPresenter
import com.ixlalor.oa.utils.CalenderUtils
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.adapter.RemoteAppendixAdapter
import com.ixlalor.oa.widgets.utils.AppendixUtils

class TrainDetailsActivity : BaseActivity(), ITrainListView {

    private var mBinding: ActivityTrainDetailsBinding? = null
    private var mTrainPresenter: TrainListOpPresenter? = null
    private var mAppendixAdapter: RemoteAppendixAdapter? = null
    private var id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_train_details) as ActivityTrainDetailsBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.train_details_title))
        // With no "data" extra, id stays null and the details request below is never sent.
        id = intent.getStringExtra("data")
        mAppendixAdapter = RemoteAppendixAdapter()
        mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(this)
        // The attachment list takes no focus and runs no nested scrolling of its own.
        mBinding?.lstAppendix?.isFocusable = false
        mBinding?.lstAppendix?.isNestedScrollingEnabled = false
        mBinding?.lstAppendix?.setHasFixedSize(true)
        mBinding?.lstAppendix?.adapter = mAppendixAdapter
        mTrainPresenter = TrainListOpPresenter(this)
        mTrainPresenter?.let {
            id?.let { it1 -> it.getTrainMsgDetails(it1) }
        }
    }

    override fun initEvent() {
        mAppendixAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as? AppendixResponse
            AppendixUtils.openAppendix(this@TrainDetailsActivity, data)
        }
    }

    override fun onReqDataSuccess(data: TrainList) {
    }

    @SuppressLint("SetTextI18n")
    override fun getTrainMsgDetails(list: List<TrainMsg>) {
        // Only the first record is shown; an empty list leaves every view as the layout set it.
        if (list.isNotEmpty()) {
            val msg = list[0]
            mBinding?.tvTitle?.text = msg.title
            mBinding?.tvPublisherAndTime?.text = "发布人：${msg.createBy?.name} ${msg.publishDatetime}"
            mBinding?.tvTrainType?.text = msg.type?.name
            mBinding?.tvTrainScore?.visibility = View.VISIBLE
            // The score label shows qualified for flag "1" and failed for "0", and is hidden for
            // any other value, including null.
            when {
                msg.qualifyFlag == "1" -> mBinding?.tvTrainScore?.text = getString(R.string.global_qualified)
                msg.qualifyFlag == "0" -> mBinding?.tvTrainScore?.text = getString(R.string.global_failed)
                else -> mBinding?.tvTrainScore?.visibility = View.GONE
            }
            mBinding?.tvContent?.text = msg.content
            mBinding?.tvStartDT?.text = "开始时间:${msg.startTime}"
            mBinding?.tvEndDT?.text = "结束时间:${msg.endTime}"
            mBinding?.tvAddress?.text = "培训地点:${msg.address}"
            // A null expense is shown as a fixed fallback text instead of the word null.
            mBinding?.tvAmount?.text = "培训费用:${msg.expense ?: "无"}"
            // Duration is filled only when both times are non-empty and parse with
            // Global.DATETIME_FORMAT; any failure is printed and leaves the duration view
            // unchanged.
            try {
                if (msg.startTime.isNotEmpty() && msg.endTime.isNotEmpty()) {
                    val startTime = Global.DATETIME_FORMAT.parse(msg.startTime)
                    val endTime = Global.DATETIME_FORMAT.parse(msg.endTime)
                    mBinding?.tvDuration?.text = "培训时长:${CalenderUtils.getDuration(
                            startTime, endTime)}"
                }
            } catch (err: Throwable) {
                err.printStackTrace()
            }
            // Without attachments the list keeps the visibility set by the layout; otherwise the
            // adapter's rows are replaced.
            msg.attachs?.let {
                mAppendixAdapter?.setNewData(it)
                mBinding?.lstAppendix?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDeleteSuccess(msg: String) {
    }

    override fun onDestroy() {
        super.onDestroy()
        mTrainPresenter?.onDestory()
    }
}
