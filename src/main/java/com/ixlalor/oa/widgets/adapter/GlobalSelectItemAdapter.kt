/*
 * Shows SelectedItem entries as titled rows, giving selected ones a visible tick and a highlight
 * color; updateDatas replaces the whole list and redraws it.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.SelectedItem

class GlobalSelectItemAdapter(context: Context):
        BaseQuickAdapter<SelectedItem, BaseViewHolder>(R.layout.item_select_layout,ArrayList()) {

    /**
     * Both colors are resolved once at construction so every convert call reuses them.
     */
    private val selectedColor: Int
    private val unSelectedColor: Int
    init {
        selectedColor = context.resources.getColor(R.color.app_primary_color3)
        unSelectedColor = context.resources.getColor(R.color.minor_txt_color)
    }

    override fun convert(helper: BaseViewHolder?, item: SelectedItem?) {
        helper?.setText(R.id.tvTitle,item?.text)

        // Tick visibility and title color are set for both states, so a recycled row never keeps
        // another item's highlight.
        item?.apply {
            val selected = this.selected
            helper?.setVisible(R.id.imgSelected,selected)?.setTextColor(R.id.tvTitle,
                    if (selected) selectedColor else unSelectedColor)
        }

    }

    /**
     * Elements are copied into data, so later changes to the passed list do not reach the adapter.
     */
    fun updateDatas(datas: ArrayList<SelectedItem>) {
        data.clear()
        data.addAll(datas)
        notifyDataSetChanged()
    }

}
