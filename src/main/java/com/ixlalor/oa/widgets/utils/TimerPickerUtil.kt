/*
 * Shows a year-to-minute time picker that is built on the first call and reused afterwards, so the
 * range and navBarHeight given on later calls have no effect. The custom layout's cancel button
 * only closes the picker, and the confirm button first delivers the selection to the listener.
 */
package com.ixlalor.oa.widgets.utils

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.ixlalor.oa.R
import java.util.Calendar

class TimerPickerUtil {
    private var mTimePickerView: TimePickerView? = null
    /**
     * 根据 [startTimeRange] [endTimeRange] 设置时间选择范围
     * @param startTimeRange 起始时间在今天之前或之后的年数
     * @param endTimeRange 终止时间在今天之前或之后的年数
     */
    fun showStartPickertime(context: Context, datetime: Calendar, listener: OnTimeSelectListener, navBarHeight:Int = 0, startTimeRange:Int? = null, endTimeRange:Int? = null) {
        if (null == mTimePickerView) {
            val builder = TimePickerBuilder(context, listener)
                .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                    val btnCancel = v.findViewById<View>(R.id.btnCancel)
                    val btnConfirm = v.findViewById<View>(R.id.btnConfirm)
                    btnCancel?.setOnClickListener { mTimePickerView?.dismiss() }
                    btnConfirm?.setOnClickListener {
                        // returnData passes the wheels' current time to the listener before the
                        // picker is closed.
                        mTimePickerView?.returnData()
                        mTimePickerView?.dismiss()
                    }
                }
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setType(booleanArrayOf(true, true, true, true, true, false))
            val startDate = Calendar.getInstance()
            // A null startTimeRange leaves the range starting at the present moment, while e.g. -2
            // starts it two years ago.
            if (startTimeRange!=null){
                startDate.add(Calendar.YEAR, startTimeRange)
            }
            val endDate = Calendar.getInstance()
            if (endTimeRange!=null){
                endDate.add(Calendar.YEAR, endTimeRange)
            }else{
                // Without endTimeRange, the range ends three years from now.
                endDate.add(Calendar.YEAR, 3)
            }
                mTimePickerView = builder
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2.5f)
                .setNavBarHeight(navBarHeight)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build()
        }

        // Every call moves the wheels to datetime, including when the picker is reused.
        mTimePickerView?.setDate(datetime)
        mTimePickerView?.show(true)
    }


}
