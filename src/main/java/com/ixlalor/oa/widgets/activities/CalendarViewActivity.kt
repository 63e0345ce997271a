/*
 * Lets the user pick a day on a CalendarView and hands it back to the calling screen as text. The
 * date-change listener stores each picked day in mSelectDTStr, and the toolbar's confirm button
 * returns that string under the extra "data" with RESULT_OK. If the user confirms before changing
 * the date, the screen shows a warning toast and stays open.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CalendarView
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityCalendarViewBinding
import com.ixlalor.oa.utils.ToastUtils

/**
 * 日期选择器
 */
class CalendarViewActivity:BaseActivity(){

    private var mBinding : ActivityCalendarViewBinding?=null
    /**
     * Stays null until the calendar reports a date change, so the date the calendar first shows is
     * never returned on its own.
     */
    private var mSelectDTStr : String? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_calendar_view)
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle("日期选择")
        setToolbarBGColor(R.color.app_primary_color3,R.color.app_primary_color1)
    }

    override fun initEvent() {
        setToolbarRightTxt(R.string.global_confirm,object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Guards against confirming before any pick, which would otherwise return a null
                // extra.
                if(mSelectDTStr==null){
                    ToastUtils.showToastWithIcon("请选择日期",mWarningDrawable)
                    return
                }
                val i = Intent()
                i.putExtra("data",mSelectDTStr)
                setResult(Activity.RESULT_OK,i)
                finish()
            }
        })
       mBinding?.calendarView?.setOnDateChangeListener(object :CalendarView.OnDateChangeListener{
           override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
               // CalendarView months are zero-based, so 0 for January becomes "01" and 11 becomes
               // "12"; day 5 is padded to "05".
               val month = String.format("%02d", (month + 1))
               val day = String.format("%02d",dayOfMonth)
               // For example, 2 March gives "2024-03-02"; the year is not padded.
               mSelectDTStr = "$year-$month-$day"
           }
       })
    }

}
