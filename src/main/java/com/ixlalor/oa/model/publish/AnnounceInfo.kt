package com.ixlalor.oa.model.publish

import com.google.gson.annotations.SerializedName
import com.ixlalor.oa.model.AppendixResponse
import java.io.Serializable

/**
 * Description: 内容统一的Message
 */
data class AnnounceInfo(
    val id: String?,                    // ID
    val title: String?,                 // 标题
    val content: String?,               // 内容
    @SerializedName("receivePersons") val receiver: String?,           // 接收人
    var appendix: String?,              // 附件
    @SerializedName("publishPerson") val publisher: String?,         // 发送人
    val publishTime: String?,        // 发送时间
    val type: Int,
    val avatar: String?,
    val readState: Int?,
    val attachs: List<AppendixResponse>? = null
) : Serializable
