/*
 * A form for applying for an invoice. The user picks a project, bank account and outside card id
 * in separate selection activities, and picks a tax rate and invoice type from dictionary lists
 * that load on first use and are shown in a single-choice dialog. Each chosen item's id is stored
 * in its button's tag, and the submit methods read it back from there. A project must be chosen
 * before the outside card id or submit will do anything. On submit, a project whose
 * isFreeProject() is true is checked and saved through InvoicePresenter, and onSubmitResult then
 * closes the host activity. Any other project is checked, built into an InvoiceModel and handed to
 * the host's InvoiceListener.
 */
package com.ixlalor.oa.widgets.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentInvoiceApplyBinding
import com.ixlalor.oa.manager.AppPermissionManager
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.finance.BankAccountModel
import com.ixlalor.oa.model.project.InvoiceModel
import com.ixlalor.oa.model.project.OutsideCardIdModel
import com.ixlalor.oa.model.project.OwnerInvoiceInfo
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.project.InvoicePresenter
import com.ixlalor.oa.presenter.project.InvoiceView
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.BankSelectActivity
import com.ixlalor.oa.widgets.activities.OutsideCardIdSelectActivity
import com.ixlalor.oa.widgets.activities.ProjectSelectActivity
import com.ixlalor.oa.widgets.utils.AmountConvertUpperUtil
import com.ixlalor.oa.widgets.utils.AmountFilter

/**
 * Acts as the view for both presenters and as the dialog's listener, so the dictionary results,
 * save results and dialog picks all come back through the overrides below.
 */
class InvoiceApplyFragment : BaseFragment(),IDictionaryView, InvoiceView, SingleDataSelectorDialog.SingleDataSelectListener{


    /**
     * Set in onAttach and cleared in onDetach. While it is null, the selection buttons do nothing.
     */
    private var mActivity: Activity? = null
    /**
     * Set only when the host context implements InvoiceListener. It receives the checked model on
     * the non-owner path.
     */
    private var mProjectTypeListener: InvoiceListener? = null
    private var mBinding: FragmentInvoiceApplyBinding? = null
    /**
     * 当前选中项目名称
     */
    private var mSelectedProjectNameInfo: ProjectModel? = null
    /**
     * 税率字典
     */
    private var mTaxRateDict: ArrayList<DictTypeInfo>? = null
    /**
     * 开票类型字典
     */
    private var mInvoiceTypeDict: ArrayList<DictTypeInfo>? = null
    /**
     * Created once by checkInvoiceInfo and then reused. Each check overwrites the same fields, so
     * every later call returns the same instance.
     */
    private var mInvoiceModel: InvoiceModel? = null
    /**
     * Placeholder text that resetData puts back on the outside card button.
     */
    private var mSelectConstant: String? = null

    private var mDictPresenter: DictionaryPresenter? = null
    private var mInvoicePresenter: InvoicePresenter? = null

