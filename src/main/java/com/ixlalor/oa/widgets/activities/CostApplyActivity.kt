/*
 * Collects and submits one of four fee applications for a tender project: tender deposit,
 * outsourcing fee, tender document fee or tender agency fee. Picking a fee type clears the form in
 * resetData and then sets which fields are shown in showCtrlByCostType. Dialog picks come back
 * through singleDataSelectResult, keyed by a dictionary type string, and the chosen project comes
 * back through onActivityResult. On submit, the fee type tag selects one apply method, which
 * checks the form and passes a TenderDepositModel, the type and the attachments to
 * FeeOfDepositPresenter; onApplyResult then closes the screen.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.InputType
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityCostApplyBinding
import com.ixlalor.oa.manager.AppPermissionManager
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.model.project.TenderDepositModel
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.project.FeeOfDepositPresenter
import com.ixlalor.oa.presenter.project.IFeeOfDeposityApplyView
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.utils.AmountFilter
import com.ixlalor.oa.widgets.utils.BankAccountFilter
import com.ixlalor.oa.widgets.utils.DatePickerUtil
import java.io.File
import java.util.Calendar

/**
 * Acts as the callback target for the attachment picker, the attachment action sheet, the
 * single-choice dialog and both presenters, so all user choices and server replies return into
 * this activity's methods.
 */
class CostApplyActivity : BaseActivity(), AppendixSelectFragmentDialog.AppendixListener, IFeeOfDeposityApplyView, AppendixActionFragment.AppendixActionListener, IDictionaryView, SingleDataSelectorDialog.SingleDataSelectListener {

    /**
     * Null until onCreate binds the layout; every access goes through ?. so a missing binding
     * skips the call instead of throwing.
     */
    private var mBinding: ActivityCostApplyBinding? = null

    // 附件适配器
    private var mAppendixAdapter: LocalFileAppendixAdapter? = null

    // 当前操作的附件
    private var mCurrentAppendix: AppendixInfo? = null

    // “请选择”提示文字
    private lateinit var mConstantSelectTxt: String

    // 日期选择器
    private val mDateSelector: DatePickerUtil = DatePickerUtil()

    // 日期选择类型
    private var mCurrentDateType: Int = -1

    // 费用申请提交
    private var mPresenter: FeeOfDepositPresenter? = null

    // 费用类型
    private var mCostType: ArrayList<DictTypeInfo> = ArrayList(4)

    // 付款方式
    private var mPayWay: ArrayList<DictTypeInfo>? = null

    // 购买方式
    private var mBuyWay: ArrayList<DictTypeInfo>? = null

    // 资金到位情况
    private var mFundsInPlace: ArrayList<DictTypeInfo>? = null

    // 字典项获取
    private var mDictPresenter: DictionaryPresenter? = null

    // 是否是自由项目
    private var mIsFreeProject = true

    /**
     * 页面类型
     * 1：投标保证金
     * 2：项目外包费
     * 3：招标文件费
     * 4：招标代理费
     */
    private var mPageType = 1


