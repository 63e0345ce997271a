/*
 * Lists attachment entries as underlined file names and sends each row click to one registered
 * listener along with the row position. The adapter owns datas. addData, addDatas and updateInfo
 * append to it and deleteItem removes from it, and each then calls notifyDataSetChanged.
 * getItemByPositionId lets a click handler turn the reported position back into its entry.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ixlalor.oa.R
import com.ixlalor.oa.model.AppendixInfo

class LocalFileAppendixAdapter(val context: Context): RecyclerView.Adapter<LocalFileAppendixAdapter.AnnexViewHoler>() {

    private var mInflater: LayoutInflater? = LayoutInflater.from(context)

    val datas = ArrayList<AppendixInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnexViewHoler {
        val itemLayout = mInflater?.inflate(R.layout.item_appendix_view,parent,false)!!
        val annexViewHoler = AnnexViewHoler(itemLayout)
        // The listener and layoutPosition are read at click time, so a listener set after holders
        // exist still gets clicks with the row's current position.
        itemLayout.setOnClickListener {
            onItemClick?.onItemClick(it, annexViewHoler.layoutPosition)
        }
        return annexViewHoler
    }

    override fun getItemCount(): Int = datas.size

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until datas.size.
     */
    fun getItemByPositionId(position: Int): AppendixInfo {
        return datas[position]
    }

    fun deleteItem(item: AppendixInfo) {
        // Removes the first element equal to item, and nothing changes if none matches.
        datas.remove(item)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AnnexViewHoler, position: Int) {
        val info = datas[position]
        holder.tvAnnexName?.text = info.fileName
        // The underline is a paint flag on the recycled TextView and is applied on every bind.
        holder.tvAnnexName?.paint?.isUnderlineText = true

    }

    fun updateInfo(list: List<AppendixInfo>){
        // Appends rather than replaces, the same as addDatas.
        datas.addAll(list)
        notifyDataSetChanged()
    }

    class AnnexViewHoler(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvAnnexName: TextView? = itemView.findViewById(R.id.tvAppendixName)
    }

    /**
     * Null until setOnItemClick is called, so earlier clicks are ignored.
     */
    private var onItemClick: OnItemClickListener? = null

    fun addData(annex: AppendixInfo){
        datas.add(annex)
        notifyDataSetChanged()
    }

    fun addDatas(items: ArrayList<AppendixInfo>) {
        datas.addAll(items)
        notifyDataSetChanged()
    }

    interface OnItemClickListener{
        fun onItemClick(view: View,position: Int)
    }

    fun setOnItemClick(listtener: OnItemClickListener){
        this.onItemClick = listtener
    }


}
