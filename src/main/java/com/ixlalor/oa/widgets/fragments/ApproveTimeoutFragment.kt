/*
 * Shows a paged, pull-to-refresh list of timed-out approvals loaded through MyApplyPresenter.
 * setContentView builds the list and starts the first load; refresh, retry, load-more and a
 * successful detail screen all set mCurrentPageNo and call loadData. The presenter answers in
 * onApproveTimeoutList, which replaces or appends rows and compares a running count with the
 * server total to end paging. The presenter is created in onCreate and released in onDestroy.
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
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.approve.ApprovalBase
import com.ixlalor.oa.model.approve.ApproveInfo
import com.ixlalor.oa.model.approve.MyApplyList
import com.ixlalor.oa.presenter.approve.IMyApplyView
import com.ixlalor.oa.presenter.approve.MyApplyPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.activities.FlowApproveDetailsActivity
import com.ixlalor.oa.widgets.adapter.MyApplyAdapter
import com.ixlalor.oa.widgets.commons.PageUtil

/**
 * Rows requested per page; with total 40, pages give counts 15, 30 and 40, and the third page ends
 * load-more.
 */
private const val PAGE_SIZE = 15
/**
 * Request code for the detail screen; onActivityResult reloads on any OK result without checking
 * it.
 */
private const val REQ_CODE = 1014
private const val TOBE_PROCESS_TYPE = 1

/**
 * Description: 我的超时审批界面
 */

class ApproveTimeoutFragment: BaseFragment(), IMyApplyView {

    private var mSwipeLayout  : SwipeRefreshLayout? = null
    private var mRecyclerView : RecyclerView? = null
    private var mAdapter      : MyApplyAdapter? = null
    private var mPresenter    : MyApplyPresenter? = null
    /**
     * Pages start at 1; page 1 means replace the list, any higher page means append.
     */
    private var mCurrentPageNo : Int = 1
    /**
     * Rows received so far across pages, compared with the server total to decide whether more
     * pages exist.
     */
    private var mCurrentCounter: Int = 0
    /**
     * Latest response, read by the load-more listener for its total; while it is null, load-more
     * requests are ignored.
     */
    private var mCurrentData   : MyApplyList? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = MyApplyPresenter(this)
    }

    override fun setContentView(inflater: LayoutInflater) {
        // The layout root is expected to be the SwipeRefreshLayout itself, since it is cast
        // directly below.
        val rootView = inflater.inflate(R.layout.layout_recycleview, null, false)
        addContentViewToParent(rootView)
        this.mSwipeLayout = rootView as SwipeRefreshLayout
        this.mRecyclerView = mSwipeLayout?.findViewById(R.id.recycleViewLst) as RecyclerView?
        mRecyclerView?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        mAdapter = MyApplyAdapter(Global.instance.mApp!!)
        mRecyclerView?.adapter = mAdapter
        mAdapter?.setOnItemClickListener(lstItemClickListener)
        //触发加载动画
        mAdapter?.openLoadAnimation()
        //触发加载监听
        mAdapter?.setOnLoadMoreListener(loadMoreListener, mRecyclerView)
        // Turns off load-more when the rows do not fill the list, so a short first page does not
        // trigger paging.
        mAdapter?.disableLoadMoreIfNotFullPage()
        //加载失败 重试
        setReloadListener(object : PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                // Retry and pull-to-refresh both restart at page 1, so the response replaces the
                // list rather than appending to it.
                mCurrentPageNo = 1
                loadData()
            }
        })
        //设置初始化显示刷新的背景色
        mSwipeLayout?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        mSwipeLayout?.setColorSchemeResources(R.color.app_primary_color5)
        //设置进度条距离顶部viewPager距离
        mSwipeLayout?.setDistanceToTriggerSync(300);
        //设置刷新事件
        mSwipeLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mSwipeLayout?.isRefreshing = true
                mCurrentPageNo = 1
                loadData()
            }
        })

        // The first load starts as soon as the view is built.
        loadData()
    }

    fun loadData() {
        mPresenter?.queryApproveTimeout(mCurrentPageNo, PAGE_SIZE)

    }
    /**
     *  获取审批超时
     */
    override fun onApproveTimeoutList(data: MyApplyList) {
        // An empty page 1 shows the empty state; an empty later page keeps the existing rows and
        // only ends paging.
        if(data.rows.isNullOrEmpty()) {
            // 2: 空页面, 1: 正常页面
            if(mCurrentPageNo == 1) changePageState(PageUtil.EMPTY) else changePageState(PageUtil.NORMAL)
            mSwipeLayout?.isRefreshing = false
            mAdapter?.loadMoreEnd()
            return
        }
        changePageState(PageUtil.NORMAL)
        if(mCurrentPageNo == 1) {
            mSwipeLayout?.isRefreshing = false
            mAdapter?.setNewData(data.rows)
            // Resets the count before this page's size is added below, so after a refresh it
            // equals the page size.
            mCurrentCounter = 0
        } else {
            // rows is known non-empty here because of the early return above, so the throw branch
            // is not taken.
            mAdapter?.data?.addAll(data.rows ?: throw NullPointerException())
        }
        mCurrentData = data
        mCurrentCounter += (data.rows ?: throw NullPointerException()).size
        // Paging stops once the received rows reach the server total.
        if(mCurrentCounter >= data.total) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onMyApplyListResult(data: MyApplyList) {

    }

    override fun onApproveProcessListResult(data: MyApplyList) {

    }

    /**
     * 列表Item 点击事件
     */
    private val lstItemClickListener = object: BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
            val info = adapter.getItem(i)
            if(info is ApproveInfo) {
                // The item's content must be an ApprovalBase, otherwise this cast throws.
                val content = info.content as ApprovalBase
                val intent = Intent(activity, FlowApproveDetailsActivity::class.java)
                intent.putExtra("data", info.proDefKey)
                intent.putExtra("procInsId", content.procInsId)
                intent.putExtra("page_type", TOBE_PROCESS_TYPE)//待处理
                startActivityForResult(intent, REQ_CODE)
            }
        }
    }
    /**
     *  当加载更多时
     */
    private val loadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            // Requests another page only while the count is below the total from the last
            // response.
            if (mCurrentData != null) {
                if (mCurrentCounter < mCurrentData?.total!!) {
                    //需要加载更多
                    //处理分页  上滑时当前请求页数加1
                    mCurrentPageNo++;
                    loadData()
                } else {
                    //加载完毕
                    mAdapter?.loadMoreEnd()
                }
            }
        }
    }

    /**
     * An OK result from the detail screen reloads from page 1 so a handled approval is reflected
     * in the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK) {
            mCurrentPageNo = 1
            loadData()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showStateLayout(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter created in onCreate.
        mPresenter?.onDestory()
    }
}
