/*
 * Binds User records into an indexed contact list, where title rows show an index letter and
 * content rows show a user's name, attendance text and avatar. When selectPage is true, each
 * content row also shows a checkbox that mirrors user.selected. That checkbox is looked up only
 * when the holder is created in that mode. Avatars load through Glide with
 * LoginManager.mCookieValue sent as a Cookie header. onCancelAllSelected clears every item's flag
 * but does not redraw the list itself.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.ixlalor.oa.R
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.user.User

import com.ixlalor.oa.net.RetrofitHelper
import me.yokeyword.indexablerv.IndexableAdapter

class ContactAdapter(val context: Context,
                     val selectPage: Boolean = false): IndexableAdapter<User>() {

    private var mInflater: LayoutInflater? = LayoutInflater.from(context)

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder?, indexTitle: String?) {
        // The cast holds because onCreateTitleViewHolder always builds IndexVH; any other holder
        // type would throw ClassCastException.
        holder as IndexVH
        holder.indexLetter?.text = indexTitle
    }

    override fun onCreateTitleViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return IndexVH(mInflater?.inflate(R.layout.item_contact_index, parent, false)!!)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return ContentVH(mInflater?.inflate(R.layout.item_contact_layout, parent, false)!!)
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, user: User) {
        holder as ContentVH
        holder.tvUserName?.text = user.name
        // A null attendence is shown as an empty string, so a recycled row never keeps the
        // previous user's text.
        holder.tvUserState?.text = user.attendence ?: ""
        // Outside select mode mChkItem is null, so the safe calls skip it and the checkbox keeps
        // its layout visibility.
        if (selectPage){
            holder.mChkItem?.isChecked = user.selected
            holder.mChkItem?.visibility = View.VISIBLE
        }
        // Avatar path is relative to the server and requires the session cookie
        val urlValue = "http://" + RetrofitHelper.BASE_URL + user.avatarUrl
        // The URL is plain concatenation with a fixed http scheme, and no separator is added
        // between BASE_URL and avatarUrl.
        val gUrl = GlideUrl(urlValue,LazyHeaders.Builder().
                addHeader("Cookie",LoginManager.mCookieValue).build())
        // The placeholder shows while loading, override(160,160) asks for a 160 by 160 pixel
        // decode, and dontAnimate turns off Glide's transition.
        Glide.with(context).load(gUrl).placeholder(R.drawable.user_avatar)
                .override(160,160)
                .dontAnimate().into(holder.tvUserAvatar)
    }

    private inner class IndexVH(itemView: View): RecyclerView.ViewHolder(itemView){
        val indexLetter: TextView? = itemView.findViewById(R.id.tvIndex)
    }

    private inner class ContentVH(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvUserName: TextView? = itemView.findViewById(R.id.tvUserName)
        val tvUserAvatar: ImageView? = itemView.findViewById(R.id.imgUserAvatar)
        val tvUserState: TextView? = itemView.findViewById(R.id.tvPersonState)
        /**
         * This is assigned only in select mode, which is why the class is inner: the init block
         * reads the outer selectPage.
         */
        var mChkItem: CheckBox? = null
        init {
            if (selectPage){
                mChkItem = itemView.findViewById(R.id.chkSelect)
            }
        }
    }

    /**
     * Only the model flags change, so visible checkboxes update only after the list is refreshed;
     * a null items list makes this a no-op.
     */
    fun onCancelAllSelected(){
        items?.forEach {
            it.selected = false
        }
    }

}
