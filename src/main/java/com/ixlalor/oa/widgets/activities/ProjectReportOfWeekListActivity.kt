/*
 * Shows a paged list of weekly project reports for one year-month, fetching each page through
 * ProjectWeeklyPresenter and receiving it back in onWeeklyList. The page number, the month key and
 * the load-more flag are shared state: pull-to-refresh, the reload button, the month picker and a
 * successful add or edit all reset the page to 1, load-more advances it, and onWeeklyList replaces
 * the list on page 1 and appends on later pages. Tapping a report opens it for editing when it was
 * updated in the current week, otherwise a read-only details screen. initView must run before the
 * first request, because it sets the month key and creates the presenter.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityProjectReportOfWeekLstBinding
import com.ixlalor.oa.model.project.ProjectPlanOfWeek
import com.ixlalor.oa.presenter.project.IWeeklyListView
import com.ixlalor.oa.presenter.project.ProjectWeeklyPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.widgets.adapter.ProjectPlanOfWeekAdapter
import com.ixlalor.oa.widgets.commons.PageUtil
import com.ixlalor.oa.widgets.utils.YearAndMonthPickerUtil

import java.util.Calendar
import java.util.Date

/**
 * List screen acting as the presenter's IWeeklyListView, so loaded pages arrive through
 * onWeeklyList.
 */
class ProjectReportOfWeekListActivity : BaseActivity(), IWeeklyListView {
    companion object {
        /**
         * One request code serves both adding and editing, so onActivityResult treats both the
         * same way.
         */
        const val ADD_OR_UPDATE_WEEKLY = 0x08
    }

