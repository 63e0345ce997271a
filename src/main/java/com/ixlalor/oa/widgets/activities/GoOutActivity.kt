/*
 * Collects a go-out approval request (reason, address, start and end time, and a duration in
 * hours) and passes it to ApproveRequestPresenter. onCreate binds the business-trip layout,
 * initView relabels it for going out and creates the presenter, and initEvent attaches the picker
 * and submit listeners. Each time listener stores its Date in mStartDatetime or mEndDatetime and
 * writes the formatted text to its button. Once both are set, it either recomputes the duration
 * label or sets it to zero and shows an alert. Submit checks the button texts, not the stored
 * Dates.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.view.View

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityBusinessTripBinding
import com.ixlalor.oa.model.approve.LeaveRule
import com.ixlalor.oa.presenter.approve.ApproveRequestPresenter
import com.ixlalor.oa.presenter.approve.IApproveReqeustView
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.utils.TimerPickerUtil
import com.ixlalor.oa.widgets.views.AlertDialog

import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

class GoOutActivity : BaseActivity(), IApproveReqeustView {

    var mBinding: ActivityBusinessTripBinding? = null
    /**
     * Set only by the start picker listener and read by both listeners to compute the duration; it
     * stays null until a start time is chosen.
     */
    var mStartDatetime: Date? = null
    var mEndDatetime: Date? = null

    private var mApproveRequestPresenter: ApproveRequestPresenter? = null
    /**
     * Prompt text shown on a time button that has no time chosen; submit compares button text
     * against it to detect a missing time, so it must be set in initView before any click.
     */
    var mConstantSelectTxt: String? = null

    /**
     * Separate picker helpers for start and end so each keeps its own dialog state.
     */
    private val mStartTimerPickerView = TimerPickerUtil()
    private val mEndTimerPickerView = TimerPickerUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView must run before initEvent, because the listeners use the presenter and the
        // prompt text that initView creates.
        mBinding = bindContentView(R.layout.activity_business_trip) as ActivityBusinessTripBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(R.string.go_out_txt)
        mBinding?.let {
            it.tvTitleReason?.text = getString(R.string.go_out_reason)
        }
        mBinding?.let {
            it.tvTitleAddress?.text = getString(R.string.go_out_address)
        }
        mBinding?.let {
            it.edtBusinessReason?.hint = getString(R.string.go_out_reason_hit)
        }
        mBinding?.let {
            it.edtBusinessAddress?.hint = getString(R.string.go_out_address_hit)
        }
        mBinding?.let {
            it.btnDuration?.let {
                it.title = getString(R.string.global_duration_hour)
            }
        }

        mConstantSelectTxt = getString(R.string.global_select)
        mApproveRequestPresenter = ApproveRequestPresenter(this)
    }

    override fun initEvent() {
        mBinding?.let {
            it.btnStartTime?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val startTime = Calendar.getInstance()
                    val year = startTime[Calendar.YEAR]
                    val month = startTime[Calendar.MONTH]
                    val day = startTime[Calendar.DATE]
                    // Only the hour and minute are changed, so the picker opens on today at 09:00;
                    // seconds and milliseconds stay as they are in the current time.
                    startTime.set(year,month,day,9,0)
                    mStartTimerPickerView.showStartPickertime(this@GoOutActivity,startTime,mStartTimePickerViewListener,Global.instance.virtualNarHeight,View.NO_ID)
                }
            })
        }
        mBinding?.let {
            it.btnEndTime?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val endTime = Calendar.getInstance()
                    val year = endTime[Calendar.YEAR]
                    val month = endTime[Calendar.MONTH]
                    val day = endTime[Calendar.DATE]
                    // The end picker opens on today at 13:00 by default.
                    endTime.set(year,month,day,13,0)
                    mEndTimerPickerView.showStartPickertime(this@GoOutActivity,endTime,mEndTimePickerViewListener,Global.instance.virtualNarHeight,View.NO_ID)
                }
            })
        }

        mBinding?.let {
            it.btnSubmit?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Null if the binding, the field or its text is null; isNullOrEmpty then
                    // treats null and "" alike.
                    val reason = mBinding?.let {
                        it.edtBusinessReason?.let {
                            it.text?.let{
                                it.toString()
                            }
                        }
                    }
                    if (reason.isNullOrEmpty()) {
                        ToastUtils.showToastWithIcon("请输入外出理由",mWarningDrawable);
                        return
                    }
                    val address = mBinding?.let {
                        it.edtBusinessAddress?.let {
                            it.text
                        }
                    }.toString()

                    if (address.isEmpty()) {
                        ToastUtils.showToastWithIcon("请输入外出地点",mWarningDrawable)
                        return
                    }

                    val startTimeTxt = mBinding?.let {
                        it.btnStartTime?.btnContent
                    }.toString()

                    // A button still showing the select prompt means no time was chosen, including
                    // after the order-error alert reset it.
                    if (startTimeTxt == mConstantSelectTxt) {
                        ToastUtils.showToastWithIcon("请选择开始时间",mWarningDrawable)
                        return
                    }
                    
                    val endTimeTxt = mBinding?.let {
                        it.btnEndTime?.btnContent
                    }.toString()

                    if (endTimeTxt == mConstantSelectTxt) {
                        ToastUtils.showToastWithIcon("请选择结束时间",mWarningDrawable)
                        return
                    }

                    // The duration label is stored as, say, "4.5小时"; removing the unit leaves
                    // "4.5" for the request, or "0" after an order error.
                    val durationTxt = mBinding?.let {
                        it.btnDuration?.btnContent?.toString()?.replace("小时","")
                    }

                    setLoadingText("提交中…")
                    // The first argument selects the request type sent for going out; the times
                    // are sent as the button texts in Global.DATETIME_FORMAT form.
                    mApproveRequestPresenter?.sendApproveRequest(2,address,
                        startTimeTxt,endTimeTxt,reason,durationTxt.toString())
                }
            })
        }
    }

    /**
     * Called by the presenter when the request succeeds; closing the screen prevents a second
     * submit of the same form.
     */
    override fun onSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg,mSuccessDrawable)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its work so it no longer calls back into a destroyed
        // activity.
        mApproveRequestPresenter?.onDestory()
    }

    /**
     * Leave rules are not used on this screen, so the callback is left empty.
     */
    override fun onLeaveRuleResult(leaveRule: LeaveRule) {

    }

    private val mStartTimePickerViewListener = object : OnTimeSelectListener {

            override fun onTimeSelect(date: Date?, text: String?) {
                mStartDatetime = date
                mBinding?.let {
                    it.btnStartTime?.btnContent = Global.DATETIME_FORMAT.format(mStartDatetime)
                }

                // The duration is only computed once both ends are chosen; picking the start first
                // just fills its button.
                if (mEndDatetime != null && mStartDatetime != null) {
                    // Equal times pass this check and give a duration of "0小时".
                    if (mStartDatetime!!.time > mEndDatetime!!.time) {
                        mBinding?.let {
                            it.btnDuration?.btnContent = "0"
                        }
                        AlertDialog.Builder(this@GoOutActivity)
                            .setMsg("开始时间不能大于结束时间")
                            .setButton(getString(R.string.propmt_msg_i_known),object : View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    mBinding?.let {
                                        // Acknowledging the alert clears the start button back to
                                        // the prompt, so submit will refuse until a new start time
                                        // is picked.
                                        it.btnStartTime?.btnContent = mConstantSelectTxt.toString()
                                    }
                                }
                            }).create().show()
                    } else {
                        // Milliseconds to hours
                        val duration = (mEndDatetime!!.time - mStartDatetime!!.time) / 3600000.0F;
                        // The pattern keeps at most two decimals, dropping trailing zeros: 09:00
                        // to 13:30 is 16200000 ms, 4.5 hours, shown as "4.5"; 09:00 to 11:20 gives
                        // 2.333…, shown as "2.33".
                        var formatDuration = DecimalFormat("##0.##").format(duration)
                        mBinding?.let {
                            it.btnDuration?.btnContent = "$formatDuration" + "小时"
                        }
                    }
                }
            }

    }

    /**
     * Mirrors the start listener, but stores the end time and resets the end button when the order
     * is wrong.
     */
    private val mEndTimePickerViewListener = object : OnTimeSelectListener {

        override fun onTimeSelect(date: Date?, text: String?) {
            mEndDatetime = date
            mBinding?.let {
                it.btnEndTime?.btnContent = Global.DATETIME_FORMAT.format(mEndDatetime)
            }

            if (mStartDatetime != null && mEndDatetime != null) {
                // A positive start minus end means the start is after the end, the same test as
                // the start listener's comparison.
                if (mStartDatetime!!.time - mEndDatetime!!.time > 0) {
                    mBinding?.let {
                        it.btnDuration?.btnContent = "0"
                    }
                    AlertDialog.Builder(this@GoOutActivity)
                        .setMsg("开始时间不能大于结束时间")
                        .setButton(getString(R.string.propmt_msg_i_known),object : View.OnClickListener {
                            override fun onClick(p0: View?) {
                                mBinding?.let {
                                    it.btnEndTime?.btnContent = mConstantSelectTxt.toString()
                                }
                            }
                        }).create().show()
                } else {
                    // Milliseconds to hours
                    val duration = (mEndDatetime!!.time - mStartDatetime!!.time) / 3600000.0F;
                    // For example, end 18:00 and start 09:00 give 32400000 ms, which divided by
                    // 3600000 is 9, shown as "9小时".
                    var formatDuration = DecimalFormat("##0.##").format(duration)
                    mBinding?.let {
                        it.btnDuration?.btnContent = "$formatDuration" + "小时"
                    }

                }
            }
        }

    }

}
