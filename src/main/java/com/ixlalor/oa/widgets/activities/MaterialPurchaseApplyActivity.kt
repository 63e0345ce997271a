/*
 * Collects a material purchase application on a form and hands it to
 * MaterialPurchaseApplyPresenter for saving. Material plan, purchase use, demand date and each
 * row's purchase type come from dictionaries. A dictionary is fetched on its first click, cached
 * in queryDictionaryResult, and then shown in a SingleDataSelectorDialog whose choice lands in
 * singleDataSelectResult. Each chosen id is stored in the button's tag and its name is shown as
 * the button text. Material rows are MaterialList2View children of layoutMaterialList;
 * refreshLayout renumbers them and recomputes the total after each add or delete. On submit,
 * checkMaterialListData flattens the rows into the comma-joined StringBuilder fields before the
 * model is built.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.OnClickListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityMaterialPurchaseApplyBinding
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.MaterialPurchaseApplyModel
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.project.IMaterialPurchaseApplyView
import com.ixlalor.oa.presenter.project.MaterialPurchaseApplyPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.utils.DatePickerUtil
import com.ixlalor.oa.widgets.views.ButtonBlockView
import com.ixlalor.oa.widgets.views.MaterialList2View
import java.util.Calendar

/**
 * 项目管理（物资采购申请）
 */
