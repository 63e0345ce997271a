/*
 * Shows the user's own applications as a paged list of 15 rows per page, requested through
 * MyApplyPresenter, which answers in onMyApplyListResult. Page 1 is requested when the view is
 * first created, on reload, on pull-to-refresh and after a RESULT_OK return, and it replaces the
 * list. Later pages come from the adapter's load-more callback and are appended. mCurrentPageNo,
 * mCurrentCounter and mCurrentData are shared by the request side and the result handler to decide
 * whether more pages remain. Tapping a row opens FlowApproveDetailsActivity for a result.
 */
package com.ixlalor.oa.widgets.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlalor.oa.R
import com.ixlalor.oa.model.approve.ApproveInfo
import com.ixlalor.oa.model.approve.MyApplyList
import com.ixlalor.oa.presenter.approve.IMyApplyView
import com.ixlalor.oa.presenter.approve.MyApplyPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.activities.FlowApproveDetailsActivity
import com.ixlalor.oa.widgets.adapter.MyApplyAdapter
import com.ixlalor.oa.widgets.commons.PageUtil

private const val PAGE_SIZE = 15
private const val REQ_CODE = 1010
/**
 * Sent as page_type to the details screen.
 */
const val MY_APPLY = 0x101

class MyApplyFragment : BaseFragment(), IMyApplyView {
    private var mSwipeLayout: SwipeRefreshLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: MyApplyAdapter? = null
    private var mPresenter: MyApplyPresenter? = null

    /**
     * 1-based page to request next; it is reset to 1 whenever the list reloads.
     */
    private var mCurrentPageNo = 1
    /**
     * Rows loaded so far, compared with the server total to stop paging.
     */
    private var mCurrentCounter = 0
    /**
     * Last result received; load-more does nothing until the first page has arrived.
     */
    private var mCurrentData: MyApplyList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        mPresenter = MyApplyPresenter(this)
    }

    override fun setContentView(inflater: LayoutInflater) {
        val rootView = inflater.inflate(R.layout.layout_recycleview, null, false)
        addContentViewToParent(rootView)

        mSwipeLayout = rootView as SwipeRefreshLayout
        mRecyclerView =
            mSwipeLayout?.findViewById(R.id.recycleViewLst)
        mRecyclerView?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        mAdapter =
            MyApplyAdapter(Global.instance.mApp!!)
        mRecyclerView?.adapter = mAdapter
        mAdapter?.openLoadAnimation()
        mAdapter?.onItemClickListener = lstItemClickListener
        mAdapter?.setOnLoadMoreListener(loadMoreListener, mRecyclerView)
        mAdapter?.disableLoadMoreIfNotFullPage()

        setReloadListener(object : PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                mCurrentPageNo = 1
                loadData()
            }
        })

        mSwipeLayout?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        mSwipeLayout?.setColorSchemeResources(R.color.app_primary_color5)
        mSwipeLayout?.setDistanceToTriggerSync(300)


        mSwipeLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mSwipeLayout?.isRefreshing = true
                mCurrentPageNo = 1
                // No progress dialog here because the swipe spinner is already showing. The
                // spinner is turned off when page 1 returns.
                loadData(false)
            }
        })
    }

    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        if (mCurrentData == null) {
            return@RequestLoadMoreListener
        }

        // Example: with a total of 40, after pages 1 and 2 (30 rows) page 3 is requested. Once all
        // 40 rows are counted, loadMoreEnd is called instead.
        if (mCurrentCounter < mCurrentData?.total!!) {
            mCurrentPageNo += 1
            loadData()
        } else {
            mAdapter?.loadMoreEnd()
        }
    }

    private val lstItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
        val item = adapter.getItem(position) as? ApproveInfo ?: return@OnItemClickListener
        val intent = Intent(activity, FlowApproveDetailsActivity::class.java)
        intent.putExtra("data", item.proDefKey)
        intent.putExtra("procInsId", item.procInsId)
        intent.putExtra("page_type", MY_APPLY)
        // The result returns in onActivityResult, where RESULT_OK reloads page 1.
        startActivityForResult(intent, REQ_CODE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    /**
     * showDialog defaults to true, and only pull-to-refresh passes false. The third argument is
     * always null here.
     */
    fun loadData(showDialog: Boolean = true) {
        mPresenter?.getMyApplyList(mCurrentPageNo, PAGE_SIZE, null, showDialog)
    }

    override fun onMyApplyListResult(data: MyApplyList) {
        // An empty page 1 shows the empty state, while an empty later page only ends load-more.
        if (data.rows.isNullOrEmpty()) {
            if (mCurrentPageNo == 1) {
                mSwipeLayout?.isRefreshing = false
                changePageState(PageUtil.EMPTY)
            } else {
                changePageState(PageUtil.NORMAL)
                mAdapter?.loadMoreEnd()
            }
        } else {
            changePageState(PageUtil.NORMAL)

            if (mCurrentPageNo == 1) {
                mSwipeLayout?.isRefreshing = false
                mAdapter?.setNewData(data.rows)
                // The first page replaces the list, so the loaded count starts over
                mCurrentCounter = 0
            } else {
                // Later pages are appended in place, and notifyDataSetChanged below refreshes the
                // view.
                mAdapter?.data?.addAll(data.rows!!)
            }

            mCurrentData = data
            mCurrentCounter += data.rows!!.size

            // Uses the running count, so 15 + 15 + 10 = 40 against a total of 40 ends paging.
            if (mCurrentCounter >= data.total!!) {
                mAdapter?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreComplete()
            }

            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only resultCode is checked, so any request that returns RESULT_OK reloads page 1.
        when (resultCode) {
            Activity.RESULT_OK -> {
                mCurrentPageNo = 1
                loadData()
            }
            else -> {}
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestory()
    }

    /**
     * The other IMyApplyView callbacks do nothing on this screen.
     */
    override fun onApproveProcessListResult(data: MyApplyList) { }
    override fun onApproveTimeoutList(data: MyApplyList) { }
    override fun showStateLayout(): Boolean {
        return true
    }
}