    /**
     * The binding must be set before initView and initEvent, because both read views only through
     * mBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindContentView is cast with as, not as?, so a binding of another type would throw here.
        mBinding = bindContentView(R.layout.activity_cost_apply) as ActivityCostApplyBinding?
        initView()
        initEvent()
    }

    /**
     * Sets up the toolbar, the attachment list, input filters and the fee-type list, and creates
     * both presenters.
     */
    override fun initView() {
        setToolbarTitle(getString(R.string.cost_apply_for_title))
        setToolbarRightTxt(getString(R.string.global_add_annex),
            View.OnClickListener {
                // The chosen file returns through onSelectedResult from
                // AppendixSelectFragmentDialog.AppendixListener.
                AppendixSelectFragmentDialog.newInstance().show(supportFragmentManager, "AppendixSelectFragmentDialog")
            })
        setToolbarRightTxtColor(R.color.nav_btn_txt_color)
        // This placeholder text also acts as the "nothing chosen" marker: the date and buy-way
        // checks compare a field's text against it.
        mConstantSelectTxt = getString(R.string.global_select)
        // 附件列表
        mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(this)
        // Stops the attachment list from taking focus or running its own nested scroll.
        mBinding?.lstAppendix?.isFocusable = false
        mBinding?.lstAppendix?.isNestedScrollingEnabled = false
        mBinding?.lstAppendix?.setHasFixedSize(true)

        mAppendixAdapter = LocalFileAppendixAdapter(this)
        mBinding?.lstAppendix?.adapter = mAppendixAdapter

        // 银行卡号
        mBinding?.btnBankAccount?.inputType = InputType.TYPE_CLASS_NUMBER
        // Bank account input is limited to the number keyboard and then passed through
        // BankAccountFilter.
        mBinding?.btnBankAccount?.filters = arrayOf(BankAccountFilter())
        // 设置招标代理费
        mBinding?.btnTenderProxyFee?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The amount fields accept decimal numbers, and AmountFilter further limits what may be
        // typed.
        mBinding?.btnTenderProxyFee?.filters = arrayOf(AmountFilter())

        // 设置招标文件费
        mBinding?.btnTenderFileFee?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnTenderFileFee?.filters = arrayOf(AmountFilter())

        mBinding?.btnAmount?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnAmount?.filters = arrayOf(AmountFilter())

        // 费用类型数据
        val feeTypeArray = resources.getStringArray(R.array.fee_apply_type)

        // Each fee-type entry gets the id of its position plus one, so the first is "1" and the
        // fourth is "4"; these ids are the values that mPageType and the submit switch check.
        feeTypeArray.forEachIndexed { index, s ->
            mCostType.add(DictTypeInfo(s, (index + 1).toString()))
        }

        // Both presenters take this activity as their view, so their results arrive in
        // queryDictionaryResult and onApplyResult.
        mDictPresenter = DictionaryPresenter(this)

        mPresenter = FeeOfDepositPresenter(this)
    }

