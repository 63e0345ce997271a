/*
 * Runs the leave and clock-in request form: the user picks a leave type in a dialog, then a start
 * and end, and the screen shows a duration before the request is submitted through
 * ApproveRequestPresenter. Half-day leave types use date pickers that return a morning/afternoon
 * tag, while type 9 uses full date-time pickers and measures hours. For types 4, 5, 6 and 8 the
 * end is not picked; HolidayCalculationPresenter computes it from the start and answers in
 * onHolidayResult. State is shared between the Date fields and the button labels: several checks
 * read the label text, with the placeholder meaning "not chosen". Leave rules load asynchronously
 * at the end of initEvent; until onLeaveRuleResult arrives, the pickers fall back to built-in
 * hours.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityLeaveBinding
import com.ixlalor.oa.model.approve.HolidayInfo
import com.ixlalor.oa.model.approve.LeaveRule
import com.ixlalor.oa.presenter.approve.ApproveRequestPresenter
import com.ixlalor.oa.presenter.approve.HolidayCalculationPresenter
import com.ixlalor.oa.presenter.approve.IApproveReqeustView
import com.ixlalor.oa.presenter.approve.IHolidayView
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.ApproverAdapter
import com.ixlalor.oa.widgets.fragments.LeaveTypeSelectorFragmentDialog
import com.ixlalor.oa.widgets.utils.DatePickerUtil
import com.ixlalor.oa.widgets.utils.TimerPickerUtil
import com.ixlalor.oa.widgets.views.AlertDialog
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 休假申请面板
 */
class LeaveActivity : BaseActivity(), IApproveReqeustView, IHolidayView, LeaveTypeSelectorFragmentDialog.LeaveTypeListener
{

    // Set in onCreate; every view access goes through safe calls, so a missing binding silently
    // skips UI updates.
    private var mBinding: ActivityLeaveBinding? = null

    // Created in initEvent; it loads the leave rules, submits the request and is released in
    // onDestroy.
    private var mApprovePresenter: ApproveRequestPresenter? = null

    //适配器
    private var mApproveAdapter:ApproverAdapter? = null

    //休假规则
    private var mLeaveRules:LeaveRule? = null

    //日期选择4种Dialog
    private val mStartDatePickerView = DatePickerUtil()
    // The date pickers serve the half-day leave types; the two time pickers below serve type 9
    // only.
    private val mEndDatePickerView = DatePickerUtil()
    private val mStartDateTimePickerView = TimerPickerUtil()
    private val mEndDateTimePickerView = TimerPickerUtil()

    // Placeholder label read from resources in initView; comparing a button's text with it is how
    // the code tells an unset start or end.
    private var mConstantSelectTxt:String? = null

    //假期计算
    private var mHolidayPresenter:HolidayCalculationPresenter? = null

    //记录开始时间和结束时间
    private var mStartDatetime:Date? = null
    // Filled by an end picker or by onHolidayResult; cleared whenever the leave type changes.
    private var mEndDatetime:Date? = null

