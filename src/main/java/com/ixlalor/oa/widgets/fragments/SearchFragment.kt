/*
 * Shows a searchable list of users and handles a row tap in one of three modes read from the
 * fragment arguments: open the contact's details, pass the user to a single-select listener, or
 * toggle the user's selection. The data and the query can arrive in either order. A query that
 * comes before any data is stored, and bindDatas applies it once the list is supplied. Each search
 * copies the full list into the adapter and runs its Filter. The filter's results replace the
 * shown rows and show or hide the no-result label.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentSearchBinding
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.widgets.activities.ContactDetailsActivity

class SearchFragment : BaseFragment() {
    private var mBinding: FragmentSearchBinding? = null
    /**
     * This is the full, unfiltered list. The adapter's rows hold the same User objects, so a
     * selection flag set on a row stays set across later searches.
     */
    var mDatas: List<User>? = null
    /**
     * Expected values are "not_select", "single_select" or "multiple_select". Any other value
     * makes a row tap do nothing.
     */
    private var mSelectType = "not_select"
    private var mSingleListener: SingleItemClickListener<User>? = null
    private var mAdapter: SearchAdapter? = null
    /**
     * The lowercased query is kept here only while no data has been bound, and bindDatas replays
     * it.
     */
    private var mQueryText: String? = null

    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater, R.layout.fragment_search) as FragmentSearchBinding?
        initView()
    }

    private fun initView() {
        mBinding?.recyleView?.layoutManager = LinearLayoutManager(activity)
        mBinding?.recyleView?.setHasFixedSize(true)
        val arg = arguments
        if (null != arg) {
            // The default is kept when the "data" argument is missing.
            mSelectType = arg.getString("data") ?: mSelectType
        }
    }

    fun bindDatas(datas: List<User>) {
        mDatas = datas
        // The adapter is created on the first data bind, so a query that arrives earlier has no
        // adapter to filter with.
        if (null == mAdapter) {
            mAdapter = SearchAdapter()
            mBinding?.recyleView?.adapter = mAdapter
        }
        // Without this, a search typed before the data arrived would never be shown.
        if (null != mQueryText) {
            mAdapter?.updateData()
            mAdapter?.filter?.filter(mQueryText)
        }
    }

    fun bindQueryText(newText: String) {
        // With no data yet, the query is stored instead of filtered.
        if (null == mDatas) {
            mQueryText = newText.toLowerCase()
        } else if (!TextUtils.isEmpty(newText)) {
            // An empty query with data already bound falls through both branches, so the list
            // keeps showing the previous result.
            mAdapter?.updateData()
            mAdapter?.filter?.filter(newText.toLowerCase())
        }
    }

    fun setSingleItemClickListener(listener: SingleItemClickListener<User>) {
        mSingleListener = listener
    }

    private inner class SearchAdapter : RecyclerView.Adapter<SearchAdapter.VH>(), Filterable {
        val items = ArrayList<User>()

        /**
         * Resets the rows to the full list before a filter result replaces them.
         */
        fun updateData() {
            items.clear()
            mDatas?.let { items.addAll(it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val itemView = LayoutInflater.from(activity).inflate(R.layout.item_contact_layout, parent, false)
            val itemVH = VH(itemView)
            itemVH.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The position is read at tap time because rows change after each filtering.
                    val item = items[itemVH.adapterPosition]
                    when (mSelectType) {
                        "not_select" -> {
                            val intent = Intent(activity, ContactDetailsActivity::class.java)
                            intent.putExtra("data", item.id)
                            startActivity(intent)
                        }
                        "single_select" -> {
                            mSingleListener?.singleItemClick(item)
                        }
                        "multiple_select" -> {
                            // This changes the shared User object, so the flag is also visible
                            // through mDatas and survives a new search.
                            item.selected = !item.selected
                            notifyDataSetChanged()
                        }
                    }
                }

            })
            return itemVH
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val user = items[position]
            holder.tvName.text = user.name
            // Only in multiple-select mode does the holder have a checkbox. In other modes it
            // stays null and is left alone.
            if ("multiple_select" == mSelectType) {
                holder.mChkItem?.visibility = View.VISIBLE
                holder.mChkItem?.isChecked = user.selected
            }
            val userAvataURL = "http://${RetrofitHelper.BASE_URL}${items[position].avatarUrl}"
            val glideUrl = GlideUrl(userAvataURL, LazyHeaders.Builder()
                    .addHeader("Cookie", LoginManager.mCookieValue)
                    .build())
            // The image is loaded at 160x160, with the default avatar drawable shown until it
            // arrives.
            Glide.with(activity).load(glideUrl).override(160, 160).placeholder(R.drawable.user_avatar).dontAnimate().into(holder.tvUserAvatar)
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * Per Filter's contract this runs off the UI thread. It reads mDatas rather than
                 * items, so each search starts from the full list.
                 */
                override fun performFiltering(constraint: CharSequence): FilterResults {

                    val filteredList = ArrayList<User>()
                    // The query is lowercased by bindQueryText and startsWith is case-sensitive,
                    // so "zh" matches a pinyin of "zhangsan" but not "Zhangsan".
                    for (item in mDatas.orEmpty()) {
                        // match when the pinyin starts with the query or the name contains it
                        if (item.pinyin.startsWith(constraint.toString())
                                || item.name.contains(constraint)) {

                            filteredList.add(item)
                        }
                    }

                    val filterResults = FilterResults()
                    filterResults.count = filteredList.size
                    filterResults.values = filteredList
                    return filterResults
                }

                /**
                 * Runs on the UI thread and replaces the shown rows with the filter output.
                 */
                override fun publishResults(constraint: CharSequence, results: FilterResults?) {
                    val result = results?.values as ArrayList<User>
                    items.clear()
                    items.addAll(result)
                    // Zero matches shows the no-result label. INVISIBLE hides it but still keeps
                    // its space in the layout.
                    if (0 == results.count) {
                        mBinding?.tvNoResult?.visibility = View.VISIBLE
                    } else {
                        mBinding?.tvNoResult?.visibility = View.INVISIBLE
                    }
                    notifyDataSetChanged()
                }

            }
        }

        inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvName: TextView = itemView.findViewById(R.id.tvUserName)!!
            val tvUserAvatar: ImageView = itemView.findViewById(R.id.imgUserAvatar)!!
            /**
             * The checkbox is looked up only in multiple-select mode, matching the check in
             * onBindViewHolder.
             */
            var mChkItem: CheckBox? = null

            init {
                if ("multiple_select" == mSelectType) {
                    mChkItem = itemView.findViewById(R.id.chkSelect)
                }
            }
        }
    }
}
