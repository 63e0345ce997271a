/*
 * Shows a paged, pull-to-refresh list of performance scoring and appeal items, and opens the
 * matching screen when an item is tapped. Requests go through PerformanceScorePresenter using the
 * shared mReqParmas object, whose page and filter fields every load reuses. Results come back in
 * onPerformanceScoreList, which replaces the list for page 1 and appends for later pages. The last
 * result is kept in mCurrentData so the load-more listener can work out the next page number.
 * Filter changes from outside reset paging to page 1 before reloading.
 */
package com.ixlalor.oa.widgets.fragments

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.performance.PerformanceRequestInfo
import com.ixlalor.oa.model.performance.PerformanceScoreList
import com.ixlalor.oa.presenter.performance.IPerformanceScoreView
import com.ixlalor.oa.presenter.performance.PerformanceScorePresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.activities.PerformanceAppealProcessActivity
import com.ixlalor.oa.widgets.activities.RejectReasonActivity
import com.ixlalor.oa.widgets.activities.ScoreActivity
import com.ixlalor.oa.widgets.adapter.PerformanceScoreAdapter
import com.ixlalor.oa.widgets.commons.PageUtil

import kotlin.jvm.JvmStatic

/**
 * 绩效打分
 */
class PerformanceScoreFragment : BaseFragment(),IPerformanceScoreView {
    private var mSwipeLayout:SwipeRefreshLayout? = null
    private var mRecyclerView : RecyclerView? = null
    private var mAdapter:PerformanceScoreAdapter? = null
    private var mPerformancePresenter:PerformanceScorePresenter? = null
    private var mCurrentData:PerformanceScoreList? = null
    /**
     * Held by reference as given to newInstance, so filter and page changes made here also show up
     * in the caller's object.
     */
    private var mReqParmas:PerformanceRequestInfo? = null
    companion object {
        @JvmStatic
        fun newInstance(reqParms:PerformanceRequestInfo):PerformanceScoreFragment{
            val fragment = PerformanceScoreFragment()
            fragment.mReqParmas = reqParms
            return fragment
        }
    }
    override fun setContentView(inflater: LayoutInflater) {
        val containView = inflater.inflate(R.layout.layout_recycleview,null,false)
        addContentViewToParent(containView)

        // The cast only works because the root of layout_recycleview is a SwipeRefreshLayout; any
        // other root throws here.
        mSwipeLayout = containView as SwipeRefreshLayout
        mRecyclerView = mSwipeLayout?.findViewById(R.id.recycleViewLst)
        mPerformancePresenter = PerformanceScorePresenter(this)
        mRecyclerView?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        mAdapter = PerformanceScoreAdapter()
        mRecyclerView?.adapter = mAdapter

        mAdapter?.openLoadAnimation()
        mAdapter?.setEnableLoadMore(true)
        mAdapter?.setOnLoadMoreListener(loadMoreListener)
        mAdapter?.bindToRecyclerView(mRecyclerView)
        // This runs after bindToRecyclerView because it needs the bound RecyclerView to tell
        // whether the first page fills the screen.
        mAdapter?.disableLoadMoreIfNotFullPage()
        mAdapter?.onItemClickListener = lstItemClickListener

        // Paging is fixed at 15 rows per request; the swipe refresh sets the same values again.
        mReqParmas?.pageNo = 1
        mReqParmas?.pageSize = 15

        setReloadListener(object:PageUtil.ReloadInterface{
            override fun reloadClickListener() {
                loadData(true)
            }
        })

        mSwipeLayout?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        mSwipeLayout?.setColorSchemeResources(R.color.app_primary_color5)
        mSwipeLayout?.setDistanceToTriggerSync(300)
        mSwipeLayout?.setOnRefreshListener(object:SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // The spinner is turned off again in onPerformanceScoreList when page 1 arrives or
                // when a result is empty.
                mSwipeLayout?.isRefreshing = true
                mReqParmas?.pageNo = 1
                mReqParmas?.pageSize = 15
                loadData()
            }
        })
        loadData(true)
    }

    /**
     * showDialog is passed straight to the presenter; the first load and the reload button pass
     * true, while swipe refresh and load-more use the default false.
     */
    fun loadData(showDialog:Boolean = false){
        mPerformancePresenter?.getPerformaceScoreList(mReqParmas,showDialog)
    }

    override fun onPerformanceScoreList(data: PerformanceScoreList) {
        if(!data.list.isEmpty()){
            changePageState(PageUtil.NORMAL)
            // Page 1 replaces the adapter contents, so a refresh or a filter change never mixes
            // with rows from earlier pages.
            if(data.pageNo == 1){
                mSwipeLayout?.isRefreshing = false
                mAdapter?.setNewData(data.list)
            }else{
                mAdapter?.data?.addAll(data.list)
            }
            mAdapter?.notifyDataSetChanged()
            mCurrentData = data
            // Ends paging once every row has been fetched: with pageNo 2, pageSize 15 and count
            // 30, 30 >= 30 stops loading, while a count of 31 allows page 3.
            if(data.pageNo * data.pageSize >=  data.count){
                mAdapter?.loadMoreEnd()
            }else{
                mAdapter?.loadMoreComplete()
            }
        }else{
            mSwipeLayout?.isRefreshing = false
            // empty page only when the first page has no data
            if(mReqParmas?.pageNo != null && mReqParmas?.pageNo == 1){
                changePageState(PageUtil.EMPTY)
            }else{
                changePageState(PageUtil.NORMAL)
                mAdapter?.loadMoreEnd()
            }
        }
    }

    override fun onFail(msg: String?, code: Int) {
        // This is set before the base failure handling runs, so it is true only when page 1
        // failed; a failed load-more keeps the existing list on screen.
        mShowStateView = mReqParmas?.pageNo != null && mReqParmas?.pageNo == 1
        super.onFail(msg, code)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPerformancePresenter?.onDestory()
    }

    override fun showStateLayout(): Boolean {
        return true
    }

    private val loadMoreListener = object: BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            val current = mCurrentData
            if (current != null) {
                // If mCurrentData is null, which happens after onDialogConfirm until page 1
                // returns, a load-more request does nothing.
                if (current.pageNo * current.pageSize < current.count) {
                    mReqParmas?.apply {
                        // The next page is only written when the request already has a page
                        // number; otherwise the previous page number is requested again.
                        pageNo?.apply {
                            pageNo = current.pageNo + 1
                        }
                    }
                    loadData()
                } else {
                    mAdapter?.loadMoreEnd()
                }
            }
        }
    }

    private val lstItemClickListener = object:BaseQuickAdapter.OnItemClickListener{
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            val item =  adapter?.getItem(position) as PerformanceScoreList.PerformanceScoreInfo
            // Type 0 opens scoring, and the state flag is true only for items with state 0; type 1
            // items open a screen only for states 2 and 4, and all other values ignore the tap.
            if(item.type == 0){
                //打分
                val currentActivity = Global.instance.currentActivity
                val state = item.state == 0
                currentActivity?.let {
                    val intent = Intent(it,ScoreActivity::class.java)
                    intent.putExtra("state",state)
                    intent.putExtra("data",item)
                    // These activities are started from the current activity, so results for
                    // request codes 210 and 272 go to that activity rather than to this fragment.
                    it.startActivityForResult(intent,210)
                }
            }else if(item.type == 1){
                //申诉处理
                if(item.state == 2){
                    //申诉中
                    val currentActivity = Global.instance.currentActivity
                    currentActivity?.let {
                        val intent = Intent(it,PerformanceAppealProcessActivity::class.java)
                        intent.putExtra("data",item)
                        it.startActivityForResult(intent,272)
                    }
                }else if(item.state == 4){
                    //查看驳回原因
                    val intent = Intent(Global.instance.currentActivity,RejectReasonActivity::class.java)
                    intent.putExtra("data",item.id)
                    Global.instance.currentActivity?.startActivity(intent)
                }
            }
        }
    }

    /**
     * The list is cleared right away, so the old rows do not stay visible under the new filters
     * while the request is running.
     */
    fun onDialogConfirm(ruleNameId:String?,deptIds:String?,ruleNumberId:String?,appealState:String?,startDT:String?,endDT:String?){
        mReqParmas?.pageNo = 1
        mReqParmas?.deptIds = deptIds
        mReqParmas?.ruleNameId = ruleNameId
        mReqParmas?.ruleNumberId = ruleNumberId
        mReqParmas?.maxTime = endDT
        mReqParmas?.minTime = startDT
        mReqParmas?.appealState = appealState
        mCurrentData = null
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        loadData(true)
    }

    /**
     * When reqParms is null, the current filters are kept and only page 1 is reloaded; the old
     * rows stay until the new first page replaces them.
     */
    fun RefreshData(reqParms:PerformanceRequestInfo?){
        reqParms?.let {
            mReqParmas?.deptIds = it.deptIds
            mReqParmas?.ruleNameId = it.ruleNameId
            mReqParmas?.ruleNumberId = it.ruleNumberId
            mReqParmas?.maxTime = it.maxTime
            mReqParmas?.minTime = it.minTime
            mReqParmas?.appealState = it.appealState
        }
        mReqParmas?.pageNo = 1
        loadData(true)
    }
}
