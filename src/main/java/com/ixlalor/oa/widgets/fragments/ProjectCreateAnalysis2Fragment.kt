/*
 * Second analysis step of a project-creation flow: it reads a ProjectBuildInfo from the arguments,
 * shows either a free-project form or a cooperation-project form, and keeps money totals and the
 * project model updated as the user types. The same test (isFreeProject, or pageType "130") picks
 * the layout in setContentView, the text watchers and event wiring in onViewCreated, the fresh
 * analysis object in initView and the data copy on Next, so those checks must stay in step.
 * Watchers recompute BigDecimal totals, show them in labels, and park the numbers in view tags or
 * straight in the model. When Next is pressed, the fragment optionally validates, copies the
 * free-project fields, and hands the shared model to the host listener. Watcher fields are
 * lateinit, so each init*TextWatcher must run before its matching init*Event.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentProjectCreateAnalysis2Binding
import com.ixlalor.oa.databinding.LayoutCooperationAnchorProjectAnalysis2Binding
import com.ixlalor.oa.databinding.LayoutFreeProjectAnalysis2Binding
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.CooperationProjectAnalysis
import com.ixlalor.oa.model.project.FreeProjectAnalysisOne
import com.ixlalor.oa.model.project.ProjectBuildInfo
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.utils.AmountFilter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

/**
 * Implements SingleDataSelectListener to receive picks from the tax and payment-period dialogs.
 * Implements IDictionaryView to receive the dictionary list that DictionaryPresenter loads for the
 * payment period.
 */
class ProjectCreateAnalysis2Fragment: BaseFragment(), SingleDataSelectorDialog.SingleDataSelectListener, IDictionaryView {
    companion object {
        @JvmStatic
        fun newInstance(params: ProjectBuildInfo?): ProjectCreateAnalysis2Fragment {
            val fragment = ProjectCreateAnalysis2Fragment()

            // With null params no arguments are set, so mProjectInfo stays null. Neither
            // sub-layout is then inflated and pressing Next only shows the toast.
            if (params != null) {
                val bundle = Bundle()
                // The key must match the one read back in onCreate.
                bundle.putParcelable("project_info", params)
                fragment.arguments = bundle
            }

            return fragment
        }
    }

    /**
     * Set only when the host context implements OnFragmentSkipListener, and cleared on detach.
     * While it is null, Next ends in the "basic info empty" toast even if the project info exists.
     */
    private var listener : OnFragmentSkipListener? = null

    /**
     * The one model object the whole fragment writes into. The same instance is handed to the
     * listener on Next, so every edit made here is visible to the host.
     */
    private var mProjectInfo : ProjectBuildInfo? = null
    private var mBinding : FragmentProjectCreateAnalysis2Binding? = null
    /**
     * At most one of these two bindings is ever non-null. Every access goes through ?., so calls
     * against the form that is not shown do nothing.
     */
    private var mFreeProjectAnalysisBinding : LayoutFreeProjectAnalysis2Binding? = null
    private var mCooperationAnalysisBinding : LayoutCooperationAnchorProjectAnalysis2Binding? = null
    /**
     * Created in setContentView. It is only used to fetch the "rollback_period" dictionary when
     * the period button is tapped before that list has been cached.
     */
    private lateinit var mDictPresenter: DictionaryPresenter
    /**
     * Null until the first queryDictionaryResult for "rollback_period". After that the period
     * dialog opens directly without another request.
     */
    private var mCostRecoveryPeriod : ArrayList<DictTypeInfo>? = null

    /**
     * The three contract fields share this watcher, so an edit in any of them re-sums all three.
     */
    private lateinit var mDevPurchaseContractWatcher: TextWatcher
    private lateinit var mPrimaryDevicePurchaseWatcher: TextWatcher
    private lateinit var mConstructionWorkerExpenseWatcher: TextWatcher
    /**
     * Shared by the sub-project and cost-recovery period fields. Both only trigger
     * updateCostRecovery.
     */
    private lateinit var mSubProjectMonths: TextWatcher
    /**
     * Label prefix taken from a string resource in initView. Each total label is this prefix, a
     * full-width colon and the number.
     */
    private var mConstantTotalAmount : String = ""

    /**
     * Each of the six cooperation watchers calls the same full recalculation. Any cooperation
     * input therefore refreshes every derived value.
     */
    private lateinit var mSellDevPurchaseWatcher: TextWatcher
    private lateinit var mSellProjectWatcher: TextWatcher
    private lateinit var mSellServiceWatcher: TextWatcher
    private lateinit var mMaterialSellWatcher: TextWatcher
    private lateinit var mLaborCostExpensesWatcher: TextWatcher
    private lateinit var mSellCommissionWatcher: TextWatcher

    /**
     * Filled once, on the first tap of the tax button, from the tax_select string array. Later
     * taps reuse it.
     */
    private val mTaxDict : ArrayList<DictTypeInfo> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments

