/*
 * Builds and submits an approval request for a business trip or, when page_type is 261, an
 * expatriate assignment, with reason, address, start and end times and duration. initEvent asks
 * for the leave rule; once it arrives through onLeaveRuleResult, its work hours are used to snap
 * each picked half day to a concrete time, with fixed defaults before then. Each picker listener
 * stores its Date and checks that the start is not after the end. It either resets the offending
 * field after an alert or asks the holiday presenter for the duration, which onBussinessTrip
 * writes into btnDuration. Submit validates the fields in order, formats both times with
 * Global.DATETIME_FORMAT and sends the request through the approve presenter, and onSuccess closes
 * the screen.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityBusinessTripBinding
import com.ixlalor.oa.model.approve.HolidayInfo
import com.ixlalor.oa.model.approve.LeaveRule
import com.ixlalor.oa.presenter.approve.ApproveRequestPresenter
import com.ixlalor.oa.presenter.approve.HolidayCalculationPresenter
import com.ixlalor.oa.presenter.approve.IApproveReqeustView
import com.ixlalor.oa.presenter.approve.IHolidayView
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.utils.DatePickerUtil
import com.ixlalor.oa.widgets.views.AlertDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Value of the page_type extra that selects expatriate mode; any other value, including the
 * default 1 used when the extra is missing, gives the business-trip form.
 */
const val PAGE_TYPE_EXPATRIATE = 261

class BusinessTripActivity : BaseActivity(), IApproveReqeustView, IHolidayView {
    private var mBinding: ActivityBusinessTripBinding? = null

    /**
     * Both are null until picked, and the one just picked is reset to null when an alert rejects a
     * start after the end.
     */
    private var mStartDatetime: Date? = null
    private var mEndDatetime: Date? = null

    private var mApproveRequestPresenter: ApproveRequestPresenter? = null

    private val mStartDatePickerView = DatePickerUtil()
    private val mEndDatePickerView = DatePickerUtil()

    private var mPageType = 1
    /**
     * Null until onLeaveRuleResult; until then the picker listeners fall back to fixed default
     * hours.
     */
    private var mLeaveRules: LeaveRule? = null

    private var mHolidayPresenter: HolidayCalculationPresenter? = null

    /**
     * Placeholder text of the time buttons, read once in initView; compared with the start button
     * text to tell whether a time was chosen, and written back when a choice is rejected.
     */
    private var mConstantSelectTxt: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        mBinding = bindContentView(R.layout.activity_business_trip) as ActivityBusinessTripBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        val intent = intent
        if (intent != null) {
            mPageType = intent.getIntExtra("page_type", 1);
        }

        // 261: expatriate page
        if (mPageType == PAGE_TYPE_EXPATRIATE) {
            setToolbarTitle(R.string.expatriate_txt)

            mBinding?.tvTitleReason?.text = getString(R.string.expatriate_reason)
            mBinding?.tvTitleAddress?.text = getString(R.string.expatriate_address)
            mBinding?.edtBusinessReason?.hint = getString(R.string.expatriate_reason_hit)
            mBinding?.edtBusinessAddress?.hint = getString(R.string.expatriate_address_hit)
            mBinding?.tvExpatriateRemark?.visibility = View.VISIBLE

        } else {
            setToolbarTitle(R.string.evection_txt);
        }

