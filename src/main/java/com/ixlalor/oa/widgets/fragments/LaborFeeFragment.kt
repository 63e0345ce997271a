/*
 * Builds a labor-fee payment application form from a LaborFeeModel passed in through the fragment
 * arguments and submits it with local file attachments. Once the view exists, initView shows one
 * of two field sets depending on isFreeProject, then attaches watchers to the schedule-payment
 * field and the four deduction fields. Each edit recomputes the read-only payable fee and its
 * uppercase amount through autoCalculationLaborFee. The schedule-payment watcher first checks the
 * entry against the fee balance and the remaining budget for the model's laborType. Attachments
 * are picked and previewed or deleted through two dialogs, and onSubmit validates the form, writes
 * it back into the same model instance and hands it to LaborServicePresenter, whose success
 * callback closes the activity.
 */
package com.ixlalor.oa.widgets.fragments

import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentLaborFeeBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.project.LaborFeeModel
import com.ixlalor.oa.model.project.LaborFeePaidModel
import com.ixlalor.oa.presenter.project.ILaborServiceView
import com.ixlalor.oa.presenter.project.LaborServicePresenter
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.utils.AmountConvertUpperUtil
import com.ixlalor.oa.widgets.utils.AmountFilter
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

class LaborFeeFragment : BaseFragment(),
    AppendixSelectFragmentDialog.AppendixListener,
    AppendixActionFragment.AppendixActionListener,
    ILaborServiceView{

    /**
     * Set in setContentView and used through safe calls everywhere, so each UI step silently does
     * nothing while it is null.
     */
    private var mBinding:FragmentLaborFeeBinding? = null
    private var mAppendixAdapter:LocalFileAppendixAdapter? = null
    /**
     * The attachment last tapped in the list, kept so that the later onAppendixAction callback
     * knows which item to preview or delete.
     */
    private var mCurrentAppendix:AppendixInfo? = null
    /**
     * The model is read from the arguments and also used as the output object: onSubmit writes the
     * form values straight into it before passing it to the presenter.
     */
    private var mLaborFeeInfo:LaborFeeModel? = null
    private var mPresenter:LaborServicePresenter? = null

    companion object {
        @JvmStatic
        fun newInstance(laborFee:LaborFeeModel):LaborFeeFragment{
            val fragment = LaborFeeFragment()
            val args = Bundle()
            args.putSerializable("data",laborFee)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = this.arguments
        if(args != null){
            // A missing or wrongly typed argument leaves the model null, which disables the
            // watchers, the calculation and submission.
            this.mLaborFeeInfo = args.getSerializable("data") as? LaborFeeModel
        }
    }

    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater,R.layout.fragment_labor_fee)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView(){
        val context = Global.instance.mApp
        // Without the application context no adapter is created, so the attachment list stays
        // empty and initEvent registers no item click.
        if(context != null) {
            mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(context)
            mBinding?.lstAppendix?.isFocusable = false
            mBinding?.lstAppendix?.isNestedScrollingEnabled = false
            mBinding?.lstAppendix?.setHasFixedSize(true)
            this.mAppendixAdapter = LocalFileAppendixAdapter(context)
            mBinding?.lstAppendix?.adapter = mAppendixAdapter
        }

        val laborFeeInfo = this.mLaborFeeInfo
        if(laborFeeInfo != null){
            // The payable fee is never typed in; it is only written by autoCalculationLaborFee.
            mBinding?.btnThisPayLaborFee?.setEditTextEnable(false)
            if(laborFeeInfo.isFreeProject){
                mBinding?.btnSettlementWorkDuration?.visibility = View.VISIBLE//本次结算工日
                mBinding?.btnPayedScheduleMoney?.visibility = View.VISIBLE//已付款项
                mBinding?.btnSettlementTimes?.visibility = View.VISIBLE//结算次数

                mBinding?.btnPayedMoney?.visibility = View.GONE//本次到账金额
                mBinding?.btnTaxRate?.visibility = View.GONE//税率
                mBinding?.btnOtherAmount?.visibility = View.GONE//其他费用
                mBinding?.tvRemarkTitle?.visibility = View.GONE//备注标题
                mBinding?.edtRemark?.visibility = View.GONE//备注框

                // Free projects make the settlement rate optional, and onSubmit copies it
                // unchecked; the other branch makes it required and onSubmit rejects it when
                // empty.
                mBinding?.btnSettlementRate?.showRequired = false
                mBinding?.btnSettlementWorkDuration?.inputType = InputType.TYPE_CLASS_NUMBER
                // Settlement count and paid amount are shown only when the model already carries
                // them.
                if(laborFeeInfo.settlementTimes != null){
                    mBinding?.btnSettlementTimes?.btnContent = laborFeeInfo.settlementTimes!!
                }
                if(laborFeeInfo.paidAmount != null){
                    mBinding?.btnPayedScheduleMoney?.btnContent = laborFeeInfo.paidAmount!!
                }
            } else{
                mBinding?.btnPayedMoney?.visibility = View.VISIBLE//本次到账金额
                mBinding?.btnTaxRate?.visibility = View.VISIBLE//税率
                mBinding?.btnOtherAmount?.visibility = View.VISIBLE//其他费用
                mBinding?.tvRemarkTitle?.visibility = View.VISIBLE//备注标题
                mBinding?.edtRemark?.visibility = View.VISIBLE//备注框

                mBinding?.btnSettlementWorkDuration?.visibility = View.GONE//本次结算工日
                mBinding?.btnPayedScheduleMoney?.visibility = View.GONE//已付款项
                mBinding?.btnSettlementTimes?.visibility = View.GONE//结算次数

                mBinding?.btnSettlementRate?.showRequired = true
                mBinding?.btnPayedMoney?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                mBinding?.btnPayedMoney?.filters = arrayOf<InputFilter>(AmountFilter())
                mBinding?.btnOtherAmount?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                mBinding?.btnOtherAmount?.filters = arrayOf<InputFilter>(AmountFilter())
            }
            // The watchers are attached only when a model is present, so without one the fee is
            // never recalculated. They are property initializers, so they already exist when this
            // runs.
            mBinding?.btnScheduleMoney?.textWatcher = mThisScheduleAmountWatcher
            mBinding?.btnViolateTreatyDeductionMoney?.textWatcher = mViolateTreatyDeductionMoneyWatcher
            mBinding?.btnIllegalDeductionMoney?.textWatcher = mIllegalDeductionMoneyWatcher
            mBinding?.btnMaterialDeductionMoney?.textWatcher = mMaterialDeductionMoneyWatcher
            mBinding?.btnOtherDeductionMoney?.textWatcher = mOtherDeductionMoneyWatcher
            // The remaining fee balance shown here is also the upper limit the schedule-payment
            // watcher enforces.
            if(laborFeeInfo.laborFeeBalance != null){
                mBinding?.btnRemainderLaborFee?.btnContent = laborFeeInfo.laborFeeBalance!!
            }
        }
        // Input type and AmountFilter are applied to the amount fields whether or not a model
        // exists.
        mBinding?.btnScheduleMoney?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnScheduleMoney?.filters = arrayOf<InputFilter>(AmountFilter())

        mBinding?.btnViolateTreatyDeductionMoney?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnViolateTreatyDeductionMoney?.filters = arrayOf<InputFilter>(AmountFilter())

        mBinding?.btnIllegalDeductionMoney?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnIllegalDeductionMoney?.filters = arrayOf<InputFilter>(AmountFilter())

        mBinding?.btnMaterialDeductionMoney?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnMaterialDeductionMoney?.filters = arrayOf<InputFilter>(AmountFilter())

        mBinding?.btnOtherDeductionMoney?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnOtherDeductionMoney?.filters = arrayOf<InputFilter>(AmountFilter())

        mBinding?.btnSettlementRate?.inputType = InputType.TYPE_CLASS_NUMBER
        // Settlement rate and tax rate take whole numbers only, and the filter is limited through
        // setIntegerMaxLength(3).
        mBinding?.btnSettlementRate?.filters = arrayOf<InputFilter>(AmountFilter().apply { setIntegerMaxLength(3) })
        mBinding?.btnTaxRate?.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding?.btnTaxRate?.filters = arrayOf<InputFilter>(AmountFilter().apply { setIntegerMaxLength(3) })
        // The presenter is created last and is needed by onSubmit; if initView never ran,
        // submission falls through to the lost-data toast.
        mPresenter = LaborServicePresenter(this)
    }

    /**
     * Validates each schedule-payment edit before recalculating the fee: the balance check runs
     * first, then the budget check; either failure clears the field, shows a toast and skips the
     * recalculation.
     */
    private val mThisScheduleAmountWatcher:TextWatcher = object : TextWatcher{
        override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
            val laborFeeInfo = mLaborFeeInfo
            if(laborFeeInfo != null){
                // The balance check is skipped when the input or the stored balance is empty. For
                // example, with a balance of "3000", typing "3500" clears the field.
                if(!str.isNullOrEmpty() &&
                    !laborFeeInfo.laborFeeBalance.isNullOrEmpty()){
                    if(str.toString().toDouble() > laborFeeInfo.laborFeeBalance!!.toDouble()){
                        mBinding?.btnScheduleMoney?.contentText = ""
                        ToastUtils.showToast("输入金额超过了劳务费余款，不能发起申请")
                        return
                    }
                }
                val budgetData = laborFeeInfo.remainingBudgetData
                if(budgetData != null){
                    // The budget is looked up by the model's laborType; a missing key gives an
                    // empty text, which skips the budget check and recalculates at the end.
                    val budgetTxt = budgetData[laborFeeInfo.laborType]
                    if(!budgetTxt.isNullOrEmpty() && !str.isNullOrEmpty()){
                        // For example, a budget of "5000" with an input of "1200" gives 3800,
                        // shown as "3800" because this is BigDecimal.toPlainString.
                        val remainingAmount = BigDecimal(budgetTxt).subtract(BigDecimal(str.toString()))
                        // A remainder of exactly zero is still accepted; only a negative remainder
                        // rejects the input.
                        if(remainingAmount.signum() >= 0){
                            mBinding?.btnLaborRemainingBudget?.btnContent = remainingAmount.toPlainString()
                            // The remaining-budget row is only toggled for free projects; in the
                            // other layout its visibility is left as it is.
                            if(laborFeeInfo.isFreeProject){
                                mBinding?.btnLaborRemainingBudget?.visibility = View.VISIBLE
                            }
                        } else{
                            mBinding?.btnScheduleMoney?.contentText = ""
                            ToastUtils.showToast(resources.getString(R.string.budget_not_enough))
                            if(laborFeeInfo.isFreeProject){
                                mBinding?.btnLaborRemainingBudget?.visibility = View.GONE
                            }
                            return
                        }
                    }
                } else if(laborFeeInfo.isFreeProject){
                    mBinding?.btnLaborRemainingBudget?.visibility = View.GONE
                    autoCalculationLaborFee()
                    return
                }
                autoCalculationLaborFee()
            }
        }

        override fun beforeTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(str: Editable?) {

        }
    }

    /**
     * The four deduction watchers only trigger recalculation; their values are read from the
     * fields inside autoCalculationLaborFee, not taken from the changed text.
     */
    private val mViolateTreatyDeductionMoneyWatcher:TextWatcher = object : TextWatcher{
        override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
            autoCalculationLaborFee()
        }

        override fun beforeTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(str: Editable?) {

        }
    }

    private val mIllegalDeductionMoneyWatcher:TextWatcher = object : TextWatcher{
        override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
            autoCalculationLaborFee()
        }

        override fun beforeTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(str: Editable?) {

        }
    }

    private val mMaterialDeductionMoneyWatcher:TextWatcher = object : TextWatcher{
        override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
            autoCalculationLaborFee()
        }

        override fun beforeTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(str: Editable?) {

        }
    }

    private val mOtherDeductionMoneyWatcher:TextWatcher = object : TextWatcher{
        override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
            autoCalculationLaborFee()
        }

        override fun beforeTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(str: Editable?) {

        }
    }


    private fun initEvent(){
        // Tapping an attachment remembers it and opens the action dialog, which reports back
        // through onAppendixAction.
        this.mAppendixAdapter?.setOnItemClick(object :LocalFileAppendixAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                activity?.run {
                    val dialog = AppendixActionFragment.newInstance().setAnnexListener(this@LaborFeeFragment)
                    dialog.show(supportFragmentManager,"appendixActionFragment")
                }
            }
        })

        mBinding?.btnSubmit?.setOnClickListener {
            onSubmit()
        }
    }

    /**
     * Computes the schedule payment minus every non-empty deduction, clamped at zero and rounded
     * half-up to two decimals. The result is written both as digits and through
     * AmountConvertUpperUtil.n2rmb.
     */
    private fun autoCalculationLaborFee(){
        val laborFeeInfo = mLaborFeeInfo
        if(laborFeeInfo != null){
            val str = mBinding?.btnScheduleMoney?.contentText
            // With no schedule payment both outputs show the auto-generate placeholder text.
            // onSubmit compares against this text for free projects.
            if(str.isNullOrEmpty()){
                mBinding?.btnThisPayLaborFee?.contentText = getString(R.string.global_auto_generate)
                mBinding?.btnAmountUpper?.btnContent = getString(R.string.global_auto_generate)
                return
            }
            var laborFee = BigDecimal(str)
            val str1 = mBinding?.btnViolateTreatyDeductionMoney?.contentText
            if(!str1.isNullOrEmpty()){
                laborFee = laborFee.subtract(BigDecimal(str1))
            }
            val str2 = mBinding?.btnIllegalDeductionMoney?.contentText
            if(!str2.isNullOrEmpty()){
                laborFee = laborFee.subtract(BigDecimal(str2))
            }
            val str3 = mBinding?.btnMaterialDeductionMoney?.contentText
            if(!str3.isNullOrEmpty()){
                laborFee = laborFee.subtract(BigDecimal(str3))
            }
            val str4 = mBinding?.btnOtherDeductionMoney?.contentText
            if(!str4.isNullOrEmpty()){
                laborFee = laborFee.subtract(BigDecimal(str4))
            }
            // A negative total becomes zero. For example, 1000 with deductions of 300 and 800
            // gives -100, shown as "0.00"; 1000 minus 150.5 gives "849.50".
            laborFee = if (laborFee.toDouble() < 0) BigDecimal(0) else laborFee
            val laborFeeStr = laborFee.setScale(2,RoundingMode.HALF_UP).toString()
            mBinding?.btnThisPayLaborFee?.contentText = laborFeeStr
            mBinding?.btnAmountUpper?.btnContent = AmountConvertUpperUtil.n2rmb(laborFeeStr)
        }
    }

    /**
     * Called by the selection dialog; a URI that FileUtil.getPath cannot turn into a path is
     * dropped without adding anything.
     */
    override fun onSelectedResult(uri: Uri?) {
        if(uri != null){
            val context = Global.instance.mApp
            if(context != null){
                val filePath = FileUtil.getPath(context,uri) ?: return
                val appendixInfo = File(filePath)
                this.mAppendixAdapter?.addData(AppendixInfo(appendixInfo.name,appendixInfo.path,appendixInfo))
            }
        }
    }

    /**
     * The type argument is ignored; any right-toolbar tap opens the attachment picker, whose
     * result arrives in onSelectedResult.
     */
    override fun onToolbarRightTxtClick(type: Int) {

        activity?.run {
            val dialog = AppendixSelectFragmentDialog.newInstance().setAnnexListener(this@LaborFeeFragment)
            dialog.show(supportFragmentManager,"AppendixSelectFragmentDialog")
        }
    }

    /**
     * Validates the required fields in order, stopping at the first empty one with a toast. It
     * then copies the form into mLaborFeeInfo and starts the upload.
     */
    private fun onSubmit(){
        val laborFeeInfo = mLaborFeeInfo
        if(laborFeeInfo != null){
            //本期进度款
            val schedulePaymentStr = mBinding?.btnScheduleMoney?.contentText
            // The schedule payment is required for both project kinds and is checked before the
            // kind-specific fields.
            if(schedulePaymentStr.isNullOrEmpty()){
                ToastUtils.showToast("请输入本次进度款")
                return
            }
            if(laborFeeInfo.isFreeProject){
                val settlementWorkDurationStr = mBinding?.btnSettlementWorkDuration?.contentText
                if(settlementWorkDurationStr.isNullOrEmpty()){
                    ToastUtils.showToast("请输入本次结算工日")
                    return
                }
                val settlementRateStr = mBinding?.btnSettlementRate?.contentText
                laborFeeInfo.settlementRate = settlementRateStr
                laborFeeInfo.workDays = settlementWorkDurationStr
                val laborFeeStr = mBinding?.btnThisPayLaborFee?.contentText
                // While the placeholder is still shown, thisTimeLaborFee keeps whatever value the
                // model already had; a null field text is stored as "0".
                if(laborFeeStr != getString(R.string.global_auto_generate)){
                    laborFeeInfo.thisTimeLaborFee = if(laborFeeStr == null) "0" else laborFeeStr
                }
            } else{
                val paymentAmountStr = mBinding?.btnPayedMoney?.contentText
                if(paymentAmountStr.isNullOrEmpty()){
                    ToastUtils.showToast("请输入本次到账金额")
                    return
                }
                val taxRateStr = mBinding?.btnTaxRate?.contentText
                if(taxRateStr.isNullOrEmpty()){
                    ToastUtils.showToast("请输入税率")
                    return
                }
                val settlementRateStr = mBinding?.btnSettlementRate?.contentText
                if(settlementRateStr.isNullOrEmpty()){
                    ToastUtils.showToast("请输入结算率")
                    return
                }
                // Here the payable fee only has to be non-empty, so the auto-generate placeholder
                // text would pass this check.
                val laborFeeStr = mBinding?.btnThisPayLaborFee?.contentText
                if(laborFeeStr.isNullOrEmpty()){
                    ToastUtils.showToast("请输入本次支付劳务费")
                    return
                }
                val otherAmountStr = mBinding?.btnOtherAmount?.contentText
                // Other fee and remarks are optional and are stored even when empty or null.
                val remarkStr = mBinding?.edtRemark?.text?.toString()
                laborFeeInfo.otherFee = otherAmountStr
                laborFeeInfo.thisTimeAmount = paymentAmountStr
                laborFeeInfo.taxRate = taxRateStr
                laborFeeInfo.settlementRate = settlementRateStr
                laborFeeInfo.thisTimeLaborFee = laborFeeStr
                laborFeeInfo.remarks = remarkStr
            }
            // The deductions are stored as entered, including empty or null texts, for both
            // project kinds.
            laborFeeInfo.schedulePayment = schedulePaymentStr
            //违约扣款
            val violateTreatyDeductionMoneyStr = mBinding?.btnViolateTreatyDeductionMoney?.contentText
            laborFeeInfo.deductionForBreachOfContract = violateTreatyDeductionMoneyStr
            //违章施工扣款
            val illegalDeductionMoneyStr = mBinding?.btnIllegalDeductionMoney?.contentText
            laborFeeInfo.deductionForConstruction = illegalDeductionMoneyStr
            //材料扣款
            val materialDeductionMoneyStr = mBinding?.btnMaterialDeductionMoney?.contentText
            laborFeeInfo.deductionForMaterial = materialDeductionMoneyStr
            //其他扣款
            val otherDeductionMoneyStr = mBinding?.btnOtherDeductionMoney?.contentText
            laborFeeInfo.deductionForOther = otherDeductionMoneyStr
            //大写金额
            laborFeeInfo.thisTimeLaborFeeRMB = mBinding?.btnAmountUpper?.btnContent.toString()

            // The loading text is set before the presenter call, and the method returns right
            // after it; the result comes back through onApplyResult.
            setLoadingText(getString(R.string.data_uploading_txt))
            val presenter = this.mPresenter
            if(presenter != null){
                // Sends the model together with the adapter's current attachment list, which may
                // be null when no adapter was created.
                presenter.laborServiceFeeApply(laborFeeInfo,this.mAppendixAdapter?.datas)
                return
            }
        }
        // Reached only when the model or the presenter is missing; valid input never gets here,
        // because a successful hand-off returns above.
        ToastUtils.showToast("劳务费基础信息丢失,请重新填写")
    }

    override fun onLaborRemainingBudgetInfo(data: Map<String, String>?) {

    }

    /**
     * A successful application shows the message with the success icon and closes the hosting
     * activity, which discards the form.
     */
    override fun onApplyResult(msg: String) {
        ToastUtils.showToastWithIcon(msg,this.mSuccessDrawable)
        activity?.finish()
    }

    override fun onLaborFeeInfo(data: LaborFeePaidModel?) {
    }

    /**
     * Both actions act on the attachment remembered by the last list tap, and do nothing when none
     * was recorded.
     */
    override fun onAppendixAction(type: Int) {
        when (type) {
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                //查看
                if (this.mCurrentAppendix != null) {
                    // Opens the file through the intent built by FileUtil.createIntent from the
                    // application context.
                    startActivity(FileUtil.createIntent(Global.instance.mApp, mCurrentAppendix?.file))
                }
            }
            AppendixActionFragment.APPENDIX_DELETE -> {
                //删除
                if(this.mCurrentAppendix != null){
                    this.mAppendixAdapter?.deleteItem(mCurrentAppendix!!)
                }
            }
        }
    }

    /**
     * Lets the presenter release its resources when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestory()
    }
}
