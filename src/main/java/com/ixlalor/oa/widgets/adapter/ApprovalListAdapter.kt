/*
 * Renders approval process records as a vertical timeline, one row per record. Each row shows the
 * comment, assignee name and end time, plus connector lines above and below whose visibility
 * depends on where the row sits in the list. The avatar is loaded from the server with the login
 * cookie; when there is no photo or the load fails, the CircleImageView draws the assignee's name
 * instead.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.approve.ProcessRecord
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.views.CircleImageView

import java.util.Calendar

class ApprovalListAdapter(private val context: Context) : BaseQuickAdapter<ProcessRecord, BaseViewHolder>(R.layout.item_approvers_ver_layout, ArrayList<ProcessRecord>()) {
    override fun convert(helper: BaseViewHolder?, item: ProcessRecord?) {
        // The row's layout position decides whether it is the first or last row in the timeline.
        val position = helper?.layoutPosition
        helper?.setText(R.id.tvApproveState, item?.comment)
        helper?.setTextColor(R.id.tvApproveState, context.resources.getColor(R.color.propmt_txt_color))
        helper?.setText(R.id.tvApprover, item?.assigneeName)
        // endTime holds epoch milliseconds and is formatted through a Calendar; when it is null
        // the date view is not set.
        item?.endTime?.let {
            helper?.setText(R.id.tvApproveDateTime, Global.DATETIME_FORMAT.format(Calendar.getInstance().apply { timeInMillis = it }.time))
        }

        val size = data.size
        if (position != null) {
            // setGone shows a view when the flag is true and removes it otherwise. With 3 rows,
            // position 0 hides the top line, position 2 hides the bottom line, and position 1
            // shows both. A single row hides both lines.
            helper?.setGone(R.id.topLine, position != 0 && size > 1)
            helper?.setGone(R.id.bottomLine, position != size - 1 && size != 1)
        }

        try {
            if (item?.assigneePhoto.isNullOrEmpty()) {
                helper?.getView<CircleImageView>(R.id.imgAvatar)?.let {
                    it.setTextString(item?.assigneeName)
                }
            } else {
                // Decodes at 160 by 160 and shows a solid-color placeholder while loading.
                Glide.with(context).load(GlideUrl("http://" + RetrofitHelper.BASE_URL + item?.assigneePhoto, LazyHeaders.Builder().addHeader("Cookie", LoginManager.mCookieValue).build()))
                        .override(160, 160)
                        .placeholder(ColorDrawable().apply { color = context.resources.getColor(R.color.nav_btn_txt_color) })
                        .listener(object : RequestListener<GlideUrl, GlideDrawable> {
                            // Returning true marks the failure as handled, so the name text drawn
                            // here stays in place of an error drawable.
                            override fun onException(e: Exception?, model: GlideUrl?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                                // 加载失败

                                helper?.getView<CircleImageView>(R.id.imgAvatar)?.let {
                                    it.setTextString(item?.assigneeName)
                                }
                                return true
                            }

                            override fun onResourceReady(resource: GlideDrawable?, model: GlideUrl?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                                // Returning false lets Glide place the loaded image into the view
                                // as usual.
                                return false
                            }
                        }).dontAnimate().into(helper?.getView(R.id.imgAvatar))
            }
        } catch (e: Throwable) {
        }
    }
}
