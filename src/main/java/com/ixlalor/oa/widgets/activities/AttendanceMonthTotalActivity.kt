/*
 * Shows one user's monthly attendance on a calendar, with that day's punch-in and punch-out
 * details and related approval processes. The presenter is asked for a month's record, and
 * onSuccess stores it in mCurrentData and marks each day on the calendar. Selecting a day, or
 * loading a month that contains today, looks that date up in mCurrentData through
 * showEveryDatAttendanceRecord. Month changes and day selections call clearData first, so the
 * detail panel starts empty before new data is drawn.
 */
package com.ixlalor.oa.widgets.activities

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.haibin.calendarview.CalendarView
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityAttendanceMonthTotalBinding
import com.ixlalor.oa.model.attendance.AttendanceMonthViewDetails
import com.ixlalor.oa.presenter.attendance.AttendanceMonthRecordPresenter
import com.ixlalor.oa.presenter.attendance.IMonthRecordView
import com.ixlalor.oa.utils.LogUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class AttendanceMonthTotalActivity : BaseActivity(), IMonthRecordView {

    /**
     * Format for the header text, and for parsing the current month back to the first day of that
     * month at midnight.
     */
    private val mDateFormat = SimpleDateFormat("yyyy.MM", Locale.CHINA)

    private var mBinding: ActivityAttendanceMonthTotalBinding? = null

    private var mPresenter: AttendanceMonthRecordPresenter? = null

    /**
     * Process list for the selected day; each row reads the proName, auditStatus and content keys
     * of its map.
     */
    private val attendanceAdapter = object : BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_attendance_status, arrayListOf()) {
        override fun convert(helper: BaseViewHolder?, item: Map<String, String>?) {
            item?.let {
                helper?.setText(R.id.tvAttendanceTitle, it["proName"])
                        ?.setText(R.id.tvApprovalStatus, it["auditStatus"])
                        ?.setText(R.id.tvAttendanceStatus, it["content"])
            }
        }
    }

    /**
     * The most recently loaded month. Day lookups search only this data, so until a new response
     * arrives, selecting a day in another month finds no matching dateTime.
     */
    private var mCurrentData: AttendanceMonthViewDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_attendance_month_total) as ActivityAttendanceMonthTotalBinding?
        mPresenter = AttendanceMonthRecordPresenter(this)
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.my_attendance))
        // Round trip through "yyyy.MM": formatting drops the day and time, so parsing curDate back
        // gives the start of the current month.
        val curDate = mDateFormat.format(Calendar.getInstance().time)
        mBinding?.tvYearAndMonth?.text = curDate
        val cal = Calendar.getInstance()
        // With no "data" extra, the calendar opens at the first day of the current month.
        cal.timeInMillis = intent.getLongExtra("data", mDateFormat.parse(curDate).time)
        // java.util.Calendar months start at 0 while the calendar view expects 1 to 12, so 1 is
        // added.
        mBinding?.calendarView?.setSelectStartCalendar(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
        mBinding?.layoutAttendanceState?.layoutManager = LinearLayoutManager(this)
        mBinding?.layoutAttendanceState?.isFocusable = false
        mBinding?.layoutAttendanceState?.setHasFixedSize(true)
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        mBinding?.layoutAttendanceState?.isNestedScrollingEnabled = false
        mBinding?.layoutAttendanceState?.adapter = attendanceAdapter
        // A tap opens the approval details for that process, passing its proDefKey as "data" and
        // its procInsId.
        attendanceAdapter.setOnItemClickListener { _, _, position ->
            try {
                // Any failure while reading the row or starting the activity is caught and only
                // logged, so a bad row cannot crash the screen.
                val map = attendanceAdapter.data[position] as Map<String, String>
                val intent = Intent(this, FlowApproveDetailsActivity::class.java)
                intent.putExtra("data", map["proDefKey"])
                intent.putExtra("procInsId", map["procInsId"])
                startActivity(intent)
            } catch (e: Throwable) {
                LogUtil.d("跳转流程审批页发生异常,${e.message}")
            }
        }
        // Loads the month that contains the opening date.
        mPresenter?.getMonthRecordView(cal.timeInMillis)
    }

    override fun initEvent() {
        mBinding?.calendarView?.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
                // Clears the previous day's details before the header and markers change.
                clearData()
                var isRefreshData = false
                val curCal = Calendar.getInstance()
                val curYear = curCal.get(Calendar.YEAR)
                val curMonth = curCal.get(Calendar.MONTH) + 1
                // A reload is requested only when the shown month is not after the current month.
                // For example, if the current month is 5 in the same year, month 6 gives false and
                // month 5 gives true; an earlier year always gives true.
                isRefreshData = (if (curYear == year) curMonth >= month else curYear > year)
                val cal = Calendar.getInstance()
                // month is 1-based, so as a 0-based index it names the next month, and day 0 rolls
                // back to that month's last day. month=3 gives the last day of March, keeping the
                // current time of day, which is sent to the presenter.
                cal.set(year, month, 0)
                mBinding?.tvYearAndMonth?.text = mDateFormat.format(cal.time)
                // Old markers are removed even when no reload follows, so future months show no
                // markers.
                mBinding?.calendarView?.clearSchemeDate()
                if (isRefreshData) {
                    mPresenter?.getMonthRecordView(cal.timeInMillis)
                }
            }
        })

        mBinding?.calendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                clearData()
                val currentTime = System.currentTimeMillis()
                // A day after the present moment counts as future, and its punch panel stays
                // hidden.
                val isWillTime = (calendar.timeInMillis) > currentTime
                // Local "yyyy-MM-dd" format, which shadows the field, so the key matches
                // DayDetails.dateTime.
                val mDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val getSelectTime = Calendar.getInstance()
                getSelectTime.timeInMillis = calendar.timeInMillis
                val selectTime = mDateFormat.format(getSelectTime.time)
                showEveryDatAttendanceRecord(selectTime, isWillTime)
            }

        })
    }

    /**
     * The whole response is kept first, because the detail lookup below reads mCurrentData.
     */
    override fun onSuccess(data: AttendanceMonthViewDetails) {
        mCurrentData = data
        if (null != mCurrentData) {
            if (null != mCurrentData?.dayList) {
                val mDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val maps = HashMap<String, com.haibin.calendarview.Calendar>()
                val curDate = mDateFormat.format(Date())
                for (dayData in (mCurrentData?.dayList as List<AttendanceMonthViewDetails.DayDetails>)) {
                    val cal = Calendar.getInstance()
                    // Every dateTime is parsed as "yyyy-MM-dd". The same string is compared with
                    // today's date below.
                    cal.time = mDateFormat.parse(dayData.dateTime)
                    val calendar = com.haibin.calendarview.Calendar()
                    calendar.year = cal.get(Calendar.YEAR)
                    calendar.month = (cal.get(Calendar.MONTH) + 1)
                    calendar.day = cal.get(Calendar.DAY_OF_MONTH)
                    // The map keeps a reference to the same object, so the scheme set after this
                    // still ends up in the map.
                    maps[calendar.toString()] = calendar
                    // Scheme "0" is used only when both the morning and afternoon status are "1".
                    // Any other pair, such as "1" and "2", gives "1".
                    if (dayData.amStatus == "1" && dayData.pmStatus == "1") {
                        calendar.scheme = "0"
                    } else {
                        calendar.scheme = "1"
                    }
                    // When the loaded month contains today, today's details are shown right away,
                    // without a tap.
                    if (curDate == dayData.dateTime) {
                        showEveryDatAttendanceRecord(curDate, false)
                    }
                }
                // Markers are set only when at least one day was built.
                if (maps.size > 0) {
                    mBinding?.calendarView?.setSchemeDate(maps)
                }
            }
        }
    }

    private fun showEveryDatAttendanceRecord(selectTime: String, isWillTime: Boolean) {
        // With no month loaded, or with an empty or null dayList, the punch panel is hidden.
        if (null != mCurrentData) {
            mCurrentData
                    ?.dayList
                    ?.takeIf { it.isNotEmpty() }?.forEach {
                        if (it.dateTime == selectTime) {
                            if (!isWillTime) {
                                mBinding?.layoutOnWorkCheck?.visibility = View.VISIBLE
                                // Default colors are applied first. Only status "1" switches to
                                // the other color pair, so labels for other codes keep these
                                // defaults.
                                mBinding?.tvAMState?.setTextColor(resources.getColor(R.color.app_aide_color2))
                                mBinding?.tvAMState?.setBackgroundResource(R.drawable.flag_shape_style2)
                                // Status codes "0" to "3" map to labels, and unknown codes give an
                                // empty label. The afternoon mapping below uses its own label for
                                // "2".
                                val amState = when (it.amStatus) {
                                    "0" -> "缺卡"
                                    "1" -> {
                                        mBinding?.tvAMState?.setTextColor(resources.getColor(R.color.app_aide_color4))
                                        mBinding?.tvAMState?.setBackgroundResource(R.drawable.flag_shape_style1)
                                        "正常"
                                    }
                                    "2" -> "迟到"
                                    "3" -> "旷工"
                                    else -> ""
                                }

                                val onworkTime =
                                        if (it.ondutyTime.isNullOrEmpty()) {
                                            ""
                                        } else {
                                            // Takes the five characters after the first space.
                                            // "yyyy-MM-dd HH:mm:ss" becomes "HH:mm".
                                            val startIndex = it.ondutyTime!!.indexOf(" ") + 1
                                            val endIndex = it.ondutyTime!!.indexOf(" ") + 6
                                            it.ondutyTime!!.substring(startIndex, endIndex)
                                        }
                                mBinding?.tvCheckinTimePropmt?.text = "上班打卡时间：${onworkTime}"
                                mBinding?.tvAMState?.text = amState
                                mBinding?.tvPMState?.setTextColor(resources.getColor(R.color.app_aide_color2))
                                mBinding?.tvPMState?.setBackgroundResource(R.drawable.flag_shape_style2)
                                val pmState = when (it.pmStatus) {
                                    "0" -> "缺卡"
                                    "1" -> {
                                        mBinding?.tvPMState?.setTextColor(resources.getColor(R.color.app_aide_color4))
                                        mBinding?.tvPMState?.setBackgroundResource(R.drawable.flag_shape_style1)
                                        "正常"
                                    }
                                    "2" -> "早退"
                                    "3" -> "旷工"
                                    else -> ""
                                }

                                val offWorkTime =
                                        if (it.offdutytime.isNullOrEmpty()) {
                                            ""
                                        } else {
                                            // Same extraction as the on-duty time: five characters
                                            // after the first space, giving "HH:mm".
                                            val startIndex = it.offdutytime!!.indexOf(" ") + 1
                                            val endIndex = it.offdutytime!!.indexOf(" ") + 6
                                            it.offdutytime!!.substring(startIndex, endIndex)
                                        }
                                mBinding?.tvCheckOutTimePropmt?.text = "下班打卡时间：${offWorkTime}"
                                mBinding?.tvPMState?.text = pmState
                                // The first punch item gives the check-in location and the second
                                // gives the check-out location. An empty location shows a fixed
                                // fallback label.
                                it.punchCardItemList?.let { timeList ->
                                    if (timeList.isNotEmpty()) {
                                        val onWorkLocation =
                                                if (timeList[0].location.isNullOrEmpty()) {
                                                    "人脸识别考勤"
                                                } else {
                                                    timeList[0].location
                                                }
                                        mBinding?.tvCheckinAddress?.text = onWorkLocation
                                    }
                                    // With a single punch item, the check-out address is left as
                                    // clearData reset it.
                                    if (timeList.size > 1) {
                                        val offWorkLocation =
                                                if (timeList[1].location.isNullOrEmpty()) {
                                                    "人脸识别考勤"
                                                } else {
                                                    timeList[1].location
                                                }
                                        mBinding?.tvCheckOutAddress?.text = offWorkLocation
                                    }
                                }
                            } else {
                                mBinding?.layoutOnWorkCheck?.visibility = View.INVISIBLE
                            }
                            // Processes are shown for future days too, because this step runs
                            // outside the isWillTime check.
                            it.processList?.let { list ->
                                if (list.isNotEmpty()) {
                                    mBinding?.layoutAttendanceState?.visibility = View.VISIBLE
                                    attendanceAdapter.setNewData(list)
                                } else {
                                    mBinding?.layoutAttendanceState?.visibility = View.GONE
                                }
                            } ?: apply {
                                // A null processList hides the list, just as an empty one does.
                                mBinding?.layoutAttendanceState?.visibility = View.GONE
                            }
                            // only the first day matching the selected date is shown
                            return
                        }

                    } ?: apply {
                // Reached only when dayList is null or empty, not when the scan finds no match.
                mBinding?.layoutOnWorkCheck?.visibility = View.INVISIBLE
            }
        } else {
            mBinding?.layoutOnWorkCheck?.visibility = View.INVISIBLE
        }
    }

    /**
     * Resets every detail view and the process list. It runs before a month change or a day
     * selection, so no earlier day's data stays on screen.
     */
    private fun clearData() {
        mBinding?.layoutAttendanceState?.visibility = View.GONE
        attendanceAdapter.setNewData(null)
        // Forces a redraw after the adapter's data has been replaced.
        attendanceAdapter.notifyDataSetChanged()
        mBinding?.layoutOnWorkCheck?.visibility = View.INVISIBLE
        mBinding?.tvCheckinTimePropmt?.text = ""
        mBinding?.tvAMState?.text = ""
        mBinding?.tvCheckOutTimePropmt?.text = ""
        mBinding?.tvPMState?.text = ""
        mBinding?.tvCheckinAddress?.text = ""
        mBinding?.tvCheckOutAddress?.text = ""
    }
}
