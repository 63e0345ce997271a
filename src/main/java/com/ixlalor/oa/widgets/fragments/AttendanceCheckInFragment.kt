/*
 * Drives the daily attendance punch screen: a server-synced clock, today's morning and evening
 * punch status on a timeline, the current location, and buttons to punch or update a punch.
 * Control moves through a fixed chain of presenter callbacks. setContentView creates the presenter
 * and asks for the WiFi list. onWifiList stores the punch permission, starts a one-second clock
 * and asks for the rules. onAttendanceRules then asks for today's record, and
 * onTodayAttendanceRecord picks the punch mode and wires the button. Location results from
 * GeomapManager arrive in GeoLocationResult and gate the button through mLocationStr, and a
 * successful submit re-requests the record so the screen redraws.
 */
package com.ixlalor.oa.widgets.fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentAttendanceCheckInBinding
import com.ixlalor.oa.manager.GeomapManager
import com.ixlalor.oa.model.attendance.AttendanceRecord
import com.ixlalor.oa.model.attendance.AttendanceRule
import com.ixlalor.oa.model.attendance.AttendanceState
import com.ixlalor.oa.model.attendance.WifiList
import com.ixlalor.oa.presenter.attendance.AttendancePresenter
import com.ixlalor.oa.presenter.attendance.IAttendanceView
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.views.CustomDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @FileName: AttendanceCheckInFragment.kt
 * @Description: 上班打卡
 */
class AttendanceCheckInFragment : BaseFragment(),IAttendanceView,GeomapManager.LocationListener {


    private var mBinding: FragmentAttendanceCheckInBinding? = null
    private var mPresenter: AttendancePresenter? = null
    private var mRulesInfo: AttendanceRule? = null
    /**
     * Stays false until onWifiList copies the server flag; if that flag is null, the let blocks
     * below skip both wiring the punch button and deciding whether updates are allowed.
     */
    private var hasCheckInPermission : Boolean? = false

    companion object {
        /**
         * Values of mCurrentAttendanceMode: AM means no morning punch exists yet, and PM means the
         * morning punch exists and the evening one is pending; only PM triggers the early-leave
         * confirmation. DISABLE_MODE is the starting value.
         */
        const val ATTENDANCE_AM_MODE = 0
        const val ATTENDANCE_PM_MODE = 1
        const val DISABLE_MODE = 2
        const val LOG_TAG = "Attendance"

        @JvmStatic
        fun newInstance(): AttendanceCheckInFragment {
            return AttendanceCheckInFragment()
        }
    }

    override fun setContentView(inflater: LayoutInflater) {
        mBinding =  inflateLayout(inflater,R.layout.fragment_attendance_check_in) as FragmentAttendanceCheckInBinding?
        mPresenter = AttendancePresenter(this)
        // Listeners are attached before initData starts the request chain, so they exist before
        // any callback can arrive.
        initEvent()
        initData()
    }

    private fun initData() {
        // Seeds mLocationStr from the manager's cached location, so the punch button can be
        // enabled on the first record without waiting for a fresh location callback.
        mLocationStr = GeomapManager.instance.locationStr
        GeomapManager.instance.registerLocationListener(this)
        // First link of the chain: the WiFi response leads to onWifiList, then onAttendanceRules,
        // then onTodayAttendanceRecord.
        mPresenter?.getWifiSSIDList()
    }

    private fun initEvent() {
        mBinding?.tvUpdateCheckOut?.setOnClickListener {
            activity?.let { activity ->
                CustomDialog.Builder(activity)
                    .setMsg("确定要更新打卡记录吗?")
                    .setCancel(getString(R.string.global_cancel)){ dialog ->
                        dialog.dismiss()
                    }.setConfirmButton(getString(R.string.global_ok)){ dialog,_ ->
                        dialog.dismiss()
                        //调用请求打卡将更新打卡记录发送到服务器
                        setLoadingText("更新中…")
                        // An update sends the same request as a normal punch;
                        // onSubmitAttendanceSuccess then reloads the record.
                        executeAttendance()
                    }.create().show()
            }
        }
        mBinding?.tvUpdateAddress?.setOnClickListener {
            setLoadingText("定位中…")
            // The result comes back through GeoLocationResult, which dismisses the loading dialog
            // shown next.
            GeomapManager.instance.refreshLocation()
            showLoadingDialog()
        }

    }

