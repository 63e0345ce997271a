package com.ixlalor.oa.widgets.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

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
 * Request code for the detail screen; onActivityResult never checks it and reloads on any
 * RESULT_OK.
 */
private const val REQ_CODE : Int = 1012
/**
 * Rows asked for per page; it is also what a full page means when counting loaded rows against the
 * server total.
 */
private const val PAGE_SIZE = 15
private const val ARG_TYPE = "tab_type"
/**
 * The tab type decides which list the presenter fetches and which page_type value is sent to the
 * detail screen.
 */
const val TYPE_TOBE_PROCESS = 1
const val TYPE_PROCESSED = 2
const val TYPE_CANCELED = 3

class MyTobeProcessListFragment : BaseFragment(), IMyApplyView {

    companion object {
        @JvmStatic
        fun newInstance(type:Int) =
            MyTobeProcessListFragment().apply {
                // The type is stored in the arguments bundle so onCreate can read it back after
                // the framework recreates the fragment.
                arguments = Bundle().apply {
                    putInt(ARG_TYPE,type)
                }
            }
    }

    /**
     * 页面初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, mTabItemType keeps its default, TYPE_TOBE_PROCESS.
        arguments?.let {
            mTabItemType = it.getInt(ARG_TYPE)
        }
        // The presenter gets this fragment as its view, so list results come back through
        // onApproveProcessListResult.
        mPresenter = MyApplyPresenter(this)
    }

    /**
     * 添加布局
     */
    override fun setContentView(inflater: LayoutInflater) {
        val rootView = inflater.inflate(R.layout.layout_recycleview, null, false)
        addContentViewToParent(rootView)
        // This cast works only while the root of layout_recycleview is a SwipeRefreshLayout.
        mSwipeLayout = rootView as SwipeRefreshLayout

        mRecyclerView = mSwipeLayout?.findViewById(R.id.recycleViewLst)
        mRecyclerView?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        // Throws if Global.instance.mApp has not been set by the time the view is built.
        mAdapter = MyApplyAdapter(Global.instance.mApp!!)
        mRecyclerView?.adapter = mAdapter
        mAdapter?.openLoadAnimation()

        mAdapter?.setOnLoadMoreListener(loadMoreListener, mRecyclerView)
        mAdapter?.disableLoadMoreIfNotFullPage()

        mAdapter?.setOnItemClickListener(lstItemClickListener)

        // Retrying from the empty or error state starts again from page 1.
        setReloadListener(object :PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                mCurrentPageNo = 1
                loadData()
            }
        })

        mSwipeLayout?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        mSwipeLayout?.setColorSchemeResources(R.color.app_primary_color5)
        mSwipeLayout?.setDistanceToTriggerSync(300)

        mSwipeLayout?.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
             override fun onRefresh() {
                 // Pull-to-refresh resets to page 1 and loads without the loading indicator,
                 // because the swipe spinner already shows progress.
                 mSwipeLayout?.isRefreshing = true
                 mCurrentPageNo = 1
                 loadData(false)
             }
        })
        // First load, for page 1 of the current tab.
        loadData()
    }

    override fun showStateLayout(): Boolean {
        return true
    }

    fun loadData(showLoading:Boolean = true) {
        // Sends the tab type, the current page number and PAGE_SIZE, so mCurrentPageNo must be set
        // before this is called.
        mPresenter?.getApproveProcessList(mTabItemType,mCurrentPageNo, PAGE_SIZE,null,showLoading)
    }

    override fun onApproveTimeoutList(data: MyApplyList) {
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestory()
    }

    override fun onMyApplyListResult(data: MyApplyList) {
    }

    override fun onApproveProcessListResult(data: MyApplyList) {
        // An empty page 1 shows the empty state; an empty later page only marks the end of
        // loading.
        if (data.rows.isNullOrEmpty()) {
            //数据为空
            if (mCurrentPageNo == 1) {
                mSwipeLayout?.isRefreshing = false
                changePageState(PageUtil.EMPTY)
            }else {
                changePageState(PageUtil.NORMAL)
                mAdapter?.loadMoreEnd()
            }
        }else {
            changePageState(PageUtil.NORMAL)
            if (mCurrentPageNo == 1) {
                // first page replaces the list, so the loaded count starts over
                mCurrentCounter = 0
                mSwipeLayout?.isRefreshing = false
                mAdapter?.setNewData(data.rows)
            }else{
                mAdapter?.data?.addAll(data.rows!!)
            }
            mCurrentData = data
            mCurrentCounter += data.rows!!.size


            // Example with total 32: pages of 15, 15 and 2 rows give counts 15, 30 and 32; only
            // the last reaches the total and ends loading.
            if (mCurrentCounter >= data.total) {
                mAdapter?.loadMoreEnd()
            }else {
                mAdapter?.loadMoreComplete()
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any successful return reloads from page 1, so the list can show changes made on the
        // detail screen.
        if (resultCode == Activity.RESULT_OK) {
            mCurrentPageNo = 1
            loadData()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 点击监听
     */
    private val lstItemClickListener = object :com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<Any, com.chad.library.adapter.base.BaseViewHolder>, view: View, position: Int) {
            val the_data =adapter.getItem(position)
            // Taps on items that are not ApproveInfo are ignored; the cast to ApprovalBase throws
            // if content has another type.
            if (the_data is ApproveInfo) {
                val base = the_data.content as ApprovalBase
                val intent = Intent(activity, FlowApproveDetailsActivity::class.java)
                intent.putExtra("data",the_data.proDefKey)
                intent.putExtra("procInsId",base.procInsId)
                when (mTabItemType) {
                    TYPE_TOBE_PROCESS -> {
                        intent.putExtra("page_type", 1)
                        startActivityForResult(intent, REQ_CODE)
                    }
                    TYPE_PROCESSED -> {
                        intent.putExtra("page_type", 2)
                        startActivityForResult(intent, REQ_CODE)
                    }
                    // Canceled items open with startActivity, so coming back from them never
                    // reloads the list.
                    TYPE_CANCELED -> {
                        intent.putExtra("page_type", 3)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * 分页加载数据
     */
    private val loadMoreListener = object :com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            // Before the first non-empty result, mCurrentData is null, so load-more requests do
            // nothing.
            if (mCurrentData != null) {
                // More pages are asked for only while fewer rows are loaded than the total the
                // server last reported.
                if (mCurrentCounter < mCurrentData?.total!!.toInt()) {
                    mCurrentPageNo++
                    loadData()
                }else{
                    mAdapter?.loadMoreEnd()
                }
            }
        }
    }

    private var mAdapter: MyApplyAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    private var mSwipeLayout: SwipeRefreshLayout? = null
    private var mPresenter: MyApplyPresenter? = null
    /**
     * Holds the last non-empty page; only its total is read, when deciding whether more pages
     * exist.
     */
    private var mCurrentData: MyApplyList? = null
    /**
     * Running count of rows loaded across all pages, reset to zero whenever page 1 arrives.
     */
    private var mCurrentCounter = 0
    /**
     * Page numbers start at 1; load-more raises this before each request.
     */
    private var mCurrentPageNo = 1
    private var mTabItemType: Int = TYPE_TOBE_PROCESS
}
