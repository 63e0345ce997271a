/*
 * Runs a material purchase request form: an apply reason, a material type picked from a dialog,
 * one or more MaterialListView rows held in layoutMaterialList, and local file attachments shown
 * in a list. The total price is recomputed from each row's price times quantity whenever a price
 * field changes and whenever rows are added or removed. On submit the form is validated and every
 * row is flattened into comma-joined strings, which are passed with the attachment list to
 * MaterialPresenter. Dialogs report back through the listener interfaces this class implements.
 * onCreate must bind the layout, then run initView, which builds the adapter and first row, then
 * initEvent, which wires them.
 */
package com.ixlalor.oa.widgets.activities

import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityMaterialPurchaseBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.administrative.MaterialGroupResponse
import com.ixlalor.oa.model.administrative.MaterialListModel
import com.ixlalor.oa.presenter.administrative.IMaterialView
import com.ixlalor.oa.presenter.administrative.MaterialPresenter
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.views.MaterialListView

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Administrative-materail purchase-MaterialPurchaseActivity
 */
class MaterialPurchaseActivity : BaseActivity(),AppendixSelectFragmentDialog.AppendixListener,
    AppendixActionFragment.AppendixActionListener, SingleDataSelectorDialog.SingleDataSelectListener,
    IMaterialView {

    /**
     * Created at the end of initView, receives the submit call, and is told about onDestroy.
     */
    private var mPresenter: MaterialPresenter? = null

    private var mBinding: ActivityMaterialPurchaseBinding? = null

    private var mAppendixAdapter: LocalFileAppendixAdapter? = null
    /**
     * Set when an attachment row is tapped and read by onAppendixAction. It stays null until the
     * first tap, so preview and delete do nothing before then.
     */
    private var mCurrentAppendix: AppendixInfo? = null
    /**
     * Stays null until a type is chosen, and submit is refused while it is null.
     */
    private var mMaterialType: Int? = null
    private val mMaterialTypeSource = arrayListOf<DictTypeInfo>()
    /**
     * Base heading for material rows. When there is more than one row, refreshLayout appends a
     * 1-based number in brackets.
     */
    private var mMaterialListTitleStr = ""
    /**
     * These five builders are refilled by checkMaterialListData with one slot per row, joined by
     * commas, and read when the submit model is built.
     */
    private val mMaterialName = StringBuilder()
    private val mPurchaseUnit = StringBuilder()
    private val mMaterialModel = StringBuilder()
    private val mPurchasePrice = StringBuilder()
    private val mPurchaseQuantity = StringBuilder()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView<ActivityMaterialPurchaseBinding>(R.layout.activity_material_purchase)
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(R.string.material_play)
        val nameTitle = getString(R.string.materail_list_title)
        mMaterialListTitleStr = nameTitle

        // The attachment list does not take focus and turns off its own nested scrolling.
        mBinding?.lstAppendix?.setLayoutManager(LinearLayoutManager(this))
        mBinding?.lstAppendix?.isFocusable=false
        mBinding?.lstAppendix?.isNestedScrollingEnabled=false
        mBinding?.lstAppendix?.setHasFixedSize(true)
        mAppendixAdapter = LocalFileAppendixAdapter(this)
        mBinding?.lstAppendix?.adapter = mAppendixAdapter

        // The first row hides its delete button because one row is always shown. Its index tag is
        // only set once refreshLayout runs with more than one row.
        val materialView = MaterialListView(this)
        materialView.setOnDeleteClick = mDeleteOnClick
        materialView.setOnPriceActionDone = mPriceDoneAction
        materialView.showBtnDelete = false
        materialView.materialListName = nameTitle
        mBinding?.layoutMaterialList?.addView(materialView)

        mBinding?.tvTotalPrice?.text = String.format(getString(R.string.total_price_txt),"0")

        mBinding?.tvAppendixTitle?.text = String.format(getString(R.string.appendix_quantity_txt),0)

        // Each entry of the material_type array is paired with its index plus one as a string, so
        // the third entry gets "3".
        this.resources.getStringArray(R.array.material_type).forEachIndexed { index, s ->
            this.mMaterialTypeSource.add(DictTypeInfo(s,(index+1).toString()))
        }

        mPresenter = MaterialPresenter(this)
    }

    override fun initEvent() {
        // Opens the attachment picker, and the picked file comes back through onSelectedResult.
        this.setToolbarRightTxt(R.string.global_add_annex, View.OnClickListener {
            AppendixSelectFragmentDialog.newInstance().show(this@MaterialPurchaseActivity.supportFragmentManager, "AppendixSelectFragmentDialog")
        })

        mBinding?.btnMaterialType?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                selectMaterialType()
            }
        })

        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener{
            override fun onItemClick(itemView: View, position: Int) {
                // The item is stored before the action fragment opens, because onAppendixAction
                // reads it afterwards.
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                AppendixActionFragment.newInstance().show(this@MaterialPurchaseActivity.supportFragmentManager, "appendixActionFragment")
            }

        })

        mBinding?.btnAddMore?.setOnClickListener(addMoreOnClick)

        mBinding?.btnSubmit?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Checks run in order: reason, then type, then rows. The first failure shows a
                // toast and stops the submit.
                val applyReason = mBinding?.edtApplyReason?.text?.toString()
                if (applyReason.isNullOrEmpty()) {
                    ToastUtils.showToast("请填写申请理由")
                    return
                }

                if(mMaterialType == null){
                    ToastUtils.showToast("请选择物资类型")
                    return
                }

                // Besides validating, this call fills the five builders, so it must run before the
                // model reads them.
                if(!this@MaterialPurchaseActivity.checkMaterialListData()){
                    return
                }

                val materialModel = MaterialListModel()
                materialModel.applyReason = applyReason
                // mMaterialType is non-null here, so this yields just the digits, e.g. "2".
                materialModel.materialType = this@MaterialPurchaseActivity.mMaterialType.toString()
                materialModel.marterialName = this@MaterialPurchaseActivity.mMaterialName.toString()
                materialModel.model = this@MaterialPurchaseActivity.mMaterialModel.toString()
                materialModel.price = this@MaterialPurchaseActivity.mPurchasePrice.toString()
                materialModel.quantity = this@MaterialPurchaseActivity.mPurchaseQuantity.toString()
                materialModel.unit = this@MaterialPurchaseActivity.mPurchaseUnit.toString()

                // Shows the loading text and then hands the model and the adapter's attachment
                // list to the presenter. Success arrives in onCommitSuccess.
                this@MaterialPurchaseActivity.setLoadingText(getString(R.string.data_uploading_prompt))
                this@MaterialPurchaseActivity.mPresenter?.onMaterialPurchaseCommit(materialModel,this@MaterialPurchaseActivity.mAppendixAdapter?.datas)
            }
        })
    }

    /**
     * 选择物资类型
     */
    private fun selectMaterialType(){
        SingleDataSelectorDialog.newInstance("选择物资类型", this.mMaterialTypeSource,"material_type").show(supportFragmentManager, "material_type_fragment")
    }

    /**
     * 刷新总价
     */
    private fun refreshTotalPrice(){
        // Runs on every keystroke in a price field. Children that are not MaterialListView are
        // skipped, and with zero children the loop is empty and the total shows 0.00.
        val count = mBinding?.layoutMaterialList?.childCount
        count?.apply {
            var total = BigDecimal(0)
            for (ct in 0..this-1){
                val materialView = mBinding?.layoutMaterialList?.getChildAt(ct) as? MaterialListView
                if(materialView != null){
                    val price = materialView.getPrice()
                    if(price == null || price.isEmpty()){
                        continue
                    }

                    val quantity = materialView.getQuantity()
                    if(quantity == null || !(quantity.isNotEmpty())){
                        continue
                    }

                    // Rows with an empty price or quantity add nothing. BigDecimal keeps the
                    // product exact, e.g. 12.5 × 3 = 37.5. A partly typed number adds nothing.
                    val amount = try {
                        BigDecimal(price).multiply(BigDecimal(quantity))
                    } catch (e: NumberFormatException) {
                        continue
                    }
                    total = total.add(amount)
                }
            }

            mBinding?.tvTotalPrice?.apply{
                // Rounds half up to two places, so 37.5 shows as 37.50 and 0.125 shows as 0.13.
                text = String.format(getString(R.string.total_price_txt),total.setScale(2,RoundingMode.HALF_UP).toString())
            }
        }
    }

    //删除物资
    private val mDeleteOnClick = object : View.OnClickListener{
        override fun onClick(v: View?) {
            // The tag is the row index set by refreshLayout. That child is removed, then
            // refreshLayout renumbers the remaining rows and recomputes the total. If the tag is
            // not an Int, nothing is removed but the layout is still refreshed.
            val removeIdx = v?.tag as? Int
            removeIdx?.apply {
                mBinding?.layoutMaterialList?.removeViewAt(this)
            }
            this@MaterialPurchaseActivity.refreshLayout()
        }
    }

    //计算金额
    private val mPriceDoneAction = object : TextWatcher{
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Recomputes the total on each text change. The other two callbacks are empty.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            this@MaterialPurchaseActivity.refreshTotalPrice()
        }
    }

    /**
     * 继续添加
     */
    private val addMoreOnClick = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // The new row's delete button, numbered title and index tag are applied afterwards by
            // refreshLayout.
            val materialView = MaterialListView(this@MaterialPurchaseActivity)
            materialView.setOnDeleteClick = mDeleteOnClick
            materialView.setOnPriceActionDone = mPriceDoneAction
            materialView.requestFocus()
            mBinding?.layoutMaterialList?.addView(materialView)
            this@MaterialPurchaseActivity.refreshLayout()
        }
    }

    /**
     * Renumbers rows and recomputes the total. With more than one row, each row shows delete, gets
     * a title like "title(2)" and gets the tag 1, so a delete removes the right child. A single
     * row gets the plain title and no delete button. A value that does not parse counts as zero
     * through toBigDecimalOrNull, so a lone "-" adds nothing.
     */
    private fun refreshLayout(){
        //设置物资列表标题,控件tag值
        var totalPrice = BigDecimal(0)
        mBinding?.layoutMaterialList?.childCount?.apply {
            if(this > 1) {
                for (ct in 0..this-1) {
                    val materialView = mBinding?.layoutMaterialList?.getChildAt(ct) as? MaterialListView
                    materialView?.showBtnDelete = true
                    materialView?.materialListName = mMaterialListTitleStr + "(" + (ct+1) + ")"
                    // The tag and title are set before the price checks, so a row skipped by
                    // continue is still renumbered.
                    materialView?.setIndexTag = ct

                    if(materialView != null){
                        val price = materialView.getPrice()
                        if(price == null || !(price.isNotEmpty())){
                            continue
                        }

                        val quantity = materialView.getQuantity()
                        if(quantity == null || !(quantity.isNotEmpty())){
                            continue
                        }

                        val amount = (price.toBigDecimalOrNull() ?: BigDecimal(0)).multiply(quantity.toBigDecimalOrNull() ?: BigDecimal(0))
                        totalPrice = totalPrice.add(amount)
                    }
                }
            }else if(this > 0){
                val materialView = mBinding?.layoutMaterialList?.getChildAt(0) as? MaterialListView
                materialView?.materialListName = mMaterialListTitleStr
                materialView?.showBtnDelete = false
                if(materialView != null){
                    val price = materialView.getPrice()
                    if(price != null && price.isNotEmpty()){
                        val quantity = materialView.getQuantity()
                        if(quantity != null && quantity.isNotEmpty()){
                            val amount = (price.toBigDecimalOrNull() ?: BigDecimal(0)).multiply(quantity.toBigDecimalOrNull() ?: BigDecimal(0))
                            totalPrice = totalPrice.add(amount)
                        }
                    }
                }
            }

            mBinding?.tvTotalPrice?.apply {
                this.text = String.format(getString(R.string.total_price_txt),totalPrice.setScale(2,RoundingMode.HALF_UP).toString())
            }
        }
    }

    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        mBinding?.tvMaterialType?.apply {
            text = content.name
        }
        // The chosen item's id string is parsed to Int and kept for the submit.
        this.mMaterialType = content.id.toInt()
        // Changes the text colour to show that a type has been chosen.
        mBinding?.tvMaterialType?.setTextColor(getResources().getColor(R.color.major_txt_color))
    }

    //检测物资的必填数据
    private fun checkMaterialListData():Boolean{
        // Cleared on every attempt so a second submit does not append to the first attempt's data.
        mMaterialName.clear()
        mPurchaseUnit.clear()
        mMaterialModel.clear()
        mPurchasePrice.clear()
        mPurchaseQuantity.clear()
        val count = mBinding?.layoutMaterialList?.childCount
        count?.apply {
            for (ct in 0..this-1){
                val materialView = mBinding?.layoutMaterialList?.getChildAt(ct) as? MaterialListView
                if(materialView != null){
                    val materialName = materialView.getMaterialName()
                    // Name and quantity are required, and the first row missing either gets focus.
                    // Empty unit and model become a single space and an empty price becomes "0",
                    // so every string keeps one slot per row. For example, rows (A, no unit, no
                    // price, qty 2) and (B, kg, 5, 1) give names "A,B", units " ,kg", prices "0,5"
                    // and quantities "2,1".
                    if (materialName == null || materialName.isEmpty()) {
                        ToastUtils.showToast("请填写" + mMaterialListTitleStr + "(" + (ct+1) + ")的物资名称")
                        materialView.requestFocus()
                        return false
                    }

                    val quantity = materialView.getQuantity()
                    if (quantity == null || quantity.isEmpty()) {
                        ToastUtils.showToast("请填写" + mMaterialListTitleStr + "(" + (ct+1) + ")的数量")
                        materialView.requestFocus()
                        return false
                    }

                    mMaterialName.append(materialView.getMaterialName())
                    mPurchaseUnit.append(if(materialView.getUnit().isNullOrEmpty()) " " else materialView.getUnit())
                    mMaterialModel.append(if(materialView.getMaterialModel().isNullOrEmpty()) " " else materialView.getMaterialModel())
                    mPurchasePrice.append(if (materialView.getPrice().isNullOrEmpty()) "0" else materialView.getPrice())
                    mPurchaseQuantity.append(if (materialView.getQuantity().isNullOrEmpty()) "0" else materialView.getQuantity())
                    // A comma follows every row except the last.
                    if(ct != this-1){
                        mMaterialName.append(",")
                        mPurchaseUnit.append(",")
                        mMaterialModel.append(",")
                        mPurchasePrice.append(",")
                        mPurchaseQuantity.append(",")
                    }
                }
            }

            // Returns true once all rows pass, and also when there are no rows, in which case
            // every string stays empty.
            return true
        }
        // Reached only when the binding or the layout is null.
        return false
    }

    override fun onSelectedResult(uri: Uri?) {
        uri?.apply {
            // A URI that FileUtil cannot resolve to a path is ignored.
            val path = FileUtil.getPath(this@MaterialPurchaseActivity, this) ?: return
            val file = File(path)
            mAppendixAdapter?.apply {
                this.addData(AppendixInfo(file.name,file.path,file))
            }

            mBinding?.tvAppendixTitle?.apply {
                // Updates the attachment heading with the new count.
                text = String.format(getString(R.string.appendix_quantity_txt),mAppendixAdapter?.datas?.size)
            }
        }
    }

    override fun onCommitSuccess(msg: String) {
        // Shows the success message with an icon and closes the form.
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        this.finish()
    }

    override fun onAppendixAction(type: Int) {
        when (type) {
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                mCurrentAppendix?.run {
                    // Opens the file with an Intent built by FileUtil from the application
                    // context.
                    this@MaterialPurchaseActivity.startActivity(FileUtil.createIntent(Global.instance.mApp, this.file))
                }
            }
            AppendixActionFragment.APPENDIX_DELETE -> {
                mCurrentAppendix?.apply {
                    // Removes the item and refreshes the count. mCurrentAppendix keeps its value
                    // after the removal.
                    mAppendixAdapter?.deleteItem(this)
                    mBinding?.tvAppendixTitle?.text = String.format(getString(R.string.appendix_quantity_txt),mAppendixAdapter?.datas?.size)
                }
            }
        }
    }

    /**
     * Group results from the presenter are not used by this form.
     */
    override fun onMaterialNamesResult(datas: List<MaterialGroupResponse>?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the destroy event on to the presenter.
        mPresenter?.onDestory()
    }
}
