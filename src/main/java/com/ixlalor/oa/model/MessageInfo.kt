package com.ixlalor.oa.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *
 * @ProjectName:    oa
 * @Package:        com.ixlalor.oa.model
 * @Description:     消息项
 */
data class MessageInfo(
    val id: String,
    val title: String,
    val type: String,
    val times: String,
    val typeName: String,
    @SerializedName("infoId") val msgId: String,
    val procInsId: String,
    val userId: String,
    val contentType: String?,
    val contentTypeName: String,
    val flowGroup: String?,
    val flowName: String?,
    val proDefKey: String?,
    val readFlag: String?,
    val assessment: CustomMsg? = null
) : Serializable {

}
