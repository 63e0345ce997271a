/*
 * Gson model of a deposit application under approval, built on ApprovalBase. Only amount, payWay
 * and payDate take part in data-class equality, hashCode and copy. The body fields are read-only
 * outside the class and are filled by Gson through reflection.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName

/**
 * 保证金申请
 */
data class TenderDeposityApplyApproval(
        val amount: String, // 保证金额度
        val payWay: String,
        val payDate: String? = null
) : ApprovalBase() {
    var cardId: String? = null
        private set

    /**
     * Several JSON keys differ from the property names: bank, projectTypeName, recvDept and
     * backTime feed these properties.
     */
    @SerializedName("bank")
    var bankName: String? = null // 开户银行
        private set
    var projectName: String? = null // 项目名称
        private set

    @SerializedName("projectTypeName")
    var projectType: String? = null // 项目类型
        private set
    @SerializedName("recvDept")
    var unit: String? = null // 领用单位
        private set
    var capitalStatusName: String? = null // 资金状态
        private set

    var payWayName: String? = null // 支付方式
        private set
    var remarks: String? = null // 备注
        private set
    @SerializedName("backTime")
    var returnDate: String? = null // 预计返还时间
        private set
}
