/*
 * Offers preview, delete and cancel for an approval attachment and reports the choice through
 * AppendixActionListener as APPENDIX_PREVIEW or APPENDIX_DELETE. The listener comes from a host
 * context that implements the interface, picked up in onAttach, or from setAnnexListener. onDetach
 * clears it.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentAppendixActionBinding

/**
 * 审批附件管理
 */
class AppendixActionFragment : BaseDialogFragment() {

    private var mListener: AppendixActionListener? = null


    private var mBinding: FragmentAppendixActionBinding? = null

    companion object {
        const val APPENDIX_PREVIEW = 1
        const val APPENDIX_DELETE = 2
        @JvmStatic
        fun newInstance(): AppendixActionFragment {
            return AppendixActionFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = bindContentView(inflater, R.layout.fragment_appendix_action, container) as FragmentAppendixActionBinding?
        initWindow()
        initEvent()
        return mBinding?.root
    }

    override fun initEvent() {
        mBinding?.btnCancel?.setOnClickListener {
            dismiss()
        }

        mBinding?.btnDelete?.setOnClickListener {
            // The listener is called after dismiss. This works because the fragment removal runs
            // in a later transaction, so mListener is still set at this point.
            dismiss()
            mListener?.onAppendixAction(APPENDIX_DELETE)
        }

        mBinding?.btnPreView?.setOnClickListener {
            dismiss()
            mListener?.onAppendixAction(APPENDIX_PREVIEW)
        }
    }


    //当将fragment添加到activity上时回调
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host that does not implement the interface leaves a listener from setAnnexListener in
        // place. A host that does implement it replaces that listener.
        if (context is AppendixActionListener) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * This returns the fragment so the call can be chained after newInstance.
     */
    fun setAnnexListener(listener: AppendixActionListener):AppendixActionFragment {
        this.mListener = listener
        return this
    }

    interface AppendixActionListener {
        fun onAppendixAction(type:Int)
    }
}
