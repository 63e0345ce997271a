/*
 * Collects a material-use request: one material type chosen in a dialog, then one or more rows,
 * each with a name picked in a separate activity and a quantity, sent to the presenter on submit.
 * Choosing a type through singleDataSelectResult sets mMaterialType and clears every row, and the
 * name picker is opened with that type. A name tap remembers the tapped TextView so
 * onActivityResult can write the chosen name and an id/inventory tag into it. Adding or deleting
 * rows calls refreshLayout to renumber titles and delete tags. Submitting validates every row and
 * builds parallel comma-joined id and quantity strings.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityMaterialUseBinding
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.administrative.MaterialGroupResponse
import com.ixlalor.oa.model.administrative.MaterialResponse
import com.ixlalor.oa.model.administrative.MaterialUseListModel
import com.ixlalor.oa.presenter.administrative.IMaterialView
import com.ixlalor.oa.presenter.administrative.MaterialPresenter
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.views.MaterialView

class MaterialUseActivity : BaseActivity(), IMaterialView, SingleDataSelectorDialog.SingleDataSelectListener {

    private var mBinding: ActivityMaterialUseBinding? = null
    private var mPresenter: MaterialPresenter? = null
    /**
     * Null until a type is chosen; submitting and opening the name picker both stop with a toast
     * while it is null.
     */
    private var mMaterialType: Int? = null
    private val mMaterialTypeSource = ArrayList<DictTypeInfo>()
    /**
     * Only the most recently tapped name view receives the picker's result.
     */
    private var mCurrentClickItemView: TextView? = null
    private var mMaterialListTitleStr = ""

    //存储发放物资名称id的字符串
    private val mMaterialIds = StringBuilder()
    /**
     * Both builders are emptied at the start of each checkMaterialListData call, so repeated
     * submit taps do not pile up earlier values.
     */
    private val mMaterialQuantity = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_material_use) as ActivityMaterialUseBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(R.string.material_use)
        mMaterialListTitleStr = resources.getString(R.string.materail_list_title)
        val materialView = MaterialView(this)
        materialView.setOnClickWithDelete = mDeleteOnClick
        materialView.setMaterialNameOnClick = materialNameInputClick
        // A lone row shows no delete button and an unnumbered title; refreshLayout switches to
        // numbered titles once a second row exists.
        materialView.showBtnDelete = false
        materialView.materialListName = mMaterialListTitleStr
        mBinding?.layoutMaterialList?.addView(materialView)

        val array = resources.getStringArray(R.array.material_type)
        // Ids are 1-based positions in the string array: the first entry gets "1", the second "2",
        // and singleDataSelectResult parses them back to Int.
        mMaterialTypeSource.addAll(array.mapIndexed { index, it -> DictTypeInfo(it, (index + 1).toString()) })
        mPresenter = MaterialPresenter(this)
    }

    override fun initEvent() {
        mBinding?.btnMaterialType?.setOnClickListener { selectMaterialType() }
        mBinding?.btnAddMore?.setOnClickListener(addMoreOnClick)
        mBinding?.btnSubmit?.setOnClickListener {
            if (mMaterialType == null) {
                ToastUtils.showToast("请选择物资类型")

            } else if (checkMaterialListData()) {
                // mMaterialType is non-null here because the branch above already handled null.
                val data = MaterialUseListModel(mMaterialType.toString(), mMaterialIds.toString(), mMaterialQuantity.toString())
                setLoadingText(getString(R.string.data_uploading_prompt))
                mPresenter?.onMaterialUseCommit(data)
            }
        }
    }

    /**
     * 选择物质类型
     */
    private fun selectMaterialType() {
        val dialog = SingleDataSelectorDialog.newInstance("选择物资类型", mMaterialTypeSource, "material_type")
        dialog.show(supportFragmentManager, "material_type_fragment")
    }

    private val addMoreOnClick = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val materialView = MaterialView(this@MaterialUseActivity)
            materialView.setOnClickWithDelete = mDeleteOnClick
            materialView.setMaterialNameOnClick = materialNameInputClick
            materialView.requestFocus()
            mBinding?.layoutMaterialList?.addView(materialView)
            // Going from one row to two, for example, gives both rows delete buttons and the
            // titles "(1)" and "(2)".
            refreshLayout()
        }
    }

    private val mDeleteOnClick = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // The tag is the index refreshLayout last assigned; deleting index 0 of three rows
            // leaves two, which refreshLayout re-tags as 0 and 1.
            val index = v?.tag as? Int
            index?.let {
                mBinding?.layoutMaterialList?.removeViewAt(index)
            }
            refreshLayout()
        }
    }

    private val materialNameInputClick = object : View.OnClickListener {
        override fun onClick(v: View?) {
            mCurrentClickItemView = v as? TextView
            mMaterialType?.let {
                val intent = Intent(this@MaterialUseActivity, MaterialNameSelectActivity::class.java)
                intent.putExtra("data", it)
                startActivityForResult(intent, MATERIAL_NAME_SELECT_REQ_CODE)
            } ?: run {
                ToastUtils.showToast("请选择物资类型")
            }
        }
    }

    /**
     * 刷新物资列表
     */
    private fun refreshLayout() {
        // Null only when the binding or the layout is missing, in which case nothing is updated.
        val childCount = mBinding?.layoutMaterialList?.childCount
        childCount?.let {
            if (it > 1) {
                for (index in 0 until it) {
                    val item = mBinding?.layoutMaterialList?.getChildAt(index) as? MaterialView
                    //显示删除键
                    item?.showBtnDelete = true
                    //全部的列表名称
                    item?.materialListName = "$mMaterialListTitleStr(${index + 1})"
                    //设置删除的tag
                    item?.setIndexTag = index
                }
            } else if (it > 0) {
                // With exactly one row left, its delete button is hidden, so the last row cannot
                // be removed.
                val item = mBinding?.layoutMaterialList?.getChildAt(0) as? MaterialView
                item?.materialListName = mMaterialListTitleStr
                item?.showBtnDelete = false
            }
        }
    }

    /**
     * 检查物资列表的数据是否为空
     */
    private fun checkMaterialListData(): Boolean {
        // Builders are reset first; if a later row fails, the partly filled strings are discarded
        // on the next call.
        mMaterialIds.clear()
        mMaterialQuantity.clear()
        val childCount = mBinding?.layoutMaterialList?.childCount
        childCount?.let { count ->
            for (index in 0 until count) {
                val item = mBinding?.layoutMaterialList?.getChildAt(index) as? MaterialView
                item?.let {
                    // Rows are checked in order, and the first incomplete row is focused and stops
                    // the check.
                    if (item.materialName.isNullOrEmpty()) {
                        ToastUtils.showToast("请填写$mMaterialListTitleStr(${index + 1})的物资名称")
                        item.requestFocus()
                        return false
                    } else if (item.quantity.isNullOrEmpty()) {
                        ToastUtils.showToast("请填写$mMaterialListTitleStr(${index + 1})的数量")
                        item.requestFocus()
                        return false
                    }
                    // Rows with no inventory skip the limit check; the values are compared as
                    // doubles, so quantity "5" against inventory "3.5" is rejected.
                    item.getInventory()?.let {
                        if (item.quantity!!.toDouble() > it.toDouble()) {
                            ToastUtils.showToast("$mMaterialListTitleStr(${index + 1})数量不能超过库存")
                            item.requestFocus()
                            return false
                        }
                    }
                    // Ids and quantities form two parallel comma-separated lists in row order.
                    // For example, rows (id 3, qty 2) and (id 7, qty 5) give "3,7" and "2,5".
                    mMaterialIds.append(item.getMaterialId())
                    mMaterialQuantity.append(item.quantity)
                    if (index != count - 1) {
                        mMaterialIds.append(",")
                        mMaterialQuantity.append(",")
                    }
                }
            }
            return true
        }
        // Reached only when the list layout is unavailable, which blocks the submit.
        return false
    }

    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        mBinding?.btnMaterialType?.btnContent = content.name
        // The id is a numeric string from the mapping in initView, so toInt parses it.
        mMaterialType = content.id.toInt()
        mBinding?.btnMaterialType?.contentColor = resources.getColor(R.color.major_txt_color)
        // A new type clears the name and quantity of every row but keeps the number of rows.
        clearMaterialListData()
    }

    /**
     * 清空物资列表的数据
     */
    private fun clearMaterialListData() {
        mBinding?.layoutMaterialList?.let {
            val childCount = it.childCount
            for (index in 0 until childCount) {
                val item = mBinding?.layoutMaterialList?.getChildAt(index) as? MaterialView
                item?.quantity = ""
                item?.materialName = ""
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                MATERIAL_NAME_SELECT_REQ_CODE -> {
                    // Only a MaterialResponse under "data" is used; any other result leaves the
                    // tapped view unchanged.
                    val materialName = data?.getSerializableExtra("data") as? MaterialResponse
                    materialName?.let {
                        mCurrentClickItemView?.text = it.name
                        // Stores the chosen material's id and inventory as a two-element array tag
                        // on the tapped name view.
                        mCurrentClickItemView?.setTag(arrayOf(it.id, it.inventory))
                    }
                }
            }
        }
        // The superclass gets every result, including request codes not handled here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onMaterialNamesResult(datas: List<MaterialGroupResponse>?) {

    }

    override fun onCommitSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        // The screen closes only after a successful commit; no failure path here closes it.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the superclass teardown has run.
        mPresenter?.onDestory()
    }

    companion object {
        /**
         * Identifies results coming back from the material name picker in onActivityResult.
         */
        private const val MATERIAL_NAME_SELECT_REQ_CODE = 0x102
    }
}