    /**
     * 考勤相关规则
     */
    override fun onAttendanceRules(rules: AttendanceRule) {
        // Rules must be stored before the record is requested, because onTodayAttendanceRecord
        // reads mRulesInfo to compute punch times and to allow the click.
        mRulesInfo = rules
        mRulesInfo?.let {
            mPresenter?.getTodayAttendanceRecord()
        }
    }

    /**
     * With Locale.CHINA, E gives a weekday such as 周二, so the clock shows month-day and weekday on
     * one line and the time on a second line.
     */
    private val  dateFormat = SimpleDateFormat("MM-dd E\n HH:mm:ss", Locale.CHINA)
    //控制定时器生命周期
    private val repeatReadTime =  true
    //当前应该进行的考勤方式
    private var mCurrentAttendanceMode = DISABLE_MODE
    private var timer: Job? = null
    /**
     * Written by the clock coroutine on Dispatchers.Default and read on the main thread by the
     * early-leave check; it stays null until the first tick finishes.
     */
    @Volatile
    private var mServerTime: Long? = null
    //下班打卡时间
    private var mOnWorkCheckOutTime: Long? = null
    /**
     * An empty string means no location is known yet; enabling the button and showing the address
     * both test isNotEmpty.
     */
    private var mLocationStr: String = ""
    //是否需要显示定位信息提示
    private var isShowLocationAddress = true

