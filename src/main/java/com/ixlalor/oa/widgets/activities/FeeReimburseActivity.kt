/*
 * Builds a fee reimbursement form: the user picks a cost type, a reimbursement type and a project,
 * fills one or more fee detail rows and attachments, and submits them through
 * FeeReimbursePresenter. The cost type decides which row view class fills layoutCostList and
 * whether the date, reason and address fields show; the reimbursement type decides whether the
 * budget field or the arrears, loan, return and supplement fields appear. Dictionaries are fetched
 * on first use through DictionaryPresenter and cached in fields, and every pick returns through a
 * listener callback routed by a dictionary-type string. Row additions and deletions, and amount
 * edits that pass the budget check, recompute the total, which is kept as a BigDecimal in
 * tvTotalAmount's tag, and then the derived amounts. On submit a check method validates the rows
 * and fills shared StringBuilders with comma-joined per-row values, which onSubmit copies into the
 * model.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityFeeReimbursementBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.FeeBudgetModel
import com.ixlalor.oa.model.project.FeeReimbusementModel
import com.ixlalor.oa.model.project.FinanceFeeModel
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.finance.FeeReimbursePresenter
import com.ixlalor.oa.presenter.finance.IFeeReimbursementView
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.utils.AmountConvertUpperUtil
import com.ixlalor.oa.widgets.utils.DatePickerUtil
import com.ixlalor.oa.widgets.views.ArrearsFeeDetailsListView
import com.ixlalor.oa.widgets.views.BlockEditTextView
import com.ixlalor.oa.widgets.views.ButtonBlockView
import com.ixlalor.oa.widgets.views.FeeDetailsListView
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

/**
 * Acts as the view for two presenters and as the listener for three dialogs or fragments, so async
 * query results and dialog picks all arrive in the override methods below and change the same
 * fields and bound views.
 */
