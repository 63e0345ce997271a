/*
 * Lists remote appendix files by their file name.
 */
package com.ixlalor.oa.widgets.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.AppendixResponse

class RemoteAppendixAdapter :
        BaseQuickAdapter<AppendixResponse, BaseViewHolder>(R.layout.item_appendix_view, arrayListOf()) {
    override fun convert(helper: BaseViewHolder?, item: AppendixResponse?) {
        if (helper != null) {
            // Every ".om" occurrence is removed, not only a trailing one, so "a.om.pdf" shows as
            // "a.pdf". A null item or name sets null text.
            val fileName = item?.fileName?.replace(".om", "")
            helper.setText(R.id.tvAppendixName, fileName)
        }
    }
}
