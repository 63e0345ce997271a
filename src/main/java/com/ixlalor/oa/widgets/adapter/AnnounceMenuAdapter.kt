/*
 * A plain RecyclerView adapter over an announcement list that it owns. Rows are added through
 * updateInfo or addData and removed through deleteItem, and each of these calls
 * notifyDataSetChanged to refresh the whole list. The view holder looks up the row's views once,
 * and onBindViewHolder fills them from the item at that position, mapping the numeric type to a
 * label and badge style. getData exposes the same list, so edits made through it show only after
 * the next notify call.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ixlalor.oa.R
import com.ixlalor.oa.model.publish.AnnounceInfo
import com.ixlalor.oa.widgets.views.CircleImageView

class AnnounceMenuAdapter(private val context:Context) : RecyclerView.Adapter<AnnounceMenuAdapter.AnnounceViewHoler>() {

    private var mAnnouceType = context.resources.getStringArray(R.array.annouce_type)
    /**
     * getData returns this live list rather than a copy.
     */
    private val data = ArrayList<AnnounceInfo>()
    fun getData():ArrayList<AnnounceInfo>{
        return data
    }

    private var mInflater: LayoutInflater? = null

    init {
        mInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnounceViewHoler {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return AnnounceViewHoler(mInflater?.inflate(R.layout.item_annouce_layout, parent, false)!!)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Positions outside 0 until size throw an IndexOutOfBoundsException.
     */
    fun getItemByPositionId(position: Int):AnnounceInfo{
        return data.get(position)
    }

    fun deleteItem(item:AnnounceInfo){
        // Removes the first element equal to item; if none matches, the list is unchanged but
        // still fully refreshed.
        data.remove(item)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AnnounceViewHoler, position: Int) {
        val announceInfo = data.get(position)

        // INVISIBLE keeps the flag's space, so the text beside it does not shift between read and
        // unread rows.
        holder.readedFlag?.visibility = if(announceInfo.readState==0) View.VISIBLE else View.INVISIBLE
        holder.title?.text=announceInfo.title
        holder.content?.text=announceInfo.content
        holder.publiser?.text=announceInfo.publisher + "  " + announceInfo.publishTime
        // Type 1 reads label index 0; the when below styles only types 1 to 3.
        holder.announceType?.text= mAnnouceType[announceInfo.type - 1]

        when(announceInfo.type){
            1-> {
                holder.announceType?.setBackgroundResource(R.drawable.radbtn_selected_shape_style3)
                holder.announceType?.setTextColor(context.resources.getColor(R.color.app_aide_color3))
            }
            2-> {
                holder.announceType?.setBackgroundResource(R.drawable.radbtn_selected_shape_style2)
                holder.announceType?.setTextColor(context.resources.getColor(R.color.app_primary_color3))
            }
            3-> {
                holder.announceType?.setBackgroundResource(R.drawable.radbtn_selected_shape_style1)
                holder.announceType?.setTextColor(context.resources.getColor(R.color.app_aide_color1))
            }
        }
    }

    /**
     * Views are looked up once when the row is created, so binding does not repeat findViewById.
     */
    class AnnounceViewHoler(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val readedFlag: ImageView? = itemView.findViewById<ImageView>(R.id.imgNewMsgFlag)
        val title: TextView? = itemView.findViewById<TextView>(R.id.tvLstTitle)
        val content: TextView? = itemView.findViewById<TextView>(R.id.tvLstContent)
        val avatar: CircleImageView? = itemView.findViewById<CircleImageView>(R.id.imgUserAvatar)
        val publiser: TextView? = itemView.findViewById<TextView>(R.id.tvAnnoucer)
        val announceType: TextView? = itemView.findViewById<TextView>(R.id.tvAnnouceType)
    }

    /**
     * Appends to the existing rows; it does not replace them.
     */
    fun updateInfo(list:List<AnnounceInfo>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(data:AnnounceInfo) {
        this.data.add(data)
        notifyDataSetChanged()
    }
}
