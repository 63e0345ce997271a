/*
 * Shows each YearModel key in a text view whose color and background depend on its state flag.
 * Because state is mutable, changing it and rebinding the row switches between the two styles.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R

class YearAdapter(private val context: Context) :
        BaseQuickAdapter<YearAdapter.YearModel, BaseViewHolder>(R.layout.item_year, mutableListOf()) {
    override fun convert(helper: BaseViewHolder?, item: YearModel?) {
        helper?.setText(R.id.tvYear, item?.key)
        // A null item throws here. When state is true, the normal_txt_color and shape_orange_round
        // pair is used.
        if (item!!.state) {
            helper?.setTextColor(R.id.tvYear, context.resources.getColor(R.color.normal_txt_color))
            helper?.setBackgroundRes(R.id.tvYear, R.drawable.shape_orange_round)

        } else {
            helper?.setTextColor(R.id.tvYear, context.resources.getColor(R.color.major_txt_color))
            helper?.setBackgroundRes(R.id.tvYear, R.drawable.shape_round_ctrl_bg_style)

        }
    }

    data class YearModel(val key: String, var state: Boolean = false)
}
