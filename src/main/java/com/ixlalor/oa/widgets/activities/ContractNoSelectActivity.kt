/*
 * Lets the user pick one contract number for a project and hand it back to the calling screen. The
 * project id arrives in the "data" extra, and ContractNoPresenter fetches pages of ContractNoModel
 * that come back through onContractNoList. That callback replaces the adapter's list for page 1
 * and appends to it for later pages. Swipe refresh restarts at page 1, while the adapter's
 * load-more hook advances mCurrentPageNum first. The toolbar OK action returns the chosen model
 * under "data" with RESULT_OK, and only when a row has been tapped.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlalor.oa.R
import com.ixlalor.oa.model.project.ContractNoModel
import com.ixlalor.oa.presenter.project.ContractNoPresenter
import com.ixlalor.oa.presenter.project.IContractNoView
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.ContractNoAdapter
import com.ixlalor.oa.widgets.commons.PageUtil

class ContractNoSelectActivity : BaseActivity(), IContractNoView {

    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var mRecyclerView: RecyclerView? = null

    private var mPresenter: ContractNoPresenter? = null
    private var mAdapter: ContractNoAdapter? = null

    //项目ID
    private var mProjectId: String? = null
    /**
     * Set by the item click listener; it stays null until a row is tapped, and while null the OK
     * action only shows a toast.
     */
    private var mSelectedContractNo: ContractNoModel? = null

    //分页参数
    private var mCurrentPageNum = 1
    /**
     * True only after the latest response held rows; the load-more listener checks it before it
     * asks for another page.
     */
    private var mAllowLoadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(R.layout.layout_recycleview, null, false)
        // The safe cast leaves mRefreshLayout null if the layout root is not a SwipeRefreshLayout,
        // and the later ?. calls then skip all refresh handling.
        mRefreshLayout = rootView as? SwipeRefreshLayout
        mRecyclerView = rootView.findViewById(R.id.recycleViewLst)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.setMargins(0, resources.getDimensionPixelSize(R.dimen.global_row_margin), 0, 0)
        bindContentView(rootView, layoutParams)
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.contract_no_title))
        val datas = intent
        if (datas != null) {
            // Without this extra, mProjectId stays null and every loadData call only shows a
            // toast.
            mProjectId = datas.getStringExtra("data")
        }
        mRecyclerView?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        mAdapter = ContractNoAdapter()
        mRecyclerView?.adapter = mAdapter
        mAdapter?.onItemClickListener = lstItemClick
        mAdapter?.setOnLoadMoreListener(loadMoreListener, mRecyclerView)
        mAdapter?.openLoadAnimation()
        mAdapter?.disableLoadMoreIfNotFullPage()
        mRefreshLayout?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        mRefreshLayout?.setColorSchemeResources(R.color.app_primary_color5)
        mRefreshLayout?.setDistanceToTriggerSync(300)
        mRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mRefreshLayout?.isRefreshing = true
                // Paging restarts at 1 so the response replaces the list instead of being appended
                // to it.
                mCurrentPageNum = 1
                loadData()
            }

        })

        setReloadListener(object : PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                changePageState(PageUtil.NORMAL)
                loadData(true)
            }
        })
        // The presenter is created only after the listeners are wired; loadData needs it to be
        // non-null.
        mPresenter = ContractNoPresenter(this@ContractNoSelectActivity)
        loadData(true)
    }

    override fun initEvent() {
        setToolbarRightTxt(getString(R.string.global_ok), object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mSelectedContractNo != null) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("data", mSelectedContractNo))
                    finish()
                } else {
                    ToastUtils.showToast("你未选择合同编号信息")
                }
            }

        })
    }

    /**
     * Needs both the project id and the presenter. showLoading is true for the first load and for
     * reload, and false for refresh and load-more.
     */
    private fun loadData(showLoading: Boolean = false) {
        if (mProjectId != null && mPresenter != null) {
            mPresenter?.getContractNoList(mProjectId!!, mCurrentPageNum, showLoading)
        } else {
            ToastUtils.showToast("项目编号丢失，请重新选择项目")
        }
    }

    override fun onContractNoList(data: List<ContractNoModel>?) {
        // On an empty page at page 1, the empty state is shown. On a later page, load-more ends
        // and the counter steps back: if page 3 comes back empty, mCurrentPageNum returns to 2,
        // the last page that held rows.
        if (data == null || data.isEmpty()) {
            mAllowLoadMore = false
            if (mCurrentPageNum == 1) {
                this@ContractNoSelectActivity.changePageState(PageUtil.EMPTY)
                this@ContractNoSelectActivity.mRefreshLayout?.isRefreshing = false
            } else {
                this@ContractNoSelectActivity.changePageState(PageUtil.NORMAL)
                this@ContractNoSelectActivity.mAdapter?.loadMoreEnd()
                this@ContractNoSelectActivity.mCurrentPageNum = this@ContractNoSelectActivity.mCurrentPageNum - 1
            }
        } else {
            mAllowLoadMore = true
            if (mCurrentPageNum == 1) {
                this@ContractNoSelectActivity.changePageState(PageUtil.NORMAL)
                this@ContractNoSelectActivity.mRefreshLayout?.isRefreshing = false
                this@ContractNoSelectActivity.mAdapter?.setNewData(data)
            } else {
                this@ContractNoSelectActivity.mAdapter?.addData(data as MutableCollection<ContractNoModel>)
                this@ContractNoSelectActivity.mAdapter?.loadMoreComplete()
            }
            this@ContractNoSelectActivity.mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Single choice: after a tap, only rows equal to the tapped model keep selected set, and all
     * rows are redrawn.
     */
    private val lstItemClick = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        mSelectedContractNo = mAdapter?.getItem(position)
        mAdapter?.data?.forEach {
            it.selected = (it == mSelectedContractNo)
        }
        mAdapter?.notifyDataSetChanged()
    }

    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        if (mAllowLoadMore) {
            // The counter is raised before the request. onContractNoList lowers it again if the
            // page comes back empty.
            mCurrentPageNum++
            loadData(false)
        } else {
            mAllowLoadMore = false
            mAdapter?.loadMoreEnd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter when the screen is destroyed.
        mPresenter?.onDestory()
    }

    override fun showStateLayout(): Boolean {
        return true
    }
}
