/*
 * Asset application approval, adding asset type, amount, applying department and reason to the
 * shared base fields.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName

data class AssetsApplyApproval(
    @SerializedName("typeName")
    val assetType: String,
    val amount: String?,
    val applyDepart: String,
    val reason: String?
) : ApprovalBase() {

    var assetDetailList: ArrayList<Map<String, Any?>>? = null
        private set
    var outDataList: ArrayList<Map<String, Any?>>? = null
        private set
}