    //请假类型
    private var mLeaveType:Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_leave) as ActivityLeaveBinding?

        initView()
        initEvent()
    }

    override fun initView() {
        val title = getString(R.string.grid_leave)
        setToolbarTitle(title)

        mBinding?.lstApprovers?.apply {
            layoutManager = LinearLayoutManager(this@LeaveActivity).also { linearlayoutManager->linearlayoutManager.orientation = LinearLayoutManager.HORIZONTAL }
        }
        mBinding?.lstApprovers?.isFocusable = false
        mBinding?.lstApprovers?.isNestedScrollingEnabled = false
        mBinding?.lstApprovers?.setHasFixedSize(true)
        // Throws if the global application reference has not been set.
        mApproveAdapter = ApproverAdapter(Global.instance.mApp!!)
        mBinding?.lstApprovers?.adapter = mApproveAdapter


        mConstantSelectTxt = getString(R.string.global_select)
    }

    override fun initEvent() {
        mBinding?.btnLeaveType?.setOnClickListener {
            selectLeaveType()
        }

        // Opens no picker and only shows a toast until a leave type has been chosen.
        mBinding?.btnStartTime?.setOnClickListener {

            mLeaveType?.let {
                val calendar = Calendar.getInstance()
                val startTime = mBinding?.btnStartTime?.btnContent.toString()
                // For type 9 the picker opens one hour before an already chosen end; otherwise it
                // opens at the time in the start label, or now if the label is still the
                // placeholder.
                if (it == 9) {  //打卡
                    if (startTime != mConstantSelectTxt) {
                        calendar.timeInMillis = if (null != mEndDatetime) mEndDatetime!!.time - 1000 * 60 * 60 else Global.DATETIME_FORMAT.parse(startTime).time
                    }
                    mStartDateTimePickerView.showStartPickertime(this@LeaveActivity, calendar, mStartTimePickerViewListener, Global.instance.virtualNarHeight)
                } else{ //请假
                    if (startTime != mConstantSelectTxt) {
                        // Labels look like "yyyy-MM-dd 上午"; the Chinese half-day marker is swapped
                        // for a Latin one so the US-locale "a" field can parse it.
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd a", Locale.US)
                        calendar.timeInMillis = if (null != mEndDatetime) mEndDatetime!!.time - 1000 * 60 * 60 else simpleDateFormat.parse(startTime.replace("上午", "Am").replace("下午", "pm")).time
                    }
                    mStartDatePickerView.showDatePicker(this@LeaveActivity, calendar, mStartDatePickerViewListener, Global.instance.virtualNarHeight)
                }
            }?:run {
                    ToastUtils.showToast("请先选择请假类型")
                }
            }


        // Only types 1, 2, 3, 7 and 9 open an end picker, starting one hour after the start or at
        // the current time; for the other types the end is computed, so a click does nothing.
        mBinding?.btnEndTime?.setOnClickListener {

            mLeaveType?.let {

                if(it == 1 || it == 2 || it ==9 || it == 7 || it == 3) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = if (null != mStartDatetime) mStartDatetime!!.time + 1000 * 60 * 60 else System.currentTimeMillis()
                    if(it == 9){//打卡
                        mEndDateTimePickerView.showStartPickertime(this@LeaveActivity, calendar, mEndTimePickerViewListener, Global.instance.virtualNarHeight)
                    }else{
                        mEndDatePickerView.showDatePicker(this@LeaveActivity, calendar, mEndDatePickerViewListener, Global.instance.virtualNarHeight)
                    }
                }
            }?:run{
                    ToastUtils.showToast("请先选择请假类型")
                }
            }

        //提交按钮
        mBinding?.btnSubmit?.setOnClickListener {
            sendLeaveInfo()
        }

        // Both presenters take this activity as their view, so results arrive through the
        // interface callbacks below.
        mApprovePresenter = ApproveRequestPresenter(this)
        mHolidayPresenter = HolidayCalculationPresenter(this)

        //查询请假规则
        mApprovePresenter?.queryLeaveRule()
    }

    // Pins the picked day to the start of the morning or afternoon session from the rules, or to
    // 9:00 and 13:00 while no rules are loaded. The tag is kept as the label because the duration
    // code later looks for "上午" in it. Types 4, 5, 6 and 8 ask the server for the end date; all
    // other types compute locally.
    private val mStartDatePickerViewListener = object :OnTimeSelectListener{
        override fun onTimeSelect(date: Date?, timeTag: String?) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            if (timeTag!!.contains("上午")) {
                calendar.set(Calendar.HOUR_OF_DAY, mLeaveRules?.workOnHour ?: 9)
                calendar.set(Calendar.MINUTE, mLeaveRules?.workOnMinute ?: 0)
            } else if(timeTag.contains("下午")) {
                calendar.set(Calendar.HOUR_OF_DAY, mLeaveRules?.onWorkHourWithPM ?: 13)
                calendar.set(Calendar.MINUTE, mLeaveRules?.onWorkMinuteWithPM ?: 0)
            }
            mStartDatetime = calendar.time
            mBinding?.btnStartTime?.btnContent = timeTag
            //计算总时长
            when(mLeaveType){
                3->{
                    normalLeaveDurationCompute()
                }
                4->{
                    mHolidayPresenter?.getHolidayDays(4, Global.DATETIME_FORMAT.format(mStartDatetime))
                }
                8->{
                    mHolidayPresenter?.getHolidayDays(8, Global.DATETIME_FORMAT.format(mStartDatetime))
                }
                5->{
                    mHolidayPresenter?.getHolidayDays(5, Global.DATETIME_FORMAT.format(mStartDatetime))
                }
                6->{
                    mHolidayPresenter?.getHolidayDays(6, Global.DATETIME_FORMAT.format(mStartDatetime))
                }
                else->{
                    //计算两者时间
                    normalLeaveDurationCompute()
                }
            }
        }
    }

    //自动计算结束日期
    private fun autoComputeEndTime(days: Int,endCalendar: Calendar, isStartTimeWithAm: Boolean) {
        // The end gets the opposite half of the start: a morning start ends on an afternoon, an
        // afternoon start on a morning. The duration shown is the whole day count from the server.
        if (isStartTimeWithAm) {
            mBinding?.btnEndTime?.btnContent = "${Global.DATE_FORMAT.format(endCalendar.time)} 下午"
        } else {
            mBinding?.btnEndTime?.btnContent = "${Global.DATE_FORMAT.format(endCalendar.time)} 上午"
        }
        mBinding?.btnDuration?.btnContent = "${days}天"
    }

    //计算请假
    private fun normalLeaveDurationCompute() {
        //计算总时长
        if(null != mStartDatetime && null!= mEndDatetime) {
            // A start after the end shows "0" and a dialog; acknowledging it puts the end label
            // back to the placeholder, so submission is blocked until a new end is picked.
            if(mStartDatetime!!.time - mEndDatetime!!.time > 0){//开始时间 > 结束时间
                mBinding?.btnDuration?.btnContent = "0"
                AlertDialog.Builder(this@LeaveActivity).setMsg("开始时间不能大于结束时间").setButton(getString(R.string.propmt_msg_i_known), View.OnClickListener {
                    mBinding?.btnEndTime?.btnContent = mConstantSelectTxt.toString()
                }).create().show()
            }else{ //开始结束时间没包括周末
                //开始时间
                val startCalendar = Calendar.getInstance()
                startCalendar.time= mStartDatetime
                val endCalendar = Calendar.getInstance()
                endCalendar.time = mEndDatetime

                // The day count is based on DAY_OF_YEAR, so the clock time of each Date does not
                // affect it; the half-day part comes from the labels further down.
                val ystart = startCalendar.get(Calendar.YEAR)
                val yend = endCalendar.get(Calendar.YEAR)
                var duration:Float

                if(ystart != yend){
                    val tempCal = Calendar.getInstance()
                    // Only the date fields are set; DAY_OF_YEAR of 31 December is 365, or 366 in a
                    // leap year.
                    tempCal.set(ystart, Calendar.DECEMBER,31)

                    // Counts the days left in the start year, adds 365 for each full year in
                    // between, then adds the end's day of year. Example: 30 Dec 2023 (day 364) to
                    // 2 Jan 2024 (day 2) gives 365 + 0 − 364 + 2 = 3.
                    duration = ((tempCal.get(Calendar.DAY_OF_YEAR) + ((yend - ystart -1)*365) - startCalendar.get(Calendar.DAY_OF_YEAR))).toFloat()+endCalendar.get(Calendar.DAY_OF_YEAR)
                }else{
                    duration = endCalendar.get(Calendar.DAY_OF_YEAR) - startCalendar.get(Calendar.DAY_OF_YEAR).toFloat()
                }

                // The half-day flags come from the label text; a missing label counts as
                // afternoon.
                val endTimeWithAm = mBinding?.btnEndTime?.btnContent?.contains("上午") ?: false
                val startTimeWithAm = mBinding?.btnStartTime?.btnContent?.contains("上午") ?: false


                // Same half at both ends adds 0.5, afternoon-to-morning adds 0, and
                // morning-to-afternoon adds 1. Example: Monday morning to Wednesday afternoon is 2
                // + 1 = 3 days; Monday afternoon to Wednesday morning is 2 + 0 = 2; Monday morning
                // to Monday morning is 0.5.
                duration += if(startTimeWithAm && endTimeWithAm || (!startTimeWithAm && !endTimeWithAm)){
                    0.5f
                }else if(!startTimeWithAm && endTimeWithAm){
                    0f
                }else {
                    1f
                }


                //是否符合规定
                if(checkDaysIsValid(duration)) {
                    mBinding?.btnDuration?.btnContent = "${duration}天"
                }else{
                    AlertDialog.Builder(this@LeaveActivity).setMsg("选择的休假天数超过规定天数！").setButton(getString(R.string.propmt_msg_i_known), View.OnClickListener {
                        mBinding?.btnEndTime?.btnContent = mConstantSelectTxt.toString()
                    })
                        .create().show()
                }
            }
        }
    }

    //检查选择的休假天数是否符合规定(婚假|产假|陪产假|事假)
    private fun checkDaysIsValid(days:Float):Boolean{
        // Types 5, 6, 4 and 3 are checked against the maternity, paternity, marriage and
        // annualDate strings, parsed as floats; a non-numeric value throws. If the rules are not
        // loaded yet, the apply block is skipped and the check passes, as it does for every other
        // type. Example: an annualDate of "5" rejects 5.5 days.
        val leaveType = mLeaveType
        val leaveRule = mLeaveRules
        //检查是否选择的休假天数是否超过规定天数，未配置规定天数时视为不符合
        leaveType?.let {
            if(it == 5){//产假

                leaveRule?.apply {
                    if(!maternity.isNullOrEmpty()){
                        return days<=maternity!!.toFloat()
                    }
                    return false
                }

            }else if(it == 6){//陪产假
                leaveRule?.apply {
                    if(!paternity.isNullOrEmpty()){
                        return days<=paternity!!.toFloat()
                    }
                    return false
                }
            }else if(it == 4){//婚假

                leaveRule?.apply {
                    if(!marriage.isNullOrEmpty()){
                        return days<=marriage!!.toFloat()
                    }
                    return false
                }
            }else if(it == 3){//事假

                leaveRule?.apply {
                    if(!annualDate.isNullOrEmpty()){
                        return days<=annualDate!!.toFloat()
                    }
                    return false
                }
            } else Unit
        }

        return true
    }


    // Pins the end to the close of the morning session (11:30 by default) or of the working day
    // (18:00 by default). Then it always recomputes locally, since only locally computed types
    // open this picker.
    private val mEndDatePickerViewListener = object :OnTimeSelectListener{
        override fun onTimeSelect(date: Date?, timeTag: String?) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            if (timeTag!!.contains("上午")) {
                calendar.set(Calendar.HOUR_OF_DAY, mLeaveRules?.onLeaveWorkHourWithAm ?: 11)
                calendar.set(Calendar.MINUTE, mLeaveRules?.onLeaveWorkMinuteWithAm ?: 30)
            } else if(timeTag.contains("下午")) {
                calendar.set(Calendar.HOUR_OF_DAY, mLeaveRules?.workOffHour ?: 18)
                calendar.set(Calendar.MINUTE, mLeaveRules?.workOffMinute ?: 0)
            }
            mEndDatetime = calendar.time
            mBinding?.btnEndTime?.btnContent = timeTag

            //计算两者时间
            normalLeaveDurationCompute()
        }

    }
    // Type 9 keeps the exact picked instant. When an end exists and comes first, the start label
    // is reset; otherwise the gap is shown in hours with at most two decimals, e.g. 09:00 to 10:30
    // gives "1.5小时".
    private val mStartTimePickerViewListener = object :OnTimeSelectListener{
        override fun onTimeSelect(date: Date?, timeTag: String?) {
            mStartDatetime = date
            mBinding?.btnStartTime?.btnContent = "${Global.DATETIME_FORMAT.format(mStartDatetime)}"
            if(null != mEndDatetime && null != mStartDatetime && mStartDatetime!!.time > mEndDatetime!!.time){
                mBinding?.btnDuration?.btnContent = "0"
                AlertDialog.Builder(this@LeaveActivity).setMsg("开始时间不能大于结束时间").setButton(getString(R.string.propmt_msg_i_known), View.OnClickListener {
                    mBinding?.btnStartTime?.btnContent = mConstantSelectTxt.toString()
                }).create().show()
            }else if(null != mEndDatetime && null != mStartDatetime){
                val decimalFormat = DecimalFormat("##0.##")
                val result = (mEndDatetime!!.time - mStartDatetime!!.time) / (1000f * 60f * 60f)
                mBinding?.btnDuration?.btnContent = "${decimalFormat.format(result)}小时"
            }
        }
    }
    // Mirrors the start time listener, but a start later than the end resets the end label
    // instead.
    private val mEndTimePickerViewListener = object :OnTimeSelectListener{
        override fun onTimeSelect(date: Date?, timeTag: String?) {
            mEndDatetime = date
            mBinding?.btnEndTime?.btnContent = "${Global.DATETIME_FORMAT.format(mEndDatetime)}"
            if(null != mStartDatetime && null != mEndDatetime && mStartDatetime!!.time - mEndDatetime!!.time>0){
                mBinding?.btnDuration?.btnContent = "0"
                AlertDialog.Builder(this@LeaveActivity).setMsg("开始时间不能大于结束时间").setButton(getString(R.string.propmt_msg_i_known), View.OnClickListener {
                    mBinding?.btnEndTime?.btnContent = mConstantSelectTxt.toString()
                }).create().show()
            } else if(null != mEndDatetime && null != mStartDatetime){
                val decimalFormat = DecimalFormat("##0.##")
                val result = (mEndDatetime!!.time - mStartDatetime!!.time) / (1000f * 60f * 60f)
                mBinding?.btnDuration?.btnContent = "${decimalFormat.format(result)}小时"
            }
        }
    }

    // The chosen type is applied by onLeaveTypeResult, the LeaveTypeListener callback that this
    // activity implements.
    private fun selectLeaveType(){
        val leaveTypeFragment = LeaveTypeSelectorFragmentDialog()
        leaveTypeFragment.show(supportFragmentManager, "leave_type_fragment")
    }

    // Every type change clears both times and resets the labels. Types 4, 5, 6 and 8 mark the end
    // as "自动计算", which sendLeaveInfo rejects until onHolidayResult replaces it. Types 1, 2 and 7
    // blank the duration, and type 9 retitles it in hours. Explanation texts are filled from the
    // rules loaded so far.
    override fun onLeaveTypeResult(type: Int, content: String) {
        mBinding?.btnLeaveType?.btnContent = content
        mLeaveType = type
        mBinding?.btnLeaveType?.contentColor = resources.getColor(R.color.major_txt_color)
        //每次改变请假类型之后，时间初始化
        mStartDatetime = null
        mEndDatetime = null
        mBinding?.btnEndTime?.btnContent = mConstantSelectTxt.toString()
        mBinding?.btnStartTime?.btnContent = mConstantSelectTxt.toString()
        mBinding?.btnDuration?.title = getString(R.string.global_duration)
        mBinding?.btnDuration?.btnContent = "自动计算"
        mBinding?.btnEndTime?.btnContent = mConstantSelectTxt.toString()

        //不同类型的休假不同规定提示
        val typeExplain = when (type) {
            1 -> {
                mBinding?.btnDuration?.btnContent = ""
                getString(R.string.holiday_type2_explain)
            }
            2 -> {
                mBinding?.btnDuration?.btnContent = ""
                getString(R.string.holiday_type3_explain)
            }
            3 -> String.format(getString(R.string.holiday_type4_explain), mLeaveRules?.annualDate.toString())
            4 -> {
                mBinding?.btnEndTime?.btnContent = "自动计算"
                String.format(getString(R.string.holiday_type5_explain), mLeaveRules?.marriage)
            }
            5 -> {
                mBinding?.btnEndTime?.btnContent = "自动计算"
                String.format(getString(R.string.holiday_type6_explain), mLeaveRules?.maternity)

            }
            6 -> {
                mBinding?.btnEndTime?.btnContent = "自动计算"
                String.format(getString(R.string.holiday_type7_explain), mLeaveRules?.paternity)
            }
            7 -> {
                mBinding?.btnDuration?.btnContent = ""
                String.format(getString(R.string.holiday_type1_explain), mLeaveRules?.annualDate)
            }
            8 -> {
                mBinding?.btnEndTime?.btnContent = "自动计算"
                String.format(getString(R.string.holiday_type9_explain), mLeaveRules?.funeral)

            }
            9 -> {//打卡
                mBinding?.btnDuration?.title = getString(R.string.global_duration_hour)
                getString(R.string.holiday_type8_explain)
            }
            else-> ""
        }
        // An unknown type gives an empty explanation, so the previous text stays on screen.
        if(typeExplain.isNotEmpty()) mBinding?.tvLeaveExplain?.text = typeExplain

    }

    // The checks run in order: type, reason, start label, then end label. Each failure shows a
    // warning toast and stops the submission. Start and end are sent in Global.DATETIME_FORMAT,
    // and the type is sent as its number in text.
    private fun sendLeaveInfo() {
        mLeaveType?: run{
            ToastUtils.showToastWithIcon("请选择请假类型", mWarningDrawable)
            return
        }

        val leaveReason = mBinding?.edtLeaveReason?.text.toString()
        //判断请假理由
        if(leaveReason.isEmpty()){
            ToastUtils.showToastWithIcon("请输入请假理由", mWarningDrawable)
            return
        }

        //判断开始时间
        if(mBinding?.btnStartTime?.btnContent.toString() == mConstantSelectTxt){
            ToastUtils.showToastWithIcon("请选择开始时间", mWarningDrawable)
            return
        }
        val startCalendar = Calendar.getInstance()
        startCalendar.time = mStartDatetime

        val startTime = Global.DATETIME_FORMAT.format(startCalendar.time)




        //判断结束时间
        val endTimeTxt = mBinding?.btnEndTime?.btnContent.toString()
        if(endTimeTxt == mConstantSelectTxt || endTimeTxt=="自动计算"){
            ToastUtils.showToastWithIcon("请选择结束时间", mWarningDrawable)

            return
        }

        val endCalendar = Calendar.getInstance()
        endCalendar.time = mEndDatetime

        val endTime = Global.DATETIME_FORMAT.format(endCalendar.time)


        //持续时间 去掉时长的后缀
        val duration = mBinding?.btnDuration?.btnContent?.toString()
        // Stripping the unit turns "2.5天" or "1.5小时" into a number; toFloat throws if what is left
        // is not numeric, for example an empty duration.
        val arr = duration?.replace("天","")?.replace("小时","")

        // The loading text is set before the request; the result comes back through onSuccess.
        setLoadingText("提交中…")
        mApprovePresenter?.sendLeaveRequest(mLeaveType.toString(), startTime, endTime, leaveReason, arr?.toFloat()!!)
    }

    //根据选择类型计算结果
    override fun onHolidayResult(type: Int, data: HolidayInfo) {
        // Reads the half-day marker from the start label, which must be set here or the !! throws.
        // The server's end time is parsed with the same format used for sending, then stored so
        // that submission uses it.
        val endCalendar = Calendar.getInstance()
        val startTimeWithAm = mBinding?.btnStartTime?.btnContent?.contains("上午")!!
        endCalendar.time = Global.DATETIME_FORMAT.parse(data.endTime)

        mEndDatetime = endCalendar.time

        autoComputeEndTime(data.duration, endCalendar, startTimeWithAm)
    }

    // A successful submission shows the server message and closes the form.
    override fun onSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        finish()
    }

    override fun onBussinessTrip(duration: String) {
    }

    // Once stored, these rules drive the picker session times, the explanation texts and the day
    // limits in checkDaysIsValid.
    override fun onLeaveRuleResult(leaveRule: LeaveRule) {
        mLeaveRules = leaveRule
    }

    // Both presenters are released when the activity is destroyed.
    override fun onDestroy() {
        super.onDestroy()

        mApprovePresenter?.onDestory()
        mHolidayPresenter?.onDestory()
    }
}