class FeeReimburseActivity : BaseActivity(), AppendixSelectFragmentDialog.AppendixListener,
        SingleDataSelectorDialog.SingleDataSelectListener, IFeeReimbursementView, AppendixActionFragment.AppendixActionListener, IDictionaryView {

    /**
     * The two request codes tell apart the screens started for a result; START_DATE and END_DATE
     * are the values mCurrentDateType takes, so the shared date picker listener knows which button
     * to fill.
     */
    companion object {
        private const val PROJECT_REQ_CODE = 48
        private const val SELECT_ARREARS_CODE = 32
        private const val START_DATE = 2
        private const val END_DATE = 4
    }

    /**
     * Set once in onCreate; every access goes through ?., so a call made while it is null does
     * nothing.
     */
    private var mBinding: ActivityFeeReimbursementBinding? = null
    private var mDateSelector: DatePickerUtil = DatePickerUtil()
    private var mAppendixAdapter: LocalFileAppendixAdapter? = null
    /**
     * Placeholder text set in initView; a button whose content equals it counts as not yet chosen
     * in the date, cost type and row checks, so it must be assigned before any listener runs.
     */
    private lateinit var mConstantSelectTxt: String
    /**
     * Label prefix for tvTotalAmount; resetData shows it alone, and the refresh methods append the
     * formatted sum.
     */
    private lateinit var mTotalAmountConstStr: String
    /**
     * -1 means no date button is active, and onDateSelector returns without a picker in that case.
     */
    private var mCurrentDateType = -1
    private var mReimbursePresenter: FeeReimbursePresenter? = null
    /**
     * Amount block of the row that last gained focus, tracked by mReimbursementAmountClick; the
     * budget checks clear its text when an entry goes over budget.
     */
    private var mCurrentReimburseView: BlockEditTextView? = null
    private var mCurrentProject: ProjectModel? = null
    /**
     * Id of the chosen cost type, null until one is picked and again after resetData. It selects
     * the row view class, the refresh method and the validation path.
     */
    private var mCurrentCostType: String? = null
    /**
     * Each dictionary list is cached after its query returns, so later clicks open the selector
     * without another request; null means not fetched yet or fetched without a result.
     */
    private var mCostTypeDict: ArrayList<DictTypeInfo>? = null
    private var mReimbursementTypeDict: ArrayList<DictTypeInfo>? = null
    private var mTravelFeeTypeDict: ArrayList<DictTypeInfo>? = null
    private var mOtherFeeTypeDict: ArrayList<DictTypeInfo>? = null
    private var mDictPresenter: DictionaryPresenter? = null
    /**
     * Fee type button of the row whose selector is open; expenses_fee_type and expenses_fee_type2
     * picks are written into it.
     */
    private var mCurrentFeeTypeSelectedView: ButtonBlockView? = null
    private var mFeeListTitleStr = ""
    /**
     * Budget for the current project; cleared when the project changes or the form resets, and
     * read on each amount edit for cost types 20, 30 and 40.
     */
    private var mFeeBudget: FeeBudgetModel? = null
    /**
     * Appendix tapped last, kept so onAppendixAction knows which file to preview or delete.
     */
    private var mCurrentAppendix: AppendixInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_fee_reimbursement)
        // initView must run before initEvent because the appendix item listener is set on the
        // adapter created there.
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.icon_txt_reimbursement))
        // The picked file comes back through onSelectedResult.
        setToolbarRightTxt(getString(R.string.global_add_annex), View.OnClickListener {
            AppendixSelectFragmentDialog.newInstance().show(supportFragmentManager, "AppendixSelectFragmentDialog")
        })
        setToolbarRightTxtColor(R.color.nav_btn_txt_color)
        mConstantSelectTxt = getString(R.string.global_select)
        mTotalAmountConstStr = getString(R.string.total_amount_title)
        mFeeListTitleStr = getString(R.string.fee_reimbursement_details_prompt)
        // The list sits inside the form, so it takes no focus, does not scroll on its own and
        // keeps a fixed size.
        mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstAppendix?.isFocusable = false
        mBinding?.lstAppendix?.isNestedScrollingEnabled = false
        mBinding?.lstAppendix?.setHasFixedSize(true)
        mAppendixAdapter = LocalFileAppendixAdapter(this)
        mBinding?.lstAppendix?.adapter = mAppendixAdapter
        // Both presenters report back to this activity through queryDictionaryResult, onFeeBudget,
        // onArrears and onSaveReimbursementResult.
        mDictPresenter = DictionaryPresenter(this)
        mReimbursePresenter = FeeReimbursePresenter(this)
    }

    override fun initEvent() {
        mBinding?.btnCostType?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Uses the cached dictionary when present; otherwise queries it, and
                // queryDictionaryResult opens the selector once the list arrives.
                if (mCostTypeDict != null)
                    onCostTypeSelector()
                else
                    mDictPresenter?.queryDictionaryLst("fee_type")
            }
        })

        mBinding?.btnProjectName?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The chosen project is handled in onActivityResult under PROJECT_REQ_CODE.
                startActivityForResult(Intent(this@FeeReimburseActivity, ProjectSelectActivity::class.java), PROJECT_REQ_CODE)
            }
        })

        mBinding?.btnReimbursementType?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mReimbursementTypeDict != null)
                    onReimbursementTypeSelector()
                else
                    mDictPresenter?.queryDictionaryLst("expenses_type")
            }
        })

        mBinding?.btnStartDate?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The type is set before opening so both onDateSelector and the picker listener
                // act on the right button.
                mCurrentDateType = START_DATE
                onDateSelector()
            }
        })

        mBinding?.btnEndDate?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCurrentDateType = END_DATE
                onDateSelector()
            }
        })

        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The chosen action comes back through onAppendixAction, which uses this
                // remembered item.
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                AppendixActionFragment.newInstance()
                            .show(supportFragmentManager, "appendixActionFragment")
            }
        })

        // Adds another detail row of the kind that matches the current cost type.
        mBinding?.btnAddMore?.setOnClickListener(addMoreOnClick)

        mBinding?.btnSubmit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onSubmit()
            }
        })
    }

    /**
     * Validates in a fixed order and stops at the first problem with a toast: cost type,
     * reimbursement type, then for cost type 10 both dates, travel reason, travel address and the
     * travel rows; any other cost type validates the other-fee rows instead.
     */
    private fun onSubmit() {
        if (mCurrentCostType.isNullOrEmpty()) {
            ToastUtils.showToast("请选择费用类型")
            return
        }
        // The reimbursement type lives in the button's tag, written by singleDataSelectResult; its
        // visible text is not checked.
        var mType = mBinding?.btnReimbursementType?.tag as? String
        if (mType.isNullOrEmpty()) {
            ToastUtils.showToast("请选择报销类型")
            return
        }

        var startDate = mBinding?.btnStartDate?.btnContent?.toString()
        var endDate = mBinding?.btnEndDate?.btnContent?.toString()
        var travelReason = mBinding?.btnTravelReason?.contentText
        var travelAddress = mBinding?.btnTravelAddress?.contentText

        // ### 差旅费用合法性检查 ###
        if (mCurrentCostType == "10") {
            if (startDate.isNullOrEmpty()) {
                ToastUtils.showToast("请选择开始时间")
                return
            }

            // A date button that was never picked still shows the placeholder, so the empty check
            // alone would let it through.
            if (startDate == mConstantSelectTxt) {
                ToastUtils.showToast("请选择开始时间")
                return

            }

            if (endDate.isNullOrEmpty()) {
                ToastUtils.showToast("请选择结束时间")
                return
            }

            if (endDate == mConstantSelectTxt) {
                ToastUtils.showToast("请选择结束时间")
                return
            }

            if (travelReason.isNullOrEmpty()) {
                ToastUtils.showToast("请输入出差事由")
                return
            }
            if (travelAddress.isNullOrEmpty()) {
                ToastUtils.showToast("请输入出差地点")
                return
            }

            // ### 验证差旅费明细 ###
            if (!checkTravelFeeTypeListData()) return
        } else {
            if (!checkOtherFeeTypeListData()) return
        }

        var data = FeeReimbusementModel()
        data.type = mType
        data.feeType = mCurrentCostType ?: ""
        data.projectId = mBinding?.btnProjectName?.tag as? String
        // Loan, return and supplement amounts, and the arrears id below, are sent only for
        // reimbursement type 20, where feeArrearsSelected shows those fields and
        // updateSholdArrearsAmount keeps their tags; any other type sends null.
        data.borrowAmount = if (mType == "20") mBinding?.btnLoanAmount?.tag as? String else null
        data.returnAmount = if (mType == "20") mBinding?.btnRetreatAmount?.tag as? String else null
        data.supplementAmount = if (mType == "20") mBinding?.btnShouldSupplementAmount?.tag as? String else null
        // The tag holds the unrounded sum from the refresh methods; it is rounded to two places
        // HALF_UP here, so 100.005 becomes 100.01, and the same string feeds n2rmb. With no tag
        // yet, zero is sent.
        var amount = mBinding?.tvTotalAmount?.tag as? BigDecimal
        if (amount != null) {
            var amountStr = amount.setScale(2, RoundingMode.HALF_UP).toString()
            data.totalAmount = amountStr
            data.rmb = AmountConvertUpperUtil.n2rmb(amountStr)
        } else {
            data.totalAmount = "0"
            data.rmb = AmountConvertUpperUtil.n2rmb("0")
        }

        data.startDate = startDate
        data.endDate = endDate
        data.travelReason = travelReason
        data.travelAddress = travelAddress
        data.overdraftId = if (mType == "20") mBinding?.btnArrearsAmount?.cumtomTag as? String else null

        // Filled by the check function that just ran. In the travel branch the company and remark
        // builders are left empty.
        data.travelFeeType = mDetailWithType.toString()
        data.travelAmount = mDetailWithAmount.toString()
        data.travelNum = mDetailWithQuantity.toString()
        data.companyName = mDetailWithCompany.toString()
        data.remarks = mDetailsWithRemarks.toString()

        // The loading text is shown before the async save; the presenter answers through
        // onSaveReimbursementResult, which closes the screen.
        setLoadingText(getString(R.string.data_uploading_prompt))
        mReimbursePresenter?.saveReimbursement(data, mAppendixAdapter?.datas)
    }

    /**
     * Writes the picked date, formatted with Global.DATE_FORMAT, into the button named by
     * mCurrentDateType; onDateSelector parses the same format back.
     */
    private val mDatePickerViewListener = object : OnTimeSelectListener {
        override fun onTimeSelect(date: Date, p1: String) {
            when (mCurrentDateType) {
                START_DATE -> {
                    mBinding?.btnStartDate?.btnContent = Global.DATE_FORMAT.format(date)
                }

                END_DATE -> {
                    mBinding?.btnEndDate?.btnContent = Global.DATE_FORMAT.format(date)
                }
            }

        }

    }

    /**
     * Opens the picker at the date already on the button, or at the current time while the button
     * shows the placeholder.
     */
    private fun onDateSelector() {
        var selectedDate = Calendar.getInstance()

        // Any other mCurrentDateType, such as the initial -1, leaves without a picker.
        var dateStr = when (mCurrentDateType) {
            START_DATE -> mBinding?.btnStartDate?.btnContent.toString()

            END_DATE -> mBinding?.btnEndDate?.btnContent.toString()

            else -> return
        }
        if (dateStr != mConstantSelectTxt) {
            selectedDate.time = Global.DATE_FORMAT.parse(dateStr)
        }
        mDateSelector.showDatePicker(this, selectedDate, mDatePickerViewListener,
                Global.instance.virtualNarHeight, true)
    }

    /**
     * Each selector opens a SingleDataSelectorDialog with its cached list and a dictionary-type
     * key; the dialog hands that key back to singleDataSelectResult, which is how the four pickers
     * are told apart. A null list, for example after a failed query, only gives a failure toast.
     */
    private fun onCostTypeSelector() {
        if (mCostTypeDict != null) {
            SingleDataSelectorDialog.newInstance("选择费用类型", mCostTypeDict!!, "fee_type")
                    .show(supportFragmentManager, "select_cost_type")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    private fun onReimbursementTypeSelector() {
        if (mReimbursementTypeDict != null) {
            SingleDataSelectorDialog.newInstance("选择报销类型", mReimbursementTypeDict!!, "expenses_type")
                    .show(supportFragmentManager, "select_reimbursement_type")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * Serves the fee type button of a travel row; the pick is written into
     * mCurrentFeeTypeSelectedView.
     */
    private fun onTravelFeeTypeSelector() {
        if (mTravelFeeTypeDict != null) {
            SingleDataSelectorDialog.newInstance("选择差旅类型", mTravelFeeTypeDict!!, "expenses_fee_type")
                    .show(supportFragmentManager, "select_travel_fee_select")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * Serves the fee type button of an other-fee row, writing the pick into
     * mCurrentFeeTypeSelectedView as well.
     */
    private fun onOtherFeeTypeSelector() {
        if (mOtherFeeTypeDict != null) {
            SingleDataSelectorDialog.newInstance("选择费用项目", mOtherFeeTypeDict!!, "expenses_fee_type2")
                    .show(supportFragmentManager, "select_other_fee_select")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * A null Uri is ignored; a path FileUtil cannot resolve, or a missing adapter, gives a toast;
     * otherwise the file joins the appendix list with its name, path and File object.
     */
    override fun onSelectedResult(uri: Uri?) {
        if (uri != null) {
            var pathStr = FileUtil.getPath(this, uri)
            if (pathStr == null || mAppendixAdapter == null) {
                ToastUtils.showToast("无法读取文件路径")
            } else {
                val f = File(pathStr)
                mAppendixAdapter?.addData(AppendixInfo(f.name, f.path, f))
            }
        }
    }

    /**
     * Caches each dictionary under its type key and opens the matching selector at once, which
     * completes the click that started the query. Unknown keys are ignored.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        when (type) {
            "fee_type" -> {
                mCostTypeDict = dicts
                onCostTypeSelector()
            }

            "expenses_type" -> {
                mReimbursementTypeDict = dicts
                onReimbursementTypeSelector()
            }

            "expenses_fee_type" -> {
                mTravelFeeTypeDict = dicts
                onTravelFeeTypeSelector()
            }

            "expenses_fee_type2" -> {
                mOtherFeeTypeDict = dicts
                onOtherFeeTypeSelector()
            }
        }
    }

    /**
     * Routes a picked dictionary entry by its type key; a null key is ignored.
     */
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        if (dictType != null) {
            when (dictType) {
                "fee_type" -> {
                    // Picking the same cost type again returns at once, so no second default row
                    // is added. Switching between two chosen types wipes the form through
                    // resetData, while the first choice, made while the button shows the
                    // placeholder, keeps what was entered.
                    var costTypeContent = mBinding?.btnCostType?.btnContent
                    if (costTypeContent == content.name) return
                    if (costTypeContent != mConstantSelectTxt && costTypeContent != content.name) {
                        // ### 切换费用类型逻辑 ###
                        resetData()
                    }

                    mBinding?.btnCostType?.btnContent = content.name
                    mBinding?.btnCostType?.tag = content.id
                    mCurrentCostType = content.id

                    // Type 10 shows the date, reason and address fields and starts one travel row;
                    // 20 to 50 hide them and start one other-fee row. Any other id changes neither
                    // fields nor rows.
                    when (content.id) {
                        "10" -> {
                            // ### 差旅费 ###
                            mBinding?.btnStartDate?.visibility = View.VISIBLE
                            mBinding?.btnEndDate?.visibility = View.VISIBLE
                            mBinding?.btnTravelReason?.visibility = View.VISIBLE
                            mBinding?.btnTravelAddress?.visibility = View.VISIBLE
                            // This separator setting can be overwritten by the reimbursement-type
                            // layout applied below.
                            mBinding?.btnReimbursementType?.showSeparatorLine = true

                            loadTravelFeeDetails()
                        }

                        "20", "30", "40", "50" -> {
                            // ### 其他费用 ###
                            mBinding?.btnStartDate?.visibility = View.GONE
                            mBinding?.btnEndDate?.visibility = View.GONE
                            mBinding?.btnTravelReason?.visibility = View.GONE
                            mBinding?.btnTravelAddress?.visibility = View.GONE
                            mBinding?.btnReimbursementType?.showSeparatorLine = false

                            loadOtherFeeDetails()
                        }
                    }

                    // 按报销类型刷新布局
                    var reimburseType = mBinding?.btnReimbursementType?.tag as? String
                    // Reapplies the reimbursement-type layout so budget or arrears fields fit the
                    // new cost type. After a switch resetData has cleared this tag, so the block
                    // only runs when a reimbursement type was picked before the first cost type.
                    if (reimburseType != null) {
                        when (reimburseType) {
                            "10" -> {
                                feeReimbursementSelected()
                            }

                            else -> {
                                feeArrearsSelected()
                            }
                        }
                    }

                }

                "expenses_type" -> {
                    // The id goes into the button tag, where onSubmit, updateSholdArrearsAmount
                    // and the layout methods read it.
                    mBinding?.btnReimbursementType?.btnContent = content.name
                    mBinding?.btnReimbursementType?.tag = content.id
                    Log.d("FeeReimburseActivity", "当前选择Type=${content.id}")
                    // Type 20 also opens ArrearsListActivity, whose pick returns in
                    // onActivityResult under SELECT_ARREARS_CODE; any id other than 10 or 20 only
                    // updates the button.
                    when (content.id) {
                        "10" -> {
                            // ### 费用报销 ###
                            feeReimbursementSelected()
                        }

                        "20" -> {
                            // ### 垫款 ###
                            feeArrearsSelected()
                            // ## 加载垫款详情 ###
                            startActivityForResult(Intent(this, ArrearsListActivity::class.java), SELECT_ARREARS_CODE)

                        }
                    }
                }

                "expenses_fee_type", "expenses_fee_type2" -> {
                    // The row shows the name while its tag holds the id that the check methods
                    // read back.
                    mCurrentFeeTypeSelectedView?.btnContent = content.name
                    mCurrentFeeTypeSelectedView?.tag = content.id
                }
            }
        }
    }

    /**
     * Hides the arrears-related fields and shows the remaining budget only when a project is
     * chosen and the cost type is 20, 30 or 40; then the budget for that project is requested and
     * filled in by onFeeBudget. Without a project, or for other cost types, the budget field stays
     * hidden.
     */
    private fun feeReimbursementSelected() {
        mBinding?.btnReimbursementType?.showSeparatorLine = false
        mBinding?.btnArrearsAmount?.visibility = View.GONE
        mBinding?.btnLoanAmount?.visibility = View.GONE
        mBinding?.btnRetreatAmount?.visibility = View.GONE
        mBinding?.btnShouldSupplementAmount?.visibility = View.GONE

        if (mCurrentProject != null) {
            when (mCurrentCostType) {
                "20", "30", "40" -> {
                    mBinding?.btnRemainingBudget?.visibility = View.VISIBLE
                    mBinding?.btnReimbursementType?.showSeparatorLine = true
                    mReimbursePresenter?.getFeeBudgetAsync(mCurrentProject!!.id)
                }

                else -> {
                    mBinding?.btnRemainingBudget?.visibility = View.GONE
                    mBinding?.btnReimbursementType?.showSeparatorLine = false
                }
            }
        } else {
            mBinding?.btnRemainingBudget?.visibility = View.GONE
            mBinding?.btnReimbursementType?.showSeparatorLine = false
        }
    }

    /**
     * Shows the arrears, loan, return and supplement fields and hides the budget. The arrears
     * field's separator is on for cost types 10 and 50, off for the others, and left unchanged
     * while no cost type is set.
     */
    private fun feeArrearsSelected() {
        mBinding?.btnRemainingBudget?.visibility = View.GONE
        mBinding?.btnReimbursementType?.showSeparatorLine = true
        mBinding?.btnArrearsAmount?.visibility = View.VISIBLE
        mBinding?.btnLoanAmount?.visibility = View.VISIBLE
        mBinding?.btnRetreatAmount?.visibility = View.VISIBLE
        mBinding?.btnShouldSupplementAmount?.visibility = View.VISIBLE

        // ###费用类别为差旅费/其他费用时，显示本次抵前借款的分隔线###
        if (mCurrentCostType != null) {
            when (mCurrentCostType) {
                "10", "50" -> {
                    mBinding?.btnArrearsAmount?.showSeparatorLine = true
                }

                else -> {
                    mBinding?.btnArrearsAmount?.showSeparatorLine = false
                }
            }
        }
    }

    /**
     * Adds the first travel row with no delete button and an unnumbered title, since it is the
     * only row; it shares its listeners with the rows added by addMoreOnClick.
     */
    private fun loadTravelFeeDetails() {
        val rootView = ArrearsFeeDetailsListView(this)
        rootView.setOnDeleteClick = mDeleteOnClick
        rootView.setOnAmountActionDone = mAmountDoneAction
        rootView.setFeeTypeSelectClick = mFeeTypeClickListener
        rootView.showBtnDelete = false
        rootView.feeDetailListName = mFeeListTitleStr

        mBinding?.layoutCostList?.addView(rootView)
    }

    /**
     * Other-fee rows also get the focus listener, so mCurrentReimburseView only ever tracks amount
     * blocks of these rows.
     */
    private fun loadOtherFeeDetails() {
        val rootView = FeeDetailsListView(this)
        rootView.setSetOnDeleteClick(mDeleteOnClick)
        rootView.setSetOnAmountActionDone(mAmountDoneAction)
        rootView.setSetOnReimbursementFeeClick(mReimbursementAmountClick)
        rootView.setSetFeeTypeSelectClick(mFeeTypeClickListener)
        rootView.setShowBtnDelete(false)
        rootView.setFeeDetailListName(mFeeListTitleStr)

        mBinding?.layoutCostList?.addView(rootView)
    }

    /**
     * Appends a row of the kind matching the cost type, then renumbers all rows and recomputes the
     * total. A null cost type gives a toast; an id outside 10 to 50 does nothing.
     */
    private val addMoreOnClick = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (mCurrentCostType) {
                "10" -> {
                    // ### 差旅费 ###
                    val rootView = ArrearsFeeDetailsListView(this@FeeReimburseActivity)
                    rootView.setOnDeleteClick = mDeleteOnClick
                    rootView.setOnAmountActionDone = mAmountDoneAction
                    rootView.setFeeTypeSelectClick = mFeeTypeClickListener
                    rootView.requestFocus()
                    mBinding?.layoutCostList?.addView(rootView)

                    // ### 检查加载的布局 ###
                    refreshLayoutWithTravelFeeType()
                }

                "20", "30", "40", "50" -> {
                    // ### 其他费用###
                    val rootView = FeeDetailsListView(this@FeeReimburseActivity)
                    rootView.setSetOnDeleteClick(mDeleteOnClick)
                    rootView.setSetOnAmountActionDone(mAmountDoneAction)
                    rootView.setSetOnReimbursementFeeClick(mReimbursementAmountClick)
                    rootView.setSetFeeTypeSelectClick(mFeeTypeClickListener)
                    rootView.requestFocus()
                    mBinding?.layoutCostList?.addView(rootView)

                    // ### 检查加载的布局 ###
                    refreshLayout()
                }

                null -> {
                    ToastUtils.showToast("请选择费用类型")
                }
            }
        }
    }

    /**
     * Removes the child at the Int found in the clicked view's tag, then renumbers the remaining
     * rows and recomputes the total with the method for the cost type. A tag that is not an Int
     * removes nothing but still refreshes.
     */
    private val mDeleteOnClick = object : View.OnClickListener {
        override fun onClick(v: View?) {
            var i = v?.tag as? Int
            if (i != null) {
                mBinding?.layoutCostList?.removeViewAt(i)
            }
            if (mCurrentCostType != null) {
                when (mCurrentCostType) {
                    "10" -> {
                        // ### 差旅费 ###
                        refreshLayoutWithTravelFeeType()
                    }

                    else -> {
                        refreshLayout()
                    }
                }
            }
        }
    }

    /**
     * Given to each row as its amount watcher; all work happens in onTextChanged, so it runs on
     * each text change of an amount.
     */
    private val mAmountDoneAction = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Without a cost type there is no row type to total, so edits are ignored.
            if (mCurrentCostType == null) return
            when (mCurrentCostType) {
                "10" -> {// ### 差旅费 ###
                    refreshTotalAmountWithTravelFeeType()
                }

                else -> {
                    // ### 核对预算 ###
                    var fee: String? = null
                    // The budget is only used when the text is non-empty and a budget was fetched;
                    // fee then takes the part matching the cost type, and for type 50 stays empty,
                    // which skips both budget checks.
                    if (!p0.isNullOrEmpty() && mFeeBudget != null) {
                        fee = ""
                        when (mCurrentCostType) {
                            "20" -> {
                                fee = mFeeBudget?.marketFee
                            }

                            "30" -> {
                                fee = mFeeBudget?.businessFee
                            }

                            "40" -> {
                                fee = mFeeBudget?.managementFee
                            }
                        }

                        // Checks the single entry being typed, with non-numeric text counting as
                        // zero: against a budget of 500, typing 600 toasts, clears the focused
                        // row's amount and skips the total update.
                        if (!fee.isNullOrEmpty()) {
                            val budget = fee?.toDoubleOrNull()
                            if (budget != null && (p0.toString().toDoubleOrNull() ?: 0.0) > budget) {
                                ToastUtils.showToast(resources.getString(R.string.budget_not_enough))
                                mCurrentReimburseView?.contentText = ""
                                return
                            }

                        }
                    }

                    // The sum of all rows is then checked against the same budget; a null budget
                    // skips that check.
                    refreshTotalAmountWithOtherFeeType(fee?.toDoubleOrNull())
                }
            }
        }

        override fun afterTextChanged(p0: Editable?) {
        }
    }

    /**
     * Remembers the clicked fee type button before opening or fetching the matching dictionary, so
     * the later pick lands in the right row. Without a cost type, or without a dictionary
     * presenter to fetch from, it only toasts; cost types outside 10 to 50 do nothing.
     */
    private val mFeeTypeClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            var isAutoSelect = false
            if (mCurrentCostType != null) {
                mCurrentFeeTypeSelectedView = v as? ButtonBlockView
                isAutoSelect = true
                when (mCurrentCostType) {
                    "10" -> {
                        // ### 差旅费 ###
                        if (mTravelFeeTypeDict != null) {
                            onTravelFeeTypeSelector()
                        } else if (mDictPresenter != null) {
                            mDictPresenter?.queryDictionaryLst("expenses_fee_type")
                        } else {
                            isAutoSelect = false
                        }
                    }

                    "20", "30", "40", "50" -> {
                        // ### 其他费用 ###
                        if (mOtherFeeTypeDict != null) {
                            onOtherFeeTypeSelector()
                        } else if (mDictPresenter != null) {
                            mDictPresenter?.queryDictionaryLst("expenses_fee_type2")
                        } else {
                            isAutoSelect = false
                        }
                    }

                }
            }

            if (!isAutoSelect) {
                ToastUtils.showToast("请选择费用类型")
            }
        }
    }

    /**
     * Takes the focused view's grandparent as the current amount block; if that grandparent is
     * another kind of view, the field becomes null and the budget checks clear nothing.
     */
    private val mReimbursementAmountClick = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                if (v?.parent?.parent != mCurrentReimburseView) {
                    mCurrentReimburseView = v?.parent?.parent as? BlockEditTextView
                }
            }
        }

    }

    // ### 费用：差旅费合法性验证 ###
    private val mDetailWithType = StringBuilder() /* 费用类型清单 */
    private val mDetailWithAmount = StringBuilder() /* 费用金额清单 */
    private val mDetailWithQuantity = StringBuilder() /* 差旅费-票据张数 */
    private val mDetailWithCompany = StringBuilder()/* 对方公司名称 */
    private val mDetailsWithRemarks = StringBuilder() /* 发票备注 */

    /**
     * Walks the rows in order, skipping children that are not FeeDetailsListView, and fails on the
     * first row missing a fee item, amount or company name, focusing that row after the toast.
     * Each valid row adds its fee id, amount, company and remark to the shared builders, which
     * onSubmit reads right afterwards; the number in the toast is the child index plus one.
     */
    private fun checkOtherFeeTypeListData(): Boolean {
        mDetailWithType.clear()
        mDetailWithAmount.clear()
        mDetailWithCompany.clear()
        mDetailsWithRemarks.clear()
        var childCount = mBinding?.layoutCostList?.childCount
        if (childCount != null) {
            var i = 0
            while (i < childCount) {
                var currentView = mBinding?.layoutCostList?.getChildAt(i)
                if (currentView !is FeeDetailsListView) {
                    i++
                    continue
                }
                var feeType = currentView.getFeeType()
                if (feeType == mConstantSelectTxt) {
                    ToastUtils.showToast("请选择$mFeeListTitleStr(${i + 1})的费用项目")
                    currentView.requestFocus()
                    return false
                }
                if (currentView.getReimbursementAmount().isNullOrEmpty()) {
                    ToastUtils.showToast("请输入$mFeeListTitleStr(${i + 1})的报销金额")
                    currentView.requestFocus()
                    return false
                }
                if (currentView.getCompanyName().isNullOrEmpty()) {
                    ToastUtils.showToast("请输入$mFeeListTitleStr(${i + 1})的对方公司名称")
                    currentView.requestFocus()
                    return false
                }

                mDetailWithType.append(currentView.getFeeId() ?: " ")
                mDetailWithAmount.append(currentView.getReimbursementAmount() ?: "0")
                mDetailWithCompany.append(currentView.getCompanyName() ?: " ")
                // An empty remark becomes one space so every list keeps one slot per row: remarks
                // "" and "x" give " ,x", and fee ids a and b with amounts 100 and 50 give "a,b"
                // and "100,50".
                mDetailsWithRemarks.append(if (currentView.getRemark().isNullOrEmpty()) " " else currentView.getRemark()
                        ?: " ")

                // No comma follows the last child, so n rows give n-1 separators.
                if (i != (childCount - 1)) {
                    mDetailWithType.append(",")
                    mDetailWithAmount.append(",")
                    mDetailWithCompany.append(",")
                    mDetailsWithRemarks.append(",")
                }
                i++
            }
        }
        return true
    }

    /**
     * Same walk for travel rows, which only need a fee item and an amount. Company and remark
     * builders are cleared but not filled here, and a missing bill quantity is written as 0.
     */
    private fun checkTravelFeeTypeListData(): Boolean {
        mDetailWithType.clear()
        mDetailWithAmount.clear()
        mDetailWithQuantity.clear()
        mDetailWithCompany.clear()
        mDetailsWithRemarks.clear()
        var childCount = mBinding?.layoutCostList?.childCount
        if (childCount != null) {
            var i = 0
            while (i < childCount) {
                var currentView = mBinding?.layoutCostList?.getChildAt(i)
                if (currentView !is ArrearsFeeDetailsListView) {
                    i++
                    continue
                }
                var feeType = currentView.feeType
                if (feeType == mConstantSelectTxt) {
                    ToastUtils.showToast("请选择$mFeeListTitleStr(${i + 1})的费用项目")
                    currentView.requestFocus()
                    return false
                }
                if (currentView.getReimbursementAmount().isNullOrEmpty()) {
                    ToastUtils.showToast("请输入$mFeeListTitleStr(${i + 1})的报销金额")
                    currentView.requestFocus()
                    return false
                }
                mDetailWithType.append(currentView.getFeeId() ?: " ")
                mDetailWithAmount.append(currentView.getReimbursementAmount() ?: "0")
                mDetailWithQuantity.append(if (currentView.getBillQuantity().isNullOrEmpty()) "0"
                        else currentView.getBillQuantity() ?: "0")
                if (i != (childCount - 1)) {
                    mDetailWithType.append(",")
                    mDetailWithAmount.append(",")
                    mDetailWithQuantity.append(",")
                }
                i++
            }
        }
        return true
    }

    /**
     * Renumbers the other-fee rows and recomputes the total. With more than one row each gets a
     * delete button, a numbered title such as name(1), name(2), and its index; a lone row gets the
     * plain title and no delete button, so the last row cannot be removed. Empty or non-numeric
     * amounts count as zero.
     */
    private fun refreshLayout() {
        var childCount = mBinding?.layoutCostList?.childCount
        if (childCount != null) {
            var totalAmount = BigDecimal(0)
            if (childCount > 1) {
                for (i in 0..childCount - 1) {
                    var currentView = mBinding?.layoutCostList?.getChildAt(i) as? FeeDetailsListView
                    currentView?.setShowBtnDelete(true)
                    currentView?.setFeeDetailListName("$mFeeListTitleStr(${i + 1})")
                    currentView?.setSetIndexTag(i)

                    if (currentView != null) {
                        var amount = currentView.getReimbursementAmount()
                        if (!amount.isNullOrEmpty()) {
                            totalAmount += amount.toBigDecimalOrNull() ?: BigDecimal(0)

                        }
                    }
                }
            } else if (childCount > 0) {
                var currentView = mBinding?.layoutCostList?.getChildAt(0) as? FeeDetailsListView
                currentView?.setFeeDetailListName(mFeeListTitleStr)
                currentView?.setShowBtnDelete(false)

                if (currentView != null) {
                    var amount = currentView.getReimbursementAmount()
                    if (!amount.isNullOrEmpty()) {
                        totalAmount += amount.toBigDecimalOrNull() ?: BigDecimal(0)
                    }
                }
            }

            // The label shows the sum rounded to two places HALF_UP, so 10.005 plus 2 shows 12.01,
            // while the tag keeps the exact BigDecimal for onSubmit and updateSholdArrearsAmount.
            mBinding?.tvTotalAmount?.text = "$mTotalAmountConstStr：${totalAmount.setScale(2, RoundingMode.HALF_UP)}"
            mBinding?.tvTotalAmount?.tag = totalAmount
            // The derived return and supplement amounts depend on the total, so they are refreshed
            // after it.
            updateSholdArrearsAmount()
        }
    }

    /**
     * Same renumbering and summing as refreshLayout, for ArrearsFeeDetailsListView rows through
     * their property setters.
     */
    private fun refreshLayoutWithTravelFeeType() {
        var childCount = mBinding?.layoutCostList?.childCount
        if (childCount != null) {
            var totalAmount = BigDecimal(0)
            if (childCount > 1) {
                for (i in 0..childCount - 1) {
                    var currentView = mBinding?.layoutCostList?.getChildAt(i) as? ArrearsFeeDetailsListView
                    currentView?.showBtnDelete = true
                    currentView?.feeDetailListName = "$mFeeListTitleStr(${i + 1})"
                    currentView?.setIndexTag = i

                    if (currentView != null) {
                        var amount = currentView.getReimbursementAmount()
                        if (!amount.isNullOrEmpty()) {
                            totalAmount += amount.toBigDecimalOrNull() ?: BigDecimal(0)

                        }
                    }
                }
            } else if (childCount > 0) {
                var currentView = mBinding?.layoutCostList?.getChildAt(0) as? ArrearsFeeDetailsListView
                currentView?.feeDetailListName = mFeeListTitleStr
                currentView?.showBtnDelete = false

                if (currentView != null) {
                    var amount = currentView.getReimbursementAmount()
                    if (!amount.isNullOrEmpty()) {
                        totalAmount += amount.toBigDecimalOrNull() ?: BigDecimal(0)
                    }
                }
            }

            mBinding?.tvTotalAmount?.text = "$mTotalAmountConstStr：${totalAmount.setScale(2, RoundingMode.HALF_UP)}"
            mBinding?.tvTotalAmount?.tag = totalAmount
            updateSholdArrearsAmount()
        }
    }

    /**
     * Sums only FeeDetailsListView children and leaves titles and delete buttons alone, since it
     * runs on each amount edit. Given a budget, a sum above it toasts, clears the focused amount
     * and returns before the label and tag change: rows of 300 and 250 against 500 give 550 and
     * are rejected.
     */
    private fun refreshTotalAmountWithOtherFeeType(budgetFee: Double? = null) {
        var childCount = mBinding?.layoutCostList?.childCount
        if (childCount != null) {
            var totalAmount = BigDecimal(0)
            for (i in 0..childCount - 1) {
                var currentView = mBinding?.layoutCostList?.getChildAt(i)
                if (currentView is FeeDetailsListView) {
                    var amount = currentView.getReimbursementAmount()
                    if (!amount.isNullOrEmpty()) {
                        totalAmount += amount.toBigDecimalOrNull() ?: BigDecimal(0)
                    }
                }
            }

            if (budgetFee != null) {
                if (totalAmount.toDouble() > budgetFee) {
                    ToastUtils.showToast(resources.getString(R.string.budget_not_enough))
                    mCurrentReimburseView?.contentText = ""
                    return
                }
            }

            mBinding?.tvTotalAmount?.text = "$mTotalAmountConstStr：${totalAmount.setScale(2, RoundingMode.HALF_UP)}"
            mBinding?.tvTotalAmount?.tag = totalAmount

            updateSholdArrearsAmount()
        }
    }

    /**
     * Travel counterpart of the total refresh; travel rows have no budget check.
     */
    private fun refreshTotalAmountWithTravelFeeType() {
        var childCount = mBinding?.layoutCostList?.childCount
        if (childCount != null) {
            var totalAmount = BigDecimal(0)
            for (i in 0..childCount - 1) {
                var currentView = mBinding?.layoutCostList?.getChildAt(i)
                if (currentView is ArrearsFeeDetailsListView) {
                    var amount = currentView.getReimbursementAmount()
                    if (!amount.isNullOrEmpty()) {
                        totalAmount += amount.toBigDecimalOrNull() ?: BigDecimal(0)
                    }
                }
            }

            mBinding?.tvTotalAmount?.text = "$mTotalAmountConstStr：${totalAmount.setScale(2, RoundingMode.HALF_UP)}"
            mBinding?.tvTotalAmount?.tag = totalAmount

            updateSholdArrearsAmount()
        }
    }

    /**
     * Returns the form to its start state on a cost type switch: clears project, cost type,
     * selected row button and budget, drops all rows and attachments, hides every optional field,
     * restores placeholder or auto-generate texts and nulls the tags. singleDataSelectResult sets
     * mCurrentCostType again right after calling it.
     */
    private fun resetData() {
        mCurrentProject = null
        mCurrentCostType = null
        mCurrentFeeTypeSelectedView = null
        mFeeBudget = null

        mBinding?.layoutCostList?.removeAllViews()
        mAppendixAdapter?.datas?.clear()
        mAppendixAdapter?.notifyDataSetChanged()

        mBinding?.tvTotalAmount?.text = mTotalAmountConstStr

        var autoStr = getString(R.string.global_auto_generate)
        mBinding?.btnRemainingBudget?.visibility = View.GONE
        mBinding?.btnLoanAmount?.visibility = View.GONE
        mBinding?.btnRetreatAmount?.visibility = View.GONE
        mBinding?.btnShouldSupplementAmount?.visibility = View.GONE

        mBinding?.btnStartDate?.visibility = View.GONE
        mBinding?.btnEndDate?.visibility = View.GONE
        mBinding?.btnTravelReason?.visibility = View.GONE
        mBinding?.btnTravelAddress?.visibility = View.GONE

        mBinding?.btnArrearsAmount?.visibility = View.GONE

        mBinding?.btnProjectName?.btnContent = mConstantSelectTxt
        mBinding?.btnReimbursementType?.btnContent = mConstantSelectTxt
        mBinding?.btnRemainingBudget?.btnContent = autoStr
        mBinding?.btnLoanAmount?.btnContent = autoStr
        mBinding?.btnRetreatAmount?.btnContent = autoStr
        mBinding?.btnShouldSupplementAmount?.btnContent = autoStr

        mBinding?.btnStartDate?.btnContent = mConstantSelectTxt
        mBinding?.btnEndDate?.btnContent = mConstantSelectTxt

        mBinding?.btnTravelReason?.contentText = ""
        mBinding?.btnTravelAddress?.contentText = ""

        mBinding?.btnReimbursementType?.tag = null
        mBinding?.btnCostType?.tag = null
        mBinding?.btnProjectName?.tag = null
        mBinding?.btnArrearsAmount?.btnContent = ""
        mBinding?.btnArrearsAmount?.tag = null
        mBinding?.btnArrearsAmount?.cumtomTag = null
        mBinding?.btnLoanAmount?.tag = null
        mBinding?.btnRetreatAmount?.tag = null
        mBinding?.btnShouldSupplementAmount?.tag = null
        mCurrentDateType = -1
    }

    /**
     * Shows the presenter's message with the success icon and closes the screen.
     */
    override fun onSaveReimbursementResult(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        finish()
    }

    /**
     * A null or empty value is ignored; otherwise it becomes the loan amount, both shown and
     * stored in the tag read by updateSholdArrearsAmount, and the derived amounts are recomputed.
     */
    override fun onArrears(data: String?) {
        if (!data.isNullOrEmpty()) {
            mBinding?.btnLoanAmount?.btnContent = data
            mBinding?.btnLoanAmount?.tag = data
            updateSholdArrearsAmount()
        }
    }

    /**
     * Stores the budget and shows the part for cost type 20, 30 or 40; for other types nothing is
     * shown. A null budget or cost type gives a failure toast, and a null budget also turns off
     * the checks in mAmountDoneAction.
     */
    override fun onFeeBudget(data: FeeBudgetModel?) {
        mFeeBudget = data
        if (mFeeBudget != null && mCurrentCostType != null) {
            when (mCurrentCostType) {
                "20" -> {
                    mBinding?.btnRemainingBudget?.btnContent = data?.marketFee ?: ""
                }

                "30" -> {
                    mBinding?.btnRemainingBudget?.btnContent = data?.businessFee ?: ""
                }

                "40" -> {
                    mBinding?.btnRemainingBudget?.btnContent = data?.managementFee ?: ""
                }
            }
        } else {
            ToastUtils.showToast("获取剩余预算信息失败")
        }
    }

    /**
     * Only acts for reimbursement type 20. Both derived amounts are computed from tags, rounded to
     * two places HALF_UP, floored at zero and written as strings to both tag and text.
     */
    private fun updateSholdArrearsAmount() {
        // 报销类型=垫款方式
        var reimburseType = mBinding?.btnReimbursementType?.tag as? String
        if (reimburseType == "20") {
            var totalAmount = mBinding?.tvTotalAmount?.tag as? BigDecimal ?: BigDecimal(0)
            var loan = mBinding?.btnLoanAmount?.tag as? String
            var loanDecimal = if (loan.isNullOrEmpty()) BigDecimal(0) else BigDecimal(loan)

            // 应补金额= 借款金额-总费用
            var shouldArrearBig = (loanDecimal - totalAmount).setScale(2, RoundingMode.HALF_UP)
            // With loan 1000 and total 750.5 the supplement is 249.50; with loan 500 the
            // difference is negative and 0 is shown.
            if (mBinding?.btnShouldSupplementAmount != null) {
                if (shouldArrearBig.toDouble() < 0) {
                    mBinding?.btnShouldSupplementAmount?.tag = "0"
                    mBinding?.btnShouldSupplementAmount?.btnContent = "0"
                } else {
                    mBinding?.btnShouldSupplementAmount?.tag = shouldArrearBig.toString()
                    mBinding?.btnShouldSupplementAmount?.btnContent = shouldArrearBig.toString()
                }
            }

            var arrears = mBinding?.btnArrearsAmount?.tag as? String
            // 本次退还金额=总费用-本次抵前借款
            var arrearsDecimal = if (arrears.isNullOrEmpty()) BigDecimal(0) else BigDecimal(arrears)
            // With total 750.5 and arrears 500 the return is 250.50; arrears above the total give
            // 0.
            var returnBig = (totalAmount - arrearsDecimal).setScale(2, RoundingMode.HALF_UP)
            if (mBinding?.btnRetreatAmount != null) {
                if (returnBig.toDouble() < 0) {
                    mBinding?.btnRetreatAmount?.tag = "0"
                    mBinding?.btnRetreatAmount?.btnContent = "0"
                } else {
                    mBinding?.btnRetreatAmount?.tag = returnBig.toString()
                    mBinding?.btnRetreatAmount?.btnContent = returnBig.toString()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled, so a cancelled picker leaves the form unchanged;
        // super is called in every case.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PROJECT_REQ_CODE) {
                // ### 项目 ###
                var p = data?.getSerializableExtra("data") as? ProjectModel
                // A new project drops the old budget and reapplies the reimbursement-type layout,
                // which for type 10 may request the new project's budget.
                if (p != null) {
                    mFeeBudget = null
                    mBinding?.btnProjectName?.btnContent = p.proName
                    mBinding?.btnProjectName?.tag = p.id
                    mCurrentProject = p

                    // ### 根据报销类型刷新布局 ###
                    var reimburseType = mBinding?.btnReimbursementType?.tag as? String

                    if (reimburseType != null) {
                        when (reimburseType) {
                            "10" -> {
                                // ### 费用报销 ###
                                feeReimbursementSelected()
                            }

                            else -> {
                                // ### 垫款 ###
                                feeArrearsSelected()
                            }
                        }
                    }
                }
            } else if (SELECT_ARREARS_CODE == requestCode) {
                var f = data?.getSerializableExtra("data") as? FinanceFeeModel
                // The record's amount goes into the arrears field's text and tag, and its id into
                // cumtomTag, which onSubmit sends as overdraftId.
                if (f != null) {
                    mBinding?.btnArrearsAmount?.btnContent = f.amount
                    mBinding?.btnArrearsAmount?.tag = f.amount
                    mBinding?.btnArrearsAmount?.cumtomTag = f.id
                    //刷新本次退还借款和应补金额
                    mReimbursePresenter?.getArrearsInfo()
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Acts on the appendix remembered at the last item tap: preview starts the intent FileUtil
     * builds for its file, delete removes it from the adapter. Other action codes are ignored.
     */
    override fun onAppendixAction(type: Int) {
        when (type) {
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                if (mCurrentAppendix != null) {
                    startActivity(FileUtil.createIntent(Global.instance.mApp, mCurrentAppendix?.file))
                }
            }

            AppendixActionFragment.APPENDIX_DELETE -> {
                if (mCurrentAppendix != null) {
                    mAppendixAdapter?.deleteItem(mCurrentAppendix!!)
                }
            }
        }
    }

    /**
     * Both presenters are told the screen is gone so they can release their work.
     */
    override fun onDestroy() {
        super.onDestroy()
        mReimbursePresenter?.onDestory()
        mDictPresenter?.onDestory()
    }
}
