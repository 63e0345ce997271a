package com.ixlalor.oa.model.performance

/**
 * Describe:提交申诉
 */
data class AppealModel(
    val id: String,
    var appealContent: String,    //申诉内容
    val score: String,   //考核评分
    val assessmentTimeRang: String,  //考核时间范围
    val rejectExplain: String   //驳回原因
)
