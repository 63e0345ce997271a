/*
 * Binds meeting notices into rows with the title, the inviter and date, the content, a type label
 * and an unread marker. The meeting type picks the label text from the annouce_type array and also
 * picks the label's background and color. The avatar is loaded with Glide, with the login cookie
 * attached.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.meeting.MeetingList
import com.ixlalor.oa.net.RetrofitHelper

/**
 * 会议通知内容适配器
 */
class MeetingAdapter(private val context : Context) :
        BaseQuickAdapter<MeetingList.MeetingInfo, BaseViewHolder>(R.layout.item_annouce_layout,ArrayList()) {
    private var mAnnouceType = context.resources.getStringArray(R.array.annouce_type)

    override fun convert(helper: BaseViewHolder?, item: MeetingList.MeetingInfo?) {
        // A missing type falls back to 1, giving index 0, and getOrNull returns null instead of
        // throwing for an index out of range, such as -1 for type 0.
        var type = item?.meetingType?:1

        // The unread marker shows only when readFlag is 0.
        helper ?.setText(R.id.tvLstTitle,item?.title)
                ?.setText(R.id.tvAnnoucer,"${item?.invitePersonName}  ${item?.inviteDate}")
                ?.setText(R.id.tvLstContent,item?.content)
                ?.setText(R.id.tvAnnouceType,mAnnouceType.getOrNull(type-1))
                ?.setVisible(R.id.imgNewMsgFlag,item != null  && item.readFlag == 0)

        // This switches on the raw meetingType, not the defaulted type, so a null type or any
        // value other than 1, 2 or 3 leaves the label's style unchanged.
        when (item?.meetingType) {
            1 -> {
                helper ?.setBackgroundRes(R.id.tvAnnouceType,
                        R.drawable.radbtn_selected_shape_style3)
                helper ?.setTextColor(R.id.tvAnnouceType,
                                context.resources.getColor(R.color.app_aide_color3))
            }

            2 -> {
                helper ?.setBackgroundRes(R.id.tvAnnouceType,
                        R.drawable.radbtn_selected_shape_style2)
                helper ?.setTextColor(R.id.tvAnnouceType,
                                context.resources.getColor(R.color.app_primary_color3))
            }
            3 -> {
                helper ?.setBackgroundRes(R.id.tvAnnouceType,
                        R.drawable.radbtn_selected_shape_style1)
                helper ?.setTextColor(R.id.tvAnnouceType,
                                context.resources.getColor(R.color.app_aide_color1))
            }
        }

        item?.let {
            // The path is appended to BASE_URL with an http scheme, and the Cookie header sends
            // the logged-in session with the image request.
            it.avatar?.let { avatar ->
                val url = "http://${RetrofitHelper.BASE_URL}$avatar"
                val glideUrl = GlideUrl(url,
                        LazyHeaders.Builder()
                                .addHeader("Cookie",LoginManager.mCookieValue).build())
                Glide.with(context)
                        .load(glideUrl)
                        .placeholder(R.drawable.user_avatar)
                        .override(160,160)
                        .dontAnimate()
                        .into(helper ?. getView<ImageView>(R.id.imgUserAvatar))
            } ?: Glide.with(context)
                    .load(R.drawable.user_avatar)
                    .into(helper ?. getView<ImageView>(R.id.imgUserAvatar))

        }
    }

}
