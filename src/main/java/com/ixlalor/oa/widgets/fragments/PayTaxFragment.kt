/*
 * Collects tax-payment details for an InvoiceModel passed in through the fragment arguments and
 * submits them with local file attachments. Each dictionary list is fetched through
 * DictionaryPresenter on the first tap of its button and cached; the result callback then opens a
 * single-choice dialog. A choice writes its name to the button text and its id to the button tag.
 * On submit, those tags, the checkbox states and the text fields are copied into the model, which
 * goes to InvoicePresenter together with the adapter's attachments. The receiver comes back from
 * ReceiverActivity, and both presenters are released in onDestroy.
 */
package com.ixlalor.oa.widgets.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentPayTaxBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.InvoiceModel
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.project.InvoicePresenter
import com.ixlalor.oa.presenter.project.InvoiceView
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.ReceiverActivity
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.utils.AmountFilter
import java.io.File
import java.util.ArrayList

/**
 * 缴税
 */
class PayTaxFragment : BaseFragment(), IDictionaryView, InvoiceView, AppendixSelectFragmentDialog.AppendixListener, AppendixActionFragment.AppendixActionListener, SingleDataSelectorDialog.SingleDataSelectListener {
    /**
     * Assigned in setContentView; every later access is null-safe, so calls made without a binding
     * do nothing.
     */
    private var mBinding: FragmentPayTaxBinding? = null
    /**
     * Read from the "data" argument; while it stays null, submit only shows a toast and nothing is
     * saved.
     */
    private var mInvoiceModel: InvoiceModel? = null
    private var mDictPresenter: DictionaryPresenter? = null
    private var mPresenter: InvoicePresenter? = null
    private var mAppendixAdapter: LocalFileAppendixAdapter? = null

    //字典选择
    private var mInvoiceType: ArrayList<DictTypeInfo>? = null   //成本票类别
    /**
     * These three lists stay null until their dictionary query succeeds; a null list makes a tap
     * start a query instead of opening the dialog.
     */
    private var mInvoiceRate: ArrayList<DictTypeInfo>? = null   //成本票比例
    private var mRate: ArrayList<DictTypeInfo>? = null  //税率

    /**
     * The attachment tapped last, stored before the action dialog opens so onAppendixAction knows
     * which item to act on; it is not cleared afterwards.
     */
    private var mCurrentAppendix: AppendixInfo? = null
    /**
     * Id of the single receiver picked in ReceiverActivity; it stays null until an OK result
     * arrives and is sent as receiverId.
     */
    private var mReceiverIds: String? = null

    override fun setContentView(inflater: LayoutInflater) {
        // This is a plain cast to a nullable type, so a binding of another class throws instead of
        // becoming null.
        mBinding = inflateLayout(inflater, R.layout.fragment_pay_tax) as FragmentPayTaxBinding?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because initEvent registers the item listener on the adapter
        // created there.
        initView()
        initEvent()
    }

    private fun initView() {
        val args = arguments
        if (args != null) {
            mInvoiceModel = args.getSerializable("data") as? InvoiceModel
        }
        // The attachment list and its adapter are set up only when the application instance
        // exists; without it, attachments can never be added or tapped.
        val mApp = Global.instance.mApp
        mApp?.run {
            mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(this)
            mBinding?.lstAppendix?.isFocusable = false
            mBinding?.lstAppendix?.isNestedScrollingEnabled = false
            mBinding?.lstAppendix?.setHasFixedSize(true)
            mAppendixAdapter = LocalFileAppendixAdapter(this)
            mBinding?.lstAppendix?.adapter = mAppendixAdapter
        }
        // Decimal number keyboard, with AmountFilter applied to the typed text.
        mBinding?.btnCostTicketAmount?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnCostTicketAmount?.filters = arrayOf<InputFilter>(AmountFilter())
        mDictPresenter = DictionaryPresenter(this)
        mPresenter = InvoicePresenter(this)
    }

