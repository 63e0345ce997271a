/*
 * Backs an ExpandableListView with material groups, each showing its model as a title and its
 * materials as child rows. addDatas fills lstData, and every adapter callback indexes that list by
 * position. Rows are inflated once and then reused through a holder kept in the view tag. The
 * group's arrow expands or collapses the group through the listView given at construction.
 * Separator lines depend on whether a row is the last child of its group or belongs to the last
 * group.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import com.ixlalor.oa.R
import com.ixlalor.oa.model.administrative.MaterialGroupResponse
import com.ixlalor.oa.model.administrative.MaterialResponse

class MaterialGroupExpandAdapter(context : Context ,
                                 private val listView : ExpandableListView)
    : BaseExpandableListAdapter() {
    /**
     * Read by every count and lookup callback, so changes belong in addDatas or must be followed
     * by notifyDataSetChanged.
     */
    val lstData = ArrayList<MaterialGroupResponse>()
    private val mLayoutInflater : LayoutInflater = LayoutInflater.from(context)
    /**
     * Resolved once and reused on each bind: the expand icon and primary color mark an expanded
     * group, while the skip icon and list text color mark a collapsed or empty one.
     */
    private val mExpandImg : Drawable = context.resources.getDrawable(R.drawable.expand_icon)
    private val mCollapseImg : Drawable= context.resources.getDrawable(R.drawable.skip)
    private val mExpandColor : Int = context.resources.getColor(R.color.app_primary_color3)
    private val mCollapseColor : Int = context.resources.getColor(R.color.lst_item_txt_color)

    /**
     * Each view is nullable, so a layout without one of these ids just skips that update.
     */
    private inner class HolderView(itemView : View) {
        val mTitleView: TextView? = itemView.findViewById(R.id.tvTitle)
        val mImgExpandFlag: ImageView? = itemView.findViewById(R.id.imgExpandFlag)
        val mLine: ImageView? = itemView.findViewById(R.id.imgSepLine)
    }

    private inner class ChildHolderView(itemView : View) {
        val mChildTitleView : TextView ?= itemView.findViewById(R.id.tvMaterialName)
        val mChildCountView : TextView ?= itemView.findViewById(R.id.tvQuantity)
        val mImgFlag : ImageView ?= itemView.findViewById(R.id.chkSelected)
        val lineFlag : View?=itemView.findViewById(R.id.lineFlag)
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun hasStableIds(): Boolean =false

    override fun getGroup(groupPosition: Int): MaterialGroupResponse = lstData[groupPosition]

    override fun getChildrenCount(groupPosition: Int): Int {
       // A group whose list is null counts as having zero children.
       return (lstData[groupPosition].list) ?.size ?:0
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =childPosition.toLong()

    override fun getGroupId(groupPosition: Int): Long =groupPosition.toLong()

    override fun getChild(groupPosition: Int, childPosition: Int): MaterialResponse? =
            (lstData[groupPosition].list) ?. let {
                it[childPosition]
            }

    override fun getChildView(groupPosition: Int, childPosition: Int,
                              isLastChild: Boolean, convertView: View?,
                              parent: ViewGroup?): View {
        val holderView : ChildHolderView
        var childConvertView = convertView
        // Only a fresh row is inflated and given a holder; a recycled row already carries its
        // ChildHolderView in the tag.
        if (childConvertView == null) {
            childConvertView = mLayoutInflater.inflate(R.layout.item_material_name,
                    parent, false)
            holderView = ChildHolderView(childConvertView)
            childConvertView.tag=holderView
        } else {
            holderView = childConvertView.tag as ChildHolderView
        }
        getChild(groupPosition, childPosition) ?. let {
            holderView.mChildTitleView ?.setText(it.name)
            holderView.mChildCountView ?.setText(it.inventory)
            holderView.mImgFlag ?.visibility = if(it.selected) View.VISIBLE else View.INVISIBLE

            // The line shows only under the group's last child: with three children, childPosition
            // 2 equals 3 - 1 and shows it, while positions 0 and 1 hide it.
            if (childPosition == ((lstData[groupPosition].list) ?. size ?:0)-1){
                holderView.lineFlag?.visibility = View.VISIBLE
            } else {
                holderView.lineFlag?.visibility = View.INVISIBLE
            }
        }
        return childConvertView!!
    }

    /**
     * 分类样式
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean,
                              convertView: View?, parent: ViewGroup): View {
        val holderView : HolderView
        var groupConvertView = convertView
        if (groupConvertView == null) {
            groupConvertView = mLayoutInflater.inflate(R.layout.item_material_groud_title,
                    parent, false)
            holderView = HolderView(groupConvertView)
            groupConvertView.tag=holderView
        } else {
            holderView = groupConvertView.tag as HolderView
        }
        val groupResponse = lstData[groupPosition]
        /*添加文字内容*/
        holderView.mTitleView?.text = groupResponse.model
        // Reset on every bind because a recycled view may still have the line hidden by the
        // last-group case below.
        holderView.mLine?.visibility = View.VISIBLE
        //1,无更多添加并集合为空的情况
        if ((groupResponse.list) == null || (groupResponse.list) !!.isEmpty()) {
            holderView.mImgExpandFlag?.visibility = View.GONE
            holderView.mTitleView?.setTextColor(mCollapseColor)
        } else {
            //2.有更多添加的样式
            holderView.mImgExpandFlag?.visibility = View.VISIBLE
            if (isExpanded) {//展开样式
                holderView.mImgExpandFlag?.setImageDrawable(mExpandImg)
                holderView.mTitleView?.setTextColor(mExpandColor)
            } else { //收起样式
                holderView.mImgExpandFlag?.setImageDrawable(mCollapseImg)
                holderView.mTitleView?.setTextColor(mCollapseColor)
            }
            // isExpanded is the state at bind time; expanding or collapsing redraws the group,
            // which binds this listener again with the new state.
            holderView.mImgExpandFlag?.setOnClickListener { //切换展开/收起
                if (isExpanded) {
                    listView.collapseGroup(groupPosition)//关闭当前ExpandableListView 的组
                } else {
                    listView.expandGroup(groupPosition)//展开当前ExpandableListView 的组
                }
            }
        }
        //设置分割线
        if (groupPosition == lstData.size - 1) {
            if (isExpanded) {
                if (lstData[groupPosition].list != null) {
                    holderView.mLine?.visibility = View.VISIBLE
                } else {
                    holderView.mLine?.visibility = View.INVISIBLE
                }
            } else {
                holderView.mLine?.visibility = View.INVISIBLE
            }
        }
        return groupConvertView!!
    }

    override fun getGroupCount(): Int  = lstData.size

    /**
     * Replaces rather than appends: old groups are cleared before the new ones are added, then the
     * view refreshes.
     */
    fun addDatas(newDatas  :List<MaterialGroupResponse>) {
        lstData.clear()
        lstData.addAll(newDatas)
        notifyDataSetChanged()
    }
}
