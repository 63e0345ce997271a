/*
 * Shows a refreshable list of principals fetched through LeaderPresenter and lets the user pick
 * one to hand back to the calling screen. onCreate inflates the list layout, and initView builds
 * the adapter and presenter and starts the first load. The presenter answers through
 * onDeputyManagerInfo, which replaces or appends to the adapter data depending on mCurrentPageNum.
 * Tapping a row stores it in mSelectedUser and flags it in the adapter data, and the toolbar OK
 * button returns that item with RESULT_OK.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.project.DedutyManagerModel
import com.ixlalor.oa.model.user.PrincipalModel
import com.ixlalor.oa.presenter.user.ILeaderView
import com.ixlalor.oa.presenter.user.LeaderPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.PrincipalCardIdAdapter
import com.ixlalor.oa.widgets.commons.PageUtil

import java.io.Serializable

class PrincipalSelectActivity : BaseActivity(), ILeaderView {
    /**
     * Page counter where 1 means the first page; onDeputyManagerInfo reads it to choose between
     * replacing and appending the list.
     */
    private var mCurrentPageNum : Int = 1

    /**
     * Set to true after a non-empty response and to false after an empty one.
     */
    private var mAllowLoadMore : Boolean = false

    private var mRefreshLayout : SwipeRefreshLayout ? = null

    private var mRecyclerView : RecyclerView ? = null

    private var mAdapter : PrincipalCardIdAdapter ? = null

    private var mSelectedUser :PrincipalModel ?= null

    private var mPresenter : LeaderPresenter ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageView = layoutInflater.inflate(R.layout.layout_recycleview,null,false)

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(0, resources.getDimensionPixelSize(R.dimen.global_row_margin), 0, 0)

        // The layout root doubles as the refresh layout. If the root is another view type, the
        // safe cast leaves mRefreshLayout null and every refresh call below does nothing.
        mRefreshLayout = pageView as? SwipeRefreshLayout
        mRecyclerView = pageView.findViewById(R.id.recycleViewLst) as RecyclerView?
        bindContentView(pageView,params)
        initView()
        initEvent()
    }

    override fun initView() {
        val pageTitle = getString(R.string.project_principal_title)
        setToolbarTitle(pageTitle)

        mRecyclerView ?.apply {
            layoutManager = LinearLayoutManager(Global.instance.mApp)
        }

        mAdapter = PrincipalCardIdAdapter()

        mRecyclerView ?. setAdapter(mAdapter)
        mAdapter ?. setOnItemClickListener(lstItemClick)
        mAdapter ?. openLoadAnimation()
        mRefreshLayout ?. setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        mRefreshLayout ?. setColorSchemeResources(R.color.app_primary_color5)
        mRefreshLayout ?. setDistanceToTriggerSync(300)
        mRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mRefreshLayout?.setRefreshing(true)

                // Pull-to-refresh resets to page 1 so that the response replaces the list instead
                // of being appended to it.
                mCurrentPageNum = 1
                loadData()
            }
        })

        setReloadListener(object : PageUtil.ReloadInterface{
            override fun reloadClickListener() {
                changePageState(PageUtil.NORMAL)
                loadData(true)
            }
        })
        // The presenter must exist before loadData runs, because loadData calls it only through a
        // safe call and would otherwise skip the first load without any error.
        mPresenter = LeaderPresenter(this)
        loadData(true)
    }

    override fun initEvent() {
        val okTxt = getString(R.string.global_ok)
        setToolbarRightTxt(okTxt,object :View.OnClickListener{
            override fun onClick(v: View?) {
                mSelectedUser ?. let {
                    // The toast after the elvis runs only when nothing has been tapped yet.
                    // Otherwise the chosen item goes back under the "data" key and the screen
                    // closes.
                    setResult(Activity.RESULT_OK, Intent().putExtra("data", it as Serializable))
                    finish()
                }?:ToastUtils.showToast("你还未选择项目负责人")
            }
        })
    }

    override fun showStateLayout(): Boolean {
        return true
    }

    private fun loadData(showLoading:Boolean= false){
        mPresenter ?. getDeputyManager(showLoading)
     }


    override fun onDeputyManagerInfo(data: DedutyManagerModel?) {
        // Stops the refresh spinner even for a null response, which otherwise leaves the list
        // unchanged.
        mRefreshLayout?.setRefreshing(false)
        data ?. let {
            // Example: a first-page reply with three users shows the normal page and replaces the
            // list. An empty reply on page 1 shows the empty state. An empty reply on page 2 ends
            // loading and steps the counter back to 1.
            if(it.user!= null && it.user!!.size>0){
                mAllowLoadMore = true
                if(mCurrentPageNum == 1){
                    changePageState(PageUtil.NORMAL)
                    mRefreshLayout?.setRefreshing(false)
                    mAdapter ?. setNewData(it.user)
                }else{
                    mAdapter ?. addData(it.user)
                    mAdapter ?. loadMoreComplete()
                }
                mAdapter ?. notifyDataSetChanged()
            } else {
                mAllowLoadMore = false
                if(mCurrentPageNum == 1){
                    changePageState(PageUtil.EMPTY)
                }else{
                    changePageState(PageUtil.NORMAL)
                    mAdapter ?. loadMoreEnd()
                    mCurrentPageNum--
                }
            }
        }
    }

    private val loadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener{
        override fun onLoadMoreRequested() {
            if (mAllowLoadMore){
                mCurrentPageNum++
                loadData()
            } else {
                mAllowLoadMore = false
                mAdapter ?. loadMoreEnd()
            }
        }
    }

    private val lstItemClick = object : BaseQuickAdapter.OnItemClickListener{
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            // Every item's selected flag is recomputed by equality with the tapped item, so the
            // previous choice is cleared and only items equal to the tapped one stay marked.
            mSelectedUser = mAdapter ?. getItem(position)
            mAdapter?.data?.forEach {
                it.selected = (it == mSelectedUser)
            }
            mAdapter?.notifyDataSetChanged()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Passes the screen's destruction on to the presenter.
        mPresenter?.onDestory()
    }

}
