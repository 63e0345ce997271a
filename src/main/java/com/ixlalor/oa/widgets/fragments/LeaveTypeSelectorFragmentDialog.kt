/*
 * Shows a dialog with a radio group of leave options. Checking an option records an integer code
 * and the button's label. Confirm passes both to the host through LeaveTypeListener and closes the
 * dialog, while Cancel only closes it. Results reach the host only if the attaching context
 * implements the interface, and the listener is cleared on detach.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.DialogLeaveTypeSelectorFragmentBinding
import com.ixlalor.oa.utils.ToastUtils

class LeaveTypeSelectorFragmentDialog : BaseDialogFragment() {
    private var mBinding: DialogLeaveTypeSelectorFragmentBinding? = null
    private var mListener: LeaveTypeListener? = null
    /**
     * Stays null until a listed radio button is checked. If the checked id matches no branch,
     * confirm only shows the toast.
     */
    private var mLeaveType: Int? = null
    /**
     * Set together with mLeaveType in every branch, which lets the confirm handler unwrap both
     * with !!.
     */
    private var mSelectedContent: String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = bindContentView(inflater, R.layout.dialog_leave_type_selector_fragment, container) as DialogLeaveTypeSelectorFragmentBinding?

        mBinding?.root?.findViewById<Button?>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
        }

        mBinding?.root?.findViewById<Button?>(R.id.btnConfirm)?.setOnClickListener {
            // With nothing selected, confirm shows a toast and falls into the empty null branch
            // below, so the dialog stays open.
            if (mLeaveType == null) {
                ToastUtils.showToast("请选择请假类型")
            }

            when (mLeaveType) {
                null -> { }
                else -> {
                    // The dialog is dismissed before the listener is called.
                    dismiss()
                    mListener?.onLeaveTypeResult(mLeaveType!!, mSelectedContent!!)
                }
            }
        }

        initWindow()
        initEvent()
        return mBinding?.root
    }


    /**
     * The codes do not follow button order: btnHoliday_type1 gives 7, btnHoliday_type2 gives 1 and
     * btnHoliday_type9 gives 8. The label is read from the bound button's text.
     */
    override fun initEvent() {
        mBinding?.radBtnGroup?.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.btnHoliday_type1 -> {
                    mLeaveType = 7
                    mSelectedContent = mBinding?.btnHolidayType1?.text.toString()
                }
                R.id.btnHoliday_type2 -> {
                    mLeaveType = 1
                    mSelectedContent = mBinding?.btnHolidayType2?.text.toString()
                }
                R.id.btnHoliday_type3 -> {
                    mLeaveType = 2
                    mSelectedContent = mBinding?.btnHolidayType3?.text.toString()
                }
                R.id.btnHoliday_type4 -> {
                    mLeaveType = 3
                    mSelectedContent = mBinding?.btnHolidayType4?.text.toString()
                }
                R.id.btnHoliday_type5 -> {
                    mLeaveType = 4
                    mSelectedContent = mBinding?.btnHolidayType5?.text.toString()
                }
                R.id.btnHoliday_type6 -> {
                    mLeaveType = 5
                    mSelectedContent = mBinding?.btnHolidayType6?.text.toString()
                }
                R.id.btnHoliday_type7 -> {
                    mLeaveType = 6
                    mSelectedContent = mBinding?.btnHolidayType7?.text.toString()
                }
                R.id.btnHoliday_type9 -> {
                    mLeaveType = 8
                    mSelectedContent = mBinding?.btnHolidayType9?.text.toString()
                }
            }
        }
    }


    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // If the host does not implement LeaveTypeListener, mListener stays null and confirm
        // dismisses without reporting.
        if (context is LeaveTypeListener) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }


    interface LeaveTypeListener {
        fun onLeaveTypeResult(type: Int, content: String)
    }

}
