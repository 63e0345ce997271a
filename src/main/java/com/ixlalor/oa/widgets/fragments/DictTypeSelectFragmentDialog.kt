/*
 * Offers a single-choice wheel over the names of the given DictTypeInfo entries and hands the
 * chosen name to a listener. newInstance copies the title and the names into fields before any
 * view exists. onCreateView then loads them into the wheel and preselects the first, and scroll
 * events keep mCurrentItem up to date. The listener is attached through the chaining setter, and
 * Confirm passes the current name on and closes the dialog.
 */
package com.ixlalor.oa.widgets.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.DialogContentSelectBinding
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.views.WheelView

import java.util.ArrayList

class DictTypeSelectFragmentDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(title : String,types : List<DictTypeInfo>) :DictTypeSelectFragmentDialog{
            val dialog = DictTypeSelectFragmentDialog()
            dialog.mTitle = title
            // Clears the list first, so it holds only these types' names, in the given order.
            dialog.mStrLst.clear()
            for(item in types){
               dialog.mStrLst.add(item.name)
            }
            return dialog
        }
    }

    private var mBinding : DialogContentSelectBinding? = null
    private var mBtnCancel : Button? = null
    private var mBtnConfirm : Button? = null
    private var mListener : WheelViewListener? = null
    private var mCurrentItem : String? = null
    private var mTitle : String? = null
    private val mStrLst = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = bindContentView(inflater,R.layout.dialog_content_select,container) as DialogContentSelectBinding?
        mBtnCancel = mBinding?.root?.findViewById<Button>(R.id.btnCancel)
        mBtnConfirm = mBinding?.root?.findViewById<Button>(R.id.btnConfirm)
        mBinding?.tvTitle?.text = mTitle
        mBinding?.wheelViewReceiverSelect?.setOffset(1)
        mBinding?.wheelViewReceiverSelect?.setItems(mStrLst)
        // With an empty list nothing is preselected and mCurrentItem stays null, so Confirm shows
        // a toast instead of closing.
        if(mStrLst.isNotEmpty()){
            mBinding?.wheelViewReceiverSelect?.setSeletion(0)
            mCurrentItem = mStrLst[0]
        }
        initWindow()
        initEvent()
        return mBinding?.root
    }

    override fun initEvent() {
        mBtnConfirm?.setOnClickListener {
            mCurrentItem?.let {
               // Only the name string is passed on, not the DictTypeInfo it came from.
               mListener?.onWheelViewSelected(it)
                dismiss()
            }?:ToastUtils.showToast("请选择一项内容")
        }
        mBtnCancel?.setOnClickListener {
            dismiss()
        }
        mBinding?.wheelViewReceiverSelect?.setOnWheelViewListener(object : WheelView.OnWheelViewListener{
            override fun onSelected(selectedIndex: Int, item: String) {
                mCurrentItem = item
            }
        } )
    }

    /**
     * Returns the dialog so that this call can be chained after newInstance.
     */
    fun setWheelViewSelectedListener(listenr : WheelViewListener) : DictTypeSelectFragmentDialog{
       this.mListener = listenr
        return this
    }

    interface WheelViewListener{
        fun onWheelViewSelected(data : String)
    }

}
