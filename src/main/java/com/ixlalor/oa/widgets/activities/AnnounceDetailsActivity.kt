/*
 * Shows one announcement that PublishPresenter fetches using the "data" extra, and lists its
 * attachments. initView starts the request and wires the list to a RemoteAppendixAdapter, and
 * initEvent hooks taps on that list. The presenter answers through the IPublishView callbacks.
 * Only getAnnounceDetails fills the screen: it sets the texts, styles the type label and loads the
 * attachments into the adapter.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityAnnounceDetailsBinding
import com.ixlalor.oa.model.AppendixResponse
import com.ixlalor.oa.model.publish.AnnounceInfo
import com.ixlalor.oa.model.publish.AnnounceInfoList
import com.ixlalor.oa.presenter.publish.IPublishView
import com.ixlalor.oa.presenter.publish.PublishPresenter
import com.ixlalor.oa.widgets.adapter.RemoteAppendixAdapter
import com.ixlalor.oa.widgets.utils.AppendixUtils

class AnnounceDetailsActivity : BaseActivity(), IPublishView {
    /**
     * Deletion results are ignored here; the empty body only satisfies IPublishView.
     */
    override fun onDeleteSuccess(msg: String) {}

    private var mBinding: ActivityAnnounceDetailsBinding? = null
    private var mAnnoucePresenter: PublishPresenter? = null

    private var mAppendixAdapter: RemoteAppendixAdapter? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding comes first because initView and initEvent both read mBinding. initEvent also
        // needs the adapter that initView creates, so swapping the two calls would leave the click
        // listener unset.
        mBinding = bindContentView(R.layout.activity_announce_details) as ActivityAnnounceDetailsBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        val title = getString(R.string.announce_detail_title)
        setToolbarTitle(title)
        val data = intent.getStringExtra("data")
        mAnnoucePresenter = PublishPresenter(this)
        if (data != null) {
            // With no "data" extra, no request is made and the screen keeps its layout defaults.
            mAnnoucePresenter?.getAnnounceDetails(data)
        }
        mAppendixAdapter = RemoteAppendixAdapter()
        mBinding?.lstAnnexs?.isFocusable = false
        // Nested scrolling is off, so the list does not scroll as a nested child on its own.
        mBinding?.lstAnnexs?.isNestedScrollingEnabled = false
        mBinding?.lstAnnexs?.setHasFixedSize(true)
        mBinding?.lstAnnexs?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstAnnexs?.adapter =mAppendixAdapter

    }

    override fun initEvent() {
        mAppendixAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?,
                                     position: Int) {
                // The as? cast gives null instead of throwing for an item of another type, and
                // that null is passed on unchanged.
                val item = adapter.getItem(position) as? AppendixResponse
                AppendixUtils.openAppendix(this@AnnounceDetailsActivity,item)
            }
        })
    }

    override fun onPublishList(data: AnnounceInfoList) {
    }

    override fun getAnnounceDetails(data: AnnounceInfo) {
        mBinding?.tvLstTitle?.setText(data.title)
        mBinding?.tvLstContent?.setText(data.content)
        mBinding?.tvAnnoucer?.setText(data.publisher+"  "+data.publishTime)
        val types = resources.getStringArray(R.array.annouce_type)
        // type counts from 1 against the annouce_type array, so type 2 reads types[1].
        val type = types[data.type -1]
        mBinding?.tvAnnouceType?.setText(type)
        // Types 1 to 3 each get their own background and text colour, with type 1 using style3 and
        // type 3 using style1. Any other type keeps the layout's styling.
        when (data.type) {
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

        val attachs = data.attachs
        // The list is filled and made visible only when attachs is non-null; otherwise it keeps
        // the visibility the layout gives it.
        attachs?.let {
            mAppendixAdapter?.setNewData(it)
            mBinding?.lstAnnexs?.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's onDestory hook runs after the base class teardown.
        mAnnoucePresenter?.onDestory()
    }
}
