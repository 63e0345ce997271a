/*
 * Shows one month's attendance summary and lets the user step between months. mCalendar holds the
 * selected month and is shared by the label, the presenter request and the month-view launch.
 * setContentView creates the presenter before initView, so the first request for the current month
 * can run. The previous and next clicks move mCalendar, refresh the label and request again, and
 * onSuccess fills the twelve counters from the returned record.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Intent
import android.view.LayoutInflater
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentMyAttendanceBinding
import com.ixlalor.oa.model.attendance.AttendanceMonthViewDetails
import com.ixlalor.oa.presenter.attendance.AttendanceMonthRecordPresenter
import com.ixlalor.oa.presenter.attendance.IMonthRecordView
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.AttendanceMonthTotalActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MyAttendanceFragment : BaseFragment(), IMonthRecordView {

    private var mBinding: FragmentMyAttendanceBinding? = null

    /**
     * The "yyyy.MM" pattern drops the day and time, so formatting and then parsing gives the first
     * instant of that month; the next-month check relies on this to compare whole months.
     */
    private val mDateFormat = SimpleDateFormat("yyyy.MM", Locale.CHINA)
    /**
     * The selected month starts at now and is changed in place by the arrow clicks, so the label,
     * the request and the month-view extra always read the latest selection.
     */
    private val mCalendar = Calendar.getInstance()

    private var mPresenter: AttendanceMonthRecordPresenter? = null

    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater, R.layout.fragment_my_attendance)
        // The presenter must exist before initView runs, because initView requests the record
        // through it; a null presenter would skip the request without any error.
        mPresenter = AttendanceMonthRecordPresenter(this)

        initView()
        initEvent()
    }

    private fun initView() {
        mBinding?.tvYearAndMonth?.text = mDateFormat.format(mCalendar.time)
        mPresenter?.getMonthRecordView(mCalendar.timeInMillis)
    }

    private fun initEvent() {
        mBinding?.tvShowMonthView?.setOnClickListener {
            val intent = Intent(activity, AttendanceMonthTotalActivity::class.java)
            // The selected month is passed as epoch milliseconds under the "data" key.
            intent.putExtra("data", mCalendar.timeInMillis)
            startActivity(intent)
        }

        mBinding?.imgPreMonth?.setOnClickListener {
            // Clicks are ignored while isLoadining() returns true, so the month does not change
            // during a pending request.
            if (isLoadining()) return@setOnClickListener
            mCalendar.add(Calendar.MONTH, -1)
            mBinding?.tvYearAndMonth?.text = mDateFormat.format(mCalendar.time)
            mPresenter?.getMonthRecordView(mCalendar.timeInMillis)
        }

        mBinding?.imgNextMonth?.setOnClickListener {
            if (isLoadining()) return@setOnClickListener
            // Compare at month granularity so the current month is the last selectable one
            if (mDateFormat.parse(mDateFormat.format(Calendar.getInstance().time)).time <= mDateFormat.parse(mDateFormat.format(mCalendar.time)).time) {
                // For example, when the current month is selected, both sides parse to the same
                // instant, so <= holds and only the warning is shown.
                ToastUtils.showToastWithIcon("不能选择未来的日子", mWarningDrawable)
                return@setOnClickListener
            }
            // This is reached only when the selected month is before the current one, so repeated
            // clicks stop at the current month.
            mCalendar.add(Calendar.MONTH, 1)
            mBinding?.tvYearAndMonth?.text = mDateFormat.format(mCalendar.time)
            mPresenter?.getMonthRecordView(mCalendar.timeInMillis)
        }
    }

    override fun onSuccess(data: AttendanceMonthViewDetails) {
        val monthRecord = data.monthRecord
        // A missing record, or a null or empty field, shows as 0 with its unit; other values are
        // shown verbatim.
        mBinding?.btnWorkDays?.btnContent = if (monthRecord?.needDays.isNullOrEmpty()) "0天" else "${monthRecord?.needDays}天"
        mBinding?.btnWorkCheckInDays?.btnContent = if (monthRecord?.realDays.isNullOrEmpty()) "0天" else "${monthRecord?.realDays}天"
        mBinding?.btnBeLate?.btnContent = if (monthRecord?.lateNum.isNullOrEmpty()) "0次" else "${monthRecord?.lateNum}次"
        mBinding?.btnEarlyLeave?.btnContent = if (monthRecord?.leaveearlyNum.isNullOrEmpty()) "0次" else "${monthRecord?.leaveearlyNum}次"
        mBinding?.btnAbsenteeism?.btnContent = if (monthRecord?.absenteeismNum.isNullOrEmpty()) "0次" else "${monthRecord?.absenteeismNum}次"
        mBinding?.btnExtraAbsenteeism?.btnContent = if (monthRecord?.extraAbsenteeismNum.isNullOrEmpty()) "0天" else "${monthRecord?.extraAbsenteeismNum}天"
        mBinding?.btnAmUnCheckIn?.btnContent = if (monthRecord?.onworkNopunchNum.isNullOrEmpty()) "0次" else "${monthRecord?.onworkNopunchNum}次"
        mBinding?.btnPmUnCheckOut?.btnContent = if (monthRecord?.offworkNopunchNum.isNullOrEmpty()) "0次" else "${monthRecord?.offworkNopunchNum}次"
        mBinding?.btnLeave?.btnContent = if (monthRecord?.leaveDays.isNullOrEmpty()) "0天" else "${monthRecord?.leaveDays}天"
        mBinding?.btnWorkOvertime?.btnContent = if (monthRecord?.overtimeDays.isNullOrEmpty()) "0天" else "${monthRecord?.overtimeDays}天"
        mBinding?.btnEvection?.btnContent = if (monthRecord?.evectionDays.isNullOrEmpty()) "0天" else "${monthRecord?.evectionDays}天"
        mBinding?.btnGoOut?.btnContent = if (monthRecord?.outHours.isNullOrEmpty()) "0小时" else "${monthRecord?.outHours}小时"
        // The warning appears only when the whole record is null; a record with empty fields just
        // shows zeros.
        if (monthRecord == null) {
            ToastUtils.showToastWithIcon("暂未生成当前月考勤记录", mWarningDrawable)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MyAttendanceFragment {
            return MyAttendanceFragment()
        }
    }
}
