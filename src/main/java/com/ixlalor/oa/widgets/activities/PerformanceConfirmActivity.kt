/*
 * Shows a performance-score confirmation screen whose tabbed pager is filled by a presenter,
 * listing either the months or the quarters of a chosen year. Setup reads an optional mode and
 * date from the intent. loadData then passes the year and mode to the page adapter, clears it and
 * asks the presenter for data. The presenter answers through onScoredCompositeData, which rebuilds
 * the tabs or shows the empty state. A popup built on first use lets the user pick one of the last
 * ten years and a mode, and its complete button calls loadData again.
 */
package com.ixlalor.oa.widgets.activities

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityPerformanceConfirmBinding
import com.ixlalor.oa.model.performance.PerformanceDeatails
import com.ixlalor.oa.model.performance.ScoreDetailsModel
import com.ixlalor.oa.presenter.performance.IPerformanceConfirmView
import com.ixlalor.oa.presenter.performance.PerformanceConfirmPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.adapter.PerformanceDetailsPageAdapter
import com.ixlalor.oa.widgets.adapter.YearAdapter
import com.ixlalor.oa.widgets.adapter.YearAdapter.YearModel
import com.ixlalor.oa.widgets.commons.PageUtil
import java.util.Calendar
import java.util.Locale

/**
 * 绩效确认
 */
class PerformanceConfirmActivity : BaseActivity(), IPerformanceConfirmView {

    private var mPageAdapter: PerformanceDetailsPageAdapter? = null//条目页适配器
    private var mBinding: ActivityPerformanceConfirmBinding? = null
    private var mCurrentYear: String? = null//当前选中年
    private var mSearchTime: String? = null//搜索参数、日期.年月
    private var mYearPopWindow: PopupWindow? = null//年份选择框
    /**
     * Holds MONTH_MODE or QUARTER_MODE. The intent or the popup's radio group may change it, and a
     * new value takes effect only at the next loadData.
     */
    private var mPerformaceMode: Int = MONTH_MODE//绩效按月份显示还是季度显示,默认为月份模式

