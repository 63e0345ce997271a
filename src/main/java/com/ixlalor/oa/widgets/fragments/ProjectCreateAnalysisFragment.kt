/*
 * Collects the analysis-step fields for creating a project and hands them to the host as a
 * ProjectBuildInfo. The "data" argument selects between the free and paid layouts, and page type
 * "130" is treated like the free layout. Dictionary pickers load their lists lazily through
 * DictionaryPresenter, cache the result and open SingleDataSelectorDialog. The chosen id is kept
 * in each button's tag. Personnel pickers start ReceiverActivity and read a User back in
 * onActivityResult. On Next, dataIsValid checks the fields and partly fills mProjectInfo,
 * setProjectBasicInfo copies the rest, and the listener receives onNext(1, mProjectInfo).
 */
package com.ixlalor.oa.widgets.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentProjectCreateAnalysisBinding
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.ProjectBuildInfo
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.ReceiverActivity
import com.ixlalor.oa.widgets.utils.DatePickerUtil

import java.util.Calendar

/**
 * 创建项目 - 创建分析
 */
class ProjectCreateAnalysisFragment : BaseFragment(),
    IDictionaryView,
    SingleDataSelectorDialog.SingleDataSelectListener {

    /**
     * Null until setContentView inflates the layout. Every view access uses ?. so handlers that
     * run without a view quietly do nothing.
     */
    private var mBinding: FragmentProjectCreateAnalysisBinding? = null

    /*------------------------------------- Other ----------------------------------------------*/

    private var mProjectInfo: ProjectBuildInfo = ProjectBuildInfo()
    /**
     * Only set in onAttach when the host implements OnFragmentSkipListener. Without it, Next
     * validates and fills mProjectInfo but moves nowhere.
     */
    private var listener: OnFragmentSkipListener? = null
    // 固定文字描述
    private var mConstantSelectTxt: String? = null

    /*-----------------------------------  字典数据 ----------------------------------------------*/

    // 字典相关操作
    private var mDictPresenter: DictionaryPresenter? = null
    // 客户资金来源
    private var mClientFundsSource: ArrayList<DictTypeInfo>? = null
    // 项目类型（项目大类）
    private var mProjectType: ArrayList<DictTypeInfo>? = null
    // 项目小类
    private var mSubcategory: ArrayList<DictTypeInfo>? = null


    /*------------------------------------- Date Select ----------------------------------------------*/

    // 日期处理
    private var mDateSelector = DatePickerUtil()
    // 当前所选时间类型
    private var mCurrentSelectDateType = -1
    // 日期选择回调
    private val mDatePickerViewListener = OnTimeSelectListener { date, view ->
        val selectedDate = Global.DATE_FORMAT.format(date)
        // One listener serves all five date buttons, so it routes by mCurrentSelectDateType, which
        // the click handler sets before opening the picker. The initial -1 matches no branch, so
        // nothing is written.
        when (mCurrentSelectDateType) {
            CONTRACT_SIGNED_DATE -> mBinding?.btnContractSignTime?.btnContent = selectedDate
            PROJECT_BUILD_DATE -> mBinding?.btnProjectStartDate?.btnContent = selectedDate
            PROJECT_COMPLETE_DATE -> mBinding?.btnProjectCompleteDate?.btnContent = selectedDate
            PROJECT_REPORT_BUILD_DATE -> mBinding?.btnReportBuildDate?.btnContent = selectedDate
            MAKE_AMOUNT_BACK_DATE -> mBinding?.btnExpectedGetAmountDate?.btnContent = selectedDate
        }
    }

    // 部门用户Id
    private var mDepartmentUser = ""
    // 销售人员Id
    private var mSellerId = ""
    // 合作部专员id
    private var mCooperationCommissionerId=""

    /**
     * The five date codes are distinct values used only to route the shared date callback. The two
     * request codes are distinct from each other and from the literal 259 that the department
     * picker uses as its request code.
     */
    companion object {
        private const val CONTRACT_SIGNED_DATE = 0x02 // 合同签订时间
        private const val MAKE_AMOUNT_BACK_DATE = 0x04 // 预计收款时间
        private const val PROJECT_BUILD_DATE = 0x06 // 项目开工时间
        private const val PROJECT_COMPLETE_DATE = 0x08 // 项目完成时间
        private const val PROJECT_REPORT_BUILD_DATE=0X10//申报立项时间
        private const val SELLER_REQ_CODE=0X6E//销售人员
        private const val COOPERATION_COMMISSIONER_REQ_CODE=0x40//合作部专员
        @JvmStatic
        fun newInstance(params: String, pageType: String) = ProjectCreateAnalysisFragment().apply {
            // Both values are read back once in onCreate. Any other key is ignored.
            arguments = Bundle().apply {
                putString("data", params)
                putString("page_type", pageType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, mProjectInfo keeps its defaults.
        arguments?.let {
            // 判断是否为免费项目
            val isFree = it.getString("data")

            // Only the exact string "0" marks a free project. For example, newInstance("0", p)
            // gives true, while "1", an empty string or a missing key gives false.
            mProjectInfo.isFreeProject = (isFree == "0")
            mProjectInfo.pageType = it.getString("page_type")
        }
    }

    /**
     * The inflated binding is kept in mBinding, which every later view access reads.
     */
    override fun setContentView(inflater: LayoutInflater) {
        // 布局初始
        mBinding = inflateLayout(inflater, R.layout.fragment_project_create_analysis)
    }

    /**
     * initView must run before initEvent because the presenter and the placeholder text it sets up
     * are used by the click handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        // Passing this as the IDictionaryView routes every list fetched by queryDictionaryLst to
        // queryDictionaryResult.
        mDictPresenter = DictionaryPresenter(this)

        // This placeholder is the marker for an unselected field. Validation, date defaults and
        // setProjectBasicInfo all compare button text against it.
        mConstantSelectTxt = getString(R.string.global_select)

        // 根据类型是否为收费项目，切换视图
        if (mProjectInfo.isFreeProject || mProjectInfo.pageType == "130") {
            // 免费项目
            mBinding?.btnBuildUnit?.showRequired = true
            // In free mode the build unit, client label and owner unit become required, matching
            // the extra checks in dataIsValid's free branch.
            mBinding?.btnClientLabel?.showRequired = true
            mBinding?.btnPartyAUnit?.showRequired = true
            mBinding?.btnProjectMainCategory?.showRequired = true
            mBinding?.btnExpectedGetAmountDate?.showRequired = true
            mBinding?.btnProjectStartDate?.showRequired = true
            mBinding?.btnContractSignTime?.showRequired = true
            mBinding?.btnProjectCompleteDate?.showRequired = true
            // 显示部分区域
            mBinding?.btnSelectDepartment?.visibility = View.VISIBLE
            // Department, main category, subcategory and expected payment date appear only in free
            // mode. Paid mode shows project type, cooperation commissioner and report date
            // instead.
            mBinding?.btnProjectMainCategory?.visibility = View.VISIBLE
            mBinding?.btnProjectSubcategory?.visibility = View.VISIBLE
            mBinding?.btnExpectedGetAmountDate?.visibility = View.VISIBLE
            // 隐藏部分区域
            mBinding?.btnProjectType?.visibility = View.GONE
            mBinding?.btnCooperationCommissioner?.visibility = View.GONE
            mBinding?.btnReportBuildDate?.visibility = View.GONE
            // 修改部分区域
            mBinding?.btnProjectCompleteDate?.showSeparatorLine = false
        } else {
            // 收费项目
            mBinding?.btnBuildUnit?.showRequired = false
            mBinding?.btnClientLabel?.showRequired = false
            // Paid mode hides the free-only rows with GONE so they take no space.
            mBinding?.btnPartyAUnit?.showRequired = false
            // 显示部分区域
            mBinding?.btnProjectType?.visibility = View.VISIBLE
            mBinding?.btnCooperationCommissioner?.visibility = View.VISIBLE
            mBinding?.btnReportBuildDate?.visibility = View.VISIBLE
            // 隐藏部分区域
            mBinding?.btnSelectDepartment?.visibility = View.GONE
            mBinding?.btnProjectMainCategory?.visibility = View.GONE
            mBinding?.btnProjectSubcategory?.visibility = View.GONE
            mBinding?.btnExpectedGetAmountDate?.visibility = View.GONE
        }
    }

    /**
     * Dictionary buttons use the cached list if one exists. Otherwise they request it and let
     * queryDictionaryResult open the dialog once the data arrives.
     */
    private fun initEvent() {
        // 事业部人员
        mBinding?.btnSelectDepartment?.setOnClickListener {
            // The three personnel pickers send identical extras. Only the request code differs,
            // and that is how onActivityResult tells them apart.
            val intent = Intent(activity, ReceiverActivity::class.java).apply {
                putExtra("page_type", 259)
                putExtra("optional_page_type", "single_select")
                putExtra("title", "选择事业部人员")
            }
            // The department picker reuses 259 as its request code, and onActivityResult matches
            // that literal.
            startActivityForResult(intent, 259)
        }
        //销售人员
        mBinding?.btnSeller?.setOnClickListener {
            val intent = Intent(activity, ReceiverActivity::class.java).apply {
                putExtra("page_type", 259)
                putExtra("optional_page_type", "single_select")
                putExtra("title", "选择销售人员")
            }
            startActivityForResult(intent, SELLER_REQ_CODE)
        }
        //合作部专员
        mBinding?.btnCooperationCommissioner?.setOnClickListener {
            val intent = Intent(activity, ReceiverActivity::class.java).apply {
                putExtra("page_type", 259)
                putExtra("optional_page_type", "single_select")
                putExtra("title", "选择合作部专员")
            }
            startActivityForResult(intent, COOPERATION_COMMISSIONER_REQ_CODE)
        }
        // 客户资金来源
        mBinding?.btnClientFundsSource?.setOnClickListener {
            // 点击客户资金来源，弹出客户来源选择框
            if (mClientFundsSource != null) {
                onSelectClientFundsSource()
            } else {
                // The first tap only fetches. The dialog opens from queryDictionaryResult, and
                // later taps use the cached mClientFundsSource.
                mDictPresenter?.queryDictionaryLst("czyysk")
            }
        }
        // 项目大类
        mBinding?.btnProjectMainCategory?.setOnClickListener {
            // 点击项目类型，弹出项目型选择框
            if (mProjectType != null) {
                onSelectProjectType()
            } else {
                mDictPresenter?.queryDictionaryLst("project_type")
            }
        }
        // 点击项目小类
        mBinding?.btnProjectSubcategory?.setOnClickListener {
            // The main-category tag holds the chosen dictionary id from singleDataSelectResult. It
            // stays empty until a main category is picked.
            val type = mBinding?.btnProjectMainCategory?.tag?.toString()
            if (!type.isNullOrEmpty()) {
                if (mSubcategory != null) {
                    onSelectProjectSubcategory()
                } else {
                    // A main-category tag of "10" fetches "tradition_project_type", and any other
                    // id fetches "not_tradition_project_type". The list is cached until the main
                    // category changes.
                    mDictPresenter?.queryDictionaryLst(
                        if (type == "10") {
                            // 项目小类 - 传统
                            "tradition_project_type"
                        } else {
                            // 其他
                            "not_tradition_project_type"
                        }
                    )
                }
            } else {
                // 项目大类类型为空
                ToastUtils.showToast("请选择项目大类")
            }
        }
        // 合同签署时间
        mBinding?.btnContractSignTime?.setOnClickListener {
            // The type must be set before onSelectDate, which reads it to pick the current value
            // and returns early when it is unset.
            mCurrentSelectDateType = CONTRACT_SIGNED_DATE
            onSelectDate()
        }
        // 预计收款时间
        mBinding?.btnExpectedGetAmountDate?.setOnClickListener {
            mCurrentSelectDateType = MAKE_AMOUNT_BACK_DATE
            onSelectDate()
        }
        // 预计项目开工时间
        mBinding?.btnProjectStartDate?.setOnClickListener {
            mCurrentSelectDateType = PROJECT_BUILD_DATE
            onSelectDate()
        }
        // 预计项目完成时间
        mBinding?.btnProjectCompleteDate?.setOnClickListener {
            mCurrentSelectDateType = PROJECT_COMPLETE_DATE
            onSelectDate()
        }
        // 申报立项时间
        mBinding?.btnReportBuildDate?.setOnClickListener {
            mCurrentSelectDateType = PROJECT_REPORT_BUILD_DATE
            onSelectDate()
        }
        // 项目类型 - 收费
        mBinding?.btnProjectType?.setOnClickListener {
            // The paid project type shares the "project_type" dictionary and cache with the free
            // main category. singleDataSelectResult chooses which button gets the result.
            if (mProjectType != null) {
                onSelectProjectType()
            } else {
                mDictPresenter?.queryDictionaryLst("project_type")
            }
        }
        // 下一步
        mBinding?.btnNext?.setOnClickListener {
            // Validation runs first, then remaining fields are copied, so the listener only
            // receives info that passed dataIsValid.
            if (dataIsValid()) {
                setProjectBasicInfo()
                listener?.onNext(1, mProjectInfo)
            }
        }
    }

    /**
     * Checks fields in order and stops at the first missing one with a toast. Values that pass are
     * written into mProjectInfo along the way, so a failed call can leave earlier fields updated.
     */
    private fun dataIsValid(): Boolean {
        // 项目名称
        val projectName = mBinding?.btnProjectName?.contentText
        if (projectName.isNullOrEmpty()) {
            ToastUtils.showToast("请输入项目名称")
            return false
        } else {
            mProjectInfo.projectName = projectName
        }
        // 客户资金来源
        val clientFundsSource = mBinding?.btnClientFundsSource?.tag?.toString()
        if (clientFundsSource.isNullOrEmpty()) {
            ToastUtils.showToast("请选择客户资金来源")
            return false
        } else {
            mProjectInfo.clientFundsSource = clientFundsSource
        }
        // 收费项目
        if (!mProjectInfo.isFreeProject && mProjectInfo.pageType != "130") {
            // 项目类型
            val projectType = mBinding?.btnProjectType?.tag?.toString()
            // The paid branch checks only that a project type id was picked.
            if (projectType == null) {
                ToastUtils.showToast("请选择项目类型")
                return false
            } else {
                mProjectInfo.projectType = projectType
            }
        } else {
            // 免费项目
            // 建设单位
            val buildUnit = mBinding?.btnBuildUnit?.contentText
            if (buildUnit.isNullOrEmpty()) {
                ToastUtils.showToast("请输入建设单位")
                return false
            } else {
                mProjectInfo.buildUnit = buildUnit
            }
            // 客户性质
            val clientLabel = mBinding?.btnClientLabel?.contentText
            if (clientLabel.isNullOrEmpty()) {
                ToastUtils.showToast("请输入客户性质")
                return false
            } else {
                mProjectInfo.clientLabel = clientLabel
            }
            // 业主单位
            val partyA = mBinding?.btnPartyAUnit?.contentText
            if (partyA.isNullOrEmpty()) {
                ToastUtils.showToast("请输入业主单位")
                return false
            }

            // Date and category fields are compared with the placeholder text rather than checked
            // for emptiness, because an unselected button still shows the placeholder.
            val contractSignTime = mBinding?.btnContractSignTime?.btnContent
            if (contractSignTime == mConstantSelectTxt) {
                ToastUtils.showToast("请选择合同签订时间")
                return false
            }
            val projectAttr = mBinding?.btnProjectMainCategory?.btnContent
            if (projectAttr == mConstantSelectTxt) {
                ToastUtils.showToast("请选择项目类型（大类）")
                return false
            }
            val projectBuildDate = mBinding?.btnProjectStartDate?.btnContent
            if (projectBuildDate == mConstantSelectTxt) {
                ToastUtils.showToast("请选择预计项目开工时间")
                return false
            }
            val projectCompleteDate = mBinding?.btnProjectCompleteDate?.btnContent
            if (projectCompleteDate == mConstantSelectTxt) {
                ToastUtils.showToast("请选择预计完工时间")
                return false
            }
            val urgeOfPayment = mBinding?.btnExpectedGetAmountDate?.btnContent
            if (urgeOfPayment == mConstantSelectTxt) {
                ToastUtils.showToast("请选择预计收款时间")
                return false
            } else {
                // The owner unit is stored only after every free-mode date check has passed.
                mProjectInfo.partyA = partyA
            }
        }
        // 项目属地
        val projectAddress = mBinding?.btnProjectAddress?.contentText
        // The project address is required in both modes and is checked last.
        if (projectAddress.isNullOrEmpty()) {
            ToastUtils.showToast("请输入项目属地")
            return false
        } else {
            mProjectInfo.projectAddress = projectAddress
        }
        return true
    }

    /**
     * 赋值项目基本信息
     */
    private fun setProjectBasicInfo() {
        // Copies the fields dataIsValid does not store. Date fields still showing the placeholder
        // are skipped, so mProjectInfo keeps any value it already had.
        if (mProjectInfo.isFreeProject || mProjectInfo.pageType== "130") {
            // 免费项目
            // 事业部人员
            mProjectInfo.departmentUser = mDepartmentUser
            // 项目大类
            mProjectInfo.projectMainCategory = mBinding?.btnProjectMainCategory?.tag?.toString()
            // 项目小类
            mProjectInfo.projectSubcategory = mBinding?.btnProjectSubcategory?.tag?.toString()
            // 预计收款时间
            mProjectInfo.expectedTakeAmountDate = mBinding?.btnExpectedGetAmountDate?.btnContent?.toString()
        }else {
            //收费项目
            mProjectInfo.buildUnit = mBinding?.btnBuildUnit?.contentText
            // In paid mode these optional fields are copied as-is, even when empty.
            mProjectInfo.clientLabel = mBinding?.btnClientLabel?.contentText
            //客户资金来源
            mProjectInfo.clientFundsSource = mBinding?.btnClientFundsSource?.tag?.toString()
            //业主单位
            mProjectInfo.partyA = mBinding?.btnPartyAUnit?.contentText
            //合作部专员
            mProjectInfo.cooperationCommissioner = mCooperationCommissionerId
            //申报立项时间
            val reportBuildDate = mBinding?.btnReportBuildDate?.btnContent
            // An unselected report date leaves reportBuildDate unchanged.
            if (reportBuildDate != mConstantSelectTxt) {
                mProjectInfo.reportBuildDate = reportBuildDate.toString()
            }
        }

        // 管理模式
        mProjectInfo.managementMode = mBinding?.btnManagementMode?.contentText
        // 合同签订时间
        val contractSignTime = mBinding?.btnContractSignTime?.btnContent
        // The same placeholder rule applies to all three shared date fields.
        if (contractSignTime != mConstantSelectTxt) {
            mProjectInfo.contractSignedDate = contractSignTime.toString()
        }
        // 预计开工时间
        val projectBuildDate = mBinding?.btnProjectStartDate?.btnContent
        if (projectBuildDate != mConstantSelectTxt) {
            mProjectInfo.projectCreateDate = projectBuildDate.toString()
        }
        // 预计完工时间
        val projectCompleteDate = mBinding?.btnProjectCompleteDate?.btnContent
        if (projectCompleteDate != mConstantSelectTxt) {
            mProjectInfo.projectCompleteDate = projectCompleteDate.toString()
        }

        //销售人员
        mProjectInfo.seller=mSellerId
    }

    /*-----------------------------------  Nav ----------------------------------------------*/

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Hosts that do not implement the interface leave listener null.
        if (context is OnFragmentSkipListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops Next from calling a detached host.
        listener = null
    }

    /*-----------------------------------  Custom ----------------------------------------------*/

    private fun onSelectClientFundsSource() {
        // Without an attached activity there is no FragmentManager, so nothing is shown.
        activity?.let {
            if (mClientFundsSource != null) {
                SingleDataSelectorDialog.newInstance("选择客户资金来源", mClientFundsSource!!, "czyysk")
                    .setDialogListener(this@ProjectCreateAnalysisFragment)
                    .show(it.supportFragmentManager, "client_amount_source")
            } else {
                // 数据未返回
                ToastUtils.showToast(getString(R.string.pull_dict_fail))
            }
        }
    }

    private fun onSelectProjectSubcategory() {
        activity?.let {
            if (mSubcategory != null) {
                // The dialog always receives "not_tradition_project_type" as its type.
                // singleDataSelectResult treats both subcategory names alike, so either list lands
                // on the subcategory button.
                SingleDataSelectorDialog.newInstance("选择项目类型（小类）", mSubcategory!!, "not_tradition_project_type")
                    .setDialogListener(this@ProjectCreateAnalysisFragment)
                    .show(it.supportFragmentManager, "project_sub_category")
            } else {
                // 数据未返回
                ToastUtils.showToast(getString(R.string.pull_dict_fail))
            }
        }
    }

    private fun onSelectProjectType() {
        activity?.let {
            if (mProjectType != null) {
                // The "project_type" tag lets singleDataSelectResult decide between main category
                // and paid project type.
                SingleDataSelectorDialog.newInstance("选择项目类型", mProjectType!!, "project_type")
                    .setDialogListener(this@ProjectCreateAnalysisFragment)
                    .show(it.supportFragmentManager, "project_type_select")
            } else {
                // 数据未返回
                ToastUtils.showToast(getString(R.string.pull_dict_fail))
            }
        }
    }

    /**
     * Caches the fetched list and opens the matching dialog at once. A null list makes that dialog
     * method show the pull_dict_fail toast, and unknown types are ignored.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        when (type) {
            // 客户资金来源
            "czyysk" -> {
                mClientFundsSource = dicts
                onSelectClientFundsSource()
            }
            // 项目类型（项目大类）
            "project_type" -> {
                mProjectType = dicts
                onSelectProjectType()
            }
            // 项目小类
            "tradition_project_type",
            "not_tradition_project_type" -> {
                mSubcategory = dicts
                onSelectProjectSubcategory()
            }
        }
    }

    /**
     * Each choice stores the display name as button text and the id as the tag. Validation and
     * setProjectBasicInfo later read the tag.
     */
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        when (dictType) {
            "czyysk" -> {
                mBinding?.btnClientFundsSource?.btnContent = content.name
                mBinding?.btnClientFundsSource?.tag = content.id
            }
            "project_type" -> {
                // The same dictionary result fills the main category in free mode and the project
                // type in paid mode.
                if (mProjectInfo.isFreeProject || mProjectInfo.pageType == "130") {
                    // 免费项目 - 项目大类
                    mBinding?.btnProjectMainCategory?.btnContent = content.name
                    mBinding?.btnProjectMainCategory?.tag = content.id
                    // 切换了类型，那么重置小类数据
                    if (mSubcategory != null) {
                        mBinding?.btnProjectSubcategory?.btnContent = mConstantSelectTxt.toString()
                        mBinding?.btnProjectSubcategory?.tag = null
                        mSubcategory = null
                    }
                } else {
                    // 收费项目 - 项目类型
                    mBinding?.btnProjectType?.btnContent = content.name
                    mBinding?.btnProjectType?.tag = content.id
                }
            }
            "tradition_project_type",
            "not_tradition_project_type" -> {
                mBinding?.btnProjectSubcategory?.btnContent = content.name
                mBinding?.btnProjectSubcategory?.tag = content.id
            }
        }
    }

    /**
     * Opens the picker preset to the chosen field's current date, or today when the field is
     * unselected.
     */
    private fun onSelectDate() {
        val calendar: Calendar = Calendar.getInstance()
        val dateString = when (mCurrentSelectDateType) {
            CONTRACT_SIGNED_DATE -> {
                mBinding?.btnContractSignTime?.btnContent.toString()
            }
            PROJECT_BUILD_DATE -> {
                mBinding?.btnProjectStartDate?.btnContent.toString()
            }
            PROJECT_COMPLETE_DATE -> {
                mBinding?.btnProjectCompleteDate?.btnContent.toString()
            }
            PROJECT_REPORT_BUILD_DATE->{
                mBinding?.btnReportBuildDate?.btnContent.toString()
            }
            MAKE_AMOUNT_BACK_DATE -> {
                mBinding?.btnExpectedGetAmountDate?.btnContent.toString()
            }
            else -> {
                // An unset type (-1) opens no picker.
                return
            }
        }
        // A placeholder value leaves the calendar at the current time. Otherwise the shown date is
        // parsed with the same Global.DATE_FORMAT used to write it in the callback.
        if (dateString != mConstantSelectTxt) {
            val defaultDate = Global.DATE_FORMAT.parse(dateString)
            calendar.time = defaultDate
        }
        // The picker needs an attached activity. Without one the tap does nothing.
        activity?.apply {
            mDateSelector.showDatePicker(
                this,
                calendar,
                mDatePickerViewListener,
                Global.instance.virtualNarHeight,
                true
            )
        }
    }

    /**
     * Only RESULT_OK results whose "data" extra is a User update a button. Cancelled picks keep
     * the previous name and id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                //事业部人员
                259 -> {
                    val result = data?.getSerializableExtra("data")
                    if (result is User) {
                        mBinding?.btnSelectDepartment?.btnContent = result.name
                        mDepartmentUser = result.id
                    }
                }
                //合作部专员
                COOPERATION_COMMISSIONER_REQ_CODE->{
                    //获取返回参数
                    val result = data?.getSerializableExtra("data")
                    if (result is User){
                        mBinding?.btnCooperationCommissioner?.btnContent=result.name
                        mCooperationCommissionerId=result.id
                    }
                }
                //销售人员
                SELLER_REQ_CODE->{
                    //返回数据
                    val result = data?.getSerializableExtra("data")
                    if (result is User){
                        mBinding?.btnSeller?.btnContent=result.name
                        mSellerId = result.id
                    }
                }
            }
        }
        // The parent's handling runs after this fragment has consumed its own request codes.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /*-----------------------------------  Destroy ----------------------------------------------*/

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released when the fragment is destroyed.
        mDictPresenter?.onDestory()
    }
}
