/*
 * Builds and submits the third project-analysis step: it derives cost, commission, profit and
 * profit-rate figures from the project model and the user's amounts, then sends everything with
 * the attached files. onCreate takes a ProjectBuildInfo from the arguments, and setContentView
 * picks one of three sub-layouts from isFreeProject and pageType. onViewCreated then runs
 * initView, initEvent and updateData in that order. For free projects and page type "140", text
 * watchers and onHiddenChanged rerun a calculation that writes each figure both to the screen and
 * back into the shared ProjectBuildInfo. Page type "130" is entered by hand and copied into the
 * model only when Submit is pressed.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Context
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentProjectCreateAnalysis3Binding
import com.ixlalor.oa.databinding.LayoutCooperationAnchorProjectAnalysis3Binding
import com.ixlalor.oa.databinding.LayoutFreeProjectAnalysis3Binding
import com.ixlalor.oa.databinding.LayoutNewCooperationProjectAnalysis3Binding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.project.FreeProjectAnalysisTwo
import com.ixlalor.oa.model.project.ProjectBuildInfo
import com.ixlalor.oa.presenter.project.IProjectAnalysisView
import com.ixlalor.oa.presenter.project.ProjectAnalysisPresenter
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.utils.AmountFilter
import java.io.File
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Acts as the listener for the appendix action and appendix selection dialogs, and as the
 * presenter's view so that onBuildResult can close the screen once the save succeeds.
 */
