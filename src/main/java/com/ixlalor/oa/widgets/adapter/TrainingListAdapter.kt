/*
 * Fills each item_train_record row from a TrainMsg with its title, content, type name, and the
 * time, month and day of its date. The date comes from publishDatetime, or from
 * createBy.createDate when publishDatetime is missing. The caller sets pageType before binding,
 * and it decides whether the score label is shown. Only page type 3 shows a qualified or failed
 * verdict, based on qualifyFlag. The bound item is also stored on the row view.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.publish.TrainMsg
import com.ixlalor.oa.utils.Global

import java.text.SimpleDateFormat
import java.util.Calendar

class TrainingListAdapter(val context: Context) :
        BaseQuickAdapter<TrainMsg, BaseViewHolder>(R.layout.item_train_record, mutableListOf()) {
    /**
     * Both date fields are parsed with this shared format. A string that does not match it makes
     * parse throw inside convert.
     */
    val dateFormat: SimpleDateFormat = Global.DATETIME_FORMAT
    /**
     * A value of 1 or 2 hides the score label, and 3 shows the verdict. Any other value leaves the
     * label's visibility untouched.
     */
    var pageType = 1

    override fun convert(helper: BaseViewHolder, item: TrainMsg) {
        helper.setText(R.id.tvTrainTitle, item.title)
        helper.setText(R.id.tvTrainContent, item.content)
        helper.setText(R.id.tvTrainType, item.type?.name)
        // If both dates are missing, the time, month and day views are not set in this bind.
        if (!item.publishDatetime.isNullOrEmpty()) {
            val cal = Calendar.getInstance()
            cal.time = dateFormat.parse(item.publishDatetime)
            // Hour prints as a plain number and minute is padded to two digits, so 14 and 5 give "14:05".
            helper.setText(R.id.tvTime, "${cal[Calendar.HOUR_OF_DAY]}:${cal[Calendar.MINUTE].toString().padStart(2, '0')}")
            // Calendar.MONTH counts from zero, so a March date gives 2 and is shown as "3月".
            helper.setText(R.id.tvMonth, "${(cal[Calendar.MONTH] + 1)}月")
            helper.setText(R.id.tvDay, "${(cal[Calendar.DAY_OF_MONTH])}")
        } else if (item.createBy != null && !item.createBy!!.createDate.isNullOrEmpty()) {
            val cal = Calendar.getInstance()
            cal.time = dateFormat.parse(item.createBy!!.createDate)
            helper.setText(R.id.tvTime, "${cal[Calendar.HOUR_OF_DAY]}:${cal[Calendar.MINUTE].toString().padStart(2, '0')}")
            helper.setText(R.id.tvMonth, "${(cal[Calendar.MONTH] + 1)}月")
            helper.setText(R.id.tvDay, "${(cal[Calendar.DAY_OF_MONTH])}")
        }

        when (pageType) {
            1 -> {
                helper.setVisible(R.id.tvTrainScore, false)
            }
            2 -> {
                helper.setVisible(R.id.tvTrainScore, false)
            }
            3 -> {
                // "0" shows the failed text and "1" the qualified text, each with its own color.
                // Anything else, including null, hides the label.
                when (item.qualifyFlag) {
                    "0" -> {
                        helper.setText(R.id.tvTrainScore, context.getString(R.string.global_failed))
                        helper.setTextColor(R.id.tvTrainScore, context.resources.getColor(R.color.app_aide_color4))
                        helper.setVisible(R.id.tvTrainScore, true)
                    }
                    "1" -> {
                        helper.setText(R.id.tvTrainScore, context.getString(R.string.global_qualified))
                        helper.setTextColor(R.id.tvTrainScore, context.resources.getColor(R.color.app_primary_color3))
                        helper.setVisible(R.id.tvTrainScore, true)
                    }
                    else -> helper.setVisible(R.id.tvTrainScore, false)
                }

            }
        }

        // Code that holds only the row view can get the bound TrainMsg back from this tag.
        helper.itemView.tag = item
    }
}
