/*
 * Shows each DepartmentInfo as an approver row displaying only its name.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.org.DepartmentInfo

class ApproverAdapter(private val context: Context) : BaseQuickAdapter<DepartmentInfo, BaseViewHolder>(R.layout.item_approvers_layout, ArrayList<DepartmentInfo>()) {
    override fun convert(helper: BaseViewHolder?, item: DepartmentInfo?) {
        // A null item sets null text.
        helper?.setText(R.id.tvApprover, item?.name)
    }
}
