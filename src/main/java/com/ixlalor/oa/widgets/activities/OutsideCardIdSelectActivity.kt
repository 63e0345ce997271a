/*
 * Lists the outside card ids for one project and lets the user pick one and return it to the
 * calling screen. The project id and state come from the "data" and "state" extras. loadData sends
 * them to OutsideCardIdPresenter, which replies through onOutsideCardIdInfo. That reply fills or
 * extends the adapter according to mCurrentPageNum and switches the page state between normal and
 * empty. Tapping an item marks it as the single selection, and the toolbar's confirm text returns
 * that item with RESULT_OK.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlalor.oa.R
import com.ixlalor.oa.model.project.OutsideCardIdModel
import com.ixlalor.oa.presenter.project.IOutsideCardIdView
import com.ixlalor.oa.presenter.project.OutsideCardIdPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.OutsideCardIdAdapter
import com.ixlalor.oa.widgets.commons.PageUtil
import java.io.Serializable

/**
 * 外经证信息选择
 *
 */
class OutsideCardIdSelectActivity : BaseActivity(),IOutsideCardIdView {

    //项目编号
    private var mProjectId:String?=null
    //公共状态
    private var mType:String?=null
    //选中外经证对象
    private var mSelectedOutsideCardId:OutsideCardIdModel?=null
    //列表分页的当前页码
    private var mCurrentPageNum: Int = 1
    //当前页面是否还允许加载更多
    private var mAllowLoadMore: Boolean = false
    //控件：列表
    private var mRecyclerView: RecyclerView? = null
    //控件：刷新布局
    private var mRefreshLayout: SwipeRefreshLayout? = null
    //表格数据适配器
    private var mAdapter: OutsideCardIdAdapter? = null
    //外经证列表数据获取
    private var mPresenter:OutsideCardIdPresenter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = layoutInflater.inflate(R.layout.layout_recycleview, null, false)
        // The as? cast leaves mRefreshLayout null if the inflated root is not a
        // SwipeRefreshLayout, and every later refresh call is then skipped through ?.
        mRefreshLayout = contentView as? SwipeRefreshLayout
        mRecyclerView = contentView.findViewById<RecyclerView>(R.id.recycleViewLst)
        val contentViewLayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentViewLayoutParams.setMargins(0, resources.getDimensionPixelSize(R.dimen.global_row_margin), 0, 0)
        bindContentView(contentView, contentViewLayoutParams)
        initView()
        initEvent()

    }

    override fun initView() {
        setToolbarTitle(getString(R.string.ticketing_out_id_title))
        //获取传递过来的项目对象
        intent?.let {
            mProjectId=it.getStringExtra("data")
            // The "state" value is the second key that loadData needs before it will send any
            // request.
            mType=it.getStringExtra("state")
        }
        mRecyclerView?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        mAdapter = OutsideCardIdAdapter()
        mRecyclerView?.adapter = mAdapter
        // lstItemClick is declared further down but is set during construction, before onCreate
        // runs, so it is not null here.
        mAdapter?.setOnItemClickListener(lstItemClick)
        mAdapter?.openLoadAnimation()
        mRefreshLayout?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        mRefreshLayout?.setColorSchemeResources(R.color.app_primary_color5)
        mRefreshLayout?.setDistanceToTriggerSync(300)
        mRefreshLayout?.setOnRefreshListener {
            mRefreshLayout?.isRefreshing = true
            // A pull-to-refresh always goes back to page 1, so the reply replaces the list instead
            // of adding to it. No loading dialog is asked for, because the refresh spinner is
            // already showing.
            mCurrentPageNum = 1
            loadData()
        }
        setReloadListener(object : PageUtil.ReloadInterface{
            override fun reloadClickListener() {
                changePageState(PageUtil.NORMAL)
                loadData(true)
            }

        })

        mPresenter=OutsideCardIdPresenter(this@OutsideCardIdSelectActivity)
        loadData(true)
    }

    override fun initEvent() {
        setToolbarRightTxt(getString(R.string.global_ok)){
            if (mSelectedOutsideCardId!=null){
                val returnIntent=Intent()
                // The caller reads the chosen model back from the "data" extra. The cast throws if
                // the model is not Serializable.
                returnIntent.putExtra("data",mSelectedOutsideCardId as Serializable)
                setResult(Activity.RESULT_OK,returnIntent)
                finish()
            }else{
                ToastUtils.showToast("你未选择外经证信息")
            }
        }
    }

    override fun showStateLayout(): Boolean {
        return true
    }

    private fun loadData(showLoading:Boolean=false){
        // A request is sent only when the project id, the state and the presenter are all present.
        // Otherwise the user is asked to pick the project again.
        if (mProjectId!=null&&mType!=null&&mPresenter!=null){
            mPresenter?.getOutsideCardIdInfo(mProjectId!!,mType!!,showLoading)
        }else{
            ToastUtils.showToast("项目编号丢失，请重新选择项目")
        }

    }

    override fun onOutsideCardIdInfo(data: List<OutsideCardIdModel>?) {

        if (!data.isNullOrEmpty()) {
            mAllowLoadMore = true

            // Page 1 replaces the adapter's data and ends the refresh. Any later page is added
            // after the rows already shown.
            if (mCurrentPageNum == 1) {
                changePageState(PageUtil.NORMAL)
                mRefreshLayout?.isRefreshing = false
                mAdapter?.setNewData(data)
            } else {
                mAdapter?.addData(data)
                mAdapter?.loadMoreComplete()
            }
            mAdapter?.notifyDataSetChanged()

        } else {
            mAllowLoadMore = false
            // An empty first page shows the empty state. An empty later page ends load-more and
            // moves the counter back; for example, if page 3 comes back empty, the counter returns
            // to 2.
            if (mCurrentPageNum == 1) {
                mRefreshLayout?.isRefreshing = false
                changePageState(PageUtil.EMPTY)
            } else {
                changePageState(PageUtil.NORMAL)
               mAdapter?.loadMoreEnd()
                mCurrentPageNum--
            }
        }
    }
    private val lstItemClick = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        //根据下标获取当前点击项目信息
        mSelectedOutsideCardId= mAdapter?.getItem(position)
        //设置哪一个是选中状态，哪一个是取消状态
        mAdapter?.data?.let {data ->
            data.forEach {
                // Each row is compared with the chosen item using ==, so the model's equals
                // decides which rows count as selected. Every other row is cleared, which keeps
                // the selection to one.
                it.selected = it==mSelectedOutsideCardId
            }
        }

        //调用列表刷新
       mAdapter?.notifyDataSetChanged()
    }

    /**列表加载更多监听器*/
    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        // The counter only moves forward while the last reply had data. Otherwise the adapter is
        // told there is nothing more to load.
        if (mAllowLoadMore) {
            mCurrentPageNum ++

            loadData()
        }else{
            mAllowLoadMore=false
            mAdapter?.loadMoreEnd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the activity is destroyed, matching its creation in
        // initView.
        mPresenter?.onDestory()
    }

}
