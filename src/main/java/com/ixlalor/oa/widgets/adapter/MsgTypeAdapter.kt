/*
 * Lists KeyPair options by their value text, coloring the selected one with the primary color and
 * the rest with the main text color.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.KeyPair

/**
 * 类型提示器的内容适配器
 */
class MsgTypeAdapter( private val context : Context,
                      data :List<KeyPair>) :
        BaseQuickAdapter<KeyPair, BaseViewHolder>(R.layout.item_msgtype,data) {


    /**
     * Both text and color are set on every bind, so a recycled row never keeps an earlier item's
     * color.
     */
    override fun convert(helper: BaseViewHolder?, item: KeyPair?) {
        helper ?. setText(R.id.tvContent,item?.value)
        helper ?.setTextColor(R.id.tvContent,
                if(item ?. selected!!) context.resources.getColor(R.color.app_primary_color5)
                else context.resources.getColor(R.color.major_txt_color)
        )
    }
}
