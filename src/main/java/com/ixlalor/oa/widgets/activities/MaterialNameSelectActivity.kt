/*
 * Shows the material names for one material type as a grouped, expandable list. The user picks one
 * child item, and the screen returns it to the caller as the "data" extra with RESULT_OK. onCreate
 * binds the layout, then initView reads the type from the launching intent and builds the adapter
 * and presenter, and then initEvent asks the presenter for the name list. Results arrive through
 * onMaterialNamesResult, which fills the adapter. The current pick is kept in mCurrentSeleted and
 * mirrored onto each item's selected flag.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityMaterialNameSelectBinding
import com.ixlalor.oa.model.administrative.MaterialGroupResponse
import com.ixlalor.oa.model.administrative.MaterialResponse
import com.ixlalor.oa.presenter.administrative.IMaterialView
import com.ixlalor.oa.presenter.administrative.MaterialPresenter
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.MaterialGroupExpandAdapter

/**
 * 物资名称选择界面
 */
class MaterialNameSelectActivity: BaseActivity(), IMaterialView {
    private var mBinding: ActivityMaterialNameSelectBinding? = null
    //物资类型：1 固定资产，2 办公用品，其他值为其他
    private var mMaterialType: Int? = null
    private var mAdapter: MaterialGroupExpandAdapter? = null
    private var mCurrentSeleted:MaterialResponse? = null
    private var mMaterialPresenter: MaterialPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView has to run before initEvent, because initEvent uses mMaterialType, mAdapter and
        // mMaterialPresenter, which are all set in initView.
        mBinding = bindContentView(R.layout.activity_material_name_select) as ActivityMaterialNameSelectBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        val title = getString(R.string.material_name_txt)
        setToolbarTitle(title)
        val intent = intent
        if(intent != null) {
            // A missing extra defaults to 2, so the label falls back to office supplies;
            // getIntExtra never returns null, so the null checks below only guard the nullable
            // field type.
            mMaterialType = intent.getIntExtra("data", 2)
            if (mMaterialType != null && mMaterialType == 2) {
                    mBinding?.tvMaterialTypeName?.setText("办公用品")
            } else if (mMaterialType != null && mMaterialType == 1) {
                    mBinding?.tvMaterialTypeName?.setText("固定资产")
            } else {
                mBinding?.tvMaterialTypeName?.setText("其他")
            }
        }
        // The !! throws if the layout binding or its list view is null.
        mAdapter = MaterialGroupExpandAdapter(this, mBinding?.expandListView!!)
        mBinding?.expandListView?.setAdapter(mAdapter)
        mMaterialPresenter = MaterialPresenter(this)

    }

    override fun initEvent() {
        mMaterialType?.let {
            // Names are requested only when a type was read; with a null intent the list stays
            // empty.
            mMaterialPresenter?.getMaterialNameList(it)
        }
        val ok = getString(R.string.global_ok)
        setToolbarRightTxt(ok, object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // If no child has been tapped yet, confirming only shows a toast and the screen
                // stays open.
                mCurrentSeleted?.let {
                    val intent = Intent();
                    intent.putExtra("data", it)
                    this@MaterialNameSelectActivity.setResult(Activity.RESULT_OK, intent)
                    finish()
                }?: run {
                   ToastUtils.showToast("你还没选择物资名称")
                }
            }

        })
         mBinding?.expandListView?.setOnChildClickListener(object: ExpandableListView.OnChildClickListener{
             override fun onChildClick(p0: ExpandableListView?, p1: View?, p2: Int, p3: Int, p4: Long): Boolean {
                 // p2 is the group position and p3 the child position within that group.
                 mCurrentSeleted = mAdapter?.getChild(p2, p3)
                 var datas = mAdapter?.lstData
                 datas?.let { lstData ->
                     lstData.forEach {
                         var nameList = it?.list
                         nameList?.let {
                             nameList ->
                             nameList.forEach{
                                 // Comparing every item with the new pick clears all other flags,
                                 // so at most one item across all groups stays marked.
                                 it.selected = mCurrentSeleted == it
                             }
                         }
                     }
                     mAdapter?.notifyDataSetChanged()
                 }
                 // Returning true marks the click as handled.
                 return true
             }
         })
    }

    override fun onCommitSuccess(msg: String) {
    }

    override fun onMaterialNamesResult(datas: List<MaterialGroupResponse>?) {
        datas?.let {
            // A null or empty result is ignored, so the adapter keeps whatever it already holds.
            if (datas != null && datas.size > 0) {
                mAdapter?.addDatas(datas)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only after the activity's own teardown has run.
        mMaterialPresenter?.onDestory()
    }

}
