/*
 * Runs the first step of a labor service fee application. The user picks a project and a contract
 * in selector activities, picks four dictionary-backed categories in dialogs, and fills in text
 * fields. On Next, the fields are checked and copied into one LaborFeeModel, which goes to the
 * host's listener. Dictionary lists are fetched only on the first click and then cached, and
 * queryDictionaryResult opens the dialog once a list arrives. Chosen ids are kept in each view's
 * tag, where dataCheck reads them back. Picking a project resets the dependent fields and asks for
 * the remaining budget; picking a contract asks for paid-fee info, which is written straight into
 * mData.
 */
package com.ixlalor.oa.widgets.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentLsfbasicInfoBinding
import com.ixlalor.oa.manager.AppPermissionManager
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.ContractNoModel
import com.ixlalor.oa.model.project.LaborFeeModel
import com.ixlalor.oa.model.project.LaborFeePaidModel
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.project.ILaborServiceView
import com.ixlalor.oa.presenter.project.LaborServicePresenter
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.ContractNoSelectActivity
import com.ixlalor.oa.widgets.activities.ProjectSelectActivity
import com.ixlalor.oa.widgets.utils.AmountFilter

/**
 * @Description: 劳务服务费申请第一步
 */
class LSFBasicInfoFragment : BaseFragment(), IDictionaryView, ILaborServiceView,
SingleDataSelectorDialog.SingleDataSelectListener{
    override fun onApplyResult(msg: String) {

    }

    /**
     * Set only when the host context implements the interface, and cleared in onDetach; while it
     * is null, a passing Next click does nothing.
     */
    private var listener: OnFragmentInteractionListener? = null

    //字典数据
    private var mLaborFeeSettlementType: ArrayList<DictTypeInfo>? = null//服务费结算方式
    /**
     * Each dictionary cache stays null until its first fetch succeeds, and the click handlers use
     * that null to choose between fetching and showing the dialog.
     */
    private var mLaborFeeKind: ArrayList<DictTypeInfo>? = null//服务费性质
    private var mLaborFeeType: ArrayList<DictTypeInfo>? = null//服务费类型
    private var mProjectType: ArrayList<DictTypeInfo>? = null//工程类别

    /**
     * Every access goes through ?., so calls made before setContentView, or with a null binding,
     * are silently skipped.
     */
    private var mBinding: FragmentLsfbasicInfoBinding? = null
    private var mDictPresenter: DictionaryPresenter? = null
    private var mLaborPresenter: LaborServicePresenter? = null
    /**
     * One model instance is filled in over time: project selection sets projectId and
     * isFreeProject, onLaborFeeInfo sets the paid fields, and dataCheck sets the rest. The same
     * instance is passed to onNext each time.
     */
    private var mData: LaborFeeModel = LaborFeeModel()
    /**
     * Gates both the contract picker and the Next button; it is set only from a project selection
     * result.
     */
    private var mProjectId: String? = null//项目id
    /**
     * Assigned in initView, so resetData must not run before the view is created, or the lateinit
     * access throws.
     */
    private lateinit var mConstantSelectTxt: String//'请选择'文字
    /**
     * Keyed by the fee type's dictionary id, with the remaining amount as a string; read when a
     * fee type is chosen and copied into mData by dataCheck.
     */
    private var mRemainingBudgetData: Map<String, String>? = null


    override fun setContentView(inflater: LayoutInflater) {
        // The cast to a nullable binding type accepts null but throws ClassCastException if a
        // different binding type comes back.
        mBinding = inflateLayout(inflater, R.layout.fragment_lsfbasic_info) as FragmentLsfbasicInfoBinding?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come first because it sets mConstantSelectTxt and the presenters that the
        // click handlers and resetData use.
        initView()
        initEvent()
    }

    private fun initView() {
        mConstantSelectTxt = getString(R.string.global_select)
        // Allows a decimal point but no sign; AmountFilter further restricts what may be typed
        // into the three amount fields.
        mBinding?.btnLaborFeeTotal?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnLaborFeeTotal?.filters = arrayOf<InputFilter>(AmountFilter())
        mBinding?.btnLaborFeePrice?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnLaborFeePrice?.filters = arrayOf<InputFilter>(AmountFilter())
        mBinding?.btnLaborFeePaidTotal?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnLaborFeePaidTotal?.filters = arrayOf<InputFilter>(AmountFilter())
        // Without the decimal or signed flags, the keyboard offers digits only.
        mBinding?.btnWorkTimeDuration?.inputType = InputType.TYPE_CLASS_NUMBER//只能输入正整数

        // Both presenters take this fragment as their view, so their results come back through
        // queryDictionaryResult, onLaborFeeInfo and onLaborRemainingBudgetInfo.
        mDictPresenter = DictionaryPresenter(this)
        mLaborPresenter = LaborServicePresenter(this)
    }

    private fun initEvent() {
        mBinding?.btnProjectName?.setOnClickListener{
            activity?.let {
                // The first permission wins: holding it gives "0", holding only the second gives
                // "1", and holding neither sends a null projectType extra.
                val projectType = if (AppPermissionManager.instance.hasPublishAnnoucePermission("project:charge:servicefee:proServiceFee:add")) {
                    "0"
                } else if (AppPermissionManager.instance.hasPublishAnnoucePermission("project:servicefeeapply:serviceFeeApply:add")) {
                    "1"
                } else {
                    null
                }
                val intent = Intent(it, ProjectSelectActivity::class.java)
                intent.putExtra("data", 30)
                intent.putExtra("projectType", projectType)
                // The picked ProjectModel comes back in onActivityResult under
                // PROJECT_NAME_REQ_CODE.
                startActivityForResult(intent, PROJECT_NAME_REQ_CODE)
            }
        }

        mBinding?.btnContractNo?.setOnClickListener { //根据项目id查询所有合同编号
            // The contract list is keyed by the chosen project id; when no project has been
            // chosen, a toast asks for one instead.
            mProjectId?.let { projectId ->
                activity?.let {
                    val intent = Intent(it, ContractNoSelectActivity::class.java)
                    intent.putExtra("data", projectId)
                    startActivityForResult(intent, CONTRACT_ID_REQ_CODE)
                }
            } ?: ToastUtils.showToast("请选择项目")
        }

        // The first click only starts a fetch, and the dialog then opens from
        // queryDictionaryResult. Later clicks reuse the cached list without a new request.
        mBinding?.btnProjectType?.setOnClickListener { //模拟下拉框
            if (mProjectType != null) {
                onSelectProjectType()
            } else {
                mDictPresenter?.queryDictionaryLst("works_project_type")
            }
        }

        mBinding?.btnLaborSettlement?.setOnClickListener { //模拟下拉框
            if (mLaborFeeSettlementType != null) {
                onSelectLaborFeeMettlementType()
            } else {
                mDictPresenter?.queryDictionaryLst("service_fee_acount_type")
            }
        }

        mBinding?.btnLaborFeeKind?.setOnClickListener { //模拟下拉框
            if (mLaborFeeKind != null) {
                onSelectLaborFeeKind()
            } else {
                mDictPresenter?.queryDictionaryLst("service_fee_nature")
            }
        }

        mBinding?.btnLaborType?.setOnClickListener { //模拟下拉框
            if (mLaborFeeType != null) {
                onSelectLaborFeeType()
            } else {
                mDictPresenter?.queryDictionaryLst("lwf_type")
            }
        }

        // The project is checked first, then dataCheck, which shows its own toast for the first
        // missing field; onNext is called only when every required field is present.
        mBinding?.btnNext?.setOnClickListener {
            if (mProjectId != null) {
                if (dataCheck()) {
                    listener?.onNext(mData)
                }
            } else {
                ToastUtils.showToast("请选择项目")
            }
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored entirely, so the previous selection stays.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PROJECT_NAME_REQ_CODE) {
                // The safe cast yields null for a missing or wrong-typed extra, which leaves all
                // state unchanged.
                val project = data?.getSerializableExtra("data") as? ProjectModel
                if (project != null) {
                    mBinding?.btnProjectName?.btnContent = project.proName
                    mProjectId = project.id
                    mData.projectId = project.id
                    // Must be set before resetData, which reads isFreeProject to show or hide the
                    // amount fields.
                    mData.isFreeProject = project.isFreeProject()
                    // Contract, fee type and fee kind depend on the project, so they are cleared
                    // to force a fresh choice for the new project.
                    resetData()
                    //获取剩余预算信息
                    mLaborPresenter?.getLaborRemainingBudget(project.id)
                }
            } else if (CONTRACT_ID_REQ_CODE == requestCode) {
                val contract = data?.getSerializableExtra("data") as? ContractNoModel
                if (contract != null) {
                    mBinding?.btnContractNo?.btnContent = contract.contractNo
                    // The contract id lives in the view's tag, and dataCheck reads it back from
                    // there.
                    mBinding?.btnContractNo?.tag = contract.id
                    //获取已付款，剩余款项，结算次数
                    mLaborPresenter?.getLaborFeeInfoByContractId(contract.id)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onSelectProjectType() {
        activity?.let {
            // Checked again because queryDictionaryResult calls this even when the fetch returned
            // null; in that case the failure toast is shown and the cache stays null, so the next
            // click retries.
            if (mProjectType != null) {
                // The dictType key is handed to the dialog and returned in singleDataSelectResult,
                // where it decides which field receives the choice.
                SingleDataSelectorDialog.newInstance("选择工程类别", mProjectType!!, "works_project_type")
                        .setDialogListener(this)
                        .show(it.supportFragmentManager, "select_project_type")
            } else {
                ToastUtils.showToast(getString(R.string.pull_dict_fail))
            }
        }
    }

    private fun onSelectLaborFeeMettlementType() {
        activity?.let {
            if (mLaborFeeSettlementType != null) {
                SingleDataSelectorDialog.newInstance("选择劳务费结算方式", mLaborFeeSettlementType!!, "service_fee_acount_type")
                        .setDialogListener(this)
                        .show(it.supportFragmentManager, "select_labor_fee_mettlement")
            } else {
                ToastUtils.showToast(getString(R.string.pull_dict_fail))
            }
        }
    }

    private fun onSelectLaborFeeKind() {
        activity?.let {
            if (mLaborFeeKind != null) {
                SingleDataSelectorDialog.newInstance("选择劳务费性质", mLaborFeeKind!!, "service_fee_nature")
                        .setDialogListener(this)
                        .show(it.supportFragmentManager, "select_labor_fee_kind")
            } else {
                ToastUtils.showToast(getString(R.string.pull_dict_fail))
            }
        }
    }

    private fun onSelectLaborFeeType() {
        activity?.let {
            if (mLaborFeeType != null) {
                SingleDataSelectorDialog.newInstance("选择劳务费类型", mLaborFeeType!!, "lwf_type")
                        .setDialogListener(this)
                        .show(it.supportFragmentManager, "select_labor_fee_type")
            } else {
                ToastUtils.showToast(getString(R.string.pull_dict_fail))
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first missing one with a toast. For
     * isFreeProject, the four amounts are written to mData before the fee type check, so a later
     * failure leaves them stored while the other fields are not written.
     */
    private fun dataCheck(): Boolean {
        val payName = mBinding?.btnPayName?.contentText
        if (payName.isNullOrEmpty()) {
            ToastUtils.showToast("请输入付款名称")
            return false
        }

        // Selector fields carry their dictionary or contract id in the tag; a tag that is not a
        // String counts as missing.
        val contractId = mBinding?.btnContractNo?.tag as? String
        if (contractId.isNullOrEmpty()) {
            ToastUtils.showToast("请选择合编号")
            return false
        }

        val projectType = mBinding?.btnProjectType?.tag as? String
        if (projectType.isNullOrEmpty()) {
            ToastUtils.showToast("请选择工程类别")
            return false
        }

        val payWay = mBinding?.btnLaborSettlement?.tag as? String
        if (payWay.isNullOrEmpty()) {
            ToastUtils.showToast("请选择劳务结算方式")
            return false
        }

        val laborNature = mBinding?.btnLaborFeeKind?.tag as? String
        if (laborNature.isNullOrEmpty()) {
            ToastUtils.showToast("请选择劳务费性质")
            return false
        }

        // Construction area is optional, so an empty or null value is stored as is.
        val workPlace = mBinding?.btnConstructionArea?.contentText

        // The four amount fields are visible and required only for isFreeProject projects,
        // matching what resetData shows.
        if (mData.isFreeProject) {//清包工项目
            val contractPrice = mBinding?.btnLaborFeePrice?.contentText
            if (contractPrice.isNullOrEmpty()) {
                ToastUtils.showToast("请输入劳务费合同单价")
                return false
            }
            val contractTotal = mBinding?.btnLaborFeeTotal?.contentText
            if (contractTotal.isNullOrEmpty()) {
                ToastUtils.showToast("请输入劳务费预计总价")
                return false
            }
            val workTotalDays = mBinding?.btnWorkTimeDuration?.contentText
            if (workTotalDays.isNullOrEmpty()) {
                ToastUtils.showToast("请输入劳务费结算总工日")
                return false
            }
            val laborFeePaidTotal = mBinding?.btnLaborFeePaidTotal?.contentText
            if (laborFeePaidTotal.isNullOrEmpty()) {
                ToastUtils.showToast("请输入劳务费结算总价")
                return false
            }

            mData.contractPrice = contractPrice
            mData.contractTotal = contractTotal
            mData.workTotalDays = workTotalDays
            mData.laborFeePaidTotal = laborFeePaidTotal
        }

        val laborType = mBinding?.btnLaborType?.tag as? String
        if (laborType.isNullOrEmpty()) {
            ToastUtils.showToast("请选择劳务费类型")
            return false
        }

        // Unit name is optional and is copied without checking.
        val unitName = mBinding?.btnLaborUnitName?.contentText

        mData.payName = payName
        mData.contractId = contractId
        mData.projectType = projectType
        mData.payWay = payWay
        mData.laborNature = laborNature
        mData.workPlace = workPlace
        mData.laborType = laborType
        mData.unitName = unitName
        mData.remainingBudgetData = mRemainingBudgetData
        return true
    }

    /**
     * When dicts is null, the matching cache stays null and the select method shows the
     * fetch-failure toast; types not listed below are ignored.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        when (type) {
            "service_fee_acount_type" -> {//服务费结算方式
                mLaborFeeSettlementType = dicts
                onSelectLaborFeeMettlementType()
            }
            "service_fee_nature" -> {//服务费性质
                mLaborFeeKind = dicts
                onSelectLaborFeeKind()
            }
            "lwf_type" -> {//服务费类型
                mLaborFeeType = dicts
                onSelectLaborFeeType()
            }
            "works_project_type" -> {//工程类别
                mProjectType = dicts
                onSelectProjectType()
            }
        }
    }

    /**
     * Sets the visible label and stores the id in the tag that dataCheck later reads.
     */
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        when (dictType) {
            "service_fee_acount_type" -> {//服务费结算方式
                mBinding?.btnLaborSettlement?.btnContent = content.name
                mBinding?.btnLaborSettlement?.tag = content.id
            }
            "service_fee_nature" -> {//服务费性质
                mBinding?.btnLaborFeeKind?.btnContent = content.name
                mBinding?.btnLaborFeeKind?.tag = content.id
            }
            "lwf_type" -> {//服务费类型
                // For example, if the map holds "5" to "1200" and the chosen type has id "5", the
                // label reads the name followed by "  剩余1200元".
                if (mRemainingBudgetData?.get(content.id) != null) {
                    // Appends the remaining budget for this type, looked up by the dictionary id
                    // in the map from onLaborRemainingBudgetInfo. If that map has not arrived yet,
                    // or has no entry for this type, only the name is shown.
                    mBinding?.btnLaborType?.btnContent = content.name + "  剩余" + mRemainingBudgetData!![content.id] + "元"
                } else {
                    mBinding?.btnLaborType?.btnContent = content.name
                }
                // The id is stored whether or not a budget entry exists.
                mBinding?.btnLaborType?.tag = content.id
            }
            "works_project_type" -> {//工程类别
                mBinding?.btnProjectType?.btnContent = content.name
                mBinding?.btnProjectType?.tag = content.id
            }
        }
    }

    /**
     * Shows or hides the four amount fields according to isFreeProject, then empties them. It also
     * clears the contract, fee type and fee kind selections back to the "select" text. Pay name,
     * project type, settlement, area and unit name are kept.
     */
    private fun resetData() {
        if (mData.isFreeProject) {//清包工项目
            mBinding?.btnWorkTimeDuration?.visibility = View.VISIBLE
            mBinding?.btnLaborFeePrice?.visibility = View.VISIBLE
            mBinding?.btnLaborFeeTotal?.visibility = View.VISIBLE
            mBinding?.btnLaborFeePaidTotal?.visibility = View.VISIBLE
            // The separator under the fee kind row is toggled together with the amount fields that
            // follow it.
            mBinding?.btnLaborFeeKind?.showSeparatorLine = true
        } else {
            mBinding?.btnWorkTimeDuration?.visibility = View.GONE
            mBinding?.btnLaborFeePrice?.visibility = View.GONE
            mBinding?.btnLaborFeeTotal?.visibility = View.GONE
            mBinding?.btnLaborFeePaidTotal?.visibility = View.GONE
            mBinding?.btnLaborFeeKind?.showSeparatorLine = false
        }
        //清空数据和控件内容
        mBinding?.btnWorkTimeDuration?.contentText = ""
        mBinding?.btnLaborFeePrice?.contentText = ""
        mBinding?.btnLaborFeeTotal?.contentText = ""
        mBinding?.btnLaborFeePaidTotal?.contentText = ""
        mBinding?.btnContractNo?.tag = null
        mBinding?.btnLaborType?.tag = null
        mBinding?.btnLaborFeeKind?.tag = null
        mBinding?.btnLaborType?.btnContent = mConstantSelectTxt
        mBinding?.btnLaborFeeKind?.btnContent = mConstantSelectTxt
        mBinding?.btnContractNo?.btnContent = mConstantSelectTxt
    }

    /**
     * A null result leaves the paid amount, balance and settlement count unchanged in mData.
     */
    override fun onLaborFeeInfo(data: LaborFeePaidModel?) {
        if (data != null) {
            mData.paidAmount = data.paidFee
            mData.laborFeeBalance = data.unpayFee
            mData.settlementTimes = data.payTimes
        }

    }

    /**
     * Replaces the map as a whole, and a null clears it. A fee type that is already chosen keeps
     * its old label until it is picked again.
     */
    override fun onLaborRemainingBudgetInfo(data: Map<String, String>?) {
        mRemainingBudgetData = data
    }

    override fun onDestroy() {
        super.onDestroy()
        mDictPresenter?.onDestory()
    }

    /**
     * Implemented by the host activity, which receives the filled model when Next passes
     * validation.
     */
    interface OnFragmentInteractionListener {
        fun onNext(laborFeeInfo: LaborFeeModel)
    }

    companion object {
        /**
         * These distinct request codes let onActivityResult tell the project picker's result from
         * the contract picker's.
         */
        const val PROJECT_NAME_REQ_CODE = 0x20
        const val CONTRACT_ID_REQ_CODE = 0x30
    }
}