        mConstantSelectTxt = getString(R.string.global_select);
        mApproveRequestPresenter = ApproveRequestPresenter(this);
        mHolidayPresenter = HolidayCalculationPresenter(this);
    }

    override fun initEvent() {
        mBinding?.btnStartTime?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val selectTxt = mBinding?.btnStartTime?.btnContent.toString()
                val calendar = Calendar.getInstance()
                // When the start button still shows the placeholder, the picker opens at the
                // current time. Otherwise it opens one day (86400000 ms) before the chosen end, or
                // at the date parsed from the button text. Its morning and afternoon markers are
                // swapped for Am/pm so the US-locale "yyyy-MM-dd a" pattern can read them, and
                // text not matching that pattern makes parse throw.
                if (selectTxt != mConstantSelectTxt) {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd a", Locale.US);
                    val endDatetime = mEndDatetime
                    if (endDatetime != null) {
                        calendar.setTimeInMillis(endDatetime.getTime() - 86400000L) //提前一天.
                    } else {
                        val date = simpleDateFormat.parse(selectTxt.replace("上午", "Am", false)
                                .replace("下午", "pm", false));
                        calendar.setTimeInMillis(date.getTime());
                    }
                }

                mStartDatePickerView.showDatePicker(this@BusinessTripActivity,
                        calendar, mStartDatePickerViewListener,
                        Global.instance.virtualNarHeight)

            }
        });
        mBinding?.btnEndTime?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val calendar = Calendar.getInstance();
                //TODO: 过期的时候怎么处理?
                val startDatetime = mStartDatetime
                if (startDatetime != null) {
                    calendar.setTimeInMillis(startDatetime.getTime() + 3600000L);//延后一个小时
                } else {
                    // Without a chosen start, the end picker opens at the current time.
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }
                mEndDatePickerView.showDatePicker(this@BusinessTripActivity,
                        calendar, mEndDatePickerViewListener,
                        Global.instance.virtualNarHeight);
            }
        })
        mBinding?.btnSubmit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Checks run in a fixed order (reason, address, start, end) and stop at the first
                // failure with a toast whose hint text matches the page type.
                val reason = mBinding?.edtBusinessReason?.text?.toString()
                if (reason.isNullOrEmpty()) {
                    val msg = if (mPageType == PAGE_TYPE_EXPATRIATE) {
                        R.string.expatriate_reason_hit
                    } else {
                        R.string.business_trip_reason_hit
                    }

                    ToastUtils.showToastWithIcon(getString(msg), mWarningDrawable);
                    return
                }

                val address = mBinding?.edtBusinessAddress?.text.toString()
                if (address.isEmpty()) {

                    val msg = if (mPageType == PAGE_TYPE_EXPATRIATE) {
                        R.string.expatriate_address_hit
                    } else {
                        R.string.business_trip_address_hit
                    }

                    ToastUtils.showToastWithIcon(getString(msg), mWarningDrawable);
                    return;
                }

                if (mStartDatetime == null) {
                    ToastUtils.showToastWithIcon("请选择开始时间", mWarningDrawable);
                    return;
                }
                val startDatetime = Global.DATETIME_FORMAT.format(mStartDatetime);

                if (mEndDatetime == null) {
                    ToastUtils.showToastWithIcon("请选择结束时间", mWarningDrawable);
                    return;
                }
                val endDatetime = Global.DATETIME_FORMAT.format(mEndDatetime)
                // The duration is taken from the button text as last written by onBussinessTrip,
                // or "0" after a rejected order check.
                val duration = mBinding?.btnDuration?.btnContent?.toString();

                setLoadingText(getString(R.string.data_saving));
                // approve category: 4 for expatriate, 1 for business trip
                mApproveRequestPresenter?.sendApproveRequest(
                        if (PAGE_TYPE_EXPATRIATE == mPageType)
                            4
                        else 1, address, startDatetime, endDatetime, reason, duration!!)
            }
        });


        mApproveRequestPresenter?.queryLeaveRule();
    }

    private val mStartDatePickerViewListener: OnTimeSelectListener=object: OnTimeSelectListener {
        override fun onTimeSelect(date:Date,content:String) {
            val calendar = Calendar.getInstance()
            calendar.setTime(date)
            val timeTxt = content.toString()
            // The picker only yields a day and a half-day marker, so the start is snapped to the
            // rule's work-on time: with no rule a morning becomes 09:00 and an afternoon 13:00.
            // Text with neither marker keeps the picker's own time.
            if (timeTxt.contains("上午")) {
                val startTimeAm = mLeaveRules?.workOnHour ?: 9;
                calendar.set(Calendar.HOUR_OF_DAY, startTimeAm)

                val startMinuteAm = mLeaveRules?.workOnMinute ?: 0
                calendar.set(Calendar.MINUTE, startMinuteAm)
            } else if (timeTxt.contains("下午")) {
                val startTimePm = mLeaveRules?.onWorkHourWithPM ?: 13
                calendar.set(Calendar.HOUR_OF_DAY, startTimePm)

                val startMinutePm = mLeaveRules?.onWorkMinuteWithPM ?: 0
                calendar.set(Calendar.MINUTE, startMinutePm)
            }
            mStartDatetime = calendar.getTime()
            mBinding?.btnStartTime?.btnContent = timeTxt

            val endTime = mEndDatetime
            val startTime = mStartDatetime
            if (endTime != null && startTime != null) {
                // Equal times are allowed and go on to the duration request; only a start strictly
                // after the end is rejected.
                if (startTime.getTime() > endTime.getTime()) {
                    mBinding?.btnDuration?.btnContent = "0"


                    AlertDialog.Builder(this@BusinessTripActivity)
                            .setMsg("开始时间不能大于结束时间")
                            .setButton(getString(R.string.propmt_msg_i_known), object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // The start time is cleared and the button text goes back to the placeholder.
                                    mStartDatetime = null
                                    mBinding?.btnStartTime?.btnContent = mConstantSelectTxt.toString()
                                }
                            })
                            .create()
                            .show();
                } else {
                    calculationBusinessTripDays();
                }
            }
        }
    }

    private val mEndDatePickerViewListener: OnTimeSelectListener=object: OnTimeSelectListener {
        override fun onTimeSelect(date: Date, content: String) {
            val calendar = Calendar.getInstance()
            calendar.setTime(date)
            val timeTxt = content.toString();

            // The end is snapped to the rule's work-off time, by default 11:30 for a morning and
            // 18:00 for an afternoon. So a start and end on the same afternoon give 13:00 to
            // 18:00, while an afternoon start with a morning end on the same day puts 13:00 after
            // 11:30 and is rejected.
            if (timeTxt.contains("上午")) {
                val endTimeAm = mLeaveRules?.onLeaveWorkHourWithAm ?: 11
                calendar.set(Calendar.HOUR_OF_DAY, endTimeAm);

                val endMinuteAm = mLeaveRules?.onLeaveWorkMinuteWithAm ?: 30
                calendar.set(Calendar.MINUTE, endMinuteAm);
            } else if (timeTxt.contains("下午")) {
                val endTimePm = mLeaveRules?.workOffHour ?: 18;
                calendar.set(Calendar.HOUR_OF_DAY, endTimePm);

                val endMinutePm = mLeaveRules?.workOffMinute ?: 0;
                calendar.set(Calendar.MINUTE, endMinutePm);
            }
            mEndDatetime = calendar.getTime()
            mBinding?.btnEndTime?.btnContent = timeTxt;

            val startTime = mStartDatetime
            val endTime = mEndDatetime
            if (startTime != null && endTime != null) {
                // Same order check as in the start listener, but here the alert's button clears
                // the end instead of the start.
                if (startTime.getTime() - endTime.getTime() > 0) {
                    mBinding?.btnDuration?.btnContent = "0";

                    AlertDialog.Builder(this@BusinessTripActivity)
                            .setMsg("开始时间不能大于结束时间")
                            .setButton(getString(R.string.propmt_msg_i_known), object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    mEndDatetime = null
                                    mBinding?.btnEndTime?.btnContent = mConstantSelectTxt.toString()
                                }
                            })
                            .create()
                            .show()
                } else {
                    calculationBusinessTripDays();
                }
            }
        }
    }

    /**
     * The null checks are repeated here because this public method can run with either time
     * missing; both times reach the presenter as Global.DATETIME_FORMAT text.
     */
    fun calculationBusinessTripDays() {
        if (mStartDatetime == null) {
            ToastUtils.showToastWithIcon("请选择开始时间", mWarningDrawable);
            return;
        }

        if (mEndDatetime == null) {
            ToastUtils.showToastWithIcon("请选择结束时间", mWarningDrawable);
            return;
        }

        val startDateTime = Global.DATETIME_FORMAT.format(mStartDatetime)
        val endDataTime = Global.DATETIME_FORMAT.format(mEndDatetime)

        mHolidayPresenter?.getBunissTripDuration(startDateTime, endDataTime)
    }

    override fun onSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable);
        // A successful submission shows the message and closes the form.
        finish();
    }

    override fun onHolidayResult(type: Int, data: HolidayInfo) {
    }

    override fun onLeaveRuleResult(leaveRule: LeaveRule) {
        // Only later picks use the new hours; times already chosen are not snapped again.
        this.mLeaveRules = leaveRule;
    }

    //出差时长
    override fun onBussinessTrip(duration: String) {
        mBinding?.btnDuration?.btnContent = duration
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both presenters created in initView are torn down after the base class.
        mHolidayPresenter?.onDestory();
        mApproveRequestPresenter?.onDestory()
    }
}
