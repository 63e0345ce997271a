/*
 * Builds and submits a payment application form. The user picks a project and a contract through
 * other screens, whose results come back in onActivityResult. The type lists are fetched from the
 * dictionary only when a button is first tapped, then cached and shown in a single-choice dialog.
 * Files picked as attachments go into the attachment adapter. When the apply type is labor
 * payment, a budget map is loaded, and the amount typed is checked against the contract's unpaid
 * sum and the chosen fee type's remaining budget. Submitting checks the required fields, builds a
 * PaymentApplyModel from field text and view tags, and passes it to the payment presenter.
 * onCreate must call initView before initEvent, because initEvent hooks into the adapter that
 * initView creates.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityPaymentApplyBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.ContractInfo
import com.ixlalor.oa.model.project.ContractNoModel
import com.ixlalor.oa.model.project.LaborFeePaidModel
import com.ixlalor.oa.model.project.PaymentApplyModel
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.project.ILaborServiceView
import com.ixlalor.oa.presenter.project.IPaymentApplyView
import com.ixlalor.oa.presenter.project.LaborServicePresenter
import com.ixlalor.oa.presenter.project.PaymentApplyPresenter
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.utils.AmountFilter
import com.ixlalor.oa.widgets.utils.BankAccountFilter
import java.io.File

/**
 * Acts as the view for three presenters and as the listener for three dialogs. All replies come
 * back through the override methods below, each on its own callback.
 */