    private fun initEvent() {
        mBinding?.btnReceiver?.setOnClickListener {
            activity?.apply {
                val intent = Intent(this, ReceiverActivity::class.java)
                intent.putExtra("page_type", 259)
                intent.putExtra("optional_page_type", "single_select")
                intent.putExtra("title", "资料接收人")
                // The call goes through the fragment so the result reaches this fragment's
                // onActivityResult, matched by RECEIVE_REQ_CODE.
                this@PayTaxFragment.startActivityForResult(intent, RECEIVE_REQ_CODE)
            }
        }
        mBinding?.btnCostTicketRate?.setOnClickListener {
            // Both branches end in the selector dialog: directly from the cache, or later from
            // queryDictionaryResult once "cbpbl" loads.
            if (mInvoiceRate != null) {
                onSelectInvoiceRate()
            } else {
                mDictPresenter?.queryDictionaryLst("cbpbl")
            }
        }
        mBinding?.btnCostTicketType?.setOnClickListener {
            if (mInvoiceType != null) {
                onSelectInvoiceType()
            } else {
                mDictPresenter?.queryDictionaryLst("cbplb")
            }
        }
        mBinding?.btnCostTaxRate?.setOnClickListener {
            if (mRate != null) {
                onSelectRate()
            } else {
                mDictPresenter?.queryDictionaryLst("rate_type")
            }
        }
        //附件选择
        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                activity?.apply {
                    AppendixActionFragment.newInstance().setAnnexListener(this@PayTaxFragment).show(supportFragmentManager, "appendixActionFragment")
                }
            }
        })
        //提交数据
        mBinding?.btnSubmit?.setOnClickListener {
            mInvoiceModel?.run {
                // A checked box maps to "10" and an unchecked one to "20"; a missing binding
                // counts as unchecked.
                isProvide = if (mBinding?.chkProvide?.isChecked ?: false) "10" else "20"
                isProvideCostTicket = if (mBinding?.chkProvideCostTicket?.isChecked ?: false) "10" else "20"
                // The tags hold dictionary ids set in singleDataSelectResult; a field with no
                // selection, or a non-String id, yields null.
                costTicketRate = mBinding?.btnCostTicketRate?.tag as? String
                costTicketType = mBinding?.btnCostTicketType?.tag as? String
                costTaxRate = mBinding?.btnCostTaxRate?.tag as? String
                costTicketAmount = mBinding?.btnCostTicketAmount?.contentText
                remarks = mBinding?.btnInvoiceRemark?.contentText
                factDesc = mBinding?.btnFactDesc?.contentText
                receiverId = this@PayTaxFragment.mReceiverIds
                setLoadingText(getString(R.string.data_uploading_prompt))
                // The model and the attachment list go to the presenter; success is reported back
                // through onSubmitResult.
                mPresenter?.saveInvoiceInfo(this, mAppendixAdapter?.datas)
            } ?: run {
                ToastUtils.showToast("开票信息丢失,重新填写所有开票信息")
            }
        }
    }

    override fun onSelectedResult(uri: Uri?) {
        uri?.apply uriApply@{
            Global.instance.mApp?.apply {
                // An unresolvable path returns from the whole method, so no attachment is added.
                val filePath = FileUtil.getPath(this, this@uriApply) ?: return
                val file = File(filePath)
                mAppendixAdapter?.addData(AppendixInfo(file.name, file.path, file))
            }
        }
    }

    /**
     * 选择成本票比例
     */
    private fun onSelectInvoiceRate() {
        activity?.apply {
            mInvoiceRate?.apply {
                // The dictionary code passed to the dialog returns as dictType in
                // singleDataSelectResult and selects which button to update.
                SingleDataSelectorDialog.newInstance("选择成本票比例", this, "cbpbl").setDialogListener(this@PayTaxFragment).show(supportFragmentManager, "select_invoice_rate")
            } ?: ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * 选择成本票类型
     */
    private fun onSelectInvoiceType() {
        activity?.apply {
            mInvoiceType?.apply {
                SingleDataSelectorDialog.newInstance("选择成本票类别", this, "cbplb").setDialogListener(this@PayTaxFragment).show(supportFragmentManager, "select_invoice_type")
            } ?: ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * 选择税率
     */
    private fun onSelectRate() {
        activity?.apply {
            mRate?.apply {
                SingleDataSelectorDialog.newInstance("选择税率", this, "rate_type").setDialogListener(this@PayTaxFragment).show(supportFragmentManager, "select_rate")
            } ?: ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * Stores the list under its code and opens the matching dialog at once; an empty list is still
     * cached and shown. A null list only shows the failure toast, and an unknown code is ignored.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        dicts?.apply {
            when (type) {
                "cbplb" -> {
                    mInvoiceType = this
                    onSelectInvoiceType()
                }
                "cbpbl" -> {
                    mInvoiceRate = this
                    onSelectInvoiceRate()
                }
                "rate_type" -> {
                    mRate = this
                    onSelectRate()
                }
            }
        } ?: ToastUtils.showToast(getString(R.string.pull_dict_fail))
    }

    /**
     * For example, choosing an entry from the "cbpbl" list puts its name on btnCostTicketRate and
     * its id in that button's tag. A null or unknown dictType changes nothing.
     */
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        dictType?.apply {
            when (this) {
                "cbplb" -> {
                    mBinding?.btnCostTicketType?.btnContent = content.name
                    mBinding?.btnCostTicketType?.tag = content.id
                }
                "cbpbl" -> {
                    mBinding?.btnCostTicketRate?.btnContent = content.name
                    mBinding?.btnCostTicketRate?.tag = content.id
                }
                "rate_type" -> {
                    mBinding?.btnCostTaxRate?.btnContent = content.name
                    mBinding?.btnCostTaxRate?.tag = content.id
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or any other request leaves the previous receiver in place; super is
        // called in every case.
        if (requestCode == RECEIVE_REQ_CODE && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("data") as? User)?.apply {
                mBinding?.btnReceiver?.btnContent = this.name
                mReceiverIds = this.id
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onToolbarRightTxtClick(type: Int) {
        activity?.apply {
            // The type argument is ignored; the attachment source dialog reports back through
            // onSelectedResult.
            AppendixSelectFragmentDialog.newInstance().setAnnexListener(this@PayTaxFragment).show(supportFragmentManager, "AppendixSelectFragmentDialog")
        }
    }

    /**
     * After a successful save, a success toast is shown and the host activity is closed.
     */
    override fun onSubmitResult(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        activity?.finish()
    }

    override fun onAppendixAction(type: Int) {
        when (type) {
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                mCurrentAppendix?.apply {
                    // The preview intent is built by FileUtil from the tapped attachment's file.
                    startActivity(FileUtil.createIntent(Global.instance.mApp, mCurrentAppendix?.file))
                }
            }
            AppendixActionFragment.APPENDIX_DELETE -> {
                mCurrentAppendix?.apply {
                    // Removes the tapped item from the adapter, which also drops it from the list
                    // sent on submit.
                    mAppendixAdapter?.deleteItem(this)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are released after the base teardown.
        mDictPresenter?.onDestory()
        mPresenter?.onDestory()
    }

    companion object {
        private const val RECEIVE_REQ_CODE = 120
    }
}