    /**
     * 当前考勤记录
     */
    override fun onTodayAttendanceRecord(attendanceRecord: AttendanceRecord) {
        val checkInOWorkFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
        val calendar = Calendar.getInstance()
        //判断拥有打卡功能
         hasCheckInPermission?.let {
            if(it){
                if(mLocationStr.isNotEmpty()){
                    mBinding?.tvUpdateAddress?.visibility = View.VISIBLE
                    mBinding?.tvLocationAddress?.text = mLocationStr
                }
                // Punching needs a location, so the button stays disabled until mLocationStr is
                // non-empty.
                mBinding?.btnCheckOnWork?.isEnabled = mLocationStr.isNotEmpty()
                // The handler is set again on every record refresh, so it replaces the earlier one
                // rather than adding to it.
                mBinding?.btnCheckOnWork?.setOnClickListener {
                    if(mRulesInfo != null) {
                        if (mCurrentAttendanceMode == ATTENDANCE_PM_MODE) {
                                //未到下班打卡时间
                                mOnWorkCheckOutTime?.let { onWorkTime ->
                                    mServerTime?.let{current->
                                        if(current < onWorkTime){
                                            activity?.let {activity->
                                                CustomDialog.Builder(activity)
                                                    .setMsg("未到下班时间确定要打卡吗?")
                                                    .setCancel(getString(R.string.global_cancel)){ dialog ->
                                                        dialog.dismiss()
                                                    }.setConfirmButton(getString(R.string.global_ok)){ dialog,_ ->
                                                        dialog.dismiss()
                                                        executeAttendance()
                                                    }.create().show()
                                            }
                                            // Returning here leaves the dialog's confirm button as
                                            // the only way to punch early.
                                            return@setOnClickListener
                                        }
                                    }
                                }
                            }
                        executeAttendance()
                    } else LogUtil.d("【打卡】","打卡失败，丢失考勤规则信息")
                }
            }
        }
        Log.d(LOG_TAG,"检查上班打卡情况")
        val amBillInfo = attendanceRecord.amRecord
        // amRecord holds epoch milliseconds as a string; toLong throws if it is not numeric.
        if(!amBillInfo.isNullOrEmpty()){
            Log.d(LOG_TAG,"已打班卡")
            calendar.timeInMillis = amBillInfo.toLong()
            //已打上班卡
            //显示上班打卡时间
            mBinding?.tvCheckinTimePropmt?.let {
                it.text = String.format(getString(R.string.on_work_check_in_time,checkInOWorkFormat.format(calendar.timeInMillis)))
            }
            val onWorkCheckInTime = calendar.timeInMillis
            mBinding?.tvAMState?.text = attendanceRecord.am
            //设置上班打卡状态
            if(attendanceRecord.am == "正常"){
                mBinding?.tvAMState?.setTextColor(resources.getColor(R.color.app_aide_color4))
                mBinding?.tvAMState?.setBackgroundResource(R.drawable.flag_shape_style1)
            }else{
                mBinding?.tvAMState?.setTextColor(resources.getColor(R.color.app_aide_color2))
                mBinding?.tvAMState?.setBackgroundResource(R.drawable.flag_shape_style2)
            }
            //考勤时间线上显示上班打卡符号
            mBinding?.imgTopCirclePoint?.setImageResource(R.drawable.shape_blue_circle_point)
            mBinding?.viewLine?.setBackgroundResource(R.color.app_primary_color3)
            mBinding?.imgTopCirclePoint?.visibility = View.VISIBLE
            mBinding?.viewLine?.visibility = View.VISIBLE
            attendanceRecord.amLocation?.let {amLocation ->
                mBinding?.tvCheckinAddress?.text = amLocation.location
            }
            //检查下班打卡情况
            val pmBillInfo = attendanceRecord.pmRecord
            // With no evening punch yet, the expected checkout time is computed and the screen
            // switches to PM mode.
            if(pmBillInfo.isNullOrEmpty()){
                 //设置下班打卡时间线视图
                Log.d(LOG_TAG,"没有下班卡记录,计算下班打卡时间")
                //当前采用规则设置的下班打卡时间
                mRulesInfo?.let { punchRules ->
                    val onworkTimeEntity = Calendar.getInstance()
                    onworkTimeEntity.timeInMillis =  punchRules.onworkTime
                    val offworkTimeEntity = Calendar.getInstance()
                    offworkTimeEntity.timeInMillis =  punchRules.offworkTime
                    //计算下班打卡时间，需要判断当前打卡规则和工时
                    if(punchRules.isFlexible == 1){
                        //弹性制工时
                        attendanceRecord.am?.apply {
                            when(this){
                                "正常" ->{
                                    // Flexible, on-time case: checkout keeps the rule's working
                                    // span from the actual check-in. With rules of 09:00–18:00 (9
                                    // h), a 09:20 punch moves checkout to 18:20, while an 08:50
                                    // punch keeps 18:00. The comparison uses raw milliseconds, so
                                    // rule times and punch times must be on the same timeline.
                                    val workingHours = offworkTimeEntity.timeInMillis - onworkTimeEntity.timeInMillis
                                    if(onWorkCheckInTime > onworkTimeEntity.timeInMillis) offworkTimeEntity.timeInMillis = onWorkCheckInTime + workingHours
                                }
                                "迟到" ->{
                                    // Flexible, late case: the flexible allowance is added to the
                                    // rule's end, e.g. 18:00 plus 30 min gives 18:30. Any other
                                    // status keeps the rule's off-work time.
                                    offworkTimeEntity.timeInMillis += punchRules.flexibleWorkingTime
                                }
                            }
                        }
                    }
                    // Saved for the early-leave check in the punch button handler.
                    mOnWorkCheckOutTime = offworkTimeEntity.timeInMillis
                    //显示下班打卡提示
                    mBinding?.tvCheckPropmt?.let {tvCheckPropmt ->
                        tvCheckPropmt.text = String.format(getString(R.string.attendance_check_out_propmt),checkInOWorkFormat.format(offworkTimeEntity.time))
                    }
                    mBinding?.tvCheckPropmt?.visibility = View.VISIBLE
                    mBinding?.imgBottomCirclePoint?.visibility = View.INVISIBLE
                    mCurrentAttendanceMode = ATTENDANCE_PM_MODE
                    mBinding?.btnCheckOnWork?.text = getString(R.string.on_work_check_out_attendance)
                }
            }else{
                //显示下班打卡状态和打卡时间
                //已打下班卡
                mBinding?.imgBottomCirclePoint?.visibility = View.VISIBLE
                mBinding?.viewLine?.visibility = View.VISIBLE
                mBinding?.tvPMState?.text = attendanceRecord.pm
                //设置下班打卡状态
                if(attendanceRecord.pm == "正常"){
                    mBinding?.tvPMState?.setTextColor(resources.getColor(R.color.app_aide_color4))
                    mBinding?.tvPMState?.setBackgroundResource(R.drawable.flag_shape_style1)
                }else{
                    mBinding?.tvPMState?.setTextColor(resources.getColor(R.color.app_aide_color2))
                    mBinding?.tvPMState?.setBackgroundResource(R.drawable.flag_shape_style2)
                }
                //显示下班打卡时间
                calendar.timeInMillis = pmBillInfo.toLong()
                mBinding?.tvCheckOutTimePropmt?.let {
                    it.text = String.format(getString(R.string.on_work_check_out_time,checkInOWorkFormat.format(calendar.timeInMillis)))
                }
                mBinding?.imgBottomCirclePoint?.setImageResource(R.drawable.shape_blue_circle_point)
                attendanceRecord.pmLocation?.let {pmLocation->
                    mBinding?.tvCheckOutAddress?.text = pmLocation.location
                }
                // With both punches done, the update link and the button's enabled state follow
                // the permission flag; a null flag leaves both untouched.
                hasCheckInPermission?.apply {
                    //允许更新打卡记录
                    if(this){
                        mBinding?.tvUpdateCheckOut?.visibility = View.VISIBLE
                        mBinding?.btnCheckOnWork?.isEnabled = true
                    }else{
                        //没有打卡权限不允许更新打卡记录
                        mBinding?.tvUpdateCheckOut?.visibility = View.GONE
                        mBinding?.btnCheckOnWork?.isEnabled = false
                    }
                }
                //不显示时间提示
                mBinding?.btnCheckOnWork?.visibility = View.GONE
                mBinding?.tvCheckPropmt?.visibility = View.INVISIBLE
                //不显示定位地址
                //以下班打卡->显示打卡记录&更新打卡记录按钮
                mBinding?.tvUpdateAddress?.visibility = View.GONE
                mBinding?.tvLocationAddress?.visibility = View.GONE
                // Later location callbacks then clear the address instead of showing it again.
                isShowLocationAddress = false
            }
        } else{
            //没上班打卡->上班打卡
            mCurrentAttendanceMode =  ATTENDANCE_AM_MODE
            mBinding?.btnCheckOnWork?.text = getString(R.string.on_work_check_in_attendance)
            //设置上班打卡时间视图
            mRulesInfo?.let { punchRules ->
                val onworkTimeEntity = Calendar.getInstance()
                // Under flexible hours, the prompt shows the latest check-in time: rule start plus
                // allowance, e.g. 09:00 + 30 min gives 09:30.
                onworkTimeEntity.timeInMillis = if(punchRules.isFlexible == 1) punchRules.onworkTime + punchRules.flexibleWorkingTime else punchRules.onworkTime
                //显示打卡提示
                mBinding?.tvCheckPropmt?.let {tvCheckPropmt ->
                    tvCheckPropmt.text = String.format(getString(R.string.attendance_check_in_propmt),checkInOWorkFormat.format(onworkTimeEntity.time))
                }
                mBinding?.tvCheckPropmt?.visibility = View.VISIBLE
            }
            // No morning punch yet, so the top point and the timeline line stay hidden, while
            // INVISIBLE keeps their layout space.
            mBinding?.imgTopCirclePoint?.visibility = View.INVISIBLE
            mBinding?.viewLine?.visibility = View.INVISIBLE
        }
    }

