/*
 * Presents a calendar dialog and reports the chosen day to the host, both as text marked with 年, 月
 * and 日 and as a time in milliseconds. The listener comes from the attached context in onAttach
 * and is dropped in onDetach. initEvent seeds the current date, so Confirm always has a value, and
 * each calendar change replaces both the text and the millisecond time.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.DialogDateSelectedFragmentBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateSelectFragmentDialog :BaseDialogFragment(){

    companion object {
        private val dateformat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA )

        @JvmStatic
        fun newInstance() : DateSelectFragmentDialog{
            return DateSelectFragmentDialog()
        }
    }

    private var mBinding:DialogDateSelectedFragmentBinding? = null
    private var mListener:DateSelectedListener? = null
    private var mSelectedDate :String? = null
    private var mSelectedDatetime :Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = bindContentView(inflater,R.layout.dialog_date_selected_fragment,container) as DialogDateSelectedFragmentBinding?
        mBinding?.root?.findViewById<Button>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
        }
        mBinding?.root?.findViewById<Button>(R.id.btnConfirm)?.setOnClickListener {
            mSelectedDate?.let {
                // Dismisses before notifying; mSelectedDatetime is always set together with
                // mSelectedDate, so it is non-null here.
                dismiss()
                mListener?.onDateSelectedResult(it,mSelectedDatetime!!)
            }
        }
        initWindow()
        initEvent()
        return mBinding?.root
    }

    override fun initEvent(){
        mBinding?.calendarView?.setOnDateChangeListener { view, year, month, dayOfMonth ->
            val monthStr = String.format("%02d",month + 1)
            val dayOfMonthStr = String.format("%02d",dayOfMonth)
            mSelectedDate ="$year".plus("年$monthStr").plus("月$dayOfMonthStr").plus("日")
            // Calendar.getInstance keeps the current time of day, so the millisecond value holds
            // the chosen date at the present clock time.
            val picked = Calendar.getInstance()
            picked.set(year, month, dayOfMonth)
            mSelectedDatetime = picked.timeInMillis
            mBinding?.tvDate?.text = mSelectedDate
        }
        //设置默认时间
        val calendar = Calendar.getInstance()
        mSelectedDatetime = calendar.timeInMillis
        mSelectedDate = dateformat.format(calendar.time)
        mBinding?.tvDate?.text = mSelectedDate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements DateSelectedListener receives results; otherwise Confirm
        // just closes the dialog.
        if(context is DateSelectedListener){
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    interface DateSelectedListener{
        fun onDateSelectedResult(date :String,timemills:Long)
    }
}
