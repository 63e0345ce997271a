/*
 * Shows the organisation as an expandable department tree, which is either loaded through
 * DepartmentPresenter or rebuilt from a list passed in the arguments. setContentView inflates the
 * binding first, and only then runs initView and initEvent, because both reach the list through
 * mBinding. When a preselected list arrives, no request is made and every group holding a selected
 * department is opened. Otherwise onOrgStructureSuccess fills the adapter when the presenter
 * answers. Tapping a group or a child opens DepartmentContactIndexActivity for that department,
 * and the adapter's own list serves as the selection result.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Intent
import android.view.LayoutInflater

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentContactTreeModeLayoutBinding
import com.ixlalor.oa.model.org.DepartmentInfo
import com.ixlalor.oa.presenter.user.DepartmentPresenter
import com.ixlalor.oa.presenter.user.IDepartmentView
import com.ixlalor.oa.widgets.activities.DepartmentContactIndexActivity
import com.ixlalor.oa.widgets.activities.ReceiverActivity
import com.ixlalor.oa.widgets.adapter.OrgStructureExpandAdapter
import com.ixlalor.oa.widgets.commons.PageUtil

import java.io.Serializable
import java.util.ArrayList

class ContactOrgStructureFragment :BaseFragment() ,IDepartmentView,ReceiverActivity.ReceiverSelectListener{

    private var mBinding:FragmentContactTreeModeLayoutBinding? = null
    private var mDepartmentPresenter : DepartmentPresenter? = null
    private var mOrgStructureAdpater : OrgStructureExpandAdapter? = null
    private var mSelectType = "not_select"
    //选择需要的数据
    private var mSelectedData :ArrayList<DepartmentInfo>? = null

    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater,R.layout.fragment_contact_tree_mode_layout) as FragmentContactTreeModeLayoutBinding?
        initView()
        initEvent()
    }

    private fun initView(){
        mDepartmentPresenter = DepartmentPresenter(this)
        arguments?.run {
            // A missing type falls back to "not_select"; only "multiple_select" turns on multiple
            // choice in the adapter.
            mSelectType = this.getString("optional_page_type") ?: "not_select"
            mSelectedData = this.getSerializable("data") as ArrayList<DepartmentInfo>?
        }
        mOrgStructureAdpater = OrgStructureExpandAdapter(activity!!,mBinding?.expandListView!!,mSelectType == "multiple_select")
        mBinding?.expandListView?.setAdapter(mOrgStructureAdpater)
        //请求通迅录树状结构和已选择的数据在同时存在时不请求数据
        if(mSelectedData == null){
            mDepartmentPresenter?.getOrgStructure()
        }
        mSelectedData?.run {
            mOrgStructureAdpater?.addDatas(this)
            for(i in this.indices){
                val group = this[i]
                // A group is expanded when it is itself selected or when findChildSelected finds a
                // selected department anywhere below it, at any depth.
                if(group.selected){
                    mBinding?.expandListView?.expandGroup(i,true)
                }else{
                    group.children?.run {
                        if(findChildSelected(this)){
                            mBinding?.expandListView?.expandGroup(i,true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the tree depth-first and stops at the first selected node; for example, an unselected
     * child whose own child is selected makes the result true.
     */
    private fun findChildSelected(data :List<DepartmentInfo>) : Boolean{
        var hasSelected = false
        for(item in data){
            if(item.selected) hasSelected = true
            else {
               item.children?.run {
                   hasSelected = findChildSelected(this)
               }
            }
            if(hasSelected){
                break
            }
        }
        return hasSelected
    }

    private fun initEvent(){
        mBinding?.expandListView?.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val intent = Intent(activity,DepartmentContactIndexActivity::class.java)
            intent.putExtra("data",mOrgStructureAdpater?.getChild(groupPosition,childPosition) as Serializable?)
            startActivity(intent)
            true
        }
        // Returning true consumes the click, so ExpandableListView does not toggle the group
        // itself; groups open only through expandGroup in initView.
        mBinding?.expandListView?.setOnGroupClickListener { _, _, groupPosition, _ ->
            val intent = Intent(activity,DepartmentContactIndexActivity::class.java)
            intent.putExtra("data",mOrgStructureAdpater?.getGroup(groupPosition) as Serializable?)
            startActivity(intent)
            true
        }
        setReloadListener(object : PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                mDepartmentPresenter?.getOrgStructure()
            }
        } )
    }

    override fun onOrgStructureSuccess(data: ArrayList<DepartmentInfo>?) {
        // A null result shows the empty page, while a result whose first entry has no children
        // leaves the page state unchanged.
        data?:changePageState(PageUtil.EMPTY)
        data?.let {
            // Only the children of the first entry become the adapter's groups, so that entry acts
            // as the root of the tree.
            it.firstOrNull()?.children?.let {
                changePageState(PageUtil.NORMAL)
                mOrgStructureAdpater?.addDatas(it)
            }

        }
    }

    /**
     * Returns the adapter's list, whose selected flags carry the user's choices.
     */
    fun onSelectedResult(): java.util.ArrayList<DepartmentInfo>? {
        return mOrgStructureAdpater?.lstData
    }

    override fun onDestroy() {
        super.onDestroy()
        mDepartmentPresenter?.onDestory()
    }

    /**
     * Clears every selection the adapter holds when the receiver selection is cancelled.
     */
    override fun cancel() {
        mOrgStructureAdpater?.cancelAllSelected()
    }

    override fun showStateLayout(): Boolean {
        return true
    }
}