class ProjectCreateAnalysis3Fragment : BaseFragment(), AppendixActionFragment.AppendixActionListener,
        AppendixSelectFragmentDialog.AppendixListener, IProjectAnalysisView {

    private var mBinding: FragmentProjectCreateAnalysis3Binding? = null

    /**
     * Read from the "project_info" argument; it stays null when newInstance was given null, which
     * leaves the content area empty and makes Submit show a toast.
     */
    private var mProjectInfo: ProjectBuildInfo? = null

    /**
     * Only one of the three sub-layout bindings is inflated for a given project, so the other two
     * stay null and every call through them does nothing.
     */
    private var mFreeProjectAnalysisBinding: LayoutFreeProjectAnalysis3Binding? = null

    private var mCooperationAnchorAnalysisBinding: LayoutCooperationAnchorProjectAnalysis3Binding? = null

    private var mCooperationProjectBinding: LayoutNewCooperationProjectAnalysis3Binding? = null


    private var mAppendixAdapter: LocalFileAppendixAdapter? = null

    private var mPresenter: ProjectAnalysisPresenter? = null

    /**
     * The appendix last tapped in the list; onAppendixAction previews or deletes this item.
     */
    private var mCurrentAppendix: AppendixInfo? = null

    /**
     * Label prefix for total lines; it is set in initView before updateData first reads it.
     */
    private lateinit var mConstantTotalAmount: String

    /**
     * Set only on the free-project path by initFreeProjectWatcher, which must run before
     * initFreeProjectEvent attaches it.
     */
    private lateinit var mBusinessFeeExpensesWatcher: TextWatcher

    private lateinit var mLoanInterest: TextWatcher

    /**
     * Set only on the page type "130" path; one instance is shared by three input fields.
     */
    private lateinit var mManagerCostTextWatcher: TextWatcher

    private var listener: OnFragmentSkipListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments at all, mProjectInfo stays null.
        arguments?.let {
            mProjectInfo = it.getParcelable<Parcelable>("project_info") as? ProjectBuildInfo
        }
    }

    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater, R.layout.fragment_project_create_analysis3)
        mProjectInfo?.apply {
            // The same three-way choice (free, "130", everything else) is repeated in initEvent,
            // so each bound layout gets the matching handlers.
            if (isFreeProject) {
                mFreeProjectAnalysisBinding = DataBindingUtil.inflate(inflater, R.layout.layout_free_project_analysis3,mBinding?.layoutContent, true)
            } else if (pageType == "130") {
                mCooperationProjectBinding = DataBindingUtil.inflate(inflater, R.layout.layout_new_cooperation_project_analysis3,mBinding?.layoutContent, true)
            } else {
                // Every project that is neither free nor "130" gets the anchor-cooperation layout,
                // but updateData fills it only for page type "140".
                mCooperationAnchorAnalysisBinding = DataBindingUtil.inflate(inflater, R.layout.layout_cooperation_anchor_project_analysis3,mBinding?.layoutContent, true)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initEvent needs the adapter and the freeProjectAnalysisTwo object made in initView, and
        // updateData needs both the watchers and mConstantTotalAmount, so this order must hold.
        initEvent()
        updateData()
    }

    private fun initView() {
        mConstantTotalAmount = getString(R.string.total_amount_title)
        mProjectInfo?.apply {
            // Free and "130" projects keep their results in freeProjectAnalysisTwo. A fresh object
            // replaces any earlier one each time the view is created, so free projects get their
            // figures back from the next recalculation, and "130" projects only when they submit.
            if (isFreeProject || pageType == "130") {
                freeProjectAnalysisTwo = FreeProjectAnalysisTwo()
            }
        }

        Global.instance.mApp?.apply {
            mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(this)
            // The list is not focusable and does not scroll by itself, so it stays inside the
            // outer page scroll.
            mBinding?.lstAppendix?.isFocusable = false
            mBinding?.lstAppendix?.isNestedScrollingEnabled = false
            mBinding?.lstAppendix?.setHasFixedSize(true)
            mAppendixAdapter = LocalFileAppendixAdapter(this)
            mBinding?.lstAppendix?.adapter = mAppendixAdapter
        }

        mPresenter = ProjectAnalysisPresenter(this)
    }

    private fun initEvent() {
        mProjectInfo?.apply {

            // On "130" pages the company profit and rate are typed by hand as decimal amounts. On
            // all other pages they are locked and filled in by the calculation.
            if (pageType == "130") {
                mBinding?.btnCompanyProfitRate?.hint = getString(R.string.input_amount_hint)
                mBinding?.btnCompanyProfit?.hint = getString(R.string.input_amount_hint)
                mBinding?.btnCompanyProfitRate?.filters = arrayOf(AmountFilter())
                mBinding?.btnCompanyProfitRate?.inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
                mBinding?.btnCompanyProfit?.filters = arrayOf(AmountFilter())
                mBinding?.btnCompanyProfit?.inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else {
                mBinding?.btnCompanyProfitRate?.setEditTextEnable(false)
                mBinding?.btnCompanyProfit?.setEditTextEnable(false)
                mBinding?.btnCompanyProfitRate?.hint = getString(R.string.global_auto_generate)
                mBinding?.btnCompanyProfit?.hint = getString(R.string.global_auto_generate)
            }

            if (isFreeProject) {
                // The watchers must exist before initFreeProjectEvent assigns them to fields.
                initFreeProjectWatcher()
                initFreeProjectEvent()
            } else if (pageType == "130") {
                initNewCoorperationProjectEvent()
            } else {
                initCooperationProjectEvent()
            }
        }

        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The item is remembered before the action dialog opens, because the choice
                // returns later through onAppendixAction.
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                activity?.apply {
                    AppendixActionFragment.newInstance().setAnnexListener(this@ProjectCreateAnalysis3Fragment).show(supportFragmentManager, "appendixActionFragment")
                }
            }
        })

        mBinding?.btnSubmit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mProjectInfo?.run {
                    // Hand-entered "130" values reach the model only here, just before the save.
                    if (pageType == "130") {
                        fillValueToCoorperationProject()
                    }
                    setLoadingText(getString(R.string.data_uploading_txt))
                    // Saves the whole ProjectBuildInfo together with the adapter's current file
                    // list; the result comes back through onBuildResult.
                    mPresenter?.saveProjectCreateInfo(this, mAppendixAdapter?.datas)
                } ?: let {
                    // Shows a toast asking the user to re-enter the project information when the
                    // model is missing.
                    ToastUtils.showToast("立项信息上下文件丢失，请重新进入填写立项信息")
                }
            }
        })
    }

    /**
     * When the fragment becomes visible again, the figures are recalculated, because
     * freeProjectAnalysisOne or cooperationProjectAnalysisOne may have changed while it was
     * hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateData()
        }
    }

    /**
     * Only free projects and page type "140" have derived figures; page type "130" is not
     * recalculated here.
     */
    private fun updateData() {
        mProjectInfo?.apply {
            if (isFreeProject) {
                automaticCalculationExpenses()
            } else if (pageType == "140"){
                automaticCalculationCooperationExpense()
            }
        }
    }

    /**
     * Each of the two watchers reruns the whole free-project calculation after every edit, so
     * every derived figure always matches the current field text.
     */
    private fun initFreeProjectWatcher() {
        mBusinessFeeExpensesWatcher = object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                automaticCalculationExpenses()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        mLoanInterest = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                automaticCalculationExpenses()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
    }

    private fun initFreeProjectEvent() {
        // Changing this field or the loan-interest field starts a full recalculation. The input
        // type limits the keyboard to decimal numbers.
        mFreeProjectAnalysisBinding?.btnBusinessFeeExpenses?.apply {
            textWatcher = mBusinessFeeExpensesWatcher
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mFreeProjectAnalysisBinding?.btnUseLoanInterest?.apply {
            textWatcher = mLoanInterest
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        // The annual income rate row is shown only for page type "110", which is also the only
        // type for which that rate is computed.
        if(mProjectInfo?.pageType == "110") {
            mFreeProjectAnalysisBinding?.btnProjectIncomeYearRate?.visibility = View.VISIBLE
        }
    }

    /**
     * Computes every free-project figure in one pass: a1 is the business fee and a2 the loan
     * interest, both from the fields. a3 to a12 scale model amounts by fixed factors and round to
     * 2 places. Empty text counts as 0 each time, while any other text is passed to BigDecimal
     * directly.
     */
    private fun automaticCalculationExpenses() {
        var s = mFreeProjectAnalysisBinding?.btnBusinessFeeExpenses?.contentText
        // The raw field text is stored as it is, even when empty, before it is parsed.
        mProjectInfo?.freeProjectAnalysisTwo?.businessExpenses = s
        var a1 = if (s.isNullOrEmpty()) BigDecimal(0) else BigDecimal(s)

        s = mFreeProjectAnalysisBinding?.btnUseLoanInterest?.contentText
        mProjectInfo?.freeProjectAnalysisTwo?.loanInterest = s
        var a2 = if (s.isNullOrEmpty()) BigDecimal(0) else BigDecimal(s)

        s = mProjectInfo?.freeProjectAnalysisOne?.sellDevPurchaseContract
        var a3 = if (s.isNullOrEmpty()) BigDecimal(0) else BigDecimal(s).multiply(BigDecimal(0.11504424778761063)).setScale(2, RoundingMode.HALF_UP)

        s = mProjectInfo?.freeProjectAnalysisOne?.sellProjectContract
        var a4 = if (s.isNullOrEmpty()) BigDecimal(0) else BigDecimal(s).multiply(BigDecimal(0.08256880733944953)).setScale(2, RoundingMode.HALF_UP)

        s = mProjectInfo?.freeProjectAnalysisOne?.sellServiceContract
        var a5 = if (s.isNullOrEmpty()) BigDecimal(0) else BigDecimal(s).multiply(BigDecimal(0.056603773584905655)).setScale(2, RoundingMode.HALF_UP)

        s = mProjectInfo?.freeProjectAnalysisOne?.purchasePrimaryDev
        var a6 = if (s.isNullOrEmpty()) BigDecimal(0) else BigDecimal(s).multiply(BigDecimal(0.11504424778761063)).setScale(2, RoundingMode.HALF_UP)

        s = mProjectInfo?.freeProjectAnalysisOne?.purchaseSoftware
        var a7 = if (s.isNullOrEmpty()) BigDecimal(0) else BigDecimal(s).multiply(BigDecimal(0.056603773584905655)).setScale(2, RoundingMode.HALF_UP)

        s = mProjectInfo?.freeProjectAnalysisOne?.purchaseAuxiliary
        var a8 = if (s.isNullOrEmpty()) BigDecimal(0) else BigDecimal(s).multiply(BigDecimal(0.11504424778761063)).setScale(2, RoundingMode.HALF_UP)

        s = mProjectInfo?.freeProjectAnalysisOne?.laborCosts
        var a9 = if (s.isNullOrEmpty()) BigDecimal(0) else BigDecimal(s).multiply(BigDecimal(0.029126213592233007)).setScale(2, RoundingMode.HALF_UP)

        s = mProjectInfo?.freeProjectAnalysisOne?.laborService
        var a10 = if (s.isNullOrEmpty()) BigDecimal(0) else BigDecimal(s).multiply(BigDecimal(0.056603773584905655)).setScale(2, RoundingMode.HALF_UP)

        s = mProjectInfo?.freeProjectAnalysisOne?.construcation
        var a11 = if (s.isNullOrEmpty()) BigDecimal(0) else BigDecimal(s).multiply(BigDecimal(0.08256880733944953)).setScale(2, RoundingMode.HALF_UP)

        s = mProjectInfo?.freeProjectAnalysisOne?.warrantyMaintain
        var a12 = if (s.isNullOrEmpty()) BigDecimal(0) else BigDecimal(s).multiply(BigDecimal(0.029126213592233007)).setScale(2, RoundingMode.HALF_UP)

        //销售营业税及附加
        var result = a3.add(a4).add(a5).subtract(a6).subtract(a7).subtract(a8).subtract(a9).subtract(a10).subtract(a11).subtract(a12)

        // If the purchase-side amounts (a6 to a12) use up the sale-side amounts (a3 to a5), the
        // tax falls back to 1% of sellTotalAmount; for example, 10000 gives 100.00. Without
        // freeProjectAnalysisOne the value stays as computed, even if negative.
        if (result <= BigDecimal(0)) {
            mProjectInfo?.freeProjectAnalysisOne?.apply {
                result = sellTotalAmount.multiply(BigDecimal(0.01)).setScale(2, RoundingMode.HALF_UP)
            }
        }

        mProjectInfo?.freeProjectAnalysisTwo?.sellTax = result.toString()
        mFreeProjectAnalysisBinding?.btnSellAndPurchaseTax?.btnContent = result.toString()


        mProjectInfo?.freeProjectAnalysisOne?.apply {
            //建造管理费
            var cost = BigDecimal(0) //建设管理费
            var commission = BigDecimal(0) //项目经理业务承包佣金
            var techcommission = BigDecimal(0)  //技术孵化佣金

            // All four figures below share the base sellTotalAmount - a2 - result. With 10000, 0
            // and 500 the base is 9500, which gives cost 95.00, commission 142.50, technical
            // commission 85.50 and market fee 142.50.
            if (isConstrucationManagement) {
                cost = sellTotalAmount.subtract(a2).subtract(result).multiply(BigDecimal(0.01)).setScale(2, RoundingMode.HALF_UP)
                commission = commission.add(sellTotalAmount.subtract(a2).subtract(result).multiply(BigDecimal(0.015)).setScale(2, RoundingMode.HALF_UP))
                // Only the two commissions are clamped at zero; cost and the market fee keep a
                // negative base as it is.
                if (commission.toDouble() < 0) {
                    commission = BigDecimal(0)
                }
            }

            if (isNeedTechnologyHelp) {
                techcommission = sellTotalAmount.subtract(a2).subtract(result).multiply(BigDecimal(0.009)).setScale(2, RoundingMode.HALF_UP)
                if (techcommission.toDouble() < 0) {
                    techcommission = BigDecimal(0)
                }
            }

            mFreeProjectAnalysisBinding?.btnConstructionManagementCost?.btnContent = cost.toString()
            mProjectInfo?.freeProjectAnalysisTwo?.managementConstrucationFee = cost.toString()

            mFreeProjectAnalysisBinding?.btnProjectManagerCommission?.btnContent = commission.toString()
            mProjectInfo?.freeProjectAnalysisTwo?.projectManagerCommission = commission.toString()

            mFreeProjectAnalysisBinding?.btnTechnologyHelpCommission?.btnContent = techcommission.toString()
            mProjectInfo?.freeProjectAnalysisTwo?.technologyCommission = techcommission.toString()

            //市场推广费用
            var b1 = sellTotalAmount.subtract(a2).subtract(result).multiply(BigDecimal(0.015)).setScale(2, RoundingMode.HALF_UP)
            mProjectInfo?.freeProjectAnalysisTwo?.marketFeeExpense = b1.toString()
            mFreeProjectAnalysisBinding?.btnMarketCostExpenses?.btnContent = b1.toString()

            //管理费用合计
            var b2 = a1.add(b1).add(cost)
            // Management total is business fee plus market fee plus construction-management cost,
            // for example 0 + 142.50 + 95.00 = 237.50.
            mProjectInfo?.freeProjectAnalysisTwo?.managementExpenseTotal = b2.toString()
            mFreeProjectAnalysisBinding?.tvManagementCost?.text = "${mConstantTotalAmount}：${b2}"


            //风险管控
            var b3 = sellTotalAmount.subtract(a2).multiply(BigDecimal(0.02)).setScale(2, RoundingMode.HALF_UP)

            // Risk control uses sellTotalAmount - a2 without subtracting the tax, for example
            // (10000 - 0) × 0.02 = 200.00.
            mFreeProjectAnalysisBinding?.btnRiskControl?.btnContent = b3.toString()
            mProjectInfo?.freeProjectAnalysisTwo?.riskCtrl = b3.toString()

            //必须成本费用
            var b4 = purchaseMaterialTotalAmount.add(laborCostTotalAmount).add(b2).add(a2).add(result).add(techcommission).add(commission).add(b3).setScale(2, RoundingMode.HALF_UP)
            // Required cost adds the material and labor totals, the management total, the loan
            // interest, the tax, both commissions and risk control; basic profit below is
            // sellTotalAmount minus this sum.
            mFreeProjectAnalysisBinding?.btnMustCostExpenses?.btnContent = b4.toString()
            mProjectInfo?.freeProjectAnalysisTwo?.mustFeeExpense = b4.toString()

            //项目基本利润
            var b5 = sellTotalAmount.subtract(b4).setScale(2, RoundingMode.HALF_UP)
            mFreeProjectAnalysisBinding?.btnProjectBasicProfit?.btnContent = b5.toString()
            mProjectInfo?.freeProjectAnalysisTwo?.projectBasicProfit = b5.toString()

            //项目基本利润率
            var b6 = BigDecimal(0)
            // The profit rate divides basic profit by sellTotalAmount - a2, for example 1500 /
            // 10000 = 0.15. It is stored as the fraction "0.15" and displayed as "15.00%".
            var whoic = sellTotalAmount.subtract(a2)
            // Guards against division by zero. Because toInt truncates, any denominator with an
            // absolute value below 1 also leaves the rate at 0.
            if (whoic.toInt() != 0) {
                b6 = b5.divide(whoic, 2, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP)
            }
            mFreeProjectAnalysisBinding?.btnProjectBasicProfitRate?.btnContent = b6.multiply(BigDecimal(100.0)).setScale(2, RoundingMode.HALF_UP).toString() + "%"
            mProjectInfo?.freeProjectAnalysisTwo?.projectBasicProfitRate = b6.toString()

            //项目年收益率
            if (mProjectInfo?.pageType == "110" && costRecoveryMonths != 0){
                // Turns the rate into a yearly figure by dividing by costRecoveryMonths / 12,
                // rounding up. For example, 0.15 over 6 months gives 0.15 / 0.5 = 0.30, shown as
                // "30.00%". The month check above prevents dividing by zero.
                var b8 = b6.divide(BigDecimal(costRecoveryMonths / 12.0), MathContext(2, RoundingMode.UP)).setScale(2, RoundingMode.UP)
                mProjectInfo?.freeProjectAnalysisTwo?.incomeYearsRate = b8.toString()
                mFreeProjectAnalysisBinding?.btnProjectIncomeYearRate?.btnContent = b8.multiply(BigDecimal(100.0)).setScale(2, RoundingMode.HALF_UP).toString() + "%"
            }

            //市场提成
            var salescommission = 0.08 //销售提成比例
            var manageSalesCommission = 0.0// 经理提成比例
            // b6 has 2 decimal places, so the tiers cover every positive rate: 0.12 to 0.14 gives
            // 0.12 and 0.02, 0.15 to 0.19 gives 0.15 and 0.03, and 0.20 or more gives 0.18 and
            // 0.04. Any lower or negative rate keeps 0.08 and 0.0.
            var cb6 = b6.toDouble()
            if (cb6 in 0.12..0.14) {
                salescommission = 0.12
                manageSalesCommission = 0.02
            }
            if (cb6 in 0.15..0.19) {
                salescommission = 0.15
                manageSalesCommission = 0.03
            }
            if (cb6 >= 0.20) {
                salescommission = 0.18
                manageSalesCommission = 0.04
            }

            //业务经理销售提成
            var c1 = BigDecimal.valueOf(salescommission).multiply(b5).setScale(2, RoundingMode.FLOOR)
            // Commissions are rounded down and clamped at zero. For example, profit 1500 at tier
            // 0.15 gives a sales commission of 225.00 and a manager commission of 45.00.
            if (c1.toDouble() < 0) {
                c1 = BigDecimal(0.0)
            }
            //市场经理销售提成
            var c2 = BigDecimal.valueOf(manageSalesCommission).multiply(b5).setScale(2, RoundingMode.FLOOR)
            if (c2.toDouble() < 0) {
                c2 = BigDecimal(0.0)
            }

            //公司业务利润
            var c3 = BigDecimal(0)

            // Only when the project has a market-manager commission is that commission shown,
            // stored and subtracted: 1500 - 45 - 225 = 1230.00. Otherwise company profit is 1500 -
            // 225 = 1275.00 and the field shows "0".
            if (marketManagerCommission) {
                mFreeProjectAnalysisBinding?.btnMarketManagerCommission?.btnContent = c2.toString()
                mProjectInfo?.freeProjectAnalysisTwo?.sellTeamCommission = c2.toString()
                c3 = b5.subtract(c2).subtract(c1).setScale(2, RoundingMode.HALF_UP)
            } else {
                c3 = b5.subtract(c1).setScale(2, RoundingMode.HALF_UP)
                mFreeProjectAnalysisBinding?.btnMarketManagerCommission?.btnContent = "0"
            }

            if (marketManagerCommission) {
                mProjectInfo?.freeProjectAnalysisTwo?.sellTeamCommissionRate = manageSalesCommission.toString()

                if (manageSalesCommission > 0) {
                    mFreeProjectAnalysisBinding?.btnMarketManagerCommission?.title = getString(R.string.market_group1_commission_txt) + "(${manageSalesCommission * 100}%)"
                } else {
                    mFreeProjectAnalysisBinding?.btnMarketManagerCommission?.title = getString(R.string.market_group1_commission_txt)
                }
            } else {
                // Without a market-manager commission the stored rate is cleared, so the saved
                // model carries no rate for it.
                mProjectInfo?.freeProjectAnalysisTwo?.sellTeamCommissionRate = null
                mFreeProjectAnalysisBinding?.btnMarketManagerCommission?.title = getString(R.string.market_group1_commission_txt)
            }

            if (salescommission > 0) {
                mFreeProjectAnalysisBinding?.btnMarketDeputyManagerCommission?.title = getString(R.string.market_group2_commission_txt) + "(${salescommission * 100}%)"
            } else {
                mFreeProjectAnalysisBinding?.btnMarketDeputyManagerCommission?.title = getString(R.string.market_group2_commission_txt)
            }

            // Rates are stored as fractions in text form, such as "0.15", while the amounts are
            // stored with 2 decimal places.
            mProjectInfo?.freeProjectAnalysisTwo?.sellTeamCommissionRate2 = salescommission.toString()
            mProjectInfo?.freeProjectAnalysisTwo?.sellTeamCommission2 = c1.toString()
            mFreeProjectAnalysisBinding?.btnMarketDeputyManagerCommission?.btnContent = c1.toString()

            //公司业务利润
            mBinding?.btnCompanyProfit?.contentText = c3.toString()
            mProjectInfo?.freeProjectAnalysisTwo?.companyProfit = c3.toString()

            //公司业务利润率
            var c4 = BigDecimal(0)

            // The company profit rate uses the same denominator and the same truncating zero guard
            // as the basic profit rate above. For example, 1230 / 10000 gives 0.12, shown as
            // "12.00%".
            var sellcontract = sellTotalAmount.subtract(a2)
            if (sellcontract.toInt() != 0) {
                c4 = c3.divide(sellcontract, 2, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP)
            }

            mBinding?.btnCompanyProfitRate?.contentText = c4.multiply(BigDecimal(100.00)).setScale(2, RoundingMode.HALF_UP).toString() + "%"
            mProjectInfo?.freeProjectAnalysisTwo?.companyProfitRate = c4.toString()
        }

    }

    /**
     * Only the risk-cost field is editable on this layout; each change reruns
     * automaticCalculationCooperationExpense.
     */
    private fun initCooperationProjectEvent() {

        mCooperationAnchorAnalysisBinding?.btnRiskCost?.apply {
            textWatcher = object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    automaticCalculationCooperationExpense()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }

    /**
     * Derives the anchor-cooperation figures from cooperationProjectAnalysisOne plus the typed
     * risk cost, which counts as 0 when empty. The results are shown and also written back into
     * that same model object.
     */
    private fun automaticCalculationCooperationExpense() {
        val p8 = mCooperationAnchorAnalysisBinding?.btnRiskCost?.contentText
        val c8 = if (p8.isNullOrEmpty()) BigDecimal(0) else BigDecimal(p8)

        mProjectInfo?.cooperationProjectAnalysisOne?.apply {
            //预计方案费用及佣金
            val e0 = purchaseTotalAmount.setScale(2, RoundingMode.FLOOR)
            mCooperationAnchorAnalysisBinding?.btnExpensesAndCommission?.btnContent = e0.toString()

            // The material income rate is used first and the labor rate only when the material
            // rate is null. If both are null, the required fee stays 0.
            var managementRateValue = managementMaterialIncomeRate
            if (managementRateValue == null)
                managementRateValue = managementLaborIncomeRate

            //项目必须管理费服务费
            var e1 = BigDecimal(0)
            if (managementRateValue != null) {
                val multiple = BigDecimal(managementRateValue.toDouble())
                // Each income amount is divided by 1.13, 1.09 or 1.06, multiplied by 0.13, 0.09 or
                // 0.06 and then by the rate. For example, sellDevIncome 1130 with rate 0.5 gives
                // 1000.00 × 0.13 × 0.5 = 65.00 after the final rounding.
                e1 = sellDevIncome.divide(BigDecimal(1.13), 2, RoundingMode.HALF_UP).multiply(BigDecimal(0.13)).multiply(multiple)
                        .add(sellProjectIncome.divide(BigDecimal(1.09), 2, RoundingMode.HALF_UP).multiply(BigDecimal(0.09)).multiply(multiple))
                        .add(sellServiceIncome.divide(BigDecimal(1.06), 2, RoundingMode.HALF_UP).multiply(BigDecimal(0.06)).multiply(multiple))
                        .setScale(2, RoundingMode.HALF_UP)
            }
            mCooperationAnchorAnalysisBinding?.btnProjectMustExpenses?.btnContent = e1.toString()

            //实际总费用
            var e2 = c8.add(purchaseTotalAmount.setScale(2, RoundingMode.FLOOR)).add(e1).setScale(2, RoundingMode.HALF_UP)
            // Actual total is risk cost plus purchase total (rounded down) plus the required fee,
            // for example 200 + 6000 + 65 = 6265.00.
            mCooperationAnchorAnalysisBinding?.tvProjectAnalysis?.text = "${mConstantTotalAmount}:$e2"

            //项目利润含税点前成本
            var e3 = sellIncomeTotal.subtract(c8.add(purchaseTotalAmount).add(e1))
            // The displayed pre-tax profit is rounded up, for example 10000 - 6265 = 3735.00.
            // Company profit instead rounds it down before subtracting sellerCommissionAmount, so
            // 735 gives 3000.00. With sellIncomeTotal 10000 the rate is 0.30; the same truncating
            // zero guard applies.
            mCooperationAnchorAnalysisBinding?.btnProfitWithProjectAnalysis?.btnContent = e3.setScale(2, RoundingMode.CEILING).toString()

            //公司利润
            var e4 = e3.setScale(2, RoundingMode.FLOOR).subtract(sellerCommissionAmount).setScale(2, RoundingMode.HALF_UP)
            //公司利润率
            var e5 = if (sellIncomeTotal.toInt() == 0) BigDecimal(0) else e4.divide(sellIncomeTotal, 2, RoundingMode.HALF_UP)


            // These fields are written back so that the presenter's later save sends the figures
            // that are shown.
            expensesAndCommission = e0
            riskAmount = c8
            costTotal = e2
            profitCostTotal = e3.setScale(2, RoundingMode.CEILING).toString()
            mustExpenseWithManagementTax = e1
            companyProfit = e4.toString()
            companyProfitRate = e5.toString()

            //公司利润
            mBinding?.btnCompanyProfit?.contentText = e4.toString()
            //公司利润率
            mBinding?.btnCompanyProfitRate?.contentText = e5.multiply(BigDecimal(100).setScale(2, RoundingMode.UP)).toString() + "%"
        }
    }

    /**
     * One shared watcher serves the three management-cost fields on the "130" layout. After any of
     * them changes, it adds up whichever are non-empty and rounds up to 2 places; for example,
     * "100", "20.5" and "" give 120.50.
     */
    private fun initNewCoorperationProjectEvent() {
        mManagerCostTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val p2 = mCooperationProjectBinding?.btnConstructionManagementCost?.contentText
                val s = mCooperationProjectBinding?.btnBusinessFeeExpenses?.contentText
                val p1 = mCooperationProjectBinding?.btnMarketCostExpenses?.contentText

                var d3 = BigDecimal(0)

                if (s.isNullOrEmpty()) {
                } else {
                    d3 = d3.add(BigDecimal(s))
                }

                if (p1.isNullOrEmpty()) {
                } else {
                    d3 = d3.add(BigDecimal(p1))
                }

                if (p2.isNullOrEmpty()) {
                } else {
                    d3 = d3.add(BigDecimal(p2))
                }

                d3 = d3.setScale(2, RoundingMode.UP)

                mCooperationProjectBinding?.tvManagementCost?.text = d3.toString()
                // The total is written to the model here because fillValueToCoorperationProject
                // does not copy managementExpenseTotal at submit time.
                mProjectInfo?.freeProjectAnalysisTwo?.managementExpenseTotal = d3.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        // Assigning the same instance three times is intended: whichever field changes, all three
        // are summed again.
        mCooperationProjectBinding?.btnBusinessFeeExpenses?.textWatcher = mManagerCostTextWatcher
        mCooperationProjectBinding?.btnMarketCostExpenses?.textWatcher = mManagerCostTextWatcher
        mCooperationProjectBinding?.btnConstructionManagementCost?.textWatcher = mManagerCostTextWatcher

        // The remaining fields only get decimal-number input; they have no watcher, and their text
        // is read once at submit.
        mCooperationProjectBinding?.btnBusinessFeeExpenses?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnMarketCostExpenses?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnConstructionManagementCost?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnUseLoanInterest?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnSellAndPurchaseTax?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnTechnologyHelpCommission?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnProjectManagerCommission?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnRiskControl?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnMustCostExpenses?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnProjectBasicProfit?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnProjectBasicProfitRate?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnProjectIncomeYearRate?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnMarketManagerCommission?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        mCooperationProjectBinding?.btnMarketDeputyManagerCommission?.apply {
            filters = arrayOf(AmountFilter())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }

    /**
     * Copies each hand-entered "130" field into freeProjectAnalysisTwo as raw text, including
     * empty strings and the "%"-suffixed rate text of the company profit rate. It writes nothing
     * when freeProjectAnalysisTwo is null.
     */
    private fun fillValueToCoorperationProject(){
        mProjectInfo?.freeProjectAnalysisTwo?.apply {
            businessExpenses = mCooperationProjectBinding?.btnBusinessFeeExpenses?.contentText
            marketFeeExpense = mCooperationProjectBinding?.btnMarketCostExpenses?.contentText
            managementConstrucationFee = mCooperationProjectBinding?.btnConstructionManagementCost?.contentText
            loanInterest = mCooperationProjectBinding?.btnUseLoanInterest?.contentText
            sellTax = mCooperationProjectBinding?.btnSellAndPurchaseTax?.contentText
            technologyCommission = mCooperationProjectBinding?.btnTechnologyHelpCommission?.contentText
            projectManagerCommission = mCooperationProjectBinding?.btnProjectManagerCommission?.contentText
            riskCtrl = mCooperationProjectBinding?.btnRiskControl?.contentText
            mustFeeExpense = mCooperationProjectBinding?.btnMustCostExpenses?.contentText
            projectBasicProfit = mCooperationProjectBinding?.btnProjectBasicProfit?.contentText
            projectBasicProfitRate = mCooperationProjectBinding?.btnProjectBasicProfitRate?.contentText
            incomeYearsRate = mCooperationProjectBinding?.btnProjectIncomeYearRate?.contentText
            sellTeamCommission = mCooperationProjectBinding?.btnMarketManagerCommission?.contentText
            sellTeamCommission2 = mCooperationProjectBinding?.btnMarketDeputyManagerCommission?.contentText
            companyProfit = mBinding?.btnCompanyProfit?.contentText
            companyProfitRate = mBinding?.btnCompanyProfitRate?.contentText
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The listener is kept only when the host activity implements OnFragmentSkipListener.
        if (context is OnFragmentSkipListener) {
            listener = context
        }
    }

    /**
     * Called by the selection dialog. It resolves the Uri to a file path and adds that file to the
     * appendix list.
     */
    override fun onSelectedResult(uri: Uri?) {
        uri?.apply {
            Global.instance.mApp?.apply {
                // When no path can be resolved, this return leaves onSelectedResult and nothing is
                // added.
                val mPath = FileUtil.getPath(this, uri) ?: return
                val mFile = File(mPath)
                mAppendixAdapter?.addData(AppendixInfo(mFile.name, mFile.path, mFile))
            }
        }
    }

    /**
     * The toolbar's right-hand text opens the file picker, whose result comes back through
     * onSelectedResult.
     */
    override fun onToolbarRightTxtClick(type: Int) {
        activity?.apply {
            AppendixSelectFragmentDialog.newInstance().setAnnexListener(this@ProjectCreateAnalysis3Fragment).show(supportFragmentManager, "AppendixSelectFragmentDialog")
        }
    }

    /**
     * Acts on the appendix remembered by the list click; when none is set, both actions do
     * nothing.
     */
    override fun onAppendixAction(type: Int) {
        when (type) {
            AppendixActionFragment.APPENDIX_PREVIEW -> mCurrentAppendix?.apply {
                startActivity(FileUtil.createIntent(Global.instance.mApp, mCurrentAppendix?.file))
            }
            AppendixActionFragment.APPENDIX_DELETE -> {
                mCurrentAppendix?.apply {
                    mAppendixAdapter?.deleteItem(mCurrentAppendix!!)
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        /**
         * Arguments are attached only for a non-null model, so newInstance(null) yields a fragment
         * whose onCreate finds no project info.
         */
        @JvmStatic
        fun newInstance(params: ProjectBuildInfo?) =
                ProjectCreateAnalysis3Fragment().apply {
                    params?.let {
                        val bundle = Bundle()
                        bundle.putParcelable("project_info", it)
                        arguments = bundle
                    }
                }
    }

    /**
     * A successful save shows the message with the success icon and closes the hosting activity.
     */
    override fun onBuildResult(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        activity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release whatever it holds once this fragment is destroyed.
        mPresenter?.onDestory()
    }
}