        if (bundle != null) {
            // The safe cast leaves mProjectInfo null if the parcelable is of another type.
            mProjectInfo = bundle.getParcelable<Parcelable>("project_info") as? ProjectBuildInfo
        }
    }

    override fun setContentView(inflater: LayoutInflater) {
        // The sub-layout must be inflated here, before onViewCreated. The init methods there
        // dereference its binding.
        mBinding = inflateLayout(inflater, R.layout.fragment_project_create_analysis2) as FragmentProjectCreateAnalysis2Binding?
        mDictPresenter = DictionaryPresenter(this)

        mProjectInfo?.let { info ->
            if (info.isFreeProject || info.pageType=="130") {
                // attachToRoot is true, so the chosen form becomes a child of layoutContent inside
                // the main binding.
                mFreeProjectAnalysisBinding  = DataBindingUtil.inflate(inflater, R.layout.layout_free_project_analysis2, mBinding?.layoutContent, true)
            } else {
                mCooperationAnalysisBinding = DataBindingUtil.inflate(inflater, R.layout.layout_cooperation_anchor_project_analysis2, mBinding?.layoutContent,true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any watcher is attached. This makes sure the analysis object that the
        // watchers write into already exists.
        initView()

        mProjectInfo?.let { info ->
            if (info.isFreeProject || info.pageType=="130") {
                initFreeProjectTextWatcher()
                initFreeProjectEvent()
            } else {
                initCooperationTextWatcher()
                initCooperationProjectEvent()
            }
        }

        // Next flow: validate for page types 110/130, copy free-project fields, then pass the
        // model to the listener. A failed validation returns quietly without a toast.
        mBinding?.btnNext?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                mProjectInfo?.let { info ->
                    if (info.pageType=="110" || info.pageType=="130") {
                        if (!isValid()) {
                            return
                        }
                    }

                    // Cooperation projects need no copy step here, because
                    // automaticCalculationExpenses already wrote their values into the model on
                    // every keystroke.
                    if (info.isFreeProject || info.pageType=="130") {
                        onFreeProjectNext()
                    }

                    listener?.let {
                        it.onNext(2, mProjectInfo)

                        // Returning here skips the toast below. The toast is reached only when
                        // mProjectInfo or listener is null.
                        return
                    }
                }

                ToastUtils.showToast("项目基础信息为空，不能进行下一步操作")
            }

        })
    }

    private fun initView() {
        mConstantTotalAmount = getString(R.string.total_amount_title)

        // A new FreeProjectAnalysisOne or CooperationProjectAnalysis replaces any existing one
        // each time the view is created. Values held in the old object are not carried over.
        mProjectInfo?.let { info ->
            if (info.isFreeProject || info.pageType=="130") {
                info.freeProjectAnalysisOne = FreeProjectAnalysisOne()
            } else {
                info.cooperationProjectAnalysisOne = CooperationProjectAnalysis()
            }
        }
    }

    /**
     * 初始化自由项目的管控
     */
    private fun initFreeProjectEvent() {
        // 销售项目合同
        mFreeProjectAnalysisBinding?.btnDevicePurchaseContract?.textWatcher = mDevPurchaseContractWatcher
        // Every amount field gets its group's shared watcher, an AmountFilter, and a decimal
        // numeric keyboard. The contract, raw-material and construction groups each have their own
        // watcher and their own total label.
        mFreeProjectAnalysisBinding?.btnDevicePurchaseContract?.filters = arrayOf<InputFilter>(AmountFilter())
        mFreeProjectAnalysisBinding?.btnDevicePurchaseContract?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 项目图纸造价合同
        mFreeProjectAnalysisBinding?.btnProjectContract?.textWatcher = mDevPurchaseContractWatcher
        mFreeProjectAnalysisBinding?.btnProjectContract?.filters = arrayOf<InputFilter>(AmountFilter())
        mFreeProjectAnalysisBinding?.btnProjectContract?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 项目服务合同
        mFreeProjectAnalysisBinding?.btnServiceContract?.textWatcher = mDevPurchaseContractWatcher
        mFreeProjectAnalysisBinding?.btnServiceContract?.filters = arrayOf<InputFilter>(AmountFilter())
        mFreeProjectAnalysisBinding?.btnServiceContract?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        /////////////////原材料采购///////////////////

        // 主要设备与仪表采购
        mFreeProjectAnalysisBinding?.btnPrimaryDevicePurchase?.textWatcher = mPrimaryDevicePurchaseWatcher
        // The four raw-material purchase fields share one watcher, which re-sums them into
        // tvMaterialPurchaseExpenses.
        mFreeProjectAnalysisBinding?.btnPrimaryDevicePurchase?.filters = arrayOf<InputFilter>(AmountFilter())
        mFreeProjectAnalysisBinding?.btnPrimaryDevicePurchase?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 软件采购
        mFreeProjectAnalysisBinding?.btnSoftwarePurchase?.textWatcher = mPrimaryDevicePurchaseWatcher
        mFreeProjectAnalysisBinding?.btnSoftwarePurchase?.filters = arrayOf<InputFilter>(AmountFilter())
        mFreeProjectAnalysisBinding?.btnSoftwarePurchase?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 辅助材料采购
        mFreeProjectAnalysisBinding?.btnAuxiliaryMaterialsPurchase?.textWatcher = mPrimaryDevicePurchaseWatcher
        mFreeProjectAnalysisBinding?.btnAuxiliaryMaterialsPurchase?.filters = arrayOf<InputFilter>(AmountFilter())
        mFreeProjectAnalysisBinding?.btnAuxiliaryMaterialsPurchase?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 无发票采购
        mFreeProjectAnalysisBinding?.btnWithoutInvoicePurchase?.textWatcher = mPrimaryDevicePurchaseWatcher
        mFreeProjectAnalysisBinding?.btnWithoutInvoicePurchase?.filters = arrayOf<InputFilter>(AmountFilter())
        mFreeProjectAnalysisBinding?.btnWithoutInvoicePurchase?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL


        /////////////////施工采购///////////////////
        // 施工人工费
        mFreeProjectAnalysisBinding?.btnConstructionWorkerExpense?.textWatcher = mConstructionWorkerExpenseWatcher
        // The four construction cost fields share one watcher, which re-sums them into
        // tvPurchaseConstructionTotalAmount.
        mFreeProjectAnalysisBinding?.btnConstructionWorkerExpense?.filters = arrayOf<InputFilter>(AmountFilter())
        mFreeProjectAnalysisBinding?.btnConstructionWorkerExpense?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 劳务（分包）费
        mFreeProjectAnalysisBinding?.btnServiceExpenses?.textWatcher = mConstructionWorkerExpenseWatcher
        mFreeProjectAnalysisBinding?.btnServiceExpenses?.filters = arrayOf<InputFilter>(AmountFilter())
        mFreeProjectAnalysisBinding?.btnServiceExpenses?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 施工材料费
        mFreeProjectAnalysisBinding?.btnConstructionMaterialExpenses?.textWatcher = mConstructionWorkerExpenseWatcher
        mFreeProjectAnalysisBinding?.btnConstructionMaterialExpenses?.filters = arrayOf<InputFilter>(AmountFilter())
        mFreeProjectAnalysisBinding?.btnConstructionMaterialExpenses?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 质保维护费
        mFreeProjectAnalysisBinding?.btnWarrantyMaintainExpenses?.textWatcher = mConstructionWorkerExpenseWatcher
        mFreeProjectAnalysisBinding?.btnWarrantyMaintainExpenses?.filters = arrayOf<InputFilter>(AmountFilter())
        mFreeProjectAnalysisBinding?.btnWarrantyMaintainExpenses?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 页面类型为110或130时显示隐藏项
        mProjectInfo?.let {info ->
            if (info.pageType == "110" || info.pageType == "130") {
                // 项目子周期
                mFreeProjectAnalysisBinding?.btnSubProjectYears?.visibility = View.VISIBLE

                // 收回成本周期
                mFreeProjectAnalysisBinding?.btnCostRecoveryYears?.visibility = View.VISIBLE

                // 回款周期
                mFreeProjectAnalysisBinding?.btnPeriodOfPayment?.visibility = View.VISIBLE

                // 每期收回成本
                mFreeProjectAnalysisBinding?.btnEveryTimePayment?.visibility = View.VISIBLE

                // The period fields use integer-only input, matching the toInt calls in
                // updateCostRecovery and the divisor it builds from the cost-recovery value.
                mFreeProjectAnalysisBinding?.btnSubProjectYears?.textWatcher = mSubProjectMonths
                mFreeProjectAnalysisBinding?.btnSubProjectYears?.inputType = InputType.TYPE_CLASS_NUMBER

                mFreeProjectAnalysisBinding?.btnCostRecoveryYears?.textWatcher = mSubProjectMonths
                mFreeProjectAnalysisBinding?.btnCostRecoveryYears?.inputType = InputType.TYPE_CLASS_NUMBER

                // If the period list is cached, the picker opens at once. Otherwise a query is
                // sent, and its result reaches queryDictionaryResult, which caches it and opens
                // the picker.
                mFreeProjectAnalysisBinding?.btnPeriodOfPayment?.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        if (mCostRecoveryPeriod != null) {
                            selectCostRecoveryPeriod()
                        } else {
                            mDictPresenter.queryDictionaryLst("rollback_period")
                        }
                    }
                })

                // 页面类型为130时，市场负责人提成隐藏，复选框隐藏
                if (info.pageType == "130") {
                    // On page type "130" the market-manager commission block and the checkbox
                    // panel are hidden. onFreeProjectNext reads the checkboxes only when
                    // isFreeProject is true.
                    mFreeProjectAnalysisBinding?.fragmentMarketManagerCommission?.visibility = View.GONE
                    mFreeProjectAnalysisBinding?.chkPanel?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 初始化合作项目的管控
     */
    private fun initCooperationProjectEvent() {
        // 销售合同货款
        mCooperationAnalysisBinding?.btnSellDevPurchase?.textWatcher = mSellDevPurchaseWatcher
        // Each contract amount field has its own watcher object, but all of them trigger the same
        // recalculation.
        mCooperationAnalysisBinding?.btnSellDevPurchase?.filters = arrayOf<InputFilter>(AmountFilter())
        mCooperationAnalysisBinding?.btnSellDevPurchase?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 项目图纸造价合同
        mCooperationAnalysisBinding?.btnSellProject?.textWatcher = mSellProjectWatcher
        mCooperationAnalysisBinding?.btnSellProject?.filters = arrayOf<InputFilter>(AmountFilter())
        mCooperationAnalysisBinding?.btnSellProject?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 项目服务合同
        mCooperationAnalysisBinding?.btnSellService?.textWatcher = mSellServiceWatcher
        mCooperationAnalysisBinding?.btnSellService?.filters = arrayOf<InputFilter>(AmountFilter())
        mCooperationAnalysisBinding?.btnSellService?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 包干管理费率
        mCooperationAnalysisBinding?.btnMaterialSellIncomeRate?.textWatcher = mMaterialSellWatcher
        // The inputType assigned a few lines below replaces this one, so the field ends up
        // accepting decimals.
        mCooperationAnalysisBinding?.btnMaterialSellIncomeRate?.inputType = InputType.TYPE_CLASS_NUMBER
        val amountMaterialSellIncomeRate = AmountFilter()
        // The three rate fields get their own AmountFilter configured with setIntegerMaxLength(3).
        // Their values are percentages that automaticCalculationExpenses divides by 100.
        amountMaterialSellIncomeRate.setIntegerMaxLength(3)
        mCooperationAnalysisBinding?.btnMaterialSellIncomeRate?.filters = arrayOf<InputFilter>(amountMaterialSellIncomeRate)
        mCooperationAnalysisBinding?.btnMaterialSellIncomeRate?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 点工管理费
        mCooperationAnalysisBinding?.btnManpowerSellIncomeRate?.textWatcher = mLaborCostExpensesWatcher
        mCooperationAnalysisBinding?.btnManpowerSellIncomeRate?.inputType = InputType.TYPE_CLASS_NUMBER
        val amountManpowerSellIncomeRate = AmountFilter()
        amountManpowerSellIncomeRate.setIntegerMaxLength(3)
        mCooperationAnalysisBinding?.btnManpowerSellIncomeRate?.filters = arrayOf<InputFilter>(amountManpowerSellIncomeRate)
        mCooperationAnalysisBinding?.btnManpowerSellIncomeRate?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // 卖方提成税率
        mCooperationAnalysisBinding?.btnSellCommissionTax?.textWatcher = mSellCommissionWatcher
        mCooperationAnalysisBinding?.btnSellCommissionTax?.inputType = InputType.TYPE_CLASS_NUMBER
        val amountSellCommissionTax = AmountFilter()
        amountSellCommissionTax.setIntegerMaxLength(3)
        mCooperationAnalysisBinding?.btnSellCommissionTax?.filters = arrayOf<InputFilter>(amountSellCommissionTax)
        mCooperationAnalysisBinding?.btnSellCommissionTax?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // The tax picker list is built once from resources. Each name is paired with its array
        // index as a string. The result comes back in singleDataSelectResult as "rate_type".
        mCooperationAnalysisBinding?.btnPurchaseConstructionManpowerSelect?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                if (mTaxDict.isEmpty()) {
                    val rates = resources.getStringArray(R.array.tax_select)
                    rates.forEachIndexed { index, name ->
                        mTaxDict.add(DictTypeInfo(name, index.toString()))
                    }
                }

                onTaxSelect()
            }

        })
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        // The host activity is the expected listener. Any other context leaves listener null.
        if (context is OnFragmentSkipListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops Next from calling a detached host.
        listener = null
    }

    private fun initFreeProjectTextWatcher() {
        // Must be assigned before initFreeProjectEvent reads these lateinit fields.
        mDevPurchaseContractWatcher = object: TextWatcher{
            override fun afterTextChanged(text: Editable?) {
                // This must run before updateCostRecovery, because that method multiplies the
                // sellTotalAmount stored here. Contract edits only refresh the per-period payment
                // on page types "110" and "130".
                updateSellTotalAmount()
                mProjectInfo?.let {
                    if (it.pageType == "110" || it.pageType == "130") {
                        updateCostRecovery()
                    }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        // Recomputes the raw-material total only. That total goes to a label tag, not to the
        // model, until Next.
        mPrimaryDevicePurchaseWatcher = object: TextWatcher{
            override fun afterTextChanged(text: Editable?) {
                updateMaterialPurchaseTotalAmount()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        // Recomputes the construction total only, which is also kept in a label tag until Next.
        mConstructionWorkerExpenseWatcher = object: TextWatcher{
            override fun afterTextChanged(text: Editable?) {
                updateWorkerPurchaseTotalAmount()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        // Either period field changing recomputes the per-period payment. The guards in
        // updateCostRecovery handle missing values.
        mSubProjectMonths = object: TextWatcher{
            override fun afterTextChanged(text: Editable?) {
                updateCostRecovery()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        }
    }

    /**
     * 更新卖方收入
     */
    private fun updateSellTotalAmount() {
        // Null or empty fields count as zero. For example "100", "" and "20.5" sum to 120.5, shown
        // as prefix + "：120.5".
        val sellIncomeContract = mFreeProjectAnalysisBinding?.btnDevicePurchaseContract?.contentText
        val sellProjectContract = mFreeProjectAnalysisBinding?.btnProjectContract?.contentText
        val sellServiceContract = mFreeProjectAnalysisBinding?.btnServiceContract?.contentText

        var totalAmount = BigDecimal(0)

        if (!sellIncomeContract.isNullOrEmpty()) {
            totalAmount = totalAmount.add(BigDecimal(sellIncomeContract))
        }

        if (!sellProjectContract.isNullOrEmpty()) {
            totalAmount = totalAmount.add(BigDecimal(sellProjectContract))
        }

        if (!sellServiceContract.isNullOrEmpty()) {
            totalAmount = totalAmount.add(BigDecimal(sellServiceContract))
        }

        mFreeProjectAnalysisBinding?.tvSellerIncome?.text = mConstantTotalAmount + "：" + totalAmount.toString()
        // The BigDecimal is parked in the tag so onFreeProjectNext can read the total back without
        // parsing the label text.
        mFreeProjectAnalysisBinding?.tvSellerIncome?.tag = totalAmount

        // Stored in the model straight away, because updateCostRecovery multiplies this stored
        // value.
        mProjectInfo?.freeProjectAnalysisOne?.sellTotalAmount = totalAmount
    }

    /**
     * Same summing pattern as the sell total, over the four raw-material fields. The result goes
     * only to the label text and its tag.
     */
    private fun updateMaterialPurchaseTotalAmount() {
        val primaryDeviceAndInstrumentPurchase = mFreeProjectAnalysisBinding?.btnPrimaryDevicePurchase?.contentText
        val softwarePurchase = mFreeProjectAnalysisBinding?.btnSoftwarePurchase?.contentText
        val auxiliaryMaterialsPurchase = mFreeProjectAnalysisBinding?.btnAuxiliaryMaterialsPurchase?.contentText
        val withoutInvoicePurchase = mFreeProjectAnalysisBinding?.btnWithoutInvoicePurchase?.contentText

        var totalAmount = BigDecimal(0)

        if (!primaryDeviceAndInstrumentPurchase.isNullOrEmpty()) {
            totalAmount = totalAmount.add(BigDecimal(primaryDeviceAndInstrumentPurchase))
        }

        if (!softwarePurchase.isNullOrEmpty()) {
            totalAmount = totalAmount.add(BigDecimal(softwarePurchase))
        }

        if (!auxiliaryMaterialsPurchase.isNullOrEmpty()) {
            totalAmount = totalAmount.add(BigDecimal(auxiliaryMaterialsPurchase))
        }

        if (!withoutInvoicePurchase.isNullOrEmpty()) {
            totalAmount = totalAmount.add(BigDecimal(withoutInvoicePurchase))
        }

        mFreeProjectAnalysisBinding?.tvMaterialPurchaseExpenses?.text = mConstantTotalAmount + "：" + totalAmount.toString()
        mFreeProjectAnalysisBinding?.tvMaterialPurchaseExpenses?.tag = totalAmount
    }

    /**
     * Same summing pattern over the four construction cost fields. The result goes only to the
     * label text and its tag.
     */
    private fun updateWorkerPurchaseTotalAmount() {
        val constructionWorkerExpenses = mFreeProjectAnalysisBinding?.btnConstructionWorkerExpense?.contentText
        val serviceExpenses = mFreeProjectAnalysisBinding?.btnServiceExpenses?.contentText
        val constructionMaterialExpenses = mFreeProjectAnalysisBinding?.btnConstructionMaterialExpenses?.contentText
        val warrantyMaintainExpenses = mFreeProjectAnalysisBinding?.btnWarrantyMaintainExpenses?.contentText

        var totalAmount = BigDecimal(0)

        if (!constructionWorkerExpenses.isNullOrEmpty()) {
            totalAmount = totalAmount.add(BigDecimal(constructionWorkerExpenses))
        }

        if (!serviceExpenses.isNullOrEmpty()) {
            totalAmount = totalAmount.add(BigDecimal(serviceExpenses))
        }

        if (!constructionMaterialExpenses.isNullOrEmpty()) {
            totalAmount = totalAmount.add(BigDecimal(constructionMaterialExpenses))
        }

        if (!warrantyMaintainExpenses.isNullOrEmpty()) {
            totalAmount = totalAmount.add(BigDecimal(warrantyMaintainExpenses))
        }

        mFreeProjectAnalysisBinding?.tvPurchaseConstructionTotalAmount?.text = mConstantTotalAmount + "：" + totalAmount.toString()
        mFreeProjectAnalysisBinding?.tvPurchaseConstructionTotalAmount?.tag = totalAmount
    }

    private fun selectCostRecoveryPeriod() {
        // Opens the picker only when the list is cached and an activity is attached. The picker
        // reports back with dictType "rollback_period".
        if (mCostRecoveryPeriod != null && activity != null) {
            val fragment = SingleDataSelectorDialog
                    .newInstance("回款周期选择", mCostRecoveryPeriod!!, "rollback_period")
                    .setDialogListener(this)

            fragment.show(activity!!.supportFragmentManager, "cost_recovery_fragment")

            return
        }

        // Reached when the list is null (including a null query result) or there is no activity.
        ToastUtils.showToast(R.string.pull_dict_fail)
    }

    /**
     * 每期回款 = 卖方收入 × 回款周期 / 收回成本周期
     */
    private fun updateCostRecovery() {
        // Each missing input resets the payment field to the "自动生成" placeholder and returns
        // without touching the model.
        val subMonths = mFreeProjectAnalysisBinding?.btnSubProjectYears?.contentText
        if (subMonths.isNullOrEmpty()) {
            mFreeProjectAnalysisBinding?.btnEveryTimePayment?.btnContent = "自动生成"
            return
        }

        val costRecoveryMonths = mFreeProjectAnalysisBinding?.btnCostRecoveryYears?.contentText
        // The zero check prevents the division by the cost-recovery period further down.
        if (costRecoveryMonths.isNullOrEmpty() || costRecoveryMonths.toDouble() == 0.0) {
            mFreeProjectAnalysisBinding?.btnEveryTimePayment?.btnContent = "自动生成"
            return
        }

        mProjectInfo?.let { info ->
            info.freeProjectAnalysisOne?.let {
                // The period id comes from the button tag set in singleDataSelectResult. Until a
                // period is picked, the placeholder stays.
                val recoveryPeriodType = mFreeProjectAnalysisBinding?.btnPeriodOfPayment?.tag?.toString()
                if (recoveryPeriodType.isNullOrEmpty()) {
                    mFreeProjectAnalysisBinding?.btnEveryTimePayment?.btnContent = "自动生成"
                    return
                }

                // j is the period length divided by the cost-recovery period. Any id other than 1,
                // 3, 6 or 12 gives 0.0, and so a zero payment.
                val j: Double = when (recoveryPeriodType) {
                    "1" -> 1.0 / costRecoveryMonths.toDouble()
                    "3" -> 3.0 / costRecoveryMonths.toDouble()
                    "6" -> 6.0 / costRecoveryMonths.toDouble()
                    "12" -> 12.0 / costRecoveryMonths.toDouble()
                    else -> 0.0
                }

                // j is rounded up to two decimals before multiplying. Example: sell total 120000,
                // cost recovery 24, period "3" gives j = 0.125, which rounds to 0.13, so the
                // payment is 15600.00 rather than 15000.
                val costRecovery = it.sellTotalAmount.multiply(BigDecimal(j).setScale(2, RoundingMode.UP))

                mFreeProjectAnalysisBinding?.btnEveryTimePayment?.btnContent = costRecovery.toString()
                it.everyTimeCostRecovery = costRecovery
                // The period values are written to the model only after a successful calculation.
                // An early return leaves the earlier values in place.
                it.subProjectMonths = subMonths.toInt()
                it.costRecoveryMonths = costRecoveryMonths.toInt()
                it.periodOfPayment = recoveryPeriodType
            }
        }
    }

    private fun onFreeProjectNext() {
        mProjectInfo?.let { info ->
            info.freeProjectAnalysisOne?.let {
                // The checkboxes are read only for real free projects. Page type "130" without
                // that flag keeps the model defaults.
                if (info.isFreeProject) {
                    mFreeProjectAnalysisBinding?.chkTechnologyHelp?.let { check ->
                        it.isNeedTechnologyHelp = check.isChecked
                    }

                    mFreeProjectAnalysisBinding?.chkConstructionManagement?.let { check ->
                        it.isConstrucationManagement = check.isChecked
                    }

                    mFreeProjectAnalysisBinding?.chkMarketManagerCommission?.let { check ->
                        it.marketManagerCommission = check.isChecked
                    }
                }

                // 销售合同货款
                val sellDevPurchaseContract = mFreeProjectAnalysisBinding?.btnDevicePurchaseContract?.contentText
                // Raw field texts are stored as strings, empty or null included. The summed totals
                // come from the tags set by the watchers.
                it.sellDevPurchaseContract = sellDevPurchaseContract

                // 项目服务合同
                val sellServiceContract = mFreeProjectAnalysisBinding?.btnServiceContract?.contentText
                it.sellServiceContract = sellServiceContract

                // 项目图纸造价合同
                val sellProjectContract = mFreeProjectAnalysisBinding?.btnProjectContract?.contentText
                it.sellProjectContract = sellProjectContract

                // The tag is null if the watcher never fired, for example when no contract field
                // was edited. In that case the model keeps its existing sellTotalAmount.
                val sellTotalAmount = mFreeProjectAnalysisBinding?.tvSellerIncome?.tag as? BigDecimal
                if (sellTotalAmount != null) {
                    it.sellTotalAmount = sellTotalAmount
                }

                // 主要设备和仪表采购
                val primaryDevInstrumentsPurchase = mFreeProjectAnalysisBinding?.btnPrimaryDevicePurchase?.contentText
                it.purchasePrimaryDev = primaryDevInstrumentsPurchase

                // 软件采购
                val softwarePurchase = mFreeProjectAnalysisBinding?.btnSoftwarePurchase?.contentText
                it.purchaseSoftware = softwarePurchase

                // 辅助材料采购
                val auxiliaryMaterialPurchase = mFreeProjectAnalysisBinding?.btnAuxiliaryMaterialsPurchase?.contentText
                it.purchaseAuxiliary = auxiliaryMaterialPurchase

                // 无发票采购
                val withoutInvoicePurchase = mFreeProjectAnalysisBinding?.btnWithoutInvoicePurchase?.contentText
                it.purchaseWithoutInvoice = withoutInvoicePurchase

                // 原材料采购合计
                val purchaseTotalAmount = mFreeProjectAnalysisBinding?.tvMaterialPurchaseExpenses?.tag as? BigDecimal
                // purchaseMaterialTotalAmount is set only here, from the tag. A form with no
                // raw-material edits leaves it unchanged.
                if (purchaseTotalAmount != null) {
                    it.purchaseMaterialTotalAmount = purchaseTotalAmount
                }

                // 建筑工人工费
                val constructionWorkerCost = mFreeProjectAnalysisBinding?.btnConstructionWorkerExpense?.contentText
                it.laborCosts = constructionWorkerCost

                // 建筑工劳务费
                val constructionWorkerService = mFreeProjectAnalysisBinding?.btnServiceExpenses?.contentText
                it.laborService = constructionWorkerService

                // 建筑工材料费
                val constructionMaterialExpenses = mFreeProjectAnalysisBinding?.btnConstructionMaterialExpenses?.contentText
                it.construcation = constructionMaterialExpenses

                // 建筑工维保费
                val warrantyMaintainExpense = mFreeProjectAnalysisBinding?.btnWarrantyMaintainExpenses?.contentText
                it.warrantyMaintain = warrantyMaintainExpense

                // 施工采购合计
                val laborCostTotalAmount = mFreeProjectAnalysisBinding?.tvPurchaseConstructionTotalAmount?.tag as? BigDecimal
                // Same rule for the construction total: it is copied only if its watcher has
                // stored a BigDecimal.
                if (laborCostTotalAmount != null) {
                    it.laborCostTotalAmount = laborCostTotalAmount
                }
            }
        }
    }

    ///////////////////////合作项目///////////////////////

    private fun initCooperationTextWatcher() {
        // Initialised before initCooperationProjectEvent attaches these lateinit watchers.
        mSellDevPurchaseWatcher = object: TextWatcher{
            override fun afterTextChanged(text: Editable?) {
                automaticCalculationExpenses()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        }

        mSellProjectWatcher = object: TextWatcher{
            override fun afterTextChanged(text: Editable?) {
                automaticCalculationExpenses()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        }

        mSellServiceWatcher = object: TextWatcher{
            override fun afterTextChanged(text: Editable?) {
                automaticCalculationExpenses()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        }

        mMaterialSellWatcher = object: TextWatcher{
            override fun afterTextChanged(text: Editable?) {
                automaticCalculationExpenses()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        }

        mLaborCostExpensesWatcher = object: TextWatcher{
            override fun afterTextChanged(text: Editable?) {
                automaticCalculationExpenses()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        }

        mSellCommissionWatcher = object: TextWatcher{
            override fun afterTextChanged(text: Editable?) {
                automaticCalculationExpenses()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        }
    }

    /**
     * 合作项目下，自动计算采购材料、点工费和项目总额
     */
    private fun automaticCalculationExpenses() {
        // Example: contract amounts 113, 109 and 106, a rate of 10 and a commission of 5 give a
        // total of 328 and a rate of 0.10. The material income is 100.00 × 0.10 = 10.00, and the
        // labor income is (100.00 + 100.00) × 0.10 = 20.00. The management total is 30.00, raw
        // material is 103.00, labor cost is 195.00, purchase total is 298.00 and the commission is
        // 1.50.
        val sellDevIncome = mCooperationAnalysisBinding?.btnSellDevPurchase?.contentText
        val incomeProject = mCooperationAnalysisBinding?.btnSellProject?.contentText
        val incomeService = mCooperationAnalysisBinding?.btnSellService?.contentText
        var textContent : String?

        var totalAmount = BigDecimal(0)

        // Both emptiness checks treat null and "" as zero. Only non-empty text is parsed.
        val sellDevAmount = if (sellDevIncome?.isNotEmpty() == true) BigDecimal(sellDevIncome) else BigDecimal(0)
        totalAmount = totalAmount.add(sellDevAmount)

        val incomeProjectAmount = if (incomeProject?.isEmpty() == false) BigDecimal(incomeProject) else BigDecimal(0)
        totalAmount = totalAmount.add(incomeProjectAmount)

        val incomeServiceAmount = if (incomeService?.isEmpty() == false) BigDecimal(incomeService) else BigDecimal(0)
        totalAmount = totalAmount.add(incomeServiceAmount)

        // 包干管理费率为空时取点工管理费率
        textContent = mCooperationAnalysisBinding?.btnMaterialSellIncomeRate?.contentText
        // When the material rate field is empty, the manpower rate is used as the single rate for
        // both the material and the labor parts.
        val managerAmountRate = mCooperationAnalysisBinding?.btnManpowerSellIncomeRate?.contentText
        if (textContent.isNullOrEmpty()) {
            textContent = managerAmountRate
        }

        // Dividing by 100 always ends, so the exact divide cannot fail. A rate of "12.5" becomes
        // 0.125, which HALF_UP rounds to 0.13.
        val materialSellRate = if (!textContent.isNullOrEmpty()) BigDecimal(textContent).divide(BigDecimal(100))
                .setScale(2, RoundingMode.HALF_UP) else BigDecimal(0)

        // Used for display and storage, rounding the quotient down. The divisor BigDecimal(1.13)
        // is built from a double, so it is not exactly 1.13.
        val materialSellIncome = sellDevAmount
                .divide(BigDecimal(1.13), 2, RoundingMode.FLOOR)
                .multiply(materialSellRate).setScale(2, RoundingMode.HALF_UP)

        // The same quotient rounded HALF_UP and left at scale 4 after multiplying. It feeds the
        // totals below, not the displayed material income.
        val mangerAmountIncomeBeforeTax = sellDevAmount.divide(BigDecimal(1.13), 2, RoundingMode.HALF_UP)
                .multiply(materialSellRate)

        // Project income is divided by 1.09 and service income by 1.06. Each is rounded to two
        // places before the sum is multiplied by the rate.
        val rateIncomeSellerAmountTaxAdd = materialSellRate.multiply(incomeProjectAmount
                .divide(BigDecimal(1.09), 2, RoundingMode.HALF_UP)
                .add(incomeServiceAmount
                        .divide(BigDecimal(1.06), 2, RoundingMode.HALF_UP)))
                .setScale(2, RoundingMode.HALF_UP)

        val mangerAmountIncomeAfterTax = mangerAmountIncomeBeforeTax
                .add(rateIncomeSellerAmountTaxAdd)
                .setScale(2, RoundingMode.HALF_UP)

        // The contract amount minus the unrounded management share. This is shown as the
        // raw-material purchase.
        val sellMaterialLaborCost = sellDevAmount.subtract(mangerAmountIncomeBeforeTax).setScale(2, RoundingMode.HALF_UP)

        // Project plus service income minus the labor management share, because the total minus
        // the contract amount leaves those two.
        val purchaseLaborCost = totalAmount.subtract(sellDevAmount).subtract(rateIncomeSellerAmountTaxAdd)
                .setScale(2, RoundingMode.HALF_UP)

        // Built from the same terms as the two previous values but without their rounding. Only
        // the label applies FLOOR to two places. The model gets the unrounded sum.
        val purchaseTotalAmount = sellDevAmount.subtract(mangerAmountIncomeBeforeTax)
                .add(totalAmount.subtract(sellDevAmount).subtract(rateIncomeSellerAmountTaxAdd))

        // 卖方提点税率
        val contentTax = mCooperationAnalysisBinding?.btnSellCommissionTax?.contentText
        // Divided with scale 2 HALF_UP, so "12.5" also becomes 0.13 here.
        val sellCommissionTaxRate = if (!contentTax.isNullOrEmpty()) BigDecimal(contentTax).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
                    else BigDecimal(0)

        val commissionSellerAmount = mangerAmountIncomeAfterTax.multiply(sellCommissionTaxRate).setScale(2, RoundingMode.HALF_UP)

        // 项目合同额
        mCooperationAnalysisBinding?.tvSellerIncomeWithCooperation?.text = mConstantTotalAmount + "：" + totalAmount.toString()

        // 材料费卖方收入
        mCooperationAnalysisBinding?.tvMaterialSellIncome?.text = materialSellIncome.toString()

        // 点工费卖方收入
        mCooperationAnalysisBinding?.tvManpowerSellIncome?.text = rateIncomeSellerAmountTaxAdd.setScale(2, RoundingMode.HALF_UP).toString()

        // 管理费总计
        mCooperationAnalysisBinding?.tvManagementIncome?.text = mConstantTotalAmount + "：" + mangerAmountIncomeAfterTax.toString()

        // 原材料采购
        mCooperationAnalysisBinding?.btnPrimaryDevicePurchase?.btnContent = sellMaterialLaborCost.toString()

        // 施工人工费
        mCooperationAnalysisBinding?.tvPurchaseConstructionManpower?.text = purchaseLaborCost.toString()

        // 采购总计
        mCooperationAnalysisBinding?.tvPurchaseMaterialTotalAmount?.text = purchaseTotalAmount.setScale(2, RoundingMode.FLOOR).toString()

        // 卖方提点总计
        mCooperationAnalysisBinding?.tvProjectSellerRate?.text = commissionSellerAmount.toString()

        // The model is updated on every recalculation, so the values on Next are those of the last
        // keystroke. With no cooperation analysis object, nothing is stored.
        mProjectInfo?.let { info ->
            info.cooperationProjectAnalysisOne?.let {
                // 销售合同货款
                it.sellDevIncome = sellDevAmount

                // 图纸造价货款
                it.sellProjectIncome = incomeProjectAmount

                // 项目服务收入
                it.sellServiceIncome = incomeServiceAmount

                // 卖方收入合计
                it.sellIncomeTotal = totalAmount

                // 管理材料费点率
                it.managementMaterialIncomeRate = materialSellRate.toDouble()

                // 管理点工费率
                it.managementLaborIncomeRate = materialSellRate.toDouble()

                // 管理材料费收入
                it.mangementMaterialIncome = materialSellIncome

                // 管理点工费收入
                it.managermentLaborIncome = rateIncomeSellerAmountTaxAdd

                // 管理费收入合计
                it.managementFeeTotal = mangerAmountIncomeAfterTax

                // 原材料采购
                it.purchasePrimaryDev = sellMaterialLaborCost.toString()

                // 施工人工费
                it.purchaseLaborCost = purchaseLaborCost.toString()

                // 采购合计
                it.purchaseTotalAmount = purchaseTotalAmount

                // 卖方提点税率
                it.sellerCommissionTaxRate = sellCommissionTaxRate.toDouble()

                // 卖方提点收入
                it.sellerCommissionAmount = commissionSellerAmount
            }
        }
    }

    /**
     * With no activity attached, the tap does nothing.
     */
    private fun onTaxSelect() {
        if (activity != null) {
            val selectDialog = SingleDataSelectorDialog
                    .newInstance("选择税率", mTaxDict, "rate_type")
                    .setDialogListener(this)

            selectDialog.show(activity!!.supportFragmentManager, "select_tag")
        }
    }

    /**
     * dictType tells the two pickers apart. A tax pick only updates the button's text and tag.
     */
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        when (dictType) {
            "rate_type" -> {
                mCooperationAnalysisBinding?.btnPurchaseConstructionManpowerSelect?.btnContent = content.name
                mCooperationAnalysisBinding?.btnPurchaseConstructionManpowerSelect?.tag = content.id
            }

            "rollback_period" -> {
                // The id goes into the tag, which updateCostRecovery and isValid read as the
                // period type.
                mFreeProjectAnalysisBinding?.btnPeriodOfPayment?.btnContent = content.name
                mFreeProjectAnalysisBinding?.btnPeriodOfPayment?.tag = content.id

                mProjectInfo?.freeProjectAnalysisOne?.periodOfPayment = content.id
                // Recomputed right away, so a newly picked period updates the per-period payment
                // without another edit.
                updateCostRecovery()
            }
        }
    }

    /**
     * Only "rollback_period" results are handled. The list, possibly null, is cached and the
     * picker is opened through selectCostRecoveryPeriod.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        if (type == "rollback_period") {
            mCostRecoveryPeriod = dicts
            selectCostRecoveryPeriod()
        }
    }

    /**
     * Checks only that both period texts and the picked period tag are non-empty. It reads the
     * free-project binding, so if that binding is null it returns false.
     */
    private fun isValid(): Boolean {
        val subProjectMonths = mFreeProjectAnalysisBinding?.btnSubProjectYears?.contentText
        if (subProjectMonths.isNullOrEmpty()) {
            return false
        }

        val costRecoveryMonth = mFreeProjectAnalysisBinding?.btnCostRecoveryYears?.contentText
        if (costRecoveryMonth.isNullOrEmpty()) {
            return false
        }

        val periodOfPayment = mFreeProjectAnalysisBinding?.btnPeriodOfPayment?.tag?.toString()
        if (periodOfPayment.isNullOrEmpty()) {
            return false
        }

        return true
    }
}