    private var mBinding: ActivityProjectReportOfWeekLstBinding? = null
    private var mAdapter: ProjectPlanOfWeekAdapter? = null
    /**
     * Year and month joined by a dash, month not zero-padded: Calendar.MONTH is zero-based, so
     * March (2) becomes 3 after plus(1).
     */
    private lateinit var mCurrentYearMonth: String
    private var mYearSelector = YearAndMonthPickerUtil()
    private var mPresenter: ProjectWeeklyPresenter? = null
    /**
     * One-based page of the current month that was last requested.
     */
    private var mCurrentPageNo = 0x1
    /**
     * Becomes true only after a non-empty page arrives, which lets the next scroll to the bottom
     * request another page.
     */
    private var mAllowLoadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_project_report_of_week_lst)
        initView()
        initEvent()
        // Runs after initView, which sets mCurrentYearMonth and creates mPresenter; called
        // earlier, the null-safe call would silently skip the first load.
        mPresenter?.getProjectWeeklyList(mCurrentPageNo, mCurrentYearMonth)
    }

    override fun initView() {
        this.setToolbarTitle(getString(R.string.project_report_of_week_title))
        mYearSelector.createYearPicker(this, mYearFilterPickerListener, Global.instance.virtualNarHeight)
        this.mBinding?.recycleViewLst?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        mAdapter = ProjectPlanOfWeekAdapter()
        this.mBinding?.recycleViewLst?.adapter = mAdapter
        mAdapter?.setOnLoadMoreListener(loadMoreListener, this.mBinding?.recycleViewLst)
        mAdapter?.openLoadAnimation()
        mAdapter?.disableLoadMoreIfNotFullPage()
        mAdapter?.onItemClickListener = lstItemClick
        this.mBinding?.swipeLayout?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        this.mBinding?.swipeLayout?.setColorSchemeResources(R.color.app_primary_color3)
        this.mBinding?.swipeLayout?.setDistanceToTriggerSync(300)
        // A refresh always returns to the current month and page 1, dropping any month chosen in
        // the picker.
        this.mBinding?.swipeLayout?.setOnRefreshListener {
            mBinding?.swipeLayout?.isRefreshing = true
            mCurrentPageNo = 0x01
            val calendar = Calendar.getInstance()
            mCurrentYearMonth = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH).plus(1)}"
            mBinding?.txDateSelect?.text = getString(R.string.year_month_txt, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH).plus(1))
            loadData(mCurrentPageNo, mCurrentYearMonth)
        }
        // The reload button repeats the refresh reset, after putting the page back into its normal
        // state.
        super.setReloadListener(object : PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                changePageState(PageUtil.NORMAL)
                mCurrentPageNo = 0x01
                val calendar = Calendar.getInstance()
                mCurrentYearMonth = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH).plus(1)}"
                mBinding?.txDateSelect?.text = getString(R.string.year_month_txt, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH).plus(1))
                loadData(mCurrentPageNo, mCurrentYearMonth)
            }

        })

        val calendar = Calendar.getInstance()
        mCurrentYearMonth = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH).plus(1)}"
        this.mBinding?.txDateSelect?.text = getString(R.string.year_month_txt, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH).plus(1))
        // Created last, so only the request in onCreate and later user actions can reach it.
        mPresenter = ProjectWeeklyPresenter(this)
    }

    override fun initEvent() {
        setToolbarRightTxt(getString(R.string.add_weekly_report_ttile)) {
            this.startActivityForResult(Intent(this, AddProjectReportActivity::class.java), ADD_OR_UPDATE_WEEKLY)
        }

        this.mBinding?.txDateSelect?.setOnClickListener {
            mYearSelector.showYearPickerTime()
        }
    }

    /**
     * Single entry point for all list requests; the caller sets mCurrentPageNo beforehand so that
     * onWeeklyList knows whether to replace or append.
     */
    private fun loadData(pageNo: Int, yearMonth: String) {
        mPresenter?.getProjectWeeklyList(pageNo, yearMonth)
    }

    /**
     * An empty or null result on page 1 shows the empty state, while on a later page it ends
     * load-more and steps the page back. For example, an empty page 3 leaves mCurrentPageNo at 2,
     * the last page that held data.
     */
    override fun onWeeklyList(datas: List<ProjectPlanOfWeek>?) {
        if (datas.isNullOrEmpty()) {
            mAllowLoadMore = false
            if (mCurrentPageNo == 0x01) {
                this.mBinding?.swipeLayout?.isRefreshing = false
                changePageState(PageUtil.EMPTY)
            } else {
                changePageState(PageUtil.NORMAL)
                mCurrentPageNo = mCurrentPageNo.minus(1)
                mAdapter?.loadMoreEnd()
            }
        } else {
            mAllowLoadMore = true
            if (mCurrentPageNo == 0x01) {
                changePageState(PageUtil.NORMAL)
                this.mBinding?.swipeLayout?.isRefreshing = false
                // Page 1 replaces the whole list, so a refresh or a month change never mixes in
                // rows from the previous month.
                mAdapter?.setNewData(datas)
            } else {
                mAdapter?.addData(datas)
                mAdapter?.loadMoreComplete()
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Year filter.
     */
    private val mYearFilterPickerListener = object : OnTimeSelectListener {
        // The chosen date is reduced to its year and month, and the day is ignored.
        override fun onTimeSelect(date: Date?, s: String?) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            mCurrentYearMonth = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH).plus(1)}"
            mBinding?.txDateSelect?.text = getString(R.string.year_month_txt, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH).plus(1))
            // A new month starts again from the first page
            mCurrentPageNo = 0x01
            loadData(mCurrentPageNo, mCurrentYearMonth)
        }
    }

    /**
     * Fires when the list is scrolled to its end. It only advances the page after a non-empty
     * result; otherwise it closes load-more.
     */
    private val loadMoreListener: BaseQuickAdapter.RequestLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        if (mAllowLoadMore) {
            mCurrentPageNo = mCurrentPageNo.plus(1)
            loadData(mCurrentPageNo, mCurrentYearMonth)
        } else {
            mAllowLoadMore = false
            mAdapter?.loadMoreEnd()
        }
    }

    private val lstItemClick = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>?, _: View?, position: Int ->
        val data: ProjectPlanOfWeek?

        val item = adapter?.getItem(position)
        // The adapter is typed as Any here, so non-report items are ignored.
        data = if (item is ProjectPlanOfWeek) {
            item
        } else {
            null
        }
        if (data != null) {
            try {
                val updateDate = Global.DATE_FORMAT.parse(data.updateDate)
                val bCalendar = Calendar.getInstance()
                bCalendar.time = updateDate
                bCalendar.set(Calendar.HOUR_OF_DAY, 0)
                bCalendar.set(Calendar.MINUTE, 0)
                bCalendar.set(Calendar.SECOND, 0)

                val week = Calendar.getInstance()
                week.set(Calendar.HOUR_OF_DAY, 0)
                week.set(Calendar.MINUTE, 0)
                week.set(Calendar.SECOND, 0)
                val dayOfWeek = week.get(Calendar.DAY_OF_WEEK).minus(1)
                // Whole days from the update day's midnight back to today's midnight, where today
                // counts as 0 and yesterday as 1.
                val timestamp = week.timeInMillis.minus(bCalendar.timeInMillis).div((1000 * 60 * 60 * 24))
                // Reports of the current week stay editable, older ones open read-only
                if (timestamp < dayOfWeek) {
                    val detailsIntent = Intent(this, AddProjectReportActivity::class.java)
                    // The edit screen receives true under "data" together with the report id,
                    // while the details screen gets the id itself under "data".
                    detailsIntent.putExtra("data", true)
                    detailsIntent.putExtra("id", data.id)
                    this.startActivityForResult(detailsIntent, ADD_OR_UPDATE_WEEKLY)
                } else {
                    val detailsIntent = Intent(this, WeeklyDetailsActivity::class.java)
                    detailsIntent.putExtra("data", data.id)
                    this.startActivity(detailsIntent)
                }
            } catch (parseEx: Exception) {
                LogUtil.trace(parseEx)
            }
        }
    }

    /**
     * Cancelled or failed results keep the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a confirmed save reloads. It reloads the first page of the current month, so the list
        // shows the changed report.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ADD_OR_UPDATE_WEEKLY -> {
                    mCurrentPageNo = 0x01
                    loadData(mCurrentPageNo, mCurrentYearMonth)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showChildViewPageState(): Boolean {
        return true
    }

    override fun showStateLayout(): Boolean {
        return true
    }
}
