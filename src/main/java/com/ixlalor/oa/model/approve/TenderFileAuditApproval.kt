/*
 * Gson model of a tender document audit under approval, built on ApprovalBase. tenderUnit,
 * projectNature and takeUnit each accept two JSON key spellings, and specificManager keeps its
 * JSON object as an untyped map. Only the three constructor values count for data-class equality.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName

/**
 * 招标文件审核
 */
data class TenderFileAuditApproval(
        val projectName: String, // 项目名称
        @SerializedName(value = "tenderDept", alternate = ["tenderUnit"])
        val tenderUnit: String, // 招标单位
        @SerializedName(value = "projectNatureName", alternate = ["typeLabel"])
        val projectNature: String // 项目性质
) : ApprovalBase() {

    @SerializedName("projectTypeName")
    var projectType: String? = null // 项目类型
        private set
    var specificManager: Map<String, Any>? = null // 专责领导
        private set
    var type: String? = null
        private set
    var typeName: String? = null
        private set

    var amount: String? = null // 投标保证金?
        private set
    var remarks: String? = null
        private set
    var bankId: String? = null
        private set
    var bank: String? = null
        private set
    var buyWayName: String? = null
        private set
    var buyWay: String? = null
        private set
    var tenderAmount: String? = null // 招标价
        private set
    @SerializedName(value = "takeUnit", alternate = ["recvDept"])
    var takeUnit: String? = null // 领用单位
        private set
    /**
     * This is the only body property with a public setter, so callers may change it after parsing.
     */
    var isDeductionFromDeposit: Boolean = true
    @SerializedName("tenderContent")
    var content: String? = null // 招标内容
        private set
}
