/*
 * Provides a year-and-month picker limited to the last six years up to now. createYearPicker
 * builds the picker and must run before showYearPickerTime, which otherwise finds no picker and
 * shows nothing; calling create again replaces the earlier picker.
 */
package com.ixlalor.oa.widgets.utils

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.ixlalor.oa.R
import java.util.Calendar

class YearAndMonthPickerUtil {
    private var mTimePickerView: TimePickerView? = null
    fun createYearPicker(context: Context, listener: OnTimeSelectListener, navBarHeight:Int = 0){
        val builder = TimePickerBuilder(context, listener)
            .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                val btnCancel = v.findViewById<View>(R.id.btnCancel)
                val btnConfirm = v.findViewById<View>(R.id.btnConfirm)

                btnCancel?.setOnClickListener { mTimePickerView?.dismiss() }
                // Confirm hands the selected year and month to the listener and then closes the
                // picker, while cancel only closes it.
                btnConfirm?.setOnClickListener {
                    mTimePickerView?.returnData()
                    mTimePickerView?.dismiss()
                }
            }
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setType(booleanArrayOf(true, true, false, false, false, false))
        val startDate = Calendar.getInstance()
        // The range runs from six years before build time up to build time, so only past and
        // current months can be picked.
        startDate.add(Calendar.YEAR, -6)
        mTimePickerView = builder
            .setRangDate(startDate, Calendar.getInstance())
            .setLineSpacingMultiplier(2.5f)
            .setShowAmAndPm(false)//不显示上下午
            .setNavBarHeight(navBarHeight)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false)
            .build()
    }
    fun showYearPickerTime(datetime: Calendar?=null) {
        // A null datetime keeps whatever the wheels showed last.
        if (null != datetime){
            mTimePickerView?.setDate(datetime)
        }
        mTimePickerView?.show(true)
    }
}
