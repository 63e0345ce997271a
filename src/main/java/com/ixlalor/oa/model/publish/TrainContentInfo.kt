package com.ixlalor.oa.model.publish

import com.google.gson.annotations.SerializedName

/**
 * Description: 培训内容实体
 */
data class TrainContentInfo(
    val title: String?,
    // 开始结束时间
    val startTime: String?,
    val endTime: String?,
    @SerializedName("trainType") val trainTypeId: String?,
    @SerializedName("venue")     val address: String?,    // 培训地点
    @SerializedName("cost")      val expense: String?,    // 培训费用
    val content: String?,    // 培训内容
    @SerializedName("trainRecordIds") val receiverId: String?,
)
