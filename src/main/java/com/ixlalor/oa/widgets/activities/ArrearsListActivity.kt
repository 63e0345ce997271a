/*
 * Shows a paged list of arrears items fetched through ArrearsPresenter, lets the user toggle
 * items, and returns the chosen ids and their summed amount to the calling activity. onCreate
 * inflates the layout, then initView wires the adapter, pull-to-refresh and reload handlers and
 * requests page 1. The presenter answers through onArrearsList, which replaces the list on page 1
 * and appends on later pages. mCurrentPageNum and mTotalSize are shared between the load-more
 * listener and that callback to decide when paging ends. The toolbar confirm button packs the
 * selection into a FinanceFeeModel and finishes with RESULT_OK.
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
import com.ixlalor.oa.R
import com.ixlalor.oa.model.project.FinanceFeeModel
import com.ixlalor.oa.presenter.finance.ArrearsPresenter
import com.ixlalor.oa.presenter.finance.IArrearsView
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.ArrearsAdapter
import com.ixlalor.oa.widgets.commons.PageUtil

import java.math.BigDecimal

class ArrearsListActivity : BaseActivity(),IArrearsView {

    /**
     * Created at the end of initView and released in onDestroy.
     */
    private var mPresenter : ArrearsPresenter? = null

    private var mRefreshLayout: SwipeRefreshLayout?= null
    private var mRecyclerView : RecyclerView? = null
    private var mAdapter : ArrearsAdapter? = null
    /**
     * Total item count from the last onArrearsList call, compared with mCurrentPageNum * PAGE_SIZE
     * to tell whether more pages remain.
     */
    private var mTotalSize = 0
    /**
     * One-based page index, reset to 1 on pull-to-refresh and incremented before each load-more
     * request.
     */
    private var mCurrentPageNum = 1

    companion object {
        /**
         * Not sent with the request; it is used only in the end-of-paging arithmetic here.
         */
        private const val PAGE_SIZE = 10
    }

    override fun showStateLayout(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = layoutInflater.inflate(R.layout.layout_recycleview, null, false)
        // With a safe cast, a root that is not a SwipeRefreshLayout leaves mRefreshLayout null,
        // and every refresh call becomes a no-op.
        mRefreshLayout = contentView as? SwipeRefreshLayout
        mRecyclerView = contentView.findViewById(R.id.recycleViewLst)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        layoutParams.setMargins(0, resources.getDimensionPixelSize(R.dimen.global_row_margin), 0, 0)
        bindContentView(contentView, layoutParams)
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle("选择资金")
        mRecyclerView?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        mAdapter = ArrearsAdapter(this)
        mRecyclerView?.adapter = mAdapter
        mAdapter?.setOnItemClickListener(lstItemClick)
        mAdapter?.setOnLoadMoreListener(loadMoreListener, mRecyclerView)
        mAdapter?.openLoadAnimation()
        mAdapter?.disableLoadMoreIfNotFullPage()

        mRefreshLayout?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        mRefreshLayout?.setColorSchemeResources(R.color.app_primary_color5)
        mRefreshLayout?.setDistanceToTriggerSync(300)// 手指滑动距离
        mRefreshLayout?.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                mRefreshLayout?.isRefreshing = true
                // Page 1 makes onArrearsList replace the adapter data instead of appending to it.
                mCurrentPageNum = 1
                loadData(false)
            }

        })
        setReloadListener(object : PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                changePageState(PageUtil.NORMAL)
                loadData(true)
            }

        })

        // The presenter must exist before loadData, because loadData calls it through a safe call.
        mPresenter = ArrearsPresenter(this)
        loadData(true)
    }

    override fun initEvent() {
        setToolbarRightTxt(R.string.global_ok, View.OnClickListener {
            val list = mAdapter?.data
            if (null != list) {
                var isSelected = false
                // BigDecimal keeps the money sum exact; BigDecimal(String) throws
                // NumberFormatException on a non-numeric amount.
                var totalRealPrice = BigDecimal(0)
                val selectedIds = StringBuilder()
                list.forEachIndexed { index, molde ->
                    if(molde.isSelected){
                        isSelected = true
                        val tmpPrice = molde.amount
                        // A selected item with an empty amount adds neither price nor id. Example:
                        // amounts "10.5", "" and "2.255" with ids a, b, c give ids "a,c" and a
                        // total of 12.755, rounded to "12.76".
                        if(tmpPrice.isNotEmpty()){
                            totalRealPrice = totalRealPrice.add(BigDecimal(tmpPrice))
                            // comma-separated ids, no trailing separator
                            if(selectedIds.isNotEmpty()){
                                selectedIds.append(",")
                            }
                            selectedIds.append(molde.id)
                        }
                    }
                }

                // This is true even if only empty-amount items were picked, which returns empty
                // ids and "0.00".
                if(isSelected){
                    val model = FinanceFeeModel(selectedIds.toString(),"",totalRealPrice.setScale(2,
                            BigDecimal.ROUND_HALF_UP).toString(),"","")
                    val intent = Intent()
                    intent.putExtra("data",model)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }else{
                    ToastUtils.showToast("你没选择需要冲账的项目")
                }
            } else {
                ToastUtils.showToast("你的冲账列表无数据")
            }
        })
    }

    private val lstItemClick =
            BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                val bankTicketEntity = adapter.getItem(position) as? FinanceFeeModel ?: return@OnItemClickListener
                bankTicketEntity.isSelected = !bankTicketEntity.isSelected
                mAdapter?.notifyDataSetChanged()
            }

    private fun loadData(showLoading: Boolean = false) {
        mPresenter?.getArrearsList(mCurrentPageNum,showLoading)
    }

    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        // Example with a total of 25: on page 2, 20 < 25, so page 3 is requested; on page 3, 30 >=
        // 25, so load-more ends.
        if (mCurrentPageNum * PAGE_SIZE < mTotalSize) {
            mCurrentPageNum++
            loadData(false)
        } else {
            mAdapter?.loadMoreEnd()
        }
    }

    override fun onArrearsList(totalSize: Int, data: List<FinanceFeeModel>?) {
        this.mTotalSize = totalSize

        // An empty first page shows the empty state, while an empty later page only ends
        // load-more.
        if (data != null && data.isNotEmpty()) {
            changePageState(PageUtil.NORMAL)
            if (mCurrentPageNum == 1) {
                // The refresh spinner is stopped only on page 1, which is the page that
                // pull-to-refresh requests.
                mRefreshLayout?.isRefreshing = false
                mAdapter?.setNewData(data)
            } else {
                // Later pages are appended straight into the adapter's backing list, and the
                // notify call below redraws them.
                mAdapter?.data?.addAll(data)
            }
            mAdapter?.notifyDataSetChanged()
            // Same test as the load-more listener, so the footer ends once the loaded count
            // reaches the total.
            if (mCurrentPageNum * PAGE_SIZE >= totalSize) {
                mAdapter?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            if (mCurrentPageNum == 1) {
                mRefreshLayout?.isRefreshing = false
                changePageState(PageUtil.EMPTY)
            } else {
                changePageState(PageUtil.NORMAL)
                mAdapter?.loadMoreEnd()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestory()
    }
}
