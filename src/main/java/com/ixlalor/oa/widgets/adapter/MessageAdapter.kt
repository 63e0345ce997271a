package com.ixlalor.oa.widgets.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.MessageInfo

/**
 * 消息内容适配器
 */
class MessageAdapter(private val context : Context) :
        BaseQuickAdapter<MessageInfo, BaseViewHolder>(R.layout.item_msg,ArrayList()) {

    /**
     * Binds one message row: a title chosen by type code, the unread dot, the content text with
     * its coloured prefix, the date and the type icon.
     */
    override fun convert(helper: BaseViewHolder?, item: MessageInfo?) {
        item?.let { it ->
            helper ?. setText(R.id.tvMsgTitle,
                    when(it.type) {
                        "0" -> "培训消息"
                        "1" -> "公告消息"
                        "2" -> "审批消息"
                        "3" -> "会议消息"
                        "4" -> "绩效消息"
                        "5" -> "公文消息"
                        else -> "其他消息"
                    }
            )

            // readFlag "0" shows the unread dot. Resource 0 clears the image so a recycled row
            // does not keep the dot.
            if (it.readFlag == "0")
                helper ?.setImageResource(R.id.msgFlag,R.drawable.circle_point)
            else
                helper ?.setImageResource(R.id.msgFlag, 0)

            // Types "3" and "1" colour the prefix by contentType; if contentType is null,
            // tvMsgContent is not set. Types "4" and "5" show the plain title.
            when {
                it.type == "3" || it.type == "1"-> {

                    it.contentType?.let { contentType ->
                        val color = when(contentType) {
                                    "1" -> context.resources.getColor(R.color.app_aide_color1)
                                    "2" -> context.resources.getColor(R.color.minor_txt_color)
                                    else -> context.resources.getColor(R.color.app_aide_color2)
                                }

                        val str = "[${it.contentTypeName}]${it.title}"
                        val span = SpannableStringBuilder(str)

                        val colorSpan = ForegroundColorSpan(color)
                        // The span runs from index 1 to contentTypeName.length + 2, exclusive. So
                        // it covers the name and the closing bracket. With name "Notice" (6), the
                        // span is 1..8, colouring "Notice]" but not "[".
                        span.setSpan(colorSpan,1,it.contentTypeName.length + 2,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        helper ?. setText(R.id.tvMsgContent,span)
                    }

                }
                it.type == "4" || it.type == "5" -> {
                    helper ?. setText(R.id.tvMsgContent, it.title)
                }
                it.type == "0" -> {
                    val color = context.resources.getColor(R.color.app_aide_color4)
                    val str = "[${it.contentTypeName}]${it.title}"
                    val span = SpannableStringBuilder(str)
                    val colorSpan = ForegroundColorSpan(color)
                    span.setSpan(colorSpan,1,it.contentTypeName.length + 2,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    helper ?. setText(R.id.tvMsgContent,span)
                }
                it.type == "2" -> {
                    val color =context.resources.getColor(R.color.app_aide_color1)
                    // An approval message whose userId matches the logged-in user shows the plain
                    // title. Otherwise it is prefixed with "[flowGroup-flowName]", coloured the
                    // same way.
                    val id = LoginManager.userInfo?.user ?. id
                    if (id == it.userId) {
                        helper ?. setText(R.id.tvMsgContent,it.title)
                    } else {
                        val flowName = "${it.flowGroup}-${it.flowName}"
                        val str = "[${flowName}]${it.title}"
                        val span = SpannableStringBuilder(str)
                        val colorSpan = ForegroundColorSpan(color)
                        span.setSpan(colorSpan,1,flowName.length + 2,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        helper ?. setText(R.id.tvMsgContent,span)
                    }
                }
            }

            helper ?.setText(R.id.tvDate,it.times)

            // Codes "0" to "5" each pick an icon; any other code sets none here.
            when (it.type) {

                "0" -> {
                    helper ?.setImageResource(R.id.imgHeader,R.drawable.list_train_msg)

                }
                "1" -> {
                    helper ?.setImageResource(R.id.imgHeader,R.drawable.list_annoucement)
                }
                "2" -> {
                    helper ?.setImageResource(R.id.imgHeader,R.drawable.list_approval)
                }
                "3" -> {

                    helper ?.setImageResource(R.id.imgHeader,R.drawable.list_meeting)
                }
                "4" -> {

                    helper ?.setImageResource(R.id.imgHeader,R.drawable.list_performance)
                }
                "5" -> {
                    helper ?.setImageResource(R.id.imgHeader,R.drawable.list_bulletin)
                }
                else -> {}
            }
        }
    }



}
