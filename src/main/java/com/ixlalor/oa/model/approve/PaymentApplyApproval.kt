/*
 * Gson-mapped model of a payment application under approval, renaming JSON keys onto Kotlin
 * property names.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName

/**
 * Only these three constructor properties feed the generated equals, hashCode, toString and copy.
 */
data class PaymentApplyApproval(
    @SerializedName("payTypeName")
    val payType: String?,
    val payAmount: String,
    @SerializedName("projectName")
    val projectName: String?
) : ApprovalBase() {

    /**
     * Body properties start as null and stay null when their JSON key is absent.
     */
    @SerializedName("name")
    var payName: String? = null

    /** 申请单类型 */
    @SerializedName("applyPayTypeName")
    var applyPayType: String? = null

    /** 收款人 */
    @SerializedName("recvPerson")
    var collectMoneyPerson: String? = null

    /** 开户银行名称 */
    @SerializedName("bank")
    var bankName: String? = null

    /** 银行账号 */
    var cardId: String? = null

    /** 累计已申请本次 */
    var paidAmount: String? = null

    /** 累计未申请本次 */
    var unpayAmount: String? = null

    /** 付款事由 */
    var reason: String? = null

    /** 合同id */
    @SerializedName("contractCode")
    var contractId: String? = null

}
