package com.ixlalor.oa.model

import com.google.gson.annotations.SerializedName

/**
 *
 * @ProjectName:    oa
 * @Package:        com.ixlalor.oa.model
 * @Description:     OfficialDocMsg
 */
class OfficialDocMsg(
    val officialTypeName: String,
    @SerializedName("internalname") val officialDocName: String,
    val publishtime: String,
    val remarks: String?,
    val attachs: List<AppendixResponse>?
) {

}