    override fun setContentView(inflater: LayoutInflater) {
        // The result is cast to the binding type, which is why every view access below goes
        // through ?.
        mBinding = inflateLayout(inflater, R.layout.fragment_invoice_apply) as FragmentInvoiceApplyBinding?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        mSelectConstant = getString(R.string.global_select)
        // Only digits and a decimal point can be typed, and AmountFilter limits the text further.
        mBinding?.btnInvoiceAmount?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnInvoiceAmount?.filters = arrayOf<InputFilter>(AmountFilter())
        // Each edit to the amount is turned into uppercase RMB text with n2rmb and shown in the
        // read-only upper-amount row.
        mBinding?.btnInvoiceAmount?.textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(s != null) {
                    mBinding?.btnInvoiceUpperAmount?.btnContent = AmountConvertUpperUtil.n2rmb(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
        // Both presenters take this fragment as their view, so their results arrive in
        // queryDictionaryResult and onSubmitResult.
        mDictPresenter = DictionaryPresenter(this)
        mInvoicePresenter = InvoicePresenter(this)
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        mBinding?.btnProjectName?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // If the user holds the first permission, approve is "0", even if they also hold
                // the second. With only the second permission it is "1", and with neither it is
                // null. The value is passed on as the projectType extra.
                val approve = if(AppPermissionManager.instance.hasPublishAnnoucePermission("project:fee:invoice:projectInvoice:add"))"0" else
                    if(AppPermissionManager.instance.hasPublishAnnoucePermission("project:invoiceapply:invoiceApply:add")) "1" else null

                mActivity?.let {
                    val intent = Intent(it, ProjectSelectActivity::class.java)
                    intent.putExtra("data", 30)
                    intent.putExtra("projectType", approve)
                    startActivityForResult(intent, PROJECT_NAME_REQ_CODE)
                }
            }
        })
        mBinding?.btnBankAccount?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mActivity?.let {
                    startActivityForResult(Intent(it, BankSelectActivity::class.java), BANK_ACCOUNT_REQ_CODE)
                }
            }
        })
        mBinding?.btnOutID?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The outside card list depends on the project, so its id and type are sent as the
                // "data" and "state" extras.
                if(mSelectedProjectNameInfo != null){
                    mActivity?.let{
                        val intent = Intent(it, OutsideCardIdSelectActivity::class.java)
                        intent.putExtra("data", mSelectedProjectNameInfo?.id)
                        intent.putExtra("state", mSelectedProjectNameInfo?.type)
                        startActivityForResult(intent, OUTSIDE_CARD_ID_REQ_CODE)
                    }
                }else{
                    ToastUtils.showToast("请选择项目名称")
                }
            }
        })
        mBinding?.btnSubmit?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if(mSelectedProjectNameInfo != null){
                    // isFreeProject() picks the path: owner projects save directly, while others
                    // send the form on as a next step.
                    if(mSelectedProjectNameInfo!!.isFreeProject()){
                        //业主开票保存数据
                        onCommitInvoiceInfo()
                    }else{
                        //获取填写好的发票申请信息
                        val invoiceInfo = checkInvoiceInfo()
                        invoiceInfo?.let {
                            // Nothing is sent when checking fails, because checkInvoiceInfo has
                            // already shown a toast and returned null.
                            mProjectTypeListener?.onSelectedInvoice(it, "101")
                        }
                    }

                }else{
                    ToastUtils.showToast("请选择项目名称")
                }
            }
        })
        mBinding?.btnTaxRate?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Loading is lazy. The first tap queries the "rate_type" dictionary, and
                // queryDictionaryResult caches it and opens the dialog. Later taps open the dialog
                // straight away.
                if (mTaxRateDict != null) {
                    onSelectTaxRateDict()
                } else {
                    mDictPresenter?.queryDictionaryLst("rate_type")
                }
            }
        })
        mBinding?.btnInvoiceType?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if(mInvoiceTypeDict != null) {
                    onSelectInvoiceDict()
                } else {
                    mDictPresenter?.queryDictionaryLst("cbplb")
                }
            }
        })

    }

    /**
     * 显示税率字典选项
     */
    private fun onSelectTaxRateDict() {
        // Does nothing when the fragment has no activity. If the dictionary is still null, it
        // shows the pull-failure toast.
        activity?.let { act ->
            mTaxRateDict?.let {
                // The dictionary key is passed as the dialog's type so that singleDataSelectResult
                // knows which button to fill.
                val fragment = SingleDataSelectorDialog.newInstance("税率选择", it, "rate_type").setDialogListener(this)
                fragment.show(act.supportFragmentManager, "select_tax_rate")
            } ?: ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * 显示开票选项
     */
    private fun onSelectInvoiceDict() {
        activity?.let { act ->
            mInvoiceTypeDict?.let {
                val fragment = SingleDataSelectorDialog.newInstance("开票类型选择", it, "cbplb").setDialogListener(this)
                fragment.show(act.supportFragmentManager, "select_invoice_type")
            } ?: ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * 业主开票提交信息并保存
     */
    private fun onCommitInvoiceInfo() {
        // Fields are checked in this order: reason, content, invoice type, amount, tax rate, bank
        // account. The method stops with a toast at the first empty one. The outside card id and
        // remarks are optional.
        if(mSelectedProjectNameInfo != null){
            // In this method, accountId holds the apply reason text and is stored as reason. The
            // bank id comes from the bank button's tag.
            val accountId = mBinding?.edtApplyReason?.text?.toString()
            if(accountId.isNullOrEmpty()){
                ToastUtils.showToast("请填写申请原因")
                return
            }
            val content = mBinding?.edtInvoiceContent?.text?.toString()
            if(content.isNullOrEmpty()){
                ToastUtils.showToast("请填写开票内容")
                return
            }
            // This is null when no card was picked or after resetData cleared the tag.
            val outId = mBinding?.btnOutID?.tag as? String

            val invoiceType = mBinding?.btnInvoiceType?.tag as? String
            if(invoiceType.isNullOrEmpty()){
                ToastUtils.showToast("请选择开票类别")
                return
            }

            val amount = mBinding?.btnInvoiceAmount?.contentText
            if(amount.isNullOrEmpty()){
                ToastUtils.showToast("请填写开票金额")
                return
            }

            val taxRate = mBinding?.btnTaxRate?.tag as? String
            if(taxRate.isNullOrEmpty()){
                ToastUtils.showToast("请选择税率")
                return
            }

            val bankId = mBinding?.btnBankAccount?.tag as? String
            if(bankId.isNullOrEmpty()){
                ToastUtils.showToast("请选择银行账号 ")
                return
            }


            val ownerInvoiceInfo = OwnerInvoiceInfo()
            // The project id is asserted non-null with !!.
            ownerInvoiceInfo.projectId = mSelectedProjectNameInfo?.id!!
            ownerInvoiceInfo.accountId = bankId
            ownerInvoiceInfo.reason = accountId
            ownerInvoiceInfo.content = content
            ownerInvoiceInfo.type = invoiceType
            ownerInvoiceInfo.outsideCardId = outId
            ownerInvoiceInfo.taxRate = taxRate
            ownerInvoiceInfo.amount =  amount
            // Remarks are not checked and may be null or empty.
            ownerInvoiceInfo.remarks = mBinding?.edtRemark?.text?.toString()

            //保存业主开票信息
            mInvoicePresenter?.saveOwnerInvoiceInfo(ownerInvoiceInfo)

        }else{
            ToastUtils.showToast("请选择项目名称")
        }
    }

    /**
     * 检测所填写的发票申请信息
     */
    private fun checkInvoiceInfo() : InvoiceModel? {
        // This checks applier, reason, payer unit, content, invoice type, amount and tax rate in
        // that order. It returns null after a toast at the first empty one. Bank account and
        // remarks are not used here.
        if(mSelectedProjectNameInfo != null) {
            val applyUnit = mBinding?.btnApplier?.contentText
            if(applyUnit.isNullOrEmpty()){
                ToastUtils.showToast("请填写申请单位及人员")
                return null
            }

            val accountId = mBinding?.edtApplyReason?.text?.toString()
            if (accountId.isNullOrEmpty()) {
                ToastUtils.showToast("请填写申请原因")
                return null
            }

            val billUnit = mBinding?.btnInvoiceUnit?.contentText
            if(billUnit.isNullOrEmpty()){
                ToastUtils.showToast("请填写开票付款单位")
                return null
            }

            val content = mBinding?.edtInvoiceContent?.text?.toString()
            if(content.isNullOrEmpty()){
                ToastUtils.showToast("请填写开票内容")
                return null
            }

            val outId = mBinding?.btnOutID?.tag as? String
            val invoiceType = mBinding?.btnInvoiceType?.tag as? String
            if(invoiceType.isNullOrEmpty()){
                ToastUtils.showToast("请选择开票类别")
                return null
            }

            val amount = mBinding?.btnInvoiceAmount?.contentText
            if(amount.isNullOrEmpty()){
                ToastUtils.showToast("请填写开票金额")
                return null
            }

            val taxRate = mBinding?.btnTaxRate?.tag as? String
            if(taxRate.isNullOrEmpty()){
                ToastUtils.showToast("请选择税率")
                return null
            }

            // Fields not assigned below keep whatever values they had from earlier.
            if(mInvoiceModel == null) {
                mInvoiceModel = InvoiceModel()
            }

            mInvoiceModel?.apply {
                projectId = mSelectedProjectNameInfo?.id!!
                reason = accountId
                this.content = content
                this.applyUnit = applyUnit
                this.invoicePayUnit = billUnit
                type = invoiceType
                outsideCardId = outId
                this.taxRate = taxRate
                this.amount = amount
            }

        }else{
            ToastUtils.showToast("请选择项目名称")
            return null
        }

        // Reached only when every check passed, so the shared model is non-null and filled.
        return mInvoiceModel
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The safe cast leaves mActivity null when the context is not an Activity.
        mActivity = context as? Activity
        if(context is InvoiceListener){
            mProjectTypeListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
        mProjectTypeListener = null
    }

    /**
     * type echoes the key passed to queryDictionaryLst, and other keys are ignored. A null list
     * gives the pull-failure toast and leaves the cache null, so the next tap queries again.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        dicts?.let {
            when(type) {
                "rate_type" -> {
                    mTaxRateDict = it
                    onSelectTaxRateDict()
                }
                "cbplb" -> {
                    mInvoiceTypeDict = it
                    onSelectInvoiceDict()
                }
            }

        } ?: ToastUtils.showToast(getString(R.string.pull_dict_fail))
    }

    /**
     * The display name goes in the button text and the id in its tag, which the submit methods
     * read as the tax rate or invoice type.
     */
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        when(dictType) {
            "rate_type" -> {
                mBinding?.btnTaxRate?.btnContent = content.name
                mBinding?.btnTaxRate?.tag = content.id
            }
            "cbplb" -> {
                mBinding?.btnInvoiceType?.btnContent = content.name
                mBinding?.btnInvoiceType?.tag = content.id
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled, so a cancelled selection leaves the form unchanged. super is
        // called either way.
        if(resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PROJECT_NAME_REQ_CODE -> {
                    // An extra that is missing or of the wrong type gives null and is ignored.
                    val pro = data?.getSerializableExtra("data") as? ProjectModel
                    pro?.let {
                        mBinding?.btnProjectName?.btnContent = pro.proName //项目名称
                        // Project type "0" gets the owner layout: applier and payer rows hidden,
                        // remarks and bank account shown, and a submit label. Any other type gets
                        // the reverse, with a next-step label.
                        if(pro.type == "0") {
                            mBinding?.btnApplier?.visibility = View.GONE
                            mBinding?.btnInvoiceUnit?.visibility = View.GONE
                            mBinding?.tvRemark?.visibility = View.VISIBLE
                            mBinding?.layoutRemark?.visibility = View.VISIBLE
                            mBinding?.btnBankAccount?.visibility = View.VISIBLE
                            mBinding?.btnTaxRate?.showSeparatorLine = true

                            mBinding?.btnSubmit?.setText(R.string.global_submit)
                        }else {
                            mBinding?.btnTaxRate?.showSeparatorLine = false
                            mBinding?.btnApplier?.visibility = View.VISIBLE
                            mBinding?.btnInvoiceUnit?.visibility = View.VISIBLE
                            mBinding?.tvRemark?.visibility = View.GONE
                            mBinding?.layoutRemark?.visibility = View.GONE
                            mBinding?.btnBankAccount?.visibility = View.GONE

                            mBinding?.btnSubmit?.setText(R.string.global_next_step)
                        }
                        // The submit area stays hidden until the first project has been picked.
                        mBinding?.layoutSubmitOrNext?.visibility = View.VISIBLE

                        mSelectedProjectNameInfo = pro
                        // A new project makes any earlier outside card choice invalid, so it is
                        // cleared.
                        resetData()
                    }
                }
                BANK_ACCOUNT_REQ_CODE -> {
                    val bank = data?.getSerializableExtra("data") as? BankAccountModel
                    bank?.let {
                        // Shown as "cardId(bankName)". The bank's id goes in the tag, which
                        // onCommitInvoiceInfo uses as accountId.
                        mBinding?.btnBankAccount?.btnContent = bank.cardId + "(" + bank.bankName + ")"
                        mBinding?.btnBankAccount?.tag = bank.id
                    }
                }
                OUTSIDE_CARD_ID_REQ_CODE -> {
                    val cardId = data?.getSerializableExtra("data") as? OutsideCardIdModel
                    cardId?.let {
                        // Shown as "cardId(contractName)", with the record id kept in the tag as
                        // outsideCardId.
                        mBinding?.btnOutID?.btnContent = cardId.cardId + "(" + cardId.contractName + ")"
                        mBinding?.btnOutID?.tag = cardId.id
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called after the owner invoice has been saved: it shows the message with the success icon
     * and closes the host activity.
     */
    override fun onSubmitResult(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        activity?.finish()
    }

    /**
     * Restores the placeholder and clears the tag, so a later submit reads outId as null.
     */
    private fun resetData() {
        mBinding?.btnOutID?.btnContent = mSelectConstant.toString()
        mBinding?.btnOutID?.tag = null
    }

    /**
     * Releases both presenters when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDictPresenter?.onDestory()
        mInvoicePresenter?.onDestory()
    }

    companion object {

        /**
         * The three request codes are distinct, and onActivityResult uses them to tell which
         * selection has returned.
         */
        const val PROJECT_NAME_REQ_CODE = 0x10

        const val BANK_ACCOUNT_REQ_CODE = 0x20

        const val OUTSIDE_CARD_ID_REQ_CODE = 0x30
    }
}
