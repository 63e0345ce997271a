/*
 * Shows a department tree in an ExpandableListView. Each entry of lstData is a group, and
 * descendants at any depth serve as that group's children, looked up by their position field
 * rather than by list index. Child rows are indented by level, and separators show or hide
 * depending on expansion and on whether the row is the last child. When selectPage is true, both
 * kinds of row show a checkbox; ticking one sets selected on that department and all of its
 * descendants, then redraws. addDatas replaces the data, and cancelAllSelected clears every flag
 * without redrawing.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.ixlalor.oa.R
import com.ixlalor.oa.model.org.DepartmentInfo

/**
 * 可展开列表Adapter
 */
class OrgStructureExpandAdapter(context: Context, private val listView: ExpandableListView, private val selectPage: Boolean = false) : BaseExpandableListAdapter() {

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Top-level departments, one per group; addDatas replaces its contents wholesale.
     */
    val lstData: ArrayList<DepartmentInfo> = ArrayList()
    private val mCountStr: String = context.getString(R.string.org_member_count)
    private val mExpandImg: Drawable = context.resources.getDrawable(R.drawable.expand_icon)
    private val mCollapseImg: Drawable = context.resources.getDrawable(R.drawable.skip)
    private val mExpandColor = context.resources.getColor(R.color.app_primary_color3)
    private val mCollapseColor = context.resources.getColor(R.color.lst_item_txt_color)
    /**
     * Set once in init; in select mode it is twice the dimension, so child rows indent twice as
     * far per level.
     */
    private val mBasePadding: Float