    /**
     * 执行打卡
     */
    internal fun executeAttendance(){
        // Reads the manager's current location instead of mLocationStr, so a location that arrived
        // without a callback is still used.
        if(GeomapManager.instance.locationStr.isNotEmpty()){
            mPresenter?.submitAttendanceRecord(2,GeomapManager.instance.locationStr)
        }else{
            LogUtil.d("【打卡】","获取地理位置信息失败")
            ToastUtils.showToastWithIcon("获取地理位置信息失败",mWarningDrawable)
        }
    }

    /**
     * 提交打卡记录成功
     */
    override fun onSubmitAttendanceSuccess(result: AttendanceState) {
        LogUtil.d("【打卡】","执行打卡请求成功")
        ToastUtils.showToastWithIcon("打卡成功",mSuccessDrawable)
        // Reloading the record redraws the screen in its new state, for example switching from AM
        // to PM mode.
        mPresenter?.getTodayAttendanceRecord()
    }

    override fun onWifiList(data: WifiList) {
        hasCheckInPermission = data.appPunchPermission
        data.appPunchPermission?.let {
            // The clock runs whenever the permission flag is non-null, even if it is false. It
            // starts from the server's date and adds 1000 ms per loop instead of re-reading the
            // device time, so it drifts by however long each loop exceeds the delay.
            timer = CoroutineScope(Dispatchers.Default).launch {
                //开启一个实时同步时间
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = data.date
                while (repeatReadTime){
                    // View updates must run on the main thread, while the loop itself runs on
                    // Dispatchers.Default.
                    withContext(Dispatchers.Main) {
                        mBinding?.tvDate?.let {
                            it.text = String.format(dateFormat.format(calendar.time))
                        }
                    }
                    delay(1000)
                    calendar.timeInMillis += 1000
                    // Updated only after the first delay, so for the first second the early-leave
                    // check sees null and is skipped.
                    mServerTime = calendar.timeInMillis
                }
            }
            // Without permission the button is disabled, but the rules and record are still loaded
            // so the punch history is displayed.
            if(!it){
                //不拥有定位打卡权限->不能打卡
                mBinding?.tvWithoutPermissionPropmt?.visibility = View.VISIBLE
                mBinding?.btnCheckOnWork?.isEnabled = false
            }
            //获取考勤规则
            mPresenter?.getAttendanceRule()
        }
    }


    override fun GeoLocationResult(location: String) {
        //定位打卡
        dismissLoadingDialog()
        mLocationStr = location
        //关闭上下班状态前判断
        if(isShowLocationAddress){
            hasCheckInPermission?.let {
                // Permission and a non-empty location are both required; a failed or empty result
                // disables the button again.
                mBinding?.btnCheckOnWork?.isEnabled = it && mLocationStr.isNotEmpty()
                if(mLocationStr.isNotEmpty() && it) {
                    mBinding?.tvUpdateAddress?.visibility = View.VISIBLE
                    mBinding?.tvLocationAddress?.text = mLocationStr
                }
            }
        }else{
           //已结束打卡动作
            mBinding?.tvUpdateAddress?.visibility = View.GONE
            // After both punches, the location only clears the address text; the update link stays
            // hidden.
            mBinding?.tvLocationAddress?.text = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销定位监听
        GeomapManager.instance.unRegisterLocationListener(this)
        //销毁持有活动窗口
        mPresenter?.onDestory()
        //停止定时器
        timer?.cancel()
    }
}
