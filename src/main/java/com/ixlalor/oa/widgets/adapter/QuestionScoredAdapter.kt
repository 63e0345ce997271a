/*
 * Binds scored detail rows in one of two layouts chosen by isTaskType. The caller supplies the
 * layout id and the initial list.
 */
package com.ixlalor.oa.widgets.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.performance.PerformanceDeatails

class QuestionScoredAdapter(resLyoutId: Int, private val isTaskType: Boolean, data: List<PerformanceDeatails.ScoredDetails>?) :
        BaseQuickAdapter<PerformanceDeatails.ScoredDetails, BaseViewHolder>(resLyoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: PerformanceDeatails.ScoredDetails?) {
        // Task rows show the content with its score, then a progress bar and a percent text from
        // actualAccomplishment, where null becomes 0 and shows "0%", then the scored value.
        if (isTaskType) {
            helper?.setText(R.id.tvTitle, "${item?.taskContent} (${item?.score}分)")
                    ?.setProgress(R.id.progressbar, item?.actualAccomplishment ?: 0)
                    ?.setText(R.id.tvProgressValue, "${item?.actualAccomplishment
                            ?: 0}%")
                    ?.setText(R.id.tvScored, item?.scoreValue)
        } else if (helper != null) {
            // Other rows get a two-digit number from the adapter position, so position 3 gives
            // "03", followed by the assessment index with its score.
            val format = String.format("%02d", helper.adapterPosition)
            helper.setText(R.id.tvHeaderNum, format)
                    ?.setText(R.id.tvHeaderTitle, "${item?.assessmentIndex} (${item?.score}分)")
        }
    }
}
