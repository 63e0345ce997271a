/*
 * Collects an overtime request on the business-trip layout, with its labels and hints replaced.
 * Each time picker stores its Date; once both are set, it checks their order and a four-hour
 * minimum, then turns the span into days through calucationDuration, which also writes mDuration.
 * The overtime place comes from a dictionary list that DictionaryPresenter fetches on the first
 * tap and SingleDataSelectorDialog then shows; the chosen id is kept in the address view's tag.
 * Submit checks the reason, the place, the detail address and both times before
 * ApproveRequestPresenter sends the request, and onSuccess closes the screen. initView must run
 * before initEvent, because initEvent uses the presenters that initView creates.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityBusinessTripBinding
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.approve.LeaveRule
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.approve.ApproveRequestPresenter
import com.ixlalor.oa.presenter.approve.IApproveReqeustView
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.utils.TimerPickerUtil
import com.ixlalor.oa.widgets.views.AlertDialog
import java.util.Calendar
import java.util.Date

class WorkOvertimeActivity : BaseActivity(), IApproveReqeustView, IDictionaryView, SingleDataSelectorDialog.SingleDataSelectListener {

    /**
     * Placeholder text for unselected time buttons, set in initView; submit compares the button
     * text with it to detect a missing start or end time.
     */
    private var mConstantSelectTxt: String? = null
    internal var mBinding: ActivityBusinessTripBinding? = null
    internal var mStartDatetime: Date? = null
    internal var mEndDatetime: Date? = null
    /**
     * Duration in days, written by calucationDuration and reset to 0 on every pick; submit sends
     * it as a string such as "1.5".
     */
    internal var mDuration = 0f
    /**
     * Stays null until the dictionary query returns; when it is non-null, a tap opens the selector
     * without querying again.
     */
    private var mAddress: ArrayList<DictTypeInfo>? = null
    //时间选择
    private val mStartTimePickerViewListener = OnTimeSelectListener { date, _ ->
        mStartDatetime = date
        mBinding?.btnStartTime?.btnContent = Global.DATETIME_FORMAT.format(date)
        mDuration = 0f
        // With only one of the two times chosen, the pick is just displayed and no duration is
        // computed.
        if (mEndDatetime != null && mStartDatetime != null) {
            // A positive difference means the start lies after the end.
            val diff = mStartDatetime!!.time - mEndDatetime!!.getTime()
            if (diff > 0) {
                mBinding?.btnDuration?.btnContent = "0"
                val mDialog = AlertDialog.Builder(this)
                        .setMsg("开始时间不能大于结束时间")
                        .setButton(getString(R.string.propmt_msg_i_known), View.OnClickListener {
                            // Puts the placeholder back on the start button, so submit will treat
                            // the start as not chosen.
                            mBinding?.btnStartTime?.btnContent = mConstantSelectTxt.toString()
                        })
                        .create()
                mDialog.show()
                return@OnTimeSelectListener
            } else if (mEndDatetime!!.time - mStartDatetime!!.getTime() < 60 * 60 * 4 * 1000) {
                mEndDatetime = null
                mBinding?.btnEndTime?.btnContent = mConstantSelectTxt!!
                mBinding?.btnDuration?.btnContent = getString(R.string.global_auto_compute)
                ToastUtils.showToast("加班时长最低为4小时")
                return@OnTimeSelectListener
            }
            // Milliseconds to hours; for example 9:00 to 19:00 is 36,000,000 ms, which gives 10.0
            // hours.
            val duration = (mEndDatetime!!.time - mStartDatetime!!.time) / (1000 * 60 * 60f)
            mBinding?.btnDuration?.btnContent = calucationDuration(duration)
        }
    }
    /**
     * Same checks as the start listener, except that the order-error dialog resets the end button
     * instead of the start button.
     */
    private val mEndTimePickerViewListener = OnTimeSelectListener { date, _ ->
        mEndDatetime = date
        mBinding?.btnEndTime?.btnContent = Global.DATETIME_FORMAT.format(date)

        mDuration = 0f
        if (mStartDatetime != null && mEndDatetime != null) {
            val diff = mStartDatetime!!.time - mEndDatetime!!.getTime()
            if (diff > 0) {
                mBinding?.btnDuration?.btnContent = "0"
                val mDialog = AlertDialog.Builder(this)
                        .setMsg("开始时间不能大于结束时间")
                        .setButton(getString(R.string.propmt_msg_i_known), View.OnClickListener {
                            mBinding?.btnEndTime?.btnContent = mConstantSelectTxt.toString()
                        })
                        .create()
                mDialog.show()
                return@OnTimeSelectListener
            } else if (mEndDatetime!!.time - mStartDatetime!!.getTime() < 60 * 60 * 4 * 1000) {
                mEndDatetime = null
                mBinding?.btnEndTime?.btnContent = mConstantSelectTxt!!
                mBinding?.btnDuration?.btnContent = getString(R.string.global_auto_compute)
                ToastUtils.showToast("加班时长最低为4小时")
                return@OnTimeSelectListener
            }
            val duration = (mEndDatetime!!.time - mStartDatetime!!.time) / (1000 * 60 * 60f)
            mBinding?.btnDuration?.btnContent = calucationDuration(duration)
        }
    }
    /**
     * Start and end use separate picker instances, so each opens with its own listener and default
     * time.
     */
    private val mStartTimerPickerView = TimerPickerUtil()
    private val mEndTimerPickerView = TimerPickerUtil()
    /**
     * Both presenters are created in initView and released in onDestroy.
     */
    private lateinit var mDictPrensenter: DictionaryPresenter
    private lateinit var mApproveRequestPresenter: ApproveRequestPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_business_trip) as ActivityBusinessTripBinding?

        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(R.string.work_overtime)
        mBinding?.tvTitleReason?.text = getString(R.string.workovertime_reason)
        mBinding?.tvTitleAddress?.text = getString(R.string.workovertime_addrss)
        mBinding?.edtBusinessReason?.hint = getString(R.string.workovertime_reason_hit)
        mBinding?.edtBusinessAddress?.hint = getString(R.string.workovertime_address_hit)
        // The detail-address field stays hidden until a place with id "20" is chosen in
        // singleDataSelectResult.
        mBinding?.edtBusinessAddress?.visibility = View.GONE
        mBinding?.tvWorkAddress?.visibility = View.VISIBLE
        mBinding?.line1?.visibility = View.VISIBLE
        mConstantSelectTxt = getString(R.string.global_select)
        mApproveRequestPresenter = ApproveRequestPresenter(this)
        mDictPrensenter = DictionaryPresenter(this)
    }

    override fun initEvent() {
       // The first tap only starts the dictionary query; queryDictionaryResult then opens the
       // selector once the list arrives.
       mBinding?.layoutOverTimeWithWork?.setOnClickListener(object: View.OnClickListener{
           override fun onClick(v: View?) {
               if(mAddress != null) {
                   selectWorkOverTimeAddress()
               } else {
                   mDictPrensenter.queryDictionaryLst("overtime_place")
               }
           }

       })
        mBinding?.btnStartTime?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val cd = Calendar.getInstance()
                // Sets the picker's default to today at 9:00 (the end picker uses 13:00); seconds
                // and milliseconds keep their current values.
                cd.set(cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH), 9, 0)
                mStartTimerPickerView.showStartPickertime(this@WorkOvertimeActivity, cd, mStartTimePickerViewListener, Global.instance.virtualNarHeight, -1)
            }
        })
        mBinding?.btnEndTime?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val cd = Calendar.getInstance()
                cd.set(cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH), 13, 0)
                mEndTimerPickerView.showStartPickertime(this@WorkOvertimeActivity, cd, mEndTimePickerViewListener, Global.instance.virtualNarHeight, -1)
            }
        })
        mBinding?.btnSubmit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val reason = mBinding?.edtBusinessReason?.text?.toString()
                if (reason.isNullOrEmpty()) {
                    ToastUtils.showToastWithIcon("请输入加班理由", mWarningDrawable)
                    return
                }
                // Reads the id that singleDataSelectResult stored in the tag; the safe cast gives
                // null when no place has been picked yet.
                val overtimeAddress = mBinding?.tvWorkAddress?.getTag() as? String
                if (overtimeAddress.isNullOrEmpty()) {
                    ToastUtils.showToastWithIcon("请选择加班地点", mWarningDrawable)
                    return
                }
                // Stays empty unless the chosen place requires a detailed address.
                var address = ""
                //该地点需填写详细地址
                if (overtimeAddress == "20") {
                    address = mBinding?.edtBusinessAddress?.text.toString()
                    if (address.isNullOrEmpty()) {
                        ToastUtils.showToastWithIcon("请输入加班详细", mWarningDrawable)
                        return
                    }
                }

                // Start and end are sent as the formatted button text, not as Date values.
                val start = mBinding?.btnStartTime?.btnContent.toString()
                if (start == mConstantSelectTxt) {
                    ToastUtils.showToastWithIcon("请选择开始时间", mWarningDrawable)
                    return
                }

                val nums = mBinding?.btnEndTime?.btnContent.toString()
                if (nums == mConstantSelectTxt) {
                    ToastUtils.showToastWithIcon("请选择结束时间", mWarningDrawable)
                    return
                }
                setLoadingText("提交中…")
                // Passes request type 3 along with the computed day count and the place id.
                mApproveRequestPresenter.sendApproveRequest(3, address, start, nums, reason!!, mDuration.toString(), overtimeAddress)
            }
        })
        // Asks for the leave rule once during setup; the answer arrives in onLeaveRuleResult.
        mApproveRequestPresenter.queryLeaveRule()
    }

    override fun onSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        finish()
    }

    private fun selectWorkOverTimeAddress() {
        if (mAddress != null) {
            val dialog = SingleDataSelectorDialog.newInstance("加班地点选择", mAddress!!, "overtime_place")
            dialog.show(supportFragmentManager, "DictTypeSelectFragmentDialog")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * Stores the result even when it is null. The selector then shows the fetch-failure toast, and
     * the next tap queries again.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        mAddress = dicts
        selectWorkOverTimeAddress()
    }

    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        mBinding?.tvWorkAddress?.text = content.name
        mBinding?.tvWorkAddress?.tag = content.id
        // Only place id "20" needs the extra detail-address field, which submit then requires.
        mBinding?.edtBusinessAddress?.visibility = if (content.id == "20") View.VISIBLE else View.GONE
    }

    override fun onLeaveRuleResult(leaveRule: LeaveRule) {
        val overtimeDays = leaveRule.overtimeDate?.toDouble()
        val restDays = leaveRule.restDate?.toDouble()
        // Both branches write the same view, so when both values are positive the rest-days text
        // replaces the overtime text.
        if (overtimeDays != null && overtimeDays > 0) {
            val massage = getString(R.string.daily_make_up)
            mBinding?.tvChangeDays?.text = String.format(massage, overtimeDays)
        }
        if (restDays != null && restDays > 0) {
            val massage = getString(R.string.allow_change_days)
            mBinding?.tvChangeDays?.text = String.format(massage, restDays)
        }
    }

    //计算时长
    internal fun calucationDuration(duration: Float): String {
        // Counts whole 8-hour days, then adds half a day when the remainder is at least 4 hours.
        // For example, 10 hours gives 1 day plus a 2-hour remainder, so "1.0天"; 13 hours gives
        // "1.5天"; 4 hours gives "0.5天". It also overwrites mDuration as a side effect.
        mDuration = (duration / 8).toInt().toFloat()
        if (duration % 8 >= 4) {
            mDuration += 0.5f
        }
        return mDuration.toString() +"天"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both presenters once the activity is being destroyed.
        mDictPrensenter.onDestory()
        mApproveRequestPresenter.onDestory()
    }
}
