/*
 * Presents three ways to choose receivers plus a cancel button. Each choice dismisses the dialog
 * and then reports its own integer code to the ReceiverSetListener given to newInstance. Cancel
 * only dismisses. The listener lives only in a field set by newInstance, so a dialog created any
 * other way just dismisses on every button.
 */
package com.ixlalor.oa.widgets.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentReceiverSelectFragmentDialogBinding

class ReceiverSelectFragmentDialog : BaseDialogFragment(), View.OnClickListener {

    private var mBinding: FragmentReceiverSelectFragmentDialogBinding? = null

    private var mReceiverListener: ReceiverSetListener? = null

    companion object {
        @JvmStatic
        fun newInstance(listener: ReceiverSetListener): ReceiverSelectFragmentDialog {
            val fragment = ReceiverSelectFragmentDialog()
            // The listener is kept in a field, not in the fragment arguments.
            fragment.mReceiverListener = listener
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before initEvent runs, because initEvent attaches this dialog as
        // the click handler of the four buttons.
        mBinding = bindContentView(inflater, R.layout.fragment_receiver_select_fragment_dialog, container) as FragmentReceiverSelectFragmentDialogBinding?
        initWindow()
        initEvent()
        return mBinding?.root
    }

    override fun initEvent() {
        mBinding?.btnCancel?.setOnClickListener(this)
        mBinding?.btnByAllPeople?.setOnClickListener(this)
        mBinding?.btnByOrgStructure?.setOnClickListener(this)
        mBinding?.btnByStaffer?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each receiver button dismisses first and then calls the listener, passing 257, 258 or
        // 259 depending on the button.
        when (v?.id) {
            R.id.btnCancel -> dismiss()
            R.id.btnByAllPeople -> {
                dismiss()
                mReceiverListener?.onReceiverSetResult(257)
            }
            R.id.btnByOrgStructure -> {
                dismiss()
                mReceiverListener?.onReceiverSetResult(258)
            }
            R.id.btnByStaffer -> {
                dismiss()
                mReceiverListener?.onReceiverSetResult(259)
            }
        }
    }


    /**
     * Implemented by the caller to receive the code of the receiver option that was chosen.
     */
    interface ReceiverSetListener {
        fun onReceiverSetResult(type: Int)
    }
}