class PaymentApplyActivity : BaseActivity(), IDictionaryView, ILaborServiceView,
        AppendixSelectFragmentDialog.AppendixListener, IPaymentApplyView,
        AppendixActionFragment.AppendixActionListener, SingleDataSelectorDialog.SingleDataSelectListener {
    /**
     * Null only before onCreate binds the layout, so every view access uses a safe call.
     */
    private var mBinding: ActivityPaymentApplyBinding? = null
    /**
     * True until a project is picked. It decides which dictionary key is queried, for example
     * "pay_type" when true and "pay_type_part" when false.
     */
    private var mIsFreeProject = true
    /**
     * Null means no project is chosen. It blocks contract selection, skips the labor budget
     * request, and makes the clear listener do nothing.
     */
    private var mProjectId: String? = null
    private var mPaymentPresenter: PaymentApplyPresenter? = null
    /**
     * Created in initView, so reading it before initView has run throws.
     */
    private lateinit var mLaborPresenter: LaborServicePresenter
    /** 付款类型数据 */
    private var mPaymentType: ArrayList<DictTypeInfo>? = null
    /**
     * Cached apply-payment-type list. As with the other cached lists, null means the next button
     * tap queries the dictionary again.
     */
    private var mApplyPanmentType: ArrayList<DictTypeInfo>? = null
    private var mLaborFeeType: ArrayList<DictTypeInfo>? = null
    private var mAppendixAdapter: LocalFileAppendixAdapter? = null
    private var mDictPresenter: DictionaryPresenter? = null
    /**
     * Set when an attachment row is tapped, and read later by onAppendixAction to know which file
     * to preview or delete.
     */
    private var mCurrentAppendix: AppendixInfo? = null
    /**
     * Remaining labor budget per labor fee type id, as filled by onLaborRemainingBudgetInfo.
     */
    private var mRemainingBudgetData: Map<String, String>? = null
    /** 当前选择的预算金额（专用于判断提交金额是否超出预算） */
    private var mCurrentBudgetAmount: String? = null
    /**
     * Placeholder label put back into cleared selectors. It is set in initView, and the clear
     * listener's !! relies on that.
     */
    private var mConstantSelectTxt: String? = null

    /**
     * Binds the layout first, because both init methods reach views through mBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_payment_apply) as ActivityPaymentApplyBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        val title = getString(R.string.icon_txt_payment_req)
        setToolbarTitle(title)
        mConstantSelectTxt = getString(R.string.global_select)
        mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstAppendix?.isFocusable = false
        mBinding?.lstAppendix?.isNestedScrollingEnabled = false
        mBinding?.lstAppendix?.setHasFixedSize(true)
        mAppendixAdapter = LocalFileAppendixAdapter(this)
        mBinding?.lstAppendix?.adapter = mAppendixAdapter
        mBinding?.btnBankAccount?.inputType = InputType.TYPE_CLASS_NUMBER
        // Bank account field takes digits only, limited further by BankAccountFilter.
        mBinding?.btnBankAccount?.filters = arrayOf(BankAccountFilter()) as Array<InputFilter>
        mBinding?.btnPaymentAmount?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnPaymentAmount?.filters = arrayOf(AmountFilter()) as Array<InputFilter>
        // Checks the amount after every edit, so an amount over a limit is cleared as soon as it
        // is typed.
        mBinding?.btnPaymentAmount?.textWatcher = object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //只有在选择的付款类型为劳务费时才进行预算检测
                if (mBinding?.btnLaborFeeType?.visibility == View.VISIBLE) {
                    budgetCheck()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }
        // Each presenter gets this activity as its view and answers through the matching
        // callbacks.
        mPaymentPresenter = PaymentApplyPresenter(this)
        mLaborPresenter = LaborServicePresenter(this)
        mDictPresenter = DictionaryPresenter(this)
    }

    /**
     * Wires the user actions. Most of them either start another activity for a result or open a
     * dialog whose choice comes back through a listener method.
     */
    override fun initEvent() {
        setToolbarRightTxt(R.string.global_add_annex, View.OnClickListener {
            AppendixSelectFragmentDialog.newInstance().show(supportFragmentManager, "AppendixSelectFragmentDialog")
        })

        mBinding?.btnProjectName?.setOnClickListener {
            val intent = Intent(this, ProjectSelectActivity::class.java)
            intent.putExtra("data", 30)
            // The project comes back in onActivityResult under PROJECT_NAME_REQ_CODE.
            startActivityForResult(intent, PROJECT_NAME_REQ_CODE)
        }

        // Clears only when a project is set. It goes back to the free-project state, drops every
        // cached list and the budget data, and hides the contract, amount and labor fee rows,
        // which resetData shows again.
        mBinding?.btnProjectName?.setClearNameListerner {
            if (mProjectId != null) {
                mBinding?.btnProjectName?.skipImg = resources.getDrawable(R.drawable.skip)
                mBinding?.btnProjectName?.btnContent = mConstantSelectTxt!!
                mIsFreeProject = true
                mProjectId = null
                mPaymentType = null
                mApplyPanmentType = null
                mLaborFeeType = null
                mCurrentBudgetAmount = null
                mRemainingBudgetData = null
                mBinding?.btnPaymentType?.btnContent = mConstantSelectTxt!!
                mBinding?.btnPaymentType?.tag = null
                mBinding?.btnContractNo?.btnContent = mConstantSelectTxt!!
                mBinding?.btnContractNo?.tag = null
                mBinding?.btnUnPaymentAmount?.tag = null
                mBinding?.btnPayedAmount?.tag = null
                mBinding?.btnContractNo?.visibility = View.GONE
                mBinding?.btnUnPaymentAmount?.visibility = View.GONE
                mBinding?.btnPayedAmount?.visibility = View.GONE
                mBinding?.btnApplyPaymentType?.btnContent = mConstantSelectTxt!!
                mBinding?.btnApplyPaymentType?.tag = null
                mBinding?.btnLaborFeeType?.btnContent = mConstantSelectTxt!!
                mBinding?.btnLaborFeeType?.tag = null
                mBinding?.btnLaborFeeType?.visibility = View.GONE
            }
        }

        // First tap only starts the dictionary query. queryDictionaryResult then caches the list
        // and opens the selector, so one tap both loads and shows it.
        mBinding?.btnPaymentType?.setOnClickListener {
            if (mPaymentType != null) {
                selectPaymentType()
            } else {
                val type = if (mIsFreeProject) "pay_type" else "pay_type_part"
                mDictPresenter?.queryDictionaryLst(type)
            }
        }

        mBinding?.btnApplyPaymentType?.setOnClickListener {
            if (mApplyPanmentType != null) {
                selectApplyPaymentType()
            } else {
                val type = if (mIsFreeProject) "apply_pay_type" else "apply_pay_type_part"
                mDictPresenter?.queryDictionaryLst(type)
            }
        }
        // Labor fee types use one key, "lwf_type", for both free and other projects.
        mBinding?.btnLaborFeeType?.setOnClickListener {
            if (mLaborFeeType != null) {
                selectLaborFeeType()
            } else {
                mDictPresenter?.queryDictionaryLst("lwf_type")
            }
        }
        // A contract can only be chosen for a project, because its id is passed to the contract
        // screen.
        mBinding?.btnContractNo?.setOnClickListener {
            val projectId = mProjectId
            if (projectId != null) {
                val intent = Intent(this, ContractNoSelectActivity::class.java)
                intent.putExtra("data", projectId)
                startActivityForResult(intent, CONTRACT_NO_REQ_CODE)
            } else {
                ToastUtils.showToast("请选择项目")
            }
        }

        // Remembers the tapped attachment before showing the actions, because the chosen action
        // arrives later without a position.
        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                AppendixActionFragment.newInstance()
                        .show(supportFragmentManager, "appendixActionFragment")
            }

        })

        mBinding?.btnSubmit?.setOnClickListener { commitPaymentApply() }
    }

    /**
     * The dialog sends the choice to singleDataSelectResult with the tag given here. That is
     * "pay_type" even when the list was loaded under "pay_type_part", and both keys reach the same
     * branch.
     */
    private fun selectPaymentType() {
        val paymentType = mPaymentType
        if (paymentType != null) {
            val dialog = SingleDataSelectorDialog.newInstance("选择付款类型",
                    paymentType, "pay_type")
            dialog.show(supportFragmentManager, "payment_type_fragment")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    private fun selectApplyPaymentType() {
        val applyPaymentType = mApplyPanmentType
        if (applyPaymentType != null) {
            val dialog = SingleDataSelectorDialog.newInstance("选择申请付款类型",
                    applyPaymentType, "apply_pay_type")
            dialog.show(supportFragmentManager, "apply_payment_type_fragment")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    private fun selectLaborFeeType() {
        val laborFeeType = mLaborFeeType
        if (laborFeeType != null) {
            val dialog = SingleDataSelectorDialog.newInstance("选择劳务费类型",
                    laborFeeType, "lwf_type")
            dialog.show(supportFragmentManager, "labor_fee_type")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }


    /**
     * Caches the list under the field matching the queried key and opens its selector at once. On
     * a null list the cache stays null, so the next tap queries again. Keys not listed here are
     * ignored.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        if (dicts != null) {
            when (type) {
                "pay_type", "pay_type_part" -> {
                    mPaymentType = dicts
                    selectPaymentType()
                }
                "apply_pay_type", "apply_pay_type_part" -> {
                    mApplyPanmentType = dicts
                    selectApplyPaymentType()
                }
                "lwf_type" -> {
                    mLaborFeeType = dicts
                    selectLaborFeeType()
                }
            }

        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }


    /**
     * Turns the picked Uri into a file path. When no path can be resolved, the pick is dropped
     * without a message.
     */
    override fun onSelectedResult(uri: Uri?) {
        if (uri != null) {
            val path = FileUtil.getPath(this, uri) ?: return
            val info = File(path)
            if (mAppendixAdapter != null) {
                val appendix = AppendixInfo(info.name, info.path, info)
                mAppendixAdapter?.addData(appendix)
            }
        }
    }

    /**
     * The button's tag holds the chosen dictionary id, and commitPaymentApply reads it back from
     * there. The button text only shows the name.
     */
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        when (dictType) {
            "pay_type", "pay_type_part" -> {
                mBinding?.btnPaymentType?.btnContent = content.name
                mBinding?.btnPaymentType?.tag = content.id
            }
            "apply_pay_type", "apply_pay_type_part" -> {
                mBinding?.btnApplyPaymentType?.btnContent = content.name
                mBinding?.btnApplyPaymentType?.tag = content.id
                // Choosing labor payment shows the labor fee row, which also turns on budget
                // checks in the amount watcher. With a project set, it asks for the remaining
                // budget, which arrives in onLaborRemainingBudgetInfo.
                if (content.name == "劳务付款") {
                    mBinding?.btnLaborFeeType?.visibility = View.VISIBLE
                    val projectId = mProjectId
                    if (projectId != null)
                        mLaborPresenter.getLaborRemainingBudget(projectId)
                } else {
                    mBinding?.btnLaborFeeType?.visibility = View.GONE
                }
            }
            "lwf_type" -> {
                mBinding?.btnLaborFeeType?.btnContent = content.name
                mBinding?.btnLaborFeeType?.tag = content.id

                // 更新已有对应类型的预算
                val remainingBudgetData = mRemainingBudgetData
                // Works only if the budget map has already arrived. For example, with map {"a":
                // "500"} and type id "a" named "X", the label reads "X  剩余500元" and the budget
                // becomes "500".
                if (remainingBudgetData != null) {
                    mBinding?.btnLaborFeeType?.btnContent = content.name + "  剩余" + remainingBudgetData[content.id] + "元"
                    mCurrentBudgetAmount = remainingBudgetData[content.id]
                } else {
                    mBinding?.btnLaborFeeType?.btnContent = content.name
                }
            }
        }
    }

    /**
     * Checks the required fields in the order shown and stops at the first empty one with a toast.
     * The contract, reason, unpaid, paid and labor fee values are optional and may be sent as
     * null, and the project id is not checked here.
     */
    private fun commitPaymentApply() {
        val payName = mBinding?.btnPayName?.contentText
        if (payName.isNullOrEmpty()) {
            ToastUtils.showToast("请输入付款名称")
            return
        }
        // Selectors keep the dictionary id in their tag, so a missing or non-string tag counts as
        // not chosen.
        val payApplyType = mBinding?.btnApplyPaymentType?.tag as? String
        if (payApplyType.isNullOrEmpty()) {
            ToastUtils.showToast("请选择申请付款类型")
            return
        }
        val payType = mBinding?.btnPaymentType?.tag as? String
        if (payType.isNullOrEmpty()) {
            ToastUtils.showToast("请选择付款类型")
            return
        }
        val payeeName = mBinding?.btnPaymentReceiver?.contentText
        if (payeeName.isNullOrEmpty()) {
            ToastUtils.showToast("请填写收款人")
            return
        }
        val accBank = mBinding?.btnReceiveBank?.contentText
        if (accBank.isNullOrEmpty()) {
            ToastUtils.showToast("请填写开户银行")
            return
        }
        val accountCode = mBinding?.btnBankAccount?.contentText
        if (accountCode.isNullOrEmpty()) {
            ToastUtils.showToast("请填写银行账号")
            return
        }
        val payAmount = mBinding?.btnPaymentAmount?.contentText
        if (payAmount.isNullOrEmpty()) {
            ToastUtils.showToast("请填写付款金额")
            return
        }
        val applyModel = PaymentApplyModel()
        applyModel.projectId = mProjectId
        applyModel.name = payName
        applyModel.applyPayType = payApplyType
        applyModel.payType = payType
        applyModel.receivePerson = payeeName
        applyModel.bank = accBank
        applyModel.cardId = accountCode
        applyModel.payAmount = payAmount
        applyModel.contractId = mBinding?.btnContractNo?.tag as? String
        applyModel.reason = mBinding?.edtPayReason?.text?.toString()
        applyModel.unPayAmount = mBinding?.btnUnPaymentAmount?.tag as? String
        applyModel.paidAmount = mBinding?.btnPayedAmount?.tag as? String
        applyModel.laborFeeType = mBinding?.btnLaborFeeType?.tag as? String

        val loadingTxt = getString(R.string.loading_payment_txt)
        // Shows the loading text before the presenter call. The presenter's reply arrives later in
        // onPaymentApplyResult.
        setLoadingText(loadingTxt)
        // The attachment list goes along with the form, as the adapter's current data.
        mPaymentPresenter?.commitPaymentApplyInfo(applyModel, mAppendixAdapter?.datas)
    }

    /**
     * Shows the presenter's message and closes the screen, whatever the message says.
     */
    override fun onPaymentApplyResult(msg: String) {
        ToastUtils.showToast(msg)
        finish()
    }

    /**
     * Only RESULT_OK replies are handled, and the request code tells a project result from a
     * contract result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PROJECT_NAME_REQ_CODE) {
                val project = data?.getSerializableExtra("data") as? ProjectModel

                if (project != null) {
                    mBinding?.btnProjectName?.btnContent = project.proName
                    mProjectId = project.id
                    mIsFreeProject = project.isFreeProject()
                    // The dictionary keys depend on mIsFreeProject, so the cached lists and the
                    // choices made from them are thrown away when the project changes.
                    resetData()
                }
            } else {
                if (CONTRACT_NO_REQ_CODE == requestCode) {
                    val contractNo = data?.getSerializableExtra("data") as? ContractNoModel
                    if (contractNo != null) {
                        mBinding?.btnContractNo?.btnContent = contractNo.contractNo
                        // The contract id goes in the tag for submission, and then the contract's
                        // amounts are requested. They arrive in onContractInfo. The !! throws if
                        // the model has no id.
                        mBinding?.btnContractNo?.tag = contractNo.id
                        mPaymentPresenter?.getContractInfo(contractNo.id!!)
                    }
                }
            }
        }

        // The base class gets every result, after this screen has handled its own.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 项目切换的时候重置页面部分数据
     */
    private fun resetData() {
        mPaymentType = null
        mApplyPanmentType = null
        mLaborFeeType = null
        mCurrentBudgetAmount = null
        mRemainingBudgetData = null
        mBinding?.btnPaymentType?.btnContent = mConstantSelectTxt.toString()
        mBinding?.btnPaymentType?.tag = null
        mBinding?.btnApplyPaymentType?.btnContent = mConstantSelectTxt.toString()
        mBinding?.btnApplyPaymentType?.tag = null
        mBinding?.btnLaborFeeType?.btnContent = mConstantSelectTxt.toString()
        mBinding?.btnLaborFeeType?.tag = null
        mBinding?.btnContractNo?.btnContent = mConstantSelectTxt.toString()
        mBinding?.btnContractNo?.tag = null
        val constantAutoGenerateTxt = getString(R.string.global_auto_generate)
        // The amount fields show the auto-generate label until onContractInfo fills them in.
        mBinding?.btnUnPaymentAmount?.btnContent = constantAutoGenerateTxt
        mBinding?.btnPayedAmount?.btnContent = constantAutoGenerateTxt
        mBinding?.btnUnPaymentAmount?.tag = null
        mBinding?.btnPayedAmount?.tag = null
        mBinding?.btnContractNo?.visibility = View.VISIBLE
        mBinding?.btnUnPaymentAmount?.visibility = View.VISIBLE
        mBinding?.btnPayedAmount?.visibility = View.VISIBLE

        mBinding?.btnProjectName?.skipImg = resources.getDrawable(R.drawable.del)
    }


    /**
     * The unpaid and paid values go into tags, where commitPaymentApply and budgetCheck read them.
     * Null values leave the old text and tag in place.
     */
    override fun onContractInfo(data: ContractInfo?) {
        if (data != null) {
            val unpay = data.unpay
            if (unpay != null) {
                mBinding?.btnUnPaymentAmount?.btnContent = unpay
                mBinding?.btnUnPaymentAmount?.tag = unpay

            }
            val paid = data.paid
            if (paid != null) {
                mBinding?.btnPayedAmount?.btnContent = paid
                mBinding?.btnPayedAmount?.tag = paid
            }

            // 获取数据完毕后自动检测预算数据
            budgetCheck()
        }
    }

    /**
     * The preview opens the file through an intent built with the application context. The delete
     * removes the remembered item from the adapter.
     */
    override fun onAppendixAction(type: Int) {
        when (type) {
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                val curFile = mCurrentAppendix
                if (curFile != null) {
                    startActivity(FileUtil.createIntent(Global.instance.mApp, curFile.file))
                }
            }
            AppendixActionFragment.APPENDIX_DELETE -> {
                val curFile = mCurrentAppendix
                if (mAppendixAdapter != null && curFile != null) {
                    mAppendixAdapter?.deleteItem(curFile)
                }
            }
        }
    }

    /**
     * Applies two upper limits to the typed amount, and an amount over either one clears the
     * field. For example, unpaid "1000" with amount "1200" fails the first check. Unpaid "1000",
     * budget "500" and amount "800" fail the second.
     */
    private fun budgetCheck() {
        // 输入的付款总额
        val amount = mBinding?.btnPaymentAmount?.contentText
        // 合同未付金额
        val unPay = mBinding?.btnUnPaymentAmount?.tag as? String
        // Without a contract there is no unpaid figure, so the check stops with a hint and leaves
        // the amount as typed.
        if (unPay.isNullOrEmpty()) {
            ToastUtils.showToast("请先选择合同编号")
            return
        }

        //检测付款金额是否超过劳服费余款
        if (!amount.isNullOrEmpty() && amount.toDouble() > unPay.toDouble()) {
            ToastUtils.showToast("输入金额超过了劳务费余款，不能发起申请")
            mBinding?.btnPaymentAmount?.contentText = ""
            return
        }

        val budget = mCurrentBudgetAmount
        // With no labor fee type chosen the budget is null, so only the unpaid limit applies.
        if (budget != null && !amount.isNullOrEmpty() && budget.toDouble() < amount.toDouble()) {
            mBinding?.btnPaymentAmount?.contentText = ""
            ToastUtils.showToast(resources.getString(R.string.budget_not_enough))
        }
    }

    /**
     * Only stores the map. A labor fee type that is already chosen gets its budget only when it is
     * chosen again.
     */
    override fun onLaborRemainingBudgetInfo(data: Map<String, String>?) {
        mRemainingBudgetData = data
    }

    /**
     * Lets the dictionary and payment presenters release their resources after the activity's own
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDictPresenter?.onDestory()
        mPaymentPresenter?.onDestory()
    }

    /**
     * Left empty. This callback belongs to a view interface that this screen does not need.
     */
    override fun onApplyResult(msg: String) {
    }

    /**
     * Left empty. Labor fee paid data is not shown on this screen.
     */
    override fun onLaborFeeInfo(data: LaborFeePaidModel?) {
    }

    companion object {
        /**
         * Request codes that tell the two results apart in onActivityResult.
         */
        private const val PROJECT_NAME_REQ_CODE = 32
        private const val CONTRACT_NO_REQ_CODE = 48
    }
}
