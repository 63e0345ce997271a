/*
 * Models a fee reimbursement approval on top of ApprovalBase, with amount read from the JSON key
 * hj. Gson fills the read-only trip details.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName

//费用报销
data class FeeReimbursementApproval(
    val feeTypeName: String,
    val feeType: String,
    val typeName: String?,
    @SerializedName("hj") val amount: String
) : ApprovalBase() {

    var projectName: String? = null
        private set
    var startDate: String? = null
        private set
    var endDate: String? = null
        private set
    @SerializedName("busiPlace") var place: String? = null
        private set
    @SerializedName("busiReason") var reason: String? = null
        private set
    /**
     * Stays null when the JSON has no items array, so callers must handle null.
     */
    var items: List<RemibursementList>? = null
        private set
}