    private var mDataPresenter: PerformanceConfirmPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_performance_confirm) as ActivityPerformanceConfirmBinding?
        initView()
        initEvent()
    }

    override fun showStateLayout(): Boolean {
        return true
    }

    override fun initView() {
        val title = getString(R.string.score_confirm)
        setToolbarTitle(title)
        setToolbarBGColor(R.color.app_primary_color5, R.color.app_primary_color1)

        mPageAdapter = PerformanceDetailsPageAdapter(supportFragmentManager)
        mBinding?.viewPager?.adapter = mPageAdapter
        // Keeps one page on each side of the visible page alive in the pager.
        mBinding?.viewPager?.offscreenPageLimit = 1
        mBinding?.tabHeaders?.setSelectedIndicatorColors(resources.getColor(R.color.app_aide_color2))
        mBinding?.tabHeaders?.setUnderLineDefaultColor(resources.getColor(R.color.transparent))
        mBinding?.tabHeaders?.setTitleColor(resources.getColor(R.color.normal_txt_color))
        mBinding?.tabHeaders?.setCustomTabView(R.layout.include_public_tab_title, R.id.tabItemTitle)
        mBinding?.tabHeaders?.setViewPager(mBinding?.viewPager)

        // Defaults the year to the current calendar year; a non-empty datetime extra overrides it
        // below.
        mCurrentYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR).toString()

        mDataPresenter = PerformanceConfirmPresenter(this)
        setReloadListener(object : PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                loadData()
            }
        })

        val intent = intent
        if (intent != null) {
            //绩效模式（按月显示、按季度显示）
            mPerformaceMode = intent.getStringExtra("page_type")?.toIntOrNull() ?: MONTH_MODE
            //传入的日期参数
            mSearchTime = intent.getStringExtra("datetime")
            // The year is the first four characters of the date string. An empty string is turned
            // into null, so the presenter receives no date.
            if (mSearchTime != null && mSearchTime!!.isNotEmpty()) {
                //年份范围
                mCurrentYear = mSearchTime!!.substring(0, 4)
            }else
                mSearchTime = null
        }
        //初始化...加载
        loadData()
    }

    override fun initEvent() {
        setToolbarRightIcon(R.drawable.filter, View.OnClickListener {
            // The popup is built once, on the first click, and then reused, so the year and mode
            // chosen in it stay set between openings.
            if (mYearPopWindow == null) {
                createPopupWindows()
            }
            mYearPopWindow?.showAsDropDown(getToolbarRightView())
        })
    }

    /**
     * 创建年份选择框
     */
    private fun createPopupWindows() {
        mYearPopWindow = PopupWindow()
        mYearPopWindow?.setBackgroundDrawable(BitmapDrawable())
        mYearPopWindow?.height = WindowManager.LayoutParams.WRAP_CONTENT
        mYearPopWindow?.width = WindowManager.LayoutParams.MATCH_PARENT
        // The popup is neither outside-touchable nor focusable; taps outside it are handled in
        // dispatchTouchEvent instead.
        mYearPopWindow?.isOutsideTouchable = false
        mYearPopWindow?.isFocusable = false
        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_year, null, false)
        //初始化适配器
        val yearAdapter = YearAdapter(Global.instance?.mApp ?: this)
        val lstYears = contentView.findViewById<RecyclerView>(R.id.lstYears)!!
        val layoutManager = GridLayoutManager(this, 3)
        lstYears.layoutManager = layoutManager
        lstYears.adapter = yearAdapter
        val lstDatas = ArrayList<YearModel>()
        val currentYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)
        // Lists ten years, from the current year back nine years, newest first, in a three-column
        // grid.
        for (i in 0..9) {
            val value = (currentYear - i).toString()
            val model = YearModel(value)
            lstDatas.add(model)
        }
        yearAdapter.setNewData(lstDatas)
        yearAdapter.notifyDataSetChanged()
        yearAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val selectedModel = adapter.getItem(position) as YearModel
                val dats = adapter.data as ArrayList<YearModel>
                // Marks only the tapped year as selected by comparing keys. The year is stored,
                // but nothing reloads until the complete button is pressed.
                for (model in dats) {
                    model.state = model.key == selectedModel.key
                }
                adapter.notifyDataSetChanged()
                mCurrentYear = selectedModel.key
            }

        }
        val radMode = contentView.findViewById<RadioGroup>(R.id.radGroupPerformaceMode)!!
        // Any other checked id leaves the mode unchanged.
        radMode.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                //月份模式
                R.id.radMonth -> mPerformaceMode = MONTH_MODE
                //季度模式
                R.id.radQuarter -> mPerformaceMode = QUARTER_MODE
                else -> {
                }
            }
        }
        //完成按钮
        val btnComplete = contentView.findViewById<View>(R.id.btnComplete)!!
        btnComplete.setOnClickListener {
            mYearPopWindow?.dismiss()
            // Reloads with the mode and year chosen in the popup; mSearchTime still carries the
            // intent's date if one was given.
            loadData()
        }
        mYearPopWindow?.contentView = contentView
    }

    /**
     * The adapter receives the year and mode and drops its old pages before the presenter request.
     * Results arriving in onScoredCompositeData are therefore built for the current selection.
     */
    private fun loadData() {
        mPageAdapter?.mCurrentYear = mCurrentYear
        mPageAdapter?.mPerformaceMode = mPerformaceMode
        mPageAdapter?.clearData()
        mDataPresenter?.getScoredCompositeData(mPerformaceMode, mSearchTime, mCurrentYear)
    }

    /**
     * 返回已评分综合部分
     */
    override fun onScoredCompositeData(datas: List<ScoreDetailsModel>) {
        val dataCount = datas.count()
        //无数据
        if (dataCount < 1) {
            // With no data, the tab headers are cleared and the empty-state layout is shown.
            mBinding?.tabHeaders?.removeAllTabHeader()
            changePageState(PageUtil.EMPTY)
        } else {//有数据
            changePageState(PageUtil.NORMAL)
            val currentPageAdapter = mBinding?.viewPager?.adapter
            // Picks the tab title array that matches the mode in effect.
            val pageTitle = if (mPerformaceMode == MONTH_MODE)//月份
                resources.getStringArray(R.array.tabitem_months)
            else//季度
                resources.getStringArray(R.array.tabitems_season)
            // Old headers are removed before the adapter is updated and the strip refreshed, so
            // the tabs are rebuilt from the new pages. Even width distribution applies only with
            // more than three items.
            mBinding?.tabHeaders?.removeAllTabHeader()
            //当数据大于3条时，平分宽度
            mBinding?.tabHeaders?.setDistributeEvenly(dataCount > 3)
            //更新页面数据
            mPageAdapter?.updateData(pageTitle, datas.toMutableList())
            //刷新页面
            mBinding?.tabHeaders?.refreshTabStrip()
        }

    }

    /**
     * Detail results are not used on this screen.
     */
    override fun onScoredDetails(data: List<PerformanceDeatails>) {
    }

    /**
     * 确定点击空白地方
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val popup = mYearPopWindow
        // Any touch delivered to this activity's window closes the open popup. The event still
        // goes on to normal dispatch, so the touch also reaches its target.
        if (popup != null && popup.isShowing)
            popup.dismiss()
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        // Closes the popup before the activity is destroyed, then calls the presenter's onDestory
        // last.
        mYearPopWindow?.dismiss()
        super.onDestroy()
        mDataPresenter?.onDestory()
    }
}
