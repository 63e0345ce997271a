/*
 * Collects the tax figures for an invoice application and hands the filled InvoiceModel to the
 * host activity. The model arrives in the "data" argument, and six amount fields are limited to
 * decimal input with AmountFilter. A change to any of four of those fields recomputes a rounded
 * total. The levy type comes from a dictionary: the first tap queries the presenter, and its
 * result caches the list and opens a single-choice dialog whose chosen id is stored in the
 * button's tag. The next button requires that tag, copies every field into the model and passes
 * the model to the InvoiceListener captured in onAttach.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentInvoiceApplyForTaxBinding
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.InvoiceModel
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.utils.AmountFilter

import java.math.BigDecimal
import java.math.RoundingMode

class InvoiceApplyForTaxFragment : BaseFragment(), IDictionaryView,
        SingleDataSelectorDialog.SingleDataSelectListener {
    private var mBinding: FragmentInvoiceApplyForTaxBinding? = null
    private var mInvoiceListener: InvoiceListener? = null
    private var mDictPresenter: DictionaryPresenter? = null
    /**
     * Null until queryDictionaryResult runs. Once it is set, taps open the dialog without querying
     * again.
     */
    private var mTaxType: ArrayList<DictTypeInfo>? = null
    private var mInvoiceModel: InvoiceModel? = null
    /**
     * Assigned in initView, which runs before the text watchers are registered, so
     * autoCalculateTotalAmount and onNextStep can read it.
     */
    private lateinit var mAutoGenerate: String
    private var mActivity: FragmentActivity? = null
    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater, R.layout.fragment_invoice_apply_for_tax) as FragmentInvoiceApplyForTaxBinding?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        mAutoGenerate = getString(R.string.global_auto_generate)
        mDictPresenter = DictionaryPresenter(this)
        var arguments = arguments
        if (arguments != null) {
            // If the argument is missing or is not an InvoiceModel, the model stays null, and
            // onNextStep then only checks the levy type.
            mInvoiceModel = arguments.getSerializable("data") as? InvoiceModel
        }
        mBinding?.btnNonLocalPay?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnNonLocalPay?.filters = arrayOf<InputFilter>(AmountFilter())

        mBinding?.btnOtherNonLocalPay?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnOtherNonLocalPay?.filters = arrayOf<InputFilter>(AmountFilter())

        mBinding?.btnLocalPayTax?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnLocalPayTax?.filters = arrayOf<InputFilter>(AmountFilter())

        mBinding?.btnAttachTax?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnAttachTax?.filters = arrayOf<InputFilter>(AmountFilter())

        mBinding?.btnCorporateIncomeTax?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnCorporateIncomeTax?.filters = arrayOf<InputFilter>(AmountFilter())

        mBinding?.btnStampDuty?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnStampDuty?.filters = arrayOf<InputFilter>(AmountFilter())
    }


    private fun initEvent() {
        mBinding?.btnTaxLevyType?.setOnClickListener {
            if (mTaxType != null) {
                onSelectTaxType()
            } else {
                mDictPresenter?.queryDictionaryLst("collect_type")
            }
        }
        // Only these four fields feed the total; the two non-local pay fields are saved but never
        // summed.
        mBinding?.btnLocalPayTax?.textWatcher = mTextWatcher
        mBinding?.btnAttachTax?.textWatcher = mTextWatcher
        mBinding?.btnCorporateIncomeTax?.textWatcher = mTextWatcher
        mBinding?.btnStampDuty?.textWatcher = mTextWatcher
        mBinding?.btnNext?.setOnClickListener {
            onNextStep()
        }
    }

    private val mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            autoCalculateTotalAmount()
        }

    }

    // Sums the entered tax amounts; shows the auto-generate hint when none is entered.
    private fun autoCalculateTotalAmount() {
        // The counter i separates "nothing entered" from a real sum of zero. For example, inputs
        // "12.5" and "3" give 15.5, which HALF_UP at scale 0 shows as "16".
        var total = BigDecimal(0)
        var i = 0
        var localPay = mBinding?.btnLocalPayTax?.contentText
        if (localPay != null && localPay.isNotEmpty()) {
            i++
            total = total.add(BigDecimal(localPay))
        }

        var attachTax = mBinding?.btnAttachTax?.contentText
        if (attachTax != null && attachTax.isNotEmpty()) {
            i++
            total = total.add(BigDecimal(attachTax))
        }

        var enterpriseIncomeTax = mBinding?.btnCorporateIncomeTax?.contentText
        if (enterpriseIncomeTax != null && enterpriseIncomeTax.isNotEmpty()) {
            i++
            total = total.add(BigDecimal(enterpriseIncomeTax))
        }

        var stampDuty = mBinding?.btnStampDuty?.contentText
        if (stampDuty != null && stampDuty.isNotEmpty()) {
            i++
            total = total.add(BigDecimal(stampDuty))
        }

        // When all four fields are empty, the placeholder text is shown instead of "0".
        if (i > 0) {
            mBinding?.btnTotalPay?.btnContent = total.setScale(0, RoundingMode.HALF_UP).toString()
        } else {
            mBinding?.btnTotalPay?.btnContent = mAutoGenerate
        }
    }


    private fun onNextStep() {
        val type = mBinding?.btnTaxLevyType?.tag as? String
        // The tag is set only by singleDataSelectResult, so this blocks progress until a levy type
        // has been picked from the dialog.
        if (type == null || type.isEmpty()) {
            ToastUtils.showToast("请选择征收方式")
            return
        }
        val subcontract = mBinding?.chkSubcontract?.isChecked
        val invoiceModel = mInvoiceModel
        if (invoiceModel != null) {
            // "10" means the box is checked; "20" covers both unchecked and a missing binding.
            invoiceModel.isSubcontract = if (subcontract != null) {
                if (subcontract) "10" else "20"
            } else {
                "20"
            }
            invoiceModel.collectType = type

            invoiceModel.nonLocalPay = mBinding?.btnNonLocalPay?.contentText

            invoiceModel.otherNonLocalPay = mBinding?.btnOtherNonLocalPay?.contentText

            invoiceModel.localPayTax = mBinding?.btnLocalPayTax?.contentText

            invoiceModel.attachTax = mBinding?.btnAttachTax?.contentText

            invoiceModel.corporateIncomeTax = mBinding?.btnCorporateIncomeTax?.contentText

            invoiceModel.stampDuty = mBinding?.btnStampDuty?.contentText

            val totalPay = mBinding?.btnTotalPay?.btnContent?.toString()
            // The placeholder is stored as "0" so that hint text never reaches the model as an
            // amount.
            invoiceModel.totalPay = if (totalPay == mAutoGenerate) "0" else totalPay
            // The listener receives the same model instance that came in the arguments, now
            // updated in place, tagged "102".
            mInvoiceListener?.onSelectedInvoice(invoiceModel, "102")
        }
    }

    /**
     * The type argument is ignored. A null list is stored as it is, so onSelectTaxType shows the
     * dictionary failure toast, and the next tap queries again.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        this.mTaxType = dicts
        onSelectTaxType()
    }

    /**
     * The name is shown on the button, and the id is kept in its tag for onNextStep to read.
     */
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        mBinding?.btnTaxLevyType?.btnContent = content.name
        mBinding?.btnTaxLevyType?.tag = content.id
    }

    private fun onSelectTaxType() {
        // With no attached activity, the tap does nothing and shows no message.
        val activity = activity
        if (activity != null) {
            var types = mTaxType
            if (types != null) {
                var type = SingleDataSelectorDialog.newInstance("选择征收方式", types, "collect_type")
                        .setDialogListener(this)
                type.show(activity.supportFragmentManager, "select_tax_type")
            } else {
                ToastUtils.showToast(getString(R.string.pull_dict_fail))
            }
        }
    }

    /**
     * The listener is set only when the host implements InvoiceListener. Otherwise onNextStep
     * updates the model but notifies nobody.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is FragmentActivity) {
            mActivity = context
        }
        if (context is InvoiceListener) {
            mInvoiceListener = context
        }
    }

    /**
     * Clearing both references means the fragment keeps no hold on the activity after detach.
     */
    override fun onDetach() {
        super.onDetach()
        mActivity = null
        mInvoiceListener = null
    }

    /**
     * The presenter is created in initView and released here when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mDictPresenter != null) {
            mDictPresenter!!.onDestory()
        }
    }
}
