/*
 * Shows the names of a list of DictTypeInfo entries on a wheel. On confirm, it hands the entry
 * whose name matches the wheel's selection to a listener, together with the dictionary type.
 * newInstance packs the list, title and type into the arguments, and onViewCreated reads them back
 * to fill in the title and the wheel. The listener comes either from the hosting context in
 * onAttach or from setDialogListener, and it is cleared on detach.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.DialogContentSelectBinding
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.utils.ToastUtils

import kotlin.jvm.JvmStatic

private const val ARG_SELECTED_STR = "arg_seleted_str"

private const val ARG_DATA_SOURCE = "arg_datasource"

private const val ARG_CONTENT_TITLE = "content_title"

private const val ARG_DICT_TYPE = "arg_dict_type"

/**
 * 单项数据选择对话框
 */
class SingleDataSelectorDialog : BaseDialogFragment() {


    /**
     * The callback receives the chosen entry and the dictType that was given to newInstance.
     */
    interface SingleDataSelectListener {
        fun singleDataSelectResult(content: DictTypeInfo, dictType: String?)
    }

    private var mBinding: DialogContentSelectBinding? = null
    private var mDataSource: ArrayList<DictTypeInfo>? = null
    private var mSigleDataSelector: SingleDataSelectListener? = null
    private var mSelectedStr: String? = null
    private var mDictType: String? = null
    private var mTitle: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = bindContentView(inflater,R.layout.dialog_content_select, container) as DialogContentSelectBinding?
        initWindow()
        // Button listeners are attached before onViewCreated reads the arguments, which is fine
        // because they read mDataSource only when tapped.
        initEvent()
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arg = arguments
        if (null != arg) {
            mSelectedStr = arg.getString(ARG_SELECTED_STR)
            mDataSource = arg.getParcelableArrayList(ARG_DATA_SOURCE)
            mTitle = arg.getString(ARG_CONTENT_TITLE)
            mDictType = arg.getString(ARG_DICT_TYPE)
        }
        mBinding?.tvTitle?.text = mTitle
        mDataSource?.let {
            mBinding?.wheelViewReceiverSelect?.offset = 1
            // The wheel shows only names, so confirm has to map the chosen name back to its entry.
            val datas = ArrayList<String>()
            it.forEach {
                datas.add(it.name)
            }
            mBinding?.wheelViewReceiverSelect?.setItems(datas)
        }
    }

    override fun initEvent() {
        mBinding?.root?.findViewById<Button>(R.id.btnCancel)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@SingleDataSelectorDialog.dismiss()
            }
        })
        mBinding?.root?.findViewById<Button>(R.id.btnConfirm)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // This is null when nothing is picked. The toast then asks the user to choose one
                // item, and the dialog stays open.
                val selectedStr = mBinding?.wheelViewReceiverSelect?.seletedItem
                if (null != selectedStr) {
                    mDataSource?.let { dataSources ->
                        mSigleDataSelector?.let {
                            // first returns the earliest entry with that name, so duplicate names
                            // always resolve to the first one. It throws if no entry matches, but
                            // the wheel's names are built from this same list.
                            val selectData = dataSources.first { it.name == selectedStr }
                            it.singleDataSelectResult(selectData, mDictType)
                        }
                    }
                    // The dialog closes even when there is no data source or listener, in which
                    // case confirm closes it without a callback.
                    this@SingleDataSelectorDialog.dismiss()
                    return
                }
                ToastUtils.showToast("请选择一项内容")
            }
        })
        mBinding?.wheelViewReceiverSelect?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

            }
        })
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host that implements the interface becomes the listener and replaces one set earlier
        // through setDialogListener.
        if (context is SingleDataSelectListener) {
            mSigleDataSelector = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so no callback reaches a detached host. A listener set through setDialogListener
        // must be set again after the dialog is reattached.
        mSigleDataSelector = null
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setDialogListener(listener: SingleDataSelectListener): SingleDataSelectorDialog {
        mSigleDataSelector = listener
        return this
    }

    companion object {

        /**
         * 新建一个单项数据选择对话框
         */
        @JvmStatic
        fun newInstance(title: String, dataSource: ArrayList<DictTypeInfo>, dictType: String): SingleDataSelectorDialog {
            val fragment = SingleDataSelectorDialog()
            val args = Bundle()
            // putParcelableArrayList requires DictTypeInfo to be Parcelable, and onViewCreated
            // reads the list back with the same key.
            args.putParcelableArrayList(ARG_DATA_SOURCE, dataSource)
            args.putString(ARG_CONTENT_TITLE, title)
            args.putString(ARG_DICT_TYPE, dictType)
            fragment.arguments = args
            return fragment
        }
    }
}