    /**
     * Wires every form control to its handler; dialog and picker results are handled in the
     * callback methods below.
     */
    override fun initEvent() {
        // 附件列表点击事件
        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Saves the tapped attachment so onAppendixAction knows which file to preview or
                // delete once the action sheet returns.
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                AppendixActionFragment.newInstance().show(supportFragmentManager, "appendixActionFragment")
            }
        })

        // 费用类型
        mBinding?.btnCostType?.setOnClickListener {
            onSelectCostType()
        }

        // 项目选择
        mBinding?.btnProjectName?.setOnClickListener {
            // The picked ProjectModel comes back in onActivityResult under the "data" extra,
            // matched by SELECT_PROJECT_CODE.
            var intent = Intent(this, ProjectSelectActivity::class.java)
            intent.putExtra("data", 20)
            startActivityForResult(intent, SELECT_PROJECT_CODE)
        }

        // 付款方式
        mBinding?.btnPlayMode?.setOnClickListener {
            // The dictionary is fetched on first tap only; queryDictionaryResult caches it and
            // opens the dialog, so later taps reuse the cached list. If a fetch fails the field
            // stays null and the next tap tries again.
            if (mPayWay != null){
                onSelectPayWay()
            }else{
                mDictPresenter?.queryDictionaryLst("pay_way")
            }
        }

        // 购买方式
        mBinding?.btnBuyWay?.setOnClickListener {
            if (mBuyWay != null){
                onSelectBuyWay()
            }else{
                mDictPresenter?.queryDictionaryLst("tender_doc_buy_way")
            }
        }

        // 资金到位情况
        mBinding?.btnFunds?.setOnClickListener {
            if (mFundsInPlace != null){
                onSelectFundsInPlaceType()
            }else{
                mDictPresenter?.queryDictionaryLst("capital_status")
            }

        }

        // 付款日期
        mBinding?.btnPlayDate?.setOnClickListener {
            // The date type must be set before onDateSelector, because both that method and the
            // picker callback read mCurrentDateType to decide which field to use.
            mCurrentDateType = PAY_DATE
            onDateSelector()
        }

        // 退还日期
        mBinding?.btnPayBackDate?.setOnClickListener {
            mCurrentDateType = PAY_BACK_DATE
            onDateSelector()
        }

        // 保证金抵扣选择事件
        mBinding?.chkSecurityDepositDeduction?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                // Checking the deposit deduction box hides the payee and bank fields, matching
                // tenderProxyApply, which skips checking those fields when the box is checked.
                mBinding?.btnCharger?.visibility = View.GONE
                mBinding?.btnBankName?.visibility = View.GONE
                mBinding?.btnBankAccount?.visibility = View.GONE
            }else{
                mBinding?.btnCharger?.visibility = View.VISIBLE
                mBinding?.btnBankName?.visibility = View.VISIBLE
                mBinding?.btnBankAccount?.visibility = View.VISIBLE
            }
        }

        // 提交申请事件
        mBinding?.btnSubmit?.setOnClickListener {
            // The fee-type tag holds the id string set in singleDataSelectResult; it stays null
            // until a fee type is picked, which blocks submission here.
            val tag = mBinding?.btnCostType?.tag as? String
            if (tag.isNullOrEmpty()){
                ToastUtils.showToast("请选择费用类型")
                return@setOnClickListener
            }
            // An id of "3", for example, becomes 3 and calls tenderFileApply(3); the same number
            // is passed on to the presenter as the application type.
            var activityType = tag!!.toInt()
            when (activityType){
                1 -> {
                    feeDeposityApply(activityType)
                }

                2 -> {
                    outSourcingApply(activityType)
                }

                3 -> {
                    tenderFileApply(activityType)
                }

                4 ->{
                    tenderProxyApply(activityType)
                }
            }
        }
    }

    /**
     * Adds the picked file to the attachment list; if FileUtil.getPath cannot turn the uri into a
     * path, the pick is dropped and nothing is added.
     */
    override fun onSelectedResult(uri: Uri?) {
        if (uri != null) {
            // 将文件数据转成上传需要的参数
            val path = FileUtil.getPath(this, uri) ?: return
            val file = File(path)
            mAppendixAdapter?.addData(AppendixInfo(file.name, file.path, file))
        }
    }

    /**
     * 选择付款方式
     */
    private fun onSelectPayWay(){
        // The dictionary type string passed to the dialog comes back as dictType in
        // singleDataSelectResult, which uses it to decide which field gets the choice.
        if (mPayWay != null){
            SingleDataSelectorDialog.newInstance("选择付款方式",
                mPayWay!!, "pay_way").show(supportFragmentManager, "select_pay_way")
        }else{
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * 选择购买方式
     */
    private fun onSelectBuyWay(){
        if (mBuyWay != null){
            SingleDataSelectorDialog.newInstance("选择购买方式",
            mBuyWay!!, "tender_doc_buy_way").show(supportFragmentManager, "select_buy_way")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * 选择资金到位情况
     */
    private fun onSelectFundsInPlaceType(){
        if (mFundsInPlace != null){
            SingleDataSelectorDialog.newInstance("选择资金到位情况",
                mFundsInPlace!!, "capital_status").show(supportFragmentManager, "select_funds")
        } else{
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * 选择费用类型
     */
    private fun onSelectCostType() {
        // Fee types come from the local string array built in initView, so unlike the other lists
        // they need no server fetch.
        SingleDataSelectorDialog.newInstance("选择费用类型",
            mCostType, "fee_type").show(supportFragmentManager, "select_cost_type")
    }

    /**
     * PAY_DATE and PAY_BACK_DATE are the values stored in mCurrentDateType; SELECT_PROJECT_CODE is
     * the request code for the project picker.
     */
    companion object {
        const val PAY_DATE = 1
        const val PAY_BACK_DATE = 2
        const val SELECT_PROJECT_CODE = 100
    }

    /**
     * 显示日期选择器
     */
    private fun onDateSelector() {
        // Opens the picker on the field's current date, or on today when the field still shows the
        // placeholder; any other date type returns without showing anything.
        val calendar = Calendar.getInstance()
        var currentDate = ""
        when (mCurrentDateType) {
            PAY_DATE -> {
                currentDate = mBinding?.btnPlayDate?.btnContent.toString()
            }

            PAY_BACK_DATE -> {
                currentDate = mBinding?.btnPayBackDate?.btnContent.toString()
            }

            else -> return
        }

        if (currentDate != mConstantSelectTxt) {
            // A date set earlier by the picker callback was written with Global.DATE_FORMAT, so
            // parsing it with the same format gets back that day.
            val date = Global.DATE_FORMAT.parse(currentDate)
            calendar.time = date
        }

        // 显示日期选择器
        mDateSelector.showDatePicker(this,
            calendar,
            mDatePickerViewListener,
            Global.instance.virtualNarHeight, true)
    }

    /**
     * 日期选择回调
     */
    private val mDatePickerViewListener = OnTimeSelectListener { date, view ->
        when (mCurrentDateType) {
            PAY_DATE -> {
                mBinding?.btnPlayDate?.btnContent = Global.DATE_FORMAT.format(date)
            }

            PAY_BACK_DATE -> {
                mBinding?.btnPayBackDate?.btnContent = Global.DATE_FORMAT.format(date)
            }

            else -> {

            }
        }
    }

    /**
     * Handles only a successful result for SELECT_PROJECT_CODE; a cancelled result or a missing
     * model leaves the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 项目选择
                SELECT_PROJECT_CODE -> {
                    val model = data?.getSerializableExtra("data") as? ProjectModel
                    if (model != null) {
                        mBinding?.btnProjectName?.btnContent = model.proName
                        // The tag holds model.id, which the apply methods send as projectId;
                        // cumtomTag holds model.proId, which they read back with !! as proId.
                        mBinding?.btnProjectName?.tag = model.id
                        mBinding?.btnProjectName?.cumtomTag = model.proId

                        // mIsFreeProject decides whether feeDeposityApply requires a funds status.
                        mIsFreeProject = model.isFreeProject()
                        if (model.isFreeProject()){
                            mBinding?.btnFunds?.visibility = View.GONE
                            mBinding?.btnProjectType?.btnContent = getString(R.string.project_type_free_txt)
                        } else {
                            // For a project that is not free, the funds field is shown only while
                            // fee type 1 is chosen. Because picking a fee type clears the project,
                            // the project is always chosen after the current fee type, so this
                            // check sees the current type.
                            var feeType = mBinding?.btnCostType?.tag as? String
                            if (feeType != null){
                                feeType?.toInt()?.let {
                                    if (it == 1){
                                        mBinding?.btnFunds?.visibility = View.VISIBLE
                                    } else{
                                        mBinding?.btnFunds?.visibility = View.GONE
                                    }
                                }
                            }
                            mBinding?.btnProjectType?.btnContent = getString(R.string.project_type_non_free_txt)
                        }

                        var tenderUnit = model.tenderUnit
                        if (tenderUnit != null){
                            mBinding?.btnTenderUnit?.btnContent = tenderUnit
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Caches the fetched list under its dictionary type and then opens the matching selector at
     * once, finishing the tap that started the fetch. A null list shows the failure toast and
     * leaves the cache empty.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        if (dicts != null){
            when(type){
                "pay_way" -> {
                    mPayWay = dicts
                    onSelectPayWay()
                }

                "tender_doc_buy_way" -> {
                    mBuyWay = dicts
                    onSelectBuyWay()
                }

                "capital_status" -> {
                    mFundsInPlace = dicts
                    onSelectFundsInPlaceType()
                }

                else -> {

                }
            }
        }else{
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * The dictType sent with each selector decides which field gets the choice: the name goes into
     * the visible text and the id into the tag, and the apply methods read the tag.
     */
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        when (dictType) {
            "fee_type" -> {
                mBinding?.btnCostType?.btnContent = content.name
                mBinding?.btnCostType?.tag = content.id
                mPageType = content.id.toInt()
                // resetData must run before showCtrlByCostType, because clearing the deduction
                // checkbox can fire its listener and change field visibility; running
                // showCtrlByCostType last means the fee type's own layout wins.
                resetData()
                showCtrlByCostType()
            }

            "pay_way" -> {
                mBinding?.btnPlayMode?.btnContent = content.name
                mBinding?.btnPlayMode?.tag = content.id
                // The return-date field is shown only when the chosen pay way is the cash-payment
                // entry, matched by its display name rather than its id.
                if (content.name == "现金支付"){
                    mBinding?.btnPayBackDate?.visibility = View.VISIBLE
                }else{
                    mBinding?.btnPayBackDate?.visibility = View.GONE
                }
            }

            "tender_doc_buy_way" -> {
                mBinding?.btnBuyWay?.btnContent = content.name
                mBinding?.btnBuyWay?.tag = content.id
                // Payee and bank fields are shown only for the company-purchase entry, matched by
                // display name in the same way tenderFileApply checks buyWay.
                if (content.name == "公司购买"){
                    mBinding?.btnCharger?.visibility = View.VISIBLE
                    mBinding?.btnBankName?.visibility = View.VISIBLE
                    mBinding?.btnBankAccount?.visibility = View.VISIBLE
                }else{
                    mBinding?.btnCharger?.visibility = View.GONE
                    mBinding?.btnBankName?.visibility = View.GONE
                    mBinding?.btnBankAccount?.visibility = View.GONE
                }
            }

            "capital_status" -> {
                mBinding?.btnFunds?.btnContent = content.name
                mBinding?.btnFunds?.tag = content.id
            }
        }
    }

    /**
     * 根据费用类型，显示调整界面信息
     */
    private fun showCtrlByCostType() {
        // Shows only the fields that the matching apply method reads for this fee type; the funds
        // field is not set here, because onActivityResult controls it once a project is chosen.
        when (mPageType) {
            // 投标保证金
            1 -> {
                mBinding?.btnCharger?.visibility = View.VISIBLE
                mBinding?.btnPayBackDate?.visibility = View.VISIBLE
                mBinding?.btnPlayDate?.visibility = View.VISIBLE
                mBinding?.btnPlayMode?.visibility = View.VISIBLE
                mBinding?.btnAmount?.visibility = View.VISIBLE
                mBinding?.btnBankName?.visibility = View.VISIBLE
                mBinding?.btnBankAccount?.visibility = View.VISIBLE

                mBinding?.btnTenderUnit?.visibility = View.GONE
                mBinding?.btnBuyWay?.visibility = View.GONE
                mBinding?.btnTenderFileFee?.visibility = View.GONE
                mBinding?.chkLayout?.visibility = View.GONE
                mBinding?.btnTenderProxyFee?.visibility = View.GONE
            }

            // 项目外包费
            2 -> {
                mBinding?.btnBankName?.visibility = View.VISIBLE
                mBinding?.btnAmount?.visibility = View.VISIBLE
                mBinding?.btnCharger?.visibility = View.VISIBLE
                mBinding?.btnBankAccount?.visibility = View.VISIBLE

                mBinding?.btnPayBackDate?.visibility = View.GONE
                mBinding?.btnPlayDate?.visibility = View.GONE
                mBinding?.btnPlayMode?.visibility = View.GONE
                mBinding?.btnTenderUnit?.visibility = View.GONE
                mBinding?.btnBuyWay?.visibility = View.GONE
                mBinding?.btnTenderFileFee?.visibility = View.GONE
                mBinding?.chkLayout?.visibility = View.GONE
                mBinding?.btnTenderProxyFee?.visibility = View.GONE
            }

            // 招标文件费
            3 -> {
                mBinding?.btnTenderUnit?.visibility = View.VISIBLE
                mBinding?.btnBuyWay?.visibility = View.VISIBLE
                mBinding?.btnTenderFileFee?.visibility = View.VISIBLE

                mBinding?.btnCharger?.visibility = View.GONE
                mBinding?.btnPayBackDate?.visibility = View.GONE
                mBinding?.btnPlayDate?.visibility = View.GONE
                mBinding?.btnPlayMode?.visibility = View.GONE
                mBinding?.btnAmount?.visibility = View.GONE
                mBinding?.btnBankName?.visibility = View.GONE
                mBinding?.btnBankAccount?.visibility = View.GONE
                mBinding?.chkLayout?.visibility = View.GONE
                mBinding?.btnTenderProxyFee?.visibility = View.GONE
            }

            // 招标代理费
            4 -> {
                mBinding?.btnTenderUnit?.visibility = View.VISIBLE
                mBinding?.btnTenderProxyFee?.visibility = View.VISIBLE
                mBinding?.chkLayout?.visibility = View.VISIBLE
                mBinding?.btnCharger?.visibility = View.VISIBLE
                mBinding?.btnBankName?.visibility = View.VISIBLE
                mBinding?.btnBankAccount?.visibility = View.VISIBLE

                mBinding?.btnPayBackDate?.visibility = View.GONE
                mBinding?.btnPlayDate?.visibility = View.GONE
                mBinding?.btnPlayMode?.visibility = View.GONE
                mBinding?.btnAmount?.visibility = View.GONE
                mBinding?.btnBuyWay?.visibility = View.GONE
                mBinding?.btnTenderFileFee?.visibility = View.GONE
            }
        }
    }

    /**
     * 投标保证金
     */
    private fun feeDeposityApply(type: Int){
        // Each apply method first checks its own permission string, then checks fields in a fixed
        // order, showing a toast for the first missing one and stopping there.
        if (!AppPermissionManager.instance.hasPublishAnnoucePermission("item:tenderdeposit:tenderDeposit:add")){
            ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission), mWarningDrawable)
            return
        }

        var projectId = mBinding?.btnProjectName?.tag as? String
        if (projectId.isNullOrEmpty()){
            ToastUtils.showToast("请选择项目")
            return
        }

        var fundsId: String? = null
        // A funds status is required only for a project that is not free; for a free project
        // amountStatus is sent as null.
        if (!mIsFreeProject){
            fundsId = mBinding?.btnFunds?.tag as? String
            if (fundsId.isNullOrEmpty()){
                ToastUtils.showToast("请选择资金到位情况")
                return
            }
        }

        var chargerUnit = mBinding?.btnCharger?.contentText
        if (chargerUnit.isNullOrEmpty()){
            ToastUtils.showToast("请填写收取单位")
            return
        }

        var payMode = mBinding?.btnPlayMode?.tag as? String
        if (payMode.isNullOrEmpty()){
            ToastUtils.showToast("请选择付款方式")
            return
        }

        var amount = mBinding?.btnAmount?.contentText
        if (amount.isNullOrEmpty()){
            ToastUtils.showToast("请输入金额")
            return
        }

        var bankName = mBinding?.btnBankName?.contentText
        if (bankName.isNullOrEmpty()){
            ToastUtils.showToast("请填写开户行")
            return
        }

        var bankCardId = mBinding?.btnBankAccount?.contentText
        if (bankCardId.isNullOrEmpty()){
            ToastUtils.showToast("请填写银行卡卡号")
            return
        }

        var payDate = mBinding?.btnPlayDate?.btnContent?.toString()
        // Text fields are checked with isNullOrEmpty, but the date is checked against the
        // placeholder, because a picker field shows "please select" rather than being empty.
        if (payDate == mConstantSelectTxt){
            ToastUtils.showToast("请选择交款日期")
            return
        }

        var returnData: String? = mBinding?.btnPayBackDate?.btnContent.toString()
        if (returnData == mConstantSelectTxt){
            // When no return date was picked, one is required only when the pay way id is "10";
            // for any other pay way returnDate is sent as null.
            if (payMode == "10"){
                ToastUtils.showToast("请选择退回日期")
                return
            }else{
                returnData = null
            }
        }

        val remark = mBinding?.edtRemark?.text?.toString()

        // The loading text is set before the request; the presenter's reply reaches onApplyResult.
        setLoadingText(getString(R.string.data_uploading_prompt))
        mPresenter?.saveFeeApply(
            TenderDepositModel().apply {
                this.projectId = projectId!!
                // The earlier checks do not cover cumtomTag; it is set together with the project
                // tag in onActivityResult and cleared with it in resetData.
                this.proId = (mBinding?.btnProjectName?.cumtomTag as? String)!!
                this.amountStatus = fundsId
                this.chargeUnit = chargerUnit
                this.amount = amount
                this.payWay = payMode
                this.bank = bankName
                this.cardId = bankCardId
                this.payDate = payDate!!
                this.returnDate = returnData
                this.remarks = remark
            }, type, mAppendixAdapter?.datas)
    }

    /**
     * 外包申请
     */
    private fun outSourcingApply(type: Int){
        // Outsourcing requires the payee, amount and bank fields and has no date, pay-way or funds
        // checks.
        if (!AppPermissionManager.instance.hasPublishAnnoucePermission("item:tenderoutfee:tenderOutFee:add")){
            ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission), mWarningDrawable)
            return
        }

        var projectId = mBinding?.btnProjectName?.tag as? String
        if (projectId.isNullOrEmpty()){
            ToastUtils.showToast("请选择项目")
            return
        }

        var chargerUnit = mBinding?.btnCharger?.contentText
        if (chargerUnit.isNullOrEmpty()){
            ToastUtils.showToast("请填写收取单位")
            return
        }

        var amount = mBinding?.btnAmount?.contentText
        if (amount.isNullOrEmpty()){
            ToastUtils.showToast("请输入金额")
            return
        }

        var bankName = mBinding?.btnBankName?.contentText
        if (bankName.isNullOrEmpty()){
            ToastUtils.showToast("请填写开户行")
            return
        }

        var bankCardId = mBinding?.btnBankAccount?.contentText
        if (bankCardId.isNullOrEmpty()){
            ToastUtils.showToast("请填写银行卡卡号")
            return
        }

        val remark = mBinding?.edtRemark?.text?.toString()

        setLoadingText(getString(R.string.data_uploading_prompt))
        mPresenter?.saveFeeApply(
            TenderDepositModel().apply {
                this.projectId = projectId!!
                this.proId = (mBinding?.btnProjectName?.cumtomTag as? String)!!
                this.chargeUnit = chargerUnit
                this.amount = amount
                this.bank = bankName
                this.cardId = bankCardId
                this.remarks = remark
            }, type, mAppendixAdapter?.datas)
    }

    /**
     * 标书文件费
     */
    private fun tenderFileApply(type: Int){
        if (!AppPermissionManager.instance.hasPublishAnnoucePermission("item:tenderdocbuy:tenderDocBuy:add")){
            ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission), mWarningDrawable)
            return
        }

        var projectId = mBinding?.btnProjectName?.tag as? String
        if (projectId.isNullOrEmpty()){
            ToastUtils.showToast("请选择项目")
            return
        }

        var tenderUnit: String? = mBinding?.btnTenderUnit?.btnContent?.toString()
        // When the tender unit still shows the auto-generate text, no project has filled it, so it
        // is sent as null.
        if (tenderUnit == getString(R.string.global_auto_generate)){
            tenderUnit = null
        }

        var buyWay: String? = mBinding?.btnBuyWay?.btnContent?.toString()
        // Buy way is checked by its displayed text, but the id tag is what gets sent as buyWay
        // later.
        if (buyWay == mConstantSelectTxt){
            ToastUtils.showToast("请选择购买方式")
            return
        }

        var bankName = mBinding?.btnBankName?.contentText
        var cardId = mBinding?.btnBankAccount?.contentText
        var chargeUnit = mBinding?.btnCharger?.contentText
        var isCompanyBuy: Boolean = false
        // Payee and bank fields are required, and isCompanyBuy is set, only when the
        // company-purchase entry is chosen; otherwise whatever those fields hold is sent as it is.
        if (buyWay == "公司购买"){
            if (chargeUnit.isNullOrEmpty()){
                ToastUtils.showToast("请填写收取单位")
                return
            }

            if (bankName.isNullOrEmpty()) {
                ToastUtils.showToast("请填写开户行")
                return
            }

            if (cardId.isNullOrEmpty()) {
                ToastUtils.showToast("请填写银行卡卡号")
                return
            }

            isCompanyBuy = true

        }

        var amount = mBinding?.btnTenderFileFee?.contentText
        if (amount.isNullOrEmpty()){
            ToastUtils.showToast("请输入招标文件费")
            return
        }

        val remark = mBinding?.edtRemark?.text?.toString()

        setLoadingText(getString(R.string.data_uploading_prompt))
        mPresenter?.saveFeeApply(
            TenderDepositModel().apply {
                this.projectId = projectId!!
                this.proId = (mBinding?.btnProjectName?.cumtomTag as? String)!!
                this.chargeUnit = chargeUnit
                this.amount = amount
                this.bank = bankName
                this.cardId = cardId
                this.tenderUnit = tenderUnit
                this.isCompanyBuy = isCompanyBuy
                // The buyWay tag is read with !!; the placeholder check above returns early unless
                // a buy way has been picked, and picking one sets this tag.
                this.buyWay = mBinding?.btnBuyWay?.tag?.toString()!!
                this.remarks = remark
            }, type, mAppendixAdapter?.datas)
    }

    /**
     * 招标代理费
     */
    private fun tenderProxyApply(type: Int){
        // Agency-fee requests send the tender unit, the agency fee amount and the deduction flag
        // instead of the general amount field.
        if (!AppPermissionManager.instance.hasPublishAnnoucePermission("item:tenderagencyfee:tenderAgencyFee:add")){
            ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission), mWarningDrawable)
            return
        }

        var projectId = mBinding?.btnProjectName?.tag as? String
        if (projectId.isNullOrEmpty()){
            ToastUtils.showToast("请选择项目")
            return
        }

        var tenderUnit: String? = mBinding?.btnTenderUnit?.btnContent?.toString()
        if (tenderUnit == getString(R.string.global_auto_generate)){
            tenderUnit = null
        }

        val amount = mBinding?.btnTenderProxyFee?.contentText
        if (amount.isNullOrEmpty()){
            ToastUtils.showToast("请输入招标代理费")
            return
        }

        val bankName = mBinding?.btnBankName?.contentText
        val bankCardId = mBinding?.btnBankAccount?.contentText
        val chargeUnit = mBinding?.btnCharger?.contentText
        // When deduction is checked, the payee and bank checks are skipped and those fields are
        // sent as they are, which may be empty.
        val isSecurityDepositDeduction = mBinding?.chkSecurityDepositDeduction?.isChecked!!
        if (!isSecurityDepositDeduction){
            if (chargeUnit.isNullOrEmpty()){
                ToastUtils.showToast("请填写收取单位")
                return
            }

            if (bankName.isNullOrEmpty()){
                ToastUtils.showToast("请填写开户行")
                return
            }

            if (bankCardId.isNullOrEmpty()){
                ToastUtils.showToast("请填写银行卡卡号")
                return
            }
        }

        val remark = mBinding?.edtRemark?.text?.toString()

        setLoadingText(getString(R.string.data_uploading_prompt))
        mPresenter?.saveFeeApply(
            TenderDepositModel().apply {
                this.projectId = projectId!!
                this.proId = (mBinding?.btnProjectName?.cumtomTag as? String)!!
                this.chargeUnit = chargeUnit
                this.amount = amount
                this.bank = bankName
                this.cardId = bankCardId
                this.tenderUnit = tenderUnit
                this.isDeductionDeposit = isSecurityDepositDeduction
                this.remarks = remark
            }, type, mAppendixAdapter?.datas)
    }

    /**
     * 重置数据
     */
    private fun resetData(){
        mBinding?.btnCharger?.contentText = ""
        mBinding?.btnProjectName?.btnContent = mConstantSelectTxt
        // Clearing both project tags makes every apply method stop at the project check until a
        // project is picked again.
        mBinding?.btnProjectName?.tag = null
        mBinding?.btnProjectName?.cumtomTag = null
        mBinding?.btnProjectType?.btnContent = getString(R.string.global_auto_generate)
        mBinding?.btnAmount?.contentText = ""
        mBinding?.btnBankName?.contentText = ""
        mBinding?.btnBankAccount?.contentText = ""
        mBinding?.btnPlayMode?.btnContent = mConstantSelectTxt
        mBinding?.btnPlayMode?.tag = null
        mBinding?.btnPlayDate?.btnContent = mConstantSelectTxt
        mBinding?.btnPayBackDate?.btnContent = mConstantSelectTxt
        mBinding?.btnTenderUnit?.btnContent = getString(R.string.global_auto_generate)
        mBinding?.btnBuyWay?.btnContent = mConstantSelectTxt
        mBinding?.btnBuyWay?.tag = null
        mBinding?.chkSecurityDepositDeduction?.isChecked = false
        mBinding?.btnTenderFileFee?.contentText = ""
        mBinding?.btnTenderProxyFee?.contentText = ""
        mBinding?.edtRemark?.setText("")
        // The adapter's list is cleared in place and then the adapter is told to redraw, because
        // clear() alone does not update the list view.
        mAppendixAdapter?.datas?.clear()
        mAppendixAdapter?.notifyDataSetChanged()
    }

    /**
     * A successful save shows the server message and closes the activity.
     */
    override fun onApplyResult(msg: String){
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        this.finish()
    }

    /**
     * Acts on the attachment saved in mCurrentAppendix by the list item click; if no attachment
     * was saved, neither action does anything.
     */
    override fun onAppendixAction(type: Int) {
        when (type) {
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                // 文件查看
                if (mCurrentAppendix != null) {
                    // Builds a view intent for the attachment's local file from the application
                    // context.
                    startActivity(FileUtil.createIntent(Global.instance.mApp, mCurrentAppendix?.file))
                }
            }

            AppendixActionFragment.APPENDIX_DELETE -> {
                // 附件删除
                if (mCurrentAppendix != null) {
                    mAppendixAdapter?.deleteItem(mCurrentAppendix!!)
                }
            }
        }
    }

    /**
     * Releases both presenters when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDictPresenter?.onDestory()
        mPresenter?.onDestory()
    }
}