    init {
        this.mBasePadding = if (selectPage) {
            context.resources.getDimension(R.dimen.expand_item_base_left_padding) * 2
        } else {
            context.resources.getDimension(R.dimen.expand_item_base_left_padding)
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): DepartmentInfo? {
        // The child is found by searching the group's whole subtree for a matching position, so
        // itemCount has to agree with the positions given to its descendants.
        return findChildByPosition(lstData[groupPosition], childPosition)

    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var holderView: ChildHolderView
        var convertView = convertView
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_expand_child, parent, false)
            holderView = ChildHolderView(convertView)
            convertView!!.tag = holderView
        } else {
            holderView = convertView.tag as ChildHolderView
        }
        // A null result leaves the recycled row showing whatever it showed before.
        val item = getChild(groupPosition, childPosition)
        if (null != item) {
            holderView.mChildTitleView?.text = item.name
            holderView.mChildCountView?.text = String.format(mCountStr, item.number)
            if (selectPage) {
                holderView.mChkItem?.visibility = View.VISIBLE
                holderView.mChkItem?.isChecked = item.selected
                // The listener reads the department back from this tag, so a recycled row acts on
                // the item it currently shows.
                holderView.mChkItem?.tag = item
                holderView.mChkItem?.setOnClickListener { view ->
                    val checkBox = view as CheckBox
                    val departmentInfo = checkBox.tag as DepartmentInfo
                    departmentInfo.selected = checkBox.isChecked
                    // Selection cascades to every descendant, and notifyDataSetChanged then
                    // rebinds the rows so their checkboxes show the new state.
                    setAllchildSelected(departmentInfo, checkBox.isChecked)

                    notifyDataSetChanged()
                }
            }
            val params = holderView.mImgFlag?.layoutParams
            // Builds new RelativeLayout params from the icon's current ones and changes only the
            // left margin.
            val layoutParams = RelativeLayout.LayoutParams(params)
            // Indent grows with depth. With a base of 10 px, a level-3 child gets (3 - 1) * 10 =
            // 20 px, or 40 px in select mode; level 1 gets no margin.
            layoutParams.leftMargin = (mBasePadding * (item.level - 1)).toInt()

            holderView.mImgFlag?.layoutParams = layoutParams
            // Only the row at itemCount - 1 shows the separator. With itemCount 3, child 2 shows
            // it, while children 0 and 1 keep an invisible placeholder.
            if (childPosition == lstData[groupPosition].itemCount - 1) {
                holderView.lineFlag?.visibility = View.VISIBLE
            } else {
                holderView.lineFlag?.visibility = View.INVISIBLE
            }
        }
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return lstData[groupPosition].itemCount
    }

    override fun getGroup(groupPosition: Int): DepartmentInfo {
        return lstData[groupPosition]
    }

    override fun getGroupCount(): Int {
        return lstData.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var holderView: HolderView
        var convertView = convertView
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_expand_groud_title, parent,
                    false)
            holderView = HolderView(convertView)
            convertView!!.tag = holderView
        } else {
            holderView = convertView.tag as HolderView
        }
        val departmentInfo = lstData[groupPosition]

        holderView.mTitleView?.text = departmentInfo.name
        holderView.mCountView?.text = String.format(mCountStr, departmentInfo.number)
        holderView.mLine?.visibility = View.VISIBLE
        // A department with null or empty children cannot expand, so the arrow is hidden and the
        // title uses the collapsed colour.
        if (departmentInfo.children == null || departmentInfo.children!!.isEmpty()) {
            holderView.mImgExpandFlag?.visibility = View.GONE
            holderView.mTitleView?.setTextColor(mCollapseColor)
        } else {
            holderView.mImgExpandFlag?.visibility = View.VISIBLE
            if (isExpanded) {
                holderView.mImgExpandFlag?.setImageDrawable(mExpandImg)
                holderView.mTitleView?.setTextColor(mExpandColor)
            } else {
                holderView.mImgExpandFlag?.setImageDrawable(mCollapseImg)
                holderView.mTitleView?.setTextColor(mCollapseColor)
            }
            // The listener toggles based on the isExpanded value captured when this row was bound.
            holderView.mImgExpandFlag?.setOnClickListener { view ->
                if (isExpanded) {
                    listView.collapseGroup(groupPosition)
                } else {
                    listView.expandGroup(groupPosition)
                }
            }
        }

        if (selectPage) {
            holderView.mChkItem?.visibility = View.VISIBLE
            holderView.mChkItem?.tag = departmentInfo
            holderView.mChkItem?.isChecked = departmentInfo.selected
            // This uses the same cascade as the child checkbox: the group and all of its
            // descendants take the new checked state.
            holderView.mChkItem?.setOnClickListener {
                view ->
                val checkBox = view as CheckBox
                val departmentInfo = checkBox.tag as DepartmentInfo
                departmentInfo.selected = checkBox.isChecked
                setAllchildSelected(departmentInfo, checkBox.isChecked)

                notifyDataSetChanged()
            }
        }

        //最后一个group的分隔线
        if (groupPosition == lstData.size - 1) {
            // When the last group is expanded, its separator shows only if children is non-null;
            // when it is collapsed, the separator is hidden. Other groups keep the VISIBLE set
            // above.
            if (isExpanded) {
                if (lstData.get(groupPosition).children != null) {
                    holderView.mLine?.visibility = View.VISIBLE
                } else {
                    holderView.mLine?.visibility = View.INVISIBLE
                }
            } else {
                holderView.mLine?.visibility = View.INVISIBLE
            }
        }

        return convertView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    fun addDatas(newDatas: ArrayList<DepartmentInfo>) {
        lstData.clear()
        lstData.addAll(newDatas)
        // The caller's list is copied into lstData, so later changes to that list are not seen
        // here.
        notifyDataSetChanged()
    }

    /**
     * Depth-first search: each direct child is compared first, and on a mismatch its own subtree
     * is searched before the next sibling, with the first match winning. For children A(0, holding
     * A1 at 1) and B(2), position 1 returns A1 and position 2 returns B. Returns null for null
     * children or no match.
     */
    private fun findChildByPosition(data: DepartmentInfo, childPosition: Int): DepartmentInfo? {
        if (data.children == null) return null

        var finded: DepartmentInfo? = null
        var children = data.children
        for (child in children!!) {
            if (child.position == childPosition) {
                return child
            } else {
                finded = findChildByPosition(child, childPosition)
                if (finded != null) break
            }
        }
        return finded
    }

    /**
     * 递归所有子项，统一选中
     */
    private fun setAllchildSelected(department: DepartmentInfo, isSelect: Boolean) {
        // Recurses first, then sets each child, so every descendant ends up with isSelect. The
        // department passed in is not changed, which is why each caller sets its own flag.
        if (department.children != null) {
            for (item in department.children!!) {
                setAllchildSelected(item, isSelect)
                item.selected = isSelect
            }
        }
    }

    /**
     * 取消所有选择
     */
    fun cancelAllSelected() {

        // Every group and its descendants are cleared, but nothing is redrawn, so visible
        // checkboxes keep their old state until the caller notifies the adapter.
        for (item in lstData) {
            setAllchildSelected(item, false)
            item.selected = false
        }
    }

    /**
     * Holds the child row's views so findViewById runs only on inflation. The checkbox is looked
     * up only in select mode; otherwise it stays null and the ?. calls on it do nothing.
     */
    private inner class ChildHolderView(itemView: View) {

        val mChildTitleView: TextView? = itemView.findViewById(R.id.tvChildTitle)
        val mChildCountView: TextView? = itemView.findViewById(R.id.tvChildCount)
        val mImgFlag: ImageView? = itemView.findViewById(R.id.imgFlag)
        val lineFlag: ImageView? = itemView.findViewById(R.id.imgSeparatorLine)
        var mChkItem: CheckBox? = null

        init {
            if (selectPage) {
                mChkItem = itemView.findViewById(R.id.chkSelect)
                mChkItem?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Group-row counterpart of ChildHolderView, with the same select-mode-only checkbox lookup.
     */
    private inner class HolderView(itemView: View) {

        val mTitleView: TextView? = itemView.findViewById(R.id.tvTitle)
        val mCountView: TextView? = itemView.findViewById(R.id.tvContent)
        val mImgExpandFlag: ImageView? = itemView.findViewById(R.id.imgExpandFlag)
        val mLine: ImageView? = itemView.findViewById(R.id.imgSepLine)
        var mChkItem: CheckBox? = null

        init {
            if (selectPage) {
                mChkItem = itemView.findViewById(R.id.chkSelect)
                mChkItem?.visibility = View.VISIBLE
            }
        }
    }
}