class MaterialPurchaseApplyActivity : BaseActivity(), IDictionaryView, IMaterialPurchaseApplyView,
    SingleDataSelectorDialog.SingleDataSelectListener {
    /**
     * Every access goes through safe calls, so if binding is null all view reads, writes and
     * listener setups are skipped silently.
     */
    private var mBinding: ActivityMaterialPurchaseApplyBinding? = null
    private var mDictionaryPresenter: DictionaryPresenter? = null
    private val mDateSelector: DatePickerUtil = DatePickerUtil()
    /**
     * Each dictionary cache stays null until its query returns a non-null list, so each click
     * before then issues a new query.
     */
    private var mPurchaseTypeDict: ArrayList<DictTypeInfo>? = null
    private var materialPlanDict: ArrayList<DictTypeInfo>? = null
    private var mPurchaseUseDict: ArrayList<DictTypeInfo>? = null
    private var mDemandDateDict: ArrayList<DictTypeInfo>? = null
    private var mMaterialListTitleStr = ""
    /**
     * Says which date button the shared picker listener writes to; -1 means none, and onSelectDate
     * returns early for it.
     */
    private var mCurrentCtrlType = -1
    /**
     * These nine builders hold one column each of the material rows, with values joined by commas.
     * They are cleared and rebuilt on every submit by checkMaterialListData, so entry i of each
     * builder belongs to row i.
     */
    private val mTaxNo = StringBuilder()
    private val mMaterialName = StringBuilder()
    private val mMaterialModel = StringBuilder()
    private val mMaterialType = StringBuilder()
    private val mMaterialParams = StringBuilder()
    private val mPurchaseUnit = StringBuilder()
    private val mPurchasePrice = StringBuilder()
    private val mPurchaseQuantity = StringBuilder()
    private val mPurchaseRemarks = StringBuilder()
    /**
     * Placeholder text of an unset button; the next-purchase-date check and onSelectDate compare
     * button text against it to tell whether a date was picked.
     */
    private var mConstantSelectTxt: String? = null
    /**
     * The purchase-type button of the row that was last clicked, kept so an asynchronous
     * dictionary result can still write into the right row.
     */
    private var mCurrentPurchaseTypeView: ButtonBlockView? = null
    private var mPresenter: MaterialPurchaseApplyPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and initEvent, which both reach views through it.
        mBinding = bindContentView(R.layout.activity_material_purchase_apply)
        initView()
        initEvent()
    }

    public override fun initView() {
        setToolbarTitle(getString(R.string.material_purchase_apply_title))
        mMaterialListTitleStr = getString(R.string.material_details_txt)
        mConstantSelectTxt = getString(R.string.global_select)

        // The first material row gets an unnumbered title and no delete button, matching what
        // refreshLayout gives a lone row.
        val mDetailsView = MaterialList2View(this)
        mDetailsView.setOnDeleteClick = mDeleteOnClick
        mDetailsView.setOnPriceActionDone = mPriceDoneAction
        mDetailsView.setPurchaseTypeSelectClick = mPurchaseTypeClickListener
        mDetailsView.showBtnDelete = false
        mDetailsView.materialListName = mMaterialListTitleStr
        mBinding?.layoutMaterialList?.addView(mDetailsView)
        // Presenters are created after the first row is added; both receive this activity as their
        // view callback.
        mDictionaryPresenter = DictionaryPresenter(this)
        mPresenter = MaterialPurchaseApplyPresenter(this)
    }

    public override fun initEvent() {
        mBinding?.btnDemandDate?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // If the dictionary is cached, the dialog opens at once. Otherwise the query runs
                // and queryDictionaryResult opens the dialog when the list arrives. Material plan,
                // purchase use and purchase type follow the same pattern.
                if (mDemandDateDict != null) {
                    onSelectDemandDate()
                } else {
                    mDictionaryPresenter?.queryDictionaryLst("demand_date")
                }
            }
        })

        mBinding?.btnNextPurchaseDate?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // 调出日期选择器
                mCurrentCtrlType = NEXT_PURCHASE_DATE_SELECT
                // Only this button sets the control type before opening the date picker; the
                // demand date is chosen from a dictionary instead.
                onSelectDate()
            }
        })

        mBinding?.btnProjectName?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // 项目名称选择
                val intent = Intent(this@MaterialPurchaseApplyActivity, ProjectSelectActivity::class.java)
                intent.putExtra("data", 30)
                // The chosen project comes back in onActivityResult under this request code.
                startActivityForResult(intent, PROJECT_NAME_REQ_CODE)
            }
        })

        mBinding?.btnMaterialPlan?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (materialPlanDict != null) {
                    onSelectMaterialPlan()
                } else {
                    mDictionaryPresenter?.queryDictionaryLst("material_plan")
                }
            }
        })

        mBinding?.btnPurchaseUse?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (mPurchaseUseDict != null) {
                    onSelectPurchaseUse()
                } else {
                    mDictionaryPresenter?.queryDictionaryLst("purchase_use")
                }
            }
        })

        mBinding?.btnAddMore?.setOnClickListener(addMoreOnClick)

        mBinding?.btnSubmit?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // The demand date is the dictionary id stored in the tag by
                // singleDataSelectResult, not the displayed text.
                val demandDate = mBinding?.btnDemandDate?.tag as? String
                if (demandDate.isNullOrEmpty()) {
                    ToastUtils.showToast("请选择需求日期")
                    return
                }
                val nextPurchaseDate = mBinding?.btnNextPurchaseDate?.btnContent.toString()
                // Unlike the other fields, this one is validated by its text, which must no longer
                // equal the select placeholder.
                if (nextPurchaseDate == mConstantSelectTxt) {
                    ToastUtils.showToast("请选择预计下一次采购日期")
                    return
                }

                // The tag holds the project id set in onActivityResult. It is read with as?
                // String, so a non-String id counts as missing.
                val projectName = mBinding?.btnProjectName?.tag as? String
                if (projectName.isNullOrEmpty()) {
                    ToastUtils.showToast("请选择项目名称")
                    return
                }
                val purchaseUse = mBinding?.btnPurchaseUse?.tag?.toString()
                if (purchaseUse.isNullOrEmpty()) {
                    ToastUtils.showToast("请选择采购用途")
                    return
                }
                val materialPlan = mBinding?.btnMaterialPlan?.tag?.toString()
                if (materialPlan.isNullOrEmpty()) {
                    ToastUtils.showToast("请选择材料计划")
                    return
                }

                // 验证物资详情列表的数据
                if (!checkMaterialListData()) // 验证不通过
                    return

                // 配送地址
                val deliveryAddress = mBinding?.btnDeliveryAddress?.contentText
                // 交货联系人
                val deliveryContact = mBinding?.btnContactPerson?.contentText
                // 甲方合同编号
                val partAContractId = mBinding?.btnPartyAContractNo?.contentText
                // 公司合同编号
                val companyContractId = mBinding?.btnPartyBContractNo?.contentText
                // 申请理由
                val reason = mBinding?.edtApplyReason?.getText()?.toString()

                // The total's tag holds the Int set by refreshTotalPrice or refreshLayout. If
                // neither has run the tag is null and applyAmount becomes an empty string.
                val amount = mBinding?.tvTotalAmount?.tag?.toString()
                // The loading text is set before the save call; onApplyResult later finishes the
                // activity.
                setLoadingText(getString(R.string.data_uploading_txt))
                mPresenter?.saveMaterialPurchaseApplyInfo(MaterialPurchaseApplyModel().apply {
                    this.demandDate = demandDate
                    this.nextPurchaseDate = nextPurchaseDate
                    this.projectId = projectName // 项目id，不是名称
                    this.deliveryAddress = deliveryAddress
                    this.deliveryContact = deliveryContact
                    this.partAContractId = partAContractId
                    this.companyContractId = companyContractId

                    this.materialPlan = materialPlan
                    this.purchaseUse = purchaseUse
                    this.reason = reason

                    // Each column is a comma-joined string whose i-th entry belongs to the i-th
                    // row. For example, rows ("A", price 3) and ("B", no price) give materialName
                    // "A,B" and price "3,0".
                    this.taxNo = mTaxNo.toString()
                    this.materialName = mMaterialName.toString()
                    this.purchaseType = mMaterialType.toString()
                    this.specificationModel = mMaterialModel.toString()
                    this.detailsParams = mMaterialParams.toString()
                    this.unit = mPurchaseUnit.toString()
                    this.price = mPurchasePrice.toString()
                    this.quantity = mPurchaseQuantity.toString()
                    this.remark = mPurchaseRemarks.toString()

                    this.applyAmount = amount ?: ""
                })
            }
        })
    }

    private fun onSelectDate() {
        val selectedDate = Calendar.getInstance()
        // Picks the button whose current text seeds the picker; an unknown control type leaves
        // without showing anything.
        val dateStr = when (mCurrentCtrlType) {
            DEMAND_DATE_SELECT -> { // 需求日期
                mBinding?.btnDemandDate?.btnContent.toString()
            }
            NEXT_PURCHASE_DATE_SELECT -> { // 预计下一次采购日期
                mBinding?.btnNextPurchaseDate?.btnContent.toString()
            }
            else -> return
        }

        // The picker opens on today unless the button already shows a date. That text is parsed
        // with Global.DATE_FORMAT, so it must match that pattern.
        if (dateStr != mConstantSelectTxt) {
            selectedDate.time = Global.DATE_FORMAT.parse(dateStr)
        }
        mDateSelector.showDatePicker(this@MaterialPurchaseApplyActivity, selectedDate, mDatePickerViewListener,
            Global.instance.virtualNarHeight, true)
    }

    // 日期选择监听
    private val mDatePickerViewListener = OnTimeSelectListener { date, _ ->
        when (mCurrentCtrlType) {
            DEMAND_DATE_SELECT -> { // 需求日期
                mBinding?.btnDemandDate?.btnContent = Global.DATE_FORMAT.format(date)
            }
            NEXT_PURCHASE_DATE_SELECT -> { // 预计下一次采购日期
                mBinding?.btnNextPurchaseDate?.btnContent = Global.DATE_FORMAT.format(date)
            }
        }
    }

    private fun onSelectMaterialPlan() {
        val dict = materialPlanDict
        if (dict != null) {
            // The third argument is the dictType that singleDataSelectResult switches on, so it
            // must match the key used there and in queryDictionaryResult.
            val dlg = SingleDataSelectorDialog.newInstance("选择材料计划", dict, "material_plan")
            dlg.show(supportFragmentManager, "select_material_plan")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    private fun onSelectPurchaseUse() {
        val dict = mPurchaseUseDict
        if (dict != null) {
            val dlg = SingleDataSelectorDialog.newInstance("选择采购用途", dict, "purchase_use")
            dlg.show(supportFragmentManager, "select_purchase_use")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    private fun onSelectDemandDate() {
        val dict = mDemandDateDict
        if (dict != null) {
            val dlg = SingleDataSelectorDialog.newInstance("选择需求日期", dict, "demand_date")
            dlg.show(supportFragmentManager, "select_demand_date")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * Removes the child at the index held in the clicked view's tag. The index counts positions in
     * layoutMaterialList, so it only stays correct while refreshLayout renumbers rows after every
     * change. A non-Int tag removes nothing, but the layout is still refreshed.
     */
    private val mDeleteOnClick =
        OnClickListener { v ->
            val index = v.tag as? Int
            index?.let {
                mBinding?.layoutMaterialList?.removeViewAt(it)
            }
            refreshLayout()
        }

    /**
     * Recomputes the total on every text change in whichever row field receives this watcher, so
     * the total tracks typing rather than waiting for an action key.
     */
    private val mPriceDoneAction = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            refreshTotalPrice()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun refreshTotalPrice() {
        // Sums price × quantity over the rows, using integers only. Rows with an empty price or
        // quantity add nothing. Text such as "2.5" makes toInt throw NumberFormatException.
        var mTotalPrice = 0
        mBinding?.layoutMaterialList?.childCount?.let { count ->
            for (i in 0 until count) {
                val view = mBinding?.layoutMaterialList?.getChildAt(i)
                (view as? MaterialList2View)?.let { viewMergeDetails ->
                    val price = viewMergeDetails.getPrice()
                    if (price != null && price.isNotEmpty()) {
                        val quantity = viewMergeDetails.getQuantity()
                        if (quantity != null && quantity.isNotEmpty()) {
                            // Example: rows (12, 3) and (5, 4) give 36 + 20 = 56, which is shown
                            // through the format string and kept as an Int in the tag.
                            val temp = price.toInt() * quantity.toInt()
                            mTotalPrice += temp
                        }
                    }
                }
            }

            // 更新合计金额
            mBinding?.tvTotalAmount?.text = String.format(getString(R.string.apply_total_amount_txt), mTotalPrice)
            // The submit handler reads this tag as the apply amount.
            mBinding?.tvTotalAmount?.tag = mTotalPrice
        }
    }

    // 验证物资详情列表的数据
    private fun checkMaterialListData(): Boolean {
        // 清除
        mTaxNo.clear()
        mMaterialName.clear()
        mMaterialModel.clear()
        mMaterialType.clear()
        mMaterialParams.clear()
        mPurchaseUnit.clear()
        mPurchasePrice.clear()
        mPurchaseQuantity.clear()
        mPurchaseRemarks.clear()

        mBinding?.layoutMaterialList?.childCount?.let { count ->
            for (i in 0 until count) {
                val view = mBinding?.layoutMaterialList?.getChildAt(i)
                (view as? MaterialList2View)?.let { viewMergeDetails ->
                    val materialName = viewMergeDetails.getMaterialName()
                    if (materialName == null || materialName.isEmpty()) {
                        // The row number in the message is 1-based, so the second row reads "(2)"
                        // as in the titles refreshLayout sets.
                        ToastUtils.showToast("请填写" + mMaterialListTitleStr + "(" + (i + 1) + ")的物资名称")
                        viewMergeDetails.requestFocus()
                        return false
                    }

                    val taxNo = viewMergeDetails.getTaxNo()
                    // Empty fields become " " (text) or "0" (price, quantity) so every row still
                    // takes one slot in every column, keeping the i-th entries aligned.
                    mTaxNo.append(if (taxNo.isNullOrEmpty()) " " else taxNo)
                    mMaterialName.append(if (materialName.isNullOrEmpty()) " " else materialName)
                    val materialModel = viewMergeDetails.getMaterialModel()
                    mMaterialModel.append(if (materialModel.isNullOrEmpty()) " " else materialModel)
                    // Purchase type is appended as the row returns it, with no placeholder
                    // substitution.
                    mMaterialType.append(viewMergeDetails.purchaseType)
                    val params = viewMergeDetails.getDetailsParams()
                    mMaterialParams.append(if (params.isNullOrEmpty()) " " else params)
                    val purchaseUnit = viewMergeDetails.getUnit()
                    mPurchaseUnit.append(if (purchaseUnit.isNullOrEmpty()) " " else purchaseUnit)
                    val purchasePrice = viewMergeDetails.getPrice()
                    mPurchasePrice.append(if (purchasePrice.isNullOrEmpty()) "0" else purchasePrice)
                    val purchaseQuantity = viewMergeDetails.getQuantity()
                    mPurchaseQuantity.append(if (purchaseQuantity.isNullOrEmpty()) "0" else purchaseQuantity)
                    val purchaseRemarks = viewMergeDetails.getRemark()
                    mPurchaseRemarks.append(if (purchaseRemarks.isNullOrEmpty()) " " else purchaseRemarks)

                    // The separator goes after every row but the last, so n rows give n entries
                    // with n−1 commas. This assumes every child is a MaterialList2View.
                    if (i != (count - 1)) { // 最后一个参数不需要加逗号
                        mTaxNo.append(",")
                        mMaterialName.append(",")
                        mMaterialModel.append(",")
                        mMaterialType.append(",")
                        mMaterialParams.append(",")
                        mPurchaseUnit.append(",")
                        mPurchasePrice.append(",")
                        mPurchaseQuantity.append(",")
                        mPurchaseRemarks.append(",")
                    }
                }
            }
        }
        // Returns true even with zero rows, in which case every column is empty.
        return true
    }

    /**
     * Called after each add or delete. It sets row titles, delete-button visibility and index
     * tags, and recomputes the total the same way refreshTotalPrice does.
     */
    private fun refreshLayout() {
        mBinding?.layoutMaterialList?.childCount?.let { count ->
            var mTotalPrice = 0
            // With two or more rows every row is numbered from 1 and can be deleted. For example,
            // deleting the middle of three rows renames the last one "(2)" and gives it index 1.
            if (count > 1) {
                for (i in 0 until count) {
                    val view = mBinding?.layoutMaterialList?.getChildAt(i)
                    (view as? MaterialList2View)?.let {
                        it.showBtnDelete = true
                        it.materialListName = "$mMaterialListTitleStr(${(i + 1)})"
                        // Renumbering keeps the indices that mDeleteOnClick hands to removeViewAt
                        // equal to the current child positions.
                        it.setIndexTag = i

                        val price = it.getPrice()
                        val quantity = it.getQuantity()
                        if (price != null && price.isNotEmpty() && quantity != null && quantity.isNotEmpty()) {
                            mTotalPrice += price.toInt() * quantity.toInt()
                        }
                    }
                }
            } else if (count > 0) {
                // 如果改变仍然只有一个，需要将前面(n)去掉，且还需要隐藏删除按钮
                val view = mBinding?.layoutMaterialList?.getChildAt(0)
                (view as? MaterialList2View)?.let {
                    // A lone row goes back to the plain title with the delete button hidden, so
                    // the list never drops to zero rows through deletion.
                    it.materialListName = mMaterialListTitleStr
                    it.showBtnDelete = false

                    val price = it.getPrice()
                    val quantity = it.getQuantity()
                    if (price != null && price.isNotEmpty() && quantity != null && quantity.isNotEmpty()) {
                        mTotalPrice += price.toInt() * quantity.toInt()
                    }
                }
            }
            // 更新合计金额
            mBinding?.tvTotalAmount?.text = String.format(getString(R.string.apply_total_amount_txt), mTotalPrice)
            mBinding?.tvTotalAmount?.tag = mTotalPrice
        }
    }

    // 添加更多
    private val addMoreOnClick = object : OnClickListener {
        override fun onClick(v: View) {
            // Each new row gets the same delete, total and purchase-type listeners as the first
            // row from initView.
            val materialView = MaterialList2View(this@MaterialPurchaseApplyActivity)
            materialView.setOnDeleteClick = mDeleteOnClick
            materialView.setOnPriceActionDone = mPriceDoneAction
            materialView.setPurchaseTypeSelectClick = mPurchaseTypeClickListener
            materialView.requestFocus()
            mBinding?.layoutMaterialList?.addView(materialView)

            // refreshLayout runs after addView so the new row is counted, numbered and shown with
            // a delete button.
            refreshLayout()
        }
    }

    private val mPurchaseTypeClickListener = object : OnClickListener {
        override fun onClick(v: View) {
            // The clicked view is remembered before any query, because the dialog may open only
            // later from queryDictionaryResult.
            mCurrentPurchaseTypeView = v as? ButtonBlockView
            if (mPurchaseTypeDict != null) {
                onSelectPurchaseType()
            } else {
                mDictionaryPresenter?.queryDictionaryLst("cglx")
            }
        }

    }

    private fun onSelectPurchaseType() {
        val dict = mPurchaseTypeDict
        if (dict != null) {
            // Uses the "cglx" key, which routes the choice back to the remembered row button in
            // singleDataSelectResult.
            val dlg = SingleDataSelectorDialog.newInstance("选择采购类型", dict, "cglx")
            dlg.show(supportFragmentManager, "purchase_select_dialog")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * Routes a dialog choice by the dictType passed to newInstance. The name becomes the button
     * text and the id goes into the tag, which the submit handler reads.
     */
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        when (dictType) {
            "cglx" -> { // 采购类型
                // With no row remembered, the choice is dropped.
                if (mCurrentPurchaseTypeView != null) {
                    mCurrentPurchaseTypeView?.btnContent = content.name
                    mCurrentPurchaseTypeView?.tag = content.id
                }
            }
            "material_plan" -> { // 材料计划
                mBinding?.btnMaterialPlan?.btnContent = content.name
                mBinding?.btnMaterialPlan?.tag = content.id
            }
            "purchase_use" -> { // 采购用途
                mBinding?.btnPurchaseUse?.btnContent = content.name
                mBinding?.btnPurchaseUse?.tag = content.id
            }
            "demand_date" -> { // 需求日期
                mBinding?.btnDemandDate?.btnContent = content.name
                mBinding?.btnDemandDate?.tag = content.id
            }
        }
    }

    /**
     * Caches the list under its type and opens the matching dialog at once, so a first click flows
     * straight into selection once the query returns. Unknown types are ignored. A null list only
     * toasts, leaving the cache null so the next click queries again.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        if (dicts != null) {
            when (type) {
                "cglx" -> {
                    // 采购类型
                    mPurchaseTypeDict = dicts
                    onSelectPurchaseType()
                }
                "material_plan" -> {
                    // 材料计划字典
                    materialPlanDict = dicts
                    onSelectMaterialPlan()
                }
                "purchase_use" -> {
                    // 采购用途字典
                    mPurchaseUseDict = dicts
                    onSelectPurchaseUse()
                }
                "demand_date" -> {
                    mDemandDateDict = dicts
                    onSelectDemandDate()
                }
            }
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * Only RESULT_OK with the project request code is handled. A missing or non-ProjectModel extra
     * leaves the project button unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PROJECT_NAME_REQ_CODE -> {
                    val appMenuInfo = data?.getSerializableExtra("data") as? ProjectModel
                    if (appMenuInfo != null) {
                        mBinding?.btnProjectName?.btnContent = appMenuInfo.proName
                        // The id goes into the tag and the project name is shown, which is why the
                        // submit handler treats the tag as projectId.
                        mBinding?.btnProjectName?.tag = appMenuInfo.id
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onApplyResult(msg: String) {
        // Called after a successful save. It shows the returned message and closes the form.
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        finish()
    }

    companion object {
        /**
         * Values for mCurrentCtrlType that choose which date button the picker updates.
         */
        const val DEMAND_DATE_SELECT = 1
        const val NEXT_PURCHASE_DATE_SELECT = 2
        // 项目名称选择的requestCode
        private const val PROJECT_NAME_REQ_CODE = 0x30
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are released when the activity is destroyed.
        mDictionaryPresenter?.onDestory()
        mPresenter?.onDestory()
    }
}
