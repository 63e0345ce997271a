/*
 * Seal-use approval data that Gson fills from JSON, with some keys renamed, and that extends
 * ApprovalBase.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UseSealApproval(
    val usePlaceValue:String?,
    val sealtypeValue:String?,
    val sealPersonName:String?,
    @SerializedName("typeName")
    val fileType:String,
    @SerializedName("sealtime")
    override val startTime:String?,
    @SerializedName("returnDate")
    override val endTime:String?,
    val purpose:String,
    val filename:String):ApprovalBase(), Serializable
