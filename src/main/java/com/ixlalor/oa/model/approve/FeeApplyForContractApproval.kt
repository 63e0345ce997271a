/*
 * Models a fee application awaiting approval. Amount and payment way come from the constructor;
 * the other properties can only be read from outside and are filled when Gson parses the JSON.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName

//费用申请审批
data class FeeApplyForContractApproval(
    val amount: String,
    val payWay: String,
    val payDate: String? = null
) : ApprovalBase() {
    //资金属性
    var capitalStatusName: String? = null
        private set
    var cardId: String? = null
        private set
    /**
     * The JSON key bank fills bankName. takeDept and backTime below are mapped onto unit and
     * returnDate the same way.
     */
    @SerializedName("bank") var bankName: String? = null
        private set
    //支付方式
    var payWayLabel: String? = null
        private set
    var projectName: String? = null
        private set
    //经费类别
    @SerializedName("projectTypeName") var projectType: String? = null
        private set
    var remarks: String? = null
        private set
    //领用单位
    @SerializedName("takeDept") var unit: String? = null
        private set
    @SerializedName("backTime") var returnDate: String? = null
        private set
}
