/*
 * Holds one page of performance score records for Gson to fill from JSON. The outer class carries
 * the paging numbers and the records, and each nested record reads its avatar from the JSON key
 * photo.
 */
package com.ixlalor.oa.model.performance

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PerformanceScoreList(
    val pageNo: Int,
    val count: Int,
    val pageSize: Int,
    val list: List<PerformanceScoreInfo>
) : Serializable {
    /**
     * Gson sets fields by reflection, so a key missing from the JSON can leave null in these
     * non-null Kotlin fields.
     */
    data class PerformanceScoreInfo(
        val id: String,
        val state: Int,
        val type: Int,
        val ruleName: String,
        val stationName: String,
        val staffName: String,
        val deptName: String,
        val ruleNumber: String,
        val assessmentDate: String,
        val score: Float,
        val achieveJudgeId: String,
        @SerializedName(value = "photo")
        val avatar: String
    ) : Serializable
}
