/*
 * Holds one project's weekly report as decoded by Gson, pairing this week's plan, completed work
 * and unfinished work with next week's plan.
 */
package com.ixlalor.oa.model.project

import com.google.gson.annotations.SerializedName
import com.ixlalor.oa.model.AppendixResponse

/**
 * Remarks, the unfinished-work text and the attachment list are nullable, so each may be null.
 */
data class ProjectWeeklyDetail(
    val id: String,
    val remarks: String?,
    val createDate: String,
    // 本周计划
    @SerializedName("bzjh") val planOfWeek: String,
    // 本周完成情况
    @SerializedName("bzwcqk") val doneOfWeek: String,
    // 本周未完成
    @SerializedName("bzyl") val undoneOfWeek: String?,
    // 下周计划
    @SerializedName("xzjh") val planOfNextWeek: String,
    val projectId: String,
    val projectName: String,
    @SerializedName("attachs")
    val appendix: ArrayList<AppendixResponse>?
)
