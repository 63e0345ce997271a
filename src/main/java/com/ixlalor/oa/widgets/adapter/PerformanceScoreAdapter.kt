/*
 * Binds one performance-score record per list row. It first copies the rule, staff, department,
 * assessment number, station and date fields into text views. It then picks the score badge
 * background and the status label from the record's score, state and type. Any error thrown while
 * styling the score and status is caught and printed, so the text fields set before the try block
 * stay filled.
 */
package com.ixlalor.oa.widgets.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.performance.PerformanceScoreList

class PerformanceScoreAdapter : BaseQuickAdapter<PerformanceScoreList.PerformanceScoreInfo, BaseViewHolder>(
        R.layout.item_performance_score, arrayListOf()) {

    private val mPerNumber = "考核编号: "
    private val mPerDT = "考核时间: "

    override fun convert(helper: BaseViewHolder?, item: PerformanceScoreList.PerformanceScoreInfo?) {
        helper?.setText(R.id.tvItemTitle, item?.ruleName)
        helper?.setText(R.id.tvUserName, item?.staffName)
        helper?.setText(R.id.tvDepartment, item?.deptName)
        helper?.setText(R.id.tvAssessmentId, "$mPerNumber${item?.ruleNumber}")
        helper?.setText(R.id.tvStaffLevel, item?.stationName)
        helper?.setText(R.id.tvAssessmentDT, "$mPerDT${item?.assessmentDate}")
        try {
            // A score of exactly 0f or a state of 2 picks the style4 background. Any other case,
            // for example score 85.5 with state 1, gets style1. A null item also gets style1,
            // because both comparisons are false.
            if (item?.score == 0f || item?.state ==2) {
                helper?.setBackgroundRes(R.id.tvScore, R.drawable.shape_gradient_round_style4)
            } else {
                helper?.setBackgroundRes(R.id.tvScore, R.drawable.shape_gradient_round_style1)
            }
            // With a null item this writes the text "null", since Kotlin's toString on a null
            // Float? returns that.
            helper?.setText(R.id.tvScore, item?.score.toString())
            // Type 0 hides the status label, and when its state is also 0 it overwrites the date
            // line set above with the fixed pending text. Any other type, including a null item,
            // shows the label for states 2, 3 and 4 and hides it for every other state or null.
            if (item?.type == 0) {
                helper?.setVisible(R.id.tvState, false)
                if (item.state == 0) {
                    helper?.setText(R.id.tvAssessmentDT, "${mPerDT}待评分")
                }
            } else {
                helper?.setVisible(R.id.tvState, true)
                val state = item?.state
                when (state) {
                    2 -> {
                        helper?.setText(R.id.tvState, "申诉中")
                    }
                    3 -> {
                        helper?.setText(R.id.tvState, "申诉通过")
                    }
                    4 -> {
                        helper?.setText(R.id.tvState, "已驳回")
                    }
                    else -> helper?.setVisible(R.id.tvState, false)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

}
