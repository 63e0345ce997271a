/*
 * Binds announcement records into list rows; BaseQuickAdapter calls convert once per row with that
 * row's item. Each row shows the title, publisher and time, content, a type label and badge
 * styling chosen by the numeric type, an unread marker, and an avatar fetched from the server. The
 * type-label array, read once at construction, is the only state shared between rows.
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
import com.ixlalor.oa.model.publish.AnnounceInfo
import com.ixlalor.oa.net.RetrofitHelper

class AnnouceAdapter(private val context:Context) : BaseQuickAdapter<AnnounceInfo,BaseViewHolder>(R.layout.item_annouce_layout, ArrayList<AnnounceInfo>()) {
    private var mAnnouceType = context.resources.getStringArray(R.array.annouce_type)
    override fun convert(helper: BaseViewHolder?, item: AnnounceInfo?) {
        // A null item falls back to type 1; the label index is type minus one, so type 2 reads
        // array entry 1.
        val type = item?.type ?: 1
        helper?.setText(R.id.tvLstTitle, item?.title)
                ?.setText(R.id.tvAnnoucer, item?.publisher + "  " + item?.publishTime)
                ?.setText(R.id.tvLstContent, item?.content)
                ?.setText(R.id.tvAnnouceType, mAnnouceType!!.get(type-1))
                ?.setVisible(R.id.imgNewMsgFlag, item?.readState==0)
        // Only types 1, 2 and 3 restyle the badge; other values leave its background and color
        // unchanged.
        if (item?.type == 1) {
            helper?.setBackgroundRes(R.id.tvAnnouceType, R.drawable.radbtn_selected_shape_style3)
            helper?.setTextColor(R.id.tvAnnouceType, context.resources.getColor(R.color.app_aide_color3))
        } else if (item?.type == 2) {
            helper?.setBackgroundRes(R.id.tvAnnouceType, R.drawable.radbtn_selected_shape_style2)
            helper?.setTextColor(R.id.tvAnnouceType, context.resources.getColor(R.color.app_primary_color3))
        } else if (item?.type == 3) {
            helper?.setBackgroundRes(R.id.tvAnnouceType, R.drawable.radbtn_selected_shape_style1)
            helper?.setTextColor(R.id.tvAnnouceType, context.resources.getColor(R.color.app_aide_color1))
        }
        // The avatar field is appended to the base host as a path, so it must start with whatever
        // separator the host needs.
        val url = "http://" + RetrofitHelper.BASE_URL + item?.avatar
        // The login cookie goes in a request header so the server can tie the image request to the
        // session.
        val glideUrl = GlideUrl(url, LazyHeaders.Builder().addHeader("Cookie",LoginManager.mCookieValue).build())
        Glide.with(context).load(glideUrl).placeholder(R.drawable.user_avatar).dontAnimate().into(helper?.getView(R.id.imgUserAvatar))
    }
}
