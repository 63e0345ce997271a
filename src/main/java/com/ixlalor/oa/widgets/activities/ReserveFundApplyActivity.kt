/*
 * Collects a reserve fund application (reason, amount, and optionally a project and a cost type)
 * and passes it to ReserveFundPresenter.saveReserveFundInfo. Picking a project returns through
 * onActivityResult, which resets the cost type and the amount. For free-collaboration or partner
 * projects it also asks FeeReimbursePresenter for a fee budget, which arrives in onFeeBudget. Cost
 * types are queried from DictionaryPresenter on the first tap and kept in mCostTypeDict, and the
 * chosen type's id is held in the cost-type button's tag. For ids "20", "30" and "40", checkBudget
 * compares the amount against the matching budget balance, both while typing and when a type is
 * picked, and clears the amount if it is too large.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityReserveFundApplyBinding
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.FeeBudgetModel
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.finance.FeeReimbursePresenter
import com.ixlalor.oa.presenter.finance.IFeeReimbursementView
import com.ixlalor.oa.presenter.finance.IReserveFundView
import com.ixlalor.oa.presenter.finance.ReserveFundPresenter
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.utils.AmountFilter

//备用金申请
class ReserveFundApplyActivity : BaseActivity(),
        IReserveFundView,
        IDictionaryView,
        IFeeReimbursementView,
        SingleDataSelectorDialog.SingleDataSelectListener {

    companion object {
        /**
         * Request code sent with the project picker; onActivityResult only acts on results
         * carrying it.
         */
        const val SELECT_PROJECT_CODE = 64
    }

    private var mBinding: ActivityReserveFundApplyBinding? = null
    private var mPresenter: ReserveFundPresenter? = null
    /**
     * Stays null until the dictionary query answers; once filled, later taps open the selector
     * without querying again.
     */
    private var mCostTypeDict: ArrayList<DictTypeInfo>? = null
    private var mSelectedProject: ProjectModel? = null//选中的项目
    private var mFeeBudget: FeeBudgetModel? = null//费用预算（自由协作、合作伙伴 需要根据费用预算余额，判断申请输入金额是否有效）

    private lateinit var mDictPresenter: DictionaryPresenter
    /**
     * Set in initView, which onCreate calls before any listener or onDestroy can use it.
     */
    private lateinit var mReimbursePresenter: FeeReimbursePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView<ActivityReserveFundApplyBinding>(R.layout.activity_reserve_fund_apply)
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.reserve_fund_apply_title))
        mPresenter = ReserveFundPresenter(this)
        mDictPresenter = DictionaryPresenter(this)
        mReimbursePresenter = FeeReimbursePresenter(this)

    }

    override fun initEvent() {
        //选择项目
        mBinding?.btnProjectName?.setOnClickListener {
            Intent(this, ProjectSelectActivity::class.java).apply {
                putExtra("data", 20)
                startActivityForResult(this, SELECT_PROJECT_CODE)
            }
        }
        //选择费用类型
        mBinding?.btnCostType?.setOnClickListener {
            // On the first tap the selector is not shown here; it opens in queryDictionaryResult
            // once the query returns.
            mCostTypeDict?.let {
                onCostTypeSelector()
            } ?: run {
                mDictPresenter.queryDictionaryLst("pretty_cash_type")
            }
        }
        //金额
        mBinding?.btnAmount?.apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            filters = arrayOf<InputFilter>(AmountFilter())

            textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Runs on every keystroke, but only for a selected project whose budget has loaded
                // and a cost type of "20", "30" or "40". Example: managementFee "500", type "40",
                // typing 600 gives 500 >= 600 false, so a toast shows and the field is cleared.
                // Clearing the field fires this method again, and the empty-text check stops it
                // there.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //市场、业务、管理费
                    if (mSelectedProject == null || mFeeBudget == null || s == null || s.isEmpty()) return
                    val feeType = mBinding?.btnCostType?.tag as? String
                    if (feeType == null || (feeType != "20" && feeType != "30" && feeType != "40")) return

                    if (!checkBudget(feeType, s.toString().toDouble())) {
                        ToastUtils.showToast(resources.getString(R.string.budget_not_enough))
                        mBinding?.btnAmount?.contentText = ""
                    }
                }

            }
        }
        //提交
        mBinding?.btnSubmit?.setOnClickListener {
            val projectId = mSelectedProject?.id
            val typeId = mBinding?.btnCostType?.tag as? String

            // A cost type is required only when a project is selected; without a project,
            // projectId and typeId may both be null and are passed on as they are.
            if (!projectId.isNullOrEmpty() && typeId.isNullOrEmpty()) {
                ToastUtils.showToast("请选择费用类型")
                return@setOnClickListener
            }

            val reason = mBinding?.edtApplyReason?.text?.toString()
            if (reason.isNullOrEmpty()) {
                ToastUtils.showToast("请输入原因用途")
                return@setOnClickListener
            }

            val amount = mBinding?.btnAmount?.contentText
            if (amount.isNullOrEmpty()) {
                ToastUtils.showToast("请输入使用金额")
                return@setOnClickListener
            }
            // The loading text stays until the presenter answers; onSubmitResult then closes the
            // screen.
            setLoadingText(getString(R.string.apply_submit_doing_txt))
            mPresenter?.saveReserveFundInfo(reason, amount, projectId, typeId)
        }

    }

    private fun onCostTypeSelector() {
        val costTypeDict = mCostTypeDict
        if (costTypeDict != null) {
            SingleDataSelectorDialog
                    .newInstance("选择费用类型", costTypeDict, "pretty_cash_type")
                    .show(supportFragmentManager, "select_cost_type")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    //字典查询回调
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        // A null result is stored too, so onCostTypeSelector shows the pull failure toast and the
        // next tap queries again.
        mCostTypeDict = dicts
        onCostTypeSelector()
    }

    //选择费用类型回调
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        mBinding?.btnCostType?.btnContent = content.name
        // The tag holds the dictionary id that the submit handler and the text watcher read back.
        mBinding?.btnCostType?.tag = content.id

        mSelectedProject?.let {
            if (it.isFreeProject() || it.isPartnerProject()) {//自由协作 或者 合作项目
                // Any other id yields "", which the isNullOrEmpty check below treats like a
                // missing balance, so no suffix is shown.
                val feeValue = when (content.id) {
                    "20" -> {
                        //市场费
                        mFeeBudget?.marketFee
                    }
                    "30" -> {
                        //业务费
                        mFeeBudget?.businessFee
                    }
                    "40" -> {
                        //管理费
                        mFeeBudget?.managementFee
                    }
                    else -> ""
                }
                if (!feeValue.isNullOrEmpty()) {
                    // Example: with marketFee "1200" the button shows the type name followed by "
                    // 剩余1200元".
                    mBinding?.btnCostType?.btnContent = content.name + "  剩余" + feeValue + "元"

                    val amount = mBinding?.btnAmount?.contentText
                    // Re-checks an amount already entered against the balance of the newly chosen
                    // type, since it may have been valid for the previous type.
                    if (!amount.isNullOrEmpty() && !checkBudget(content.id, amount.toDouble())) {
                        ToastUtils.showToast(resources.getString(R.string.budget_not_enough))
                        mBinding?.btnAmount?.contentText = ""
                    }
                }
            }
        }
    }

    //选择项目回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SELECT_PROJECT_CODE && resultCode == Activity.RESULT_OK) {//选择关联项目
            (data?.getSerializableExtra("data") as? ProjectModel)?.let {
                mBinding?.btnProjectName?.btnContent = it.proName
                mSelectedProject = it
                // Dropped so the previous project's balances are not used; until onFeeBudget
                // delivers new ones, the watcher returns early.
                mFeeBudget = null

                mBinding?.btnCostType?.visibility = View.VISIBLE
                mBinding?.btnCostType?.btnContent = getString(R.string.global_select)
                mBinding?.btnCostType?.tag = null
                // The amount is cleared along with the cost type because both were judged against
                // the old project.
                mBinding?.btnAmount?.contentText = ""

                //自由协作、合作伙伴，查询费用预算
                if (it.isFreeProject() || it.isPartnerProject()) {
                    // The budget returns asynchronously through onFeeBudget; amounts typed before
                    // that are not checked.
                    mReimbursePresenter.getFeeBudgetAsync(it.id)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSubmitResult(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        finish()
    }

    override fun onFeeBudget(data: FeeBudgetModel?) {
        // A null budget turns checks off: the watcher returns early and checkBudget answers false.
        mFeeBudget = data
    }

    private fun checkBudget(costTypeId: String, amount: Double): Boolean {
        // Returns true only when the balance for the type is at least the amount. Example:
        // businessFee "80" with type "30" and amount 100 gives false. Unknown ids give false.
        return if (mFeeBudget == null) false else when (costTypeId) {
            "20" -> {
                //市场费
                (mFeeBudget?.marketFee!!.toDouble() >= amount)
            }
            "30" -> {
                //业务费
                (mFeeBudget?.businessFee!!.toDouble() >= amount)
            }
            "40" -> {
                //管理费
                (mFeeBudget?.managementFee!!.toDouble() >= amount)
            }
            else -> {
                false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // mPresenter is nullable and called safely, while the other two presenters are lateinit
        // and called directly.
        mPresenter?.onDestory()
        mDictPresenter.onDestory()
        mReimbursePresenter.onDestory()
    }


    override fun onSaveReimbursementResult(msg: String) {
    }

    override fun onArrears(data: String?) {
    }
}
