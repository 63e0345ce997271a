/*
 * Holds one purchased material line as parsed by Gson, mapping short JSON keys to readable
 * property names; price and quantity arrive as strings.
 */
package com.ixlalor.oa.model.project

import com.google.gson.annotations.SerializedName

/**
 * Only remarks has no SerializedName, so Gson reads it from the key "remarks"; its null default
 * applies to Kotlin constructor calls.
 */
data class MaterialPurchaseModel(@SerializedName("wzmc") val materialName: String,
                                 @SerializedName("cglxName") val purchaseType: String?,
                                 @SerializedName("ssbm") val taxNo: String?,
                                 @SerializedName("ggxh") val model: String?,
                                 @SerializedName("xxcs") val params: String?,
                                 @SerializedName("unit") val unit: String?,
                                 @SerializedName("amount") val price: String?,
                                 @SerializedName("count") val quantity: String?,
                                 val remarks: String? = null)
