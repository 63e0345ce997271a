/*
 * Lists finance fee entries with project name, payment title, amount and a selection checkbox.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.project.FinanceFeeModel

class ArrearsAdapter(private val context: Context) : BaseQuickAdapter<FinanceFeeModel, BaseViewHolder>(R.layout.item_arrears_list, ArrayList<FinanceFeeModel>()) {
    override fun convert(helper: BaseViewHolder?, item: FinanceFeeModel?) {
        // A null item leaves the row unbound.
        item?.let {
            helper?.setText(R.id.tvProjectName, "项目名称：" + item.proName)
            helper?.setText(R.id.tvFeeName, "付款名称：" + item.title)
            helper?.setText(R.id.tvFeeAmount, "金额：" + item.amount)
            // The checkbox mirrors the model's isSelected, so selection is kept in the model
            // rather than in the view.
            helper?.setChecked(R.id.chkSelected, item.isSelected)
        }
    }
}
