/*
 * Shows a year, month and day picker from the pickerview library, using a custom layout. The
 * picker is built only on the first call to showDatePicker and is cached in mTimePickerView. Every
 * later call only sets the date and shows the same view, so the context, listener, navBarHeight
 * and onlyShowDate passed on those calls have no effect.
 */
package com.ixlalor.oa.widgets.utils

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.ixlalor.oa.R
import java.util.Calendar

class DatePickerUtil {
    /**
     * Null until the first showDatePicker call; the button handlers in the custom layout reach the
     * picker through this field.
     */
    private var mTimePickerView: TimePickerView? = null

    /**
     * 显示时间选择框
     * @param context Activity
     * @param navBarHeight 某些情况下，时间选择框要挤占导航栏等高度
     */
    fun showDatePicker(context: Context, datetime: Calendar, listener: OnTimeSelectListener, navBarHeight: Int = 0, onlyShowDate: Boolean = false){
        if (mTimePickerView == null){
            mTimePickerView = TimePickerBuilder(context, listener)
                    .setLayoutRes(R.layout.pickerview_custom_time, object: CustomListener {
                        override fun customLayout(v: View) {
                            // Both buttons are looked up in pickerview_custom_time, and the safe
                            // calls skip wiring a button whose id is absent.
                            val tvCancel = v.findViewById<View>(R.id.btnCancel)
                            val tvSubmit = v.findViewById<View>(R.id.btnConfirm)
                            tvCancel?.setOnClickListener(object : View.OnClickListener{
                                override fun onClick(view: View?) {
                                    mTimePickerView?.dismiss()
                                }
                            })
                            tvSubmit?.setOnClickListener(object : View.OnClickListener{
                                override fun onClick(view: View?) {
                                    // returnData passes the current selection to the listener
                                    // before the picker closes; cancel skips it, so only confirm
                                    // reports a date.
                                    mTimePickerView?.returnData()
                                    mTimePickerView?.dismiss()
                                }
                            })
                        }
                    })
                    .setOutSideCancelable(false)
                    .isCyclic(false)
                    .setType(booleanArrayOf(true,true,true,false,false,false))
                    .setRangDate(Calendar.getInstance().apply {
                        this.add(Calendar.YEAR, -1)
                    }, Calendar.getInstance().apply {
                        this.add(Calendar.YEAR, 10)
                    })
                    .setLineSpacingMultiplier(2.5F)
                    .setShowAmAndPm(!onlyShowDate)
                    .setNavBarHeight(navBarHeight)
                    .setLabel(
                            "年",
                                    "月",
                                    "日",
                                    "时",
                                    "分",
                                    "秒")
                    .isDialog(false)
                    .build()
        }
        // Applied on every call, including when the cached picker is reused.
        mTimePickerView?.setDate(datetime)
        mTimePickerView?.show(true)

    }

}
