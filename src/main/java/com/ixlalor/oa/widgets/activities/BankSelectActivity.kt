/*
 * Shows bank accounts in a pull-to-refresh list, lets the user mark one and returns it to the
 * caller. The presenter's list arrives in onBankInfo, which uses mCurrentPageNum to choose between
 * replacing the adapter's data and appending to it, and sets mAllowLoadMore for paging. Item
 * clicks store mSelectedBankAccount and set the selected flag across the list. The toolbar OK
 * button passes that account back as a Serializable "data" extra with RESULT_OK and finishes, or
 * warns when nothing is chosen.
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
import com.ixlalor.oa.model.finance.BankAccountModel
import com.ixlalor.oa.presenter.finance.BankPresenter
import com.ixlalor.oa.presenter.finance.IBankView
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.BankAdapter
import com.ixlalor.oa.widgets.commons.PageUtil

import java.io.Serializable

class BankSelectActivity: BaseActivity(), IBankView{

    private var mPresenter: BankPresenter? = null

    private var mSelectedBankAccount: BankAccountModel? = null

    private var mRecyclerView: RecyclerView? = null

    private var mRefreshLayout: SwipeRefreshLayout? = null

    private var mAdapter: BankAdapter? = null

    //当前页数
    private var mCurrentPageNum: Int = 1;

    //是否还允许加载更多
    private var mAllowLoadMore: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recycleViewLayout = layoutInflater.inflate(R.layout.layout_recycleview,null,false)
        // The inflated root is expected to be the SwipeRefreshLayout; through as? a different root
        // leaves mRefreshLayout null, while the next line's !! still needs the view itself.
        mRefreshLayout = recycleViewLayout as? SwipeRefreshLayout
        mRecyclerView = recycleViewLayout!!.findViewById(R.id.recycleViewLst)

        val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        // The content fills the screen below a top margin of global_row_margin.
        lp.setMargins(0,resources.getDimensionPixelSize(R.dimen.global_row_margin),0,0)
        bindContentView(recycleViewLayout,lp)

        initView()
        initEvent()
    }

    override fun initView() {
        val barTitle = getString(R.string.bank_account_txt)
        setToolbarTitle(barTitle)

        mRecyclerView?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        mAdapter = BankAdapter()
        mRecyclerView?.adapter = mAdapter
        mAdapter?.setOnItemClickListener(lstItemClick)
        mAdapter?.openLoadAnimation()

        //设定下拉刷新的样式
        mRefreshLayout?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        //设定下拉刷新的箭头颜色
        mRefreshLayout?.setColorSchemeResources(R.color.app_primary_color5)
        //设定下拉刷新的距离
        mRefreshLayout?.setDistanceToTriggerSync(300)
        mRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh restarts at page 1 so onBankInfo replaces the list rather than
                // appending to it.
                mRefreshLayout?.isRefreshing = true
                mCurrentPageNum = 1
                loadData()
            }
        })

        setReloadListener(object : PageUtil.ReloadInterface{
            override fun reloadClickListener() {
                // Reloading from a state page first restores the normal layout, then requests the
                // list again.
                changePageState(PageUtil.NORMAL)
                loadData(true)
            }
        })

        mPresenter = BankPresenter(this)
        // The first load runs only after the presenter exists, since loadData goes through
        // mPresenter.
        loadData(true)
    }

    override fun initEvent() {
        var rightMenuTxt = getString(R.string.global_ok)

        setToolbarRightTxt(rightMenuTxt, object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Only an account picked in the list can be returned; the cast to Serializable
                // requires BankAccountModel to implement it at runtime.
                if (mSelectedBankAccount != null){
                    setResult(Activity.RESULT_OK,
                            Intent().putExtra("data",mSelectedBankAccount as Serializable))
                    finish()
                }else{
                    ToastUtils.showToast("你未选择银行账号信息")
                }
            }
        })
    }

    private val lstItemClick: BaseQuickAdapter.OnItemClickListener =
            object : BaseQuickAdapter.OnItemClickListener{
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                                 view: View?, position: Int) {
            // The selection is matched by equals against every item: matches get selected = true,
            // all others false, and then the whole list is redrawn.
            mSelectedBankAccount = mAdapter?.getItem(position)

            //循环遍历所有的银行账号并设置对应的选择状态
            val bankAccountList = mAdapter?.data
            if (bankAccountList != null){
                for (item in bankAccountList){
                    if (item == mSelectedBankAccount){
                        item.selected = true;
                    }else{
                        item.selected = false;
                    }
                }
            }

            mAdapter?.notifyDataSetChanged()
        }
    }

    private val loadMoreListener: BaseQuickAdapter.RequestLoadMoreListener =
            object : BaseQuickAdapter.RequestLoadMoreListener{
                override fun onLoadMoreRequested() {
                    // Paging only continues while the last response had data; otherwise the
                    // adapter is told the end has been reached.
                    if (mAllowLoadMore){
                        mCurrentPageNum++
                        loadData()
                    }else{
                        mAllowLoadMore = false
                        mAdapter?.loadMoreEnd()
                    }
                }
            }

    private fun loadData(showLoading: Boolean=false){
        mPresenter?.getBankAccountList()
    }

    override fun onBankInfo(data: List<BankAccountModel>?) {
        // A non-empty response re-enables load more. On page 1 it stops the refresh spinner, shows
        // the normal state and replaces the data; on later pages it appends and completes the
        // load-more footer.
        if (data != null && data.size >0){
            mAllowLoadMore = true
            if (mCurrentPageNum == 1){
                changePageState(PageUtil.NORMAL)
                mRefreshLayout?.isRefreshing = false
                mAdapter?.setNewData(data)
            }else{
                mAdapter?.addData(data)
                mAdapter?.loadMoreComplete()
            }

            mAdapter?.notifyDataSetChanged()
        }else{
            // An empty response stops paging. On page 1 the empty state is shown; on a later page
            // the counter steps back, so when page 3 comes back empty the number returns to 2 and
            // the next attempt asks for 3 again.
            mAllowLoadMore = false

            if (mCurrentPageNum == 1){
                changePageState(PageUtil.EMPTY)
                mRefreshLayout?.isRefreshing = false
            }else{
                changePageState(PageUtil.NORMAL)
                mAdapter?.loadMoreEnd()
                mCurrentPageNum--
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        mPresenter?.onDestory()
    }

    override fun showStateLayout(): Boolean {
        return true;
    }
}
