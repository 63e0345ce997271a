package com.ixlalor.oa.model.publish

import com.google.gson.annotations.SerializedName
import com.ixlalor.oa.model.AppendixResponse
import com.ixlalor.oa.model.DictTypeInfo
import java.io.Serializable

/**
 * 培训消息
 *      价格【cost】
 * */
data class TrainMsg(
    // 公告ID
    val id: String,
    // 公告标题
    val title: String,
    // 公告类型字典信息
    val type: DictTypeInfo?,
    // 公告内容
    val content: String,
    // 公告开始日期
    val startTime: String,
    // 公告结束日期
    val endTime: String,
    // 培训费用
    @SerializedName("cost")
    val expense: String?,
    // 培训地点
    @SerializedName("venue")
    val address: String,
    // 培训时间描述
    @SerializedName("time")
    val duration: String,
    // 资质是否必须
    val qualifyFlag: String,
    // 公告发布人信息
    var createBy: PublisherInfo?,
    // 公告发布时间
    @SerializedName("createDate")
    val publishDatetime: String?,
    // 培训附件
    val attachs: List<AppendixResponse>? = null
) : Serializable
