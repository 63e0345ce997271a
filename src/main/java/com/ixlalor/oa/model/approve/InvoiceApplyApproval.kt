/*
 * Holds one invoice application approval as Gson reads it from JSON, mapping short JSON keys onto
 * readable property names. Only the three constructor values count in the data class's equals,
 * hashCode, toString and copy, and every body property is left out of them. For example, two
 * records with the same invoice type, project name and amount compare equal even when their tax
 * fields differ. The body properties have private setters, so other code can only read them, while
 * Gson fills their backing fields by reflection.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName

//发票申请
data class InvoiceApplyApproval(
        @SerializedName(value = "invoiceTypeName", alternate = ["typeName"])
        val invoiceType: String,
        val projectName: String,
        val amount: String?
) : ApprovalBase() {

    @SerializedName("qksm")
    var factSheet: String? = null
        private set
    var projectNumber: String? = null
        private set

    /**
     * Gson fills this from either invoiceContent or content, and if both appear the last one read
     * wins. On serialization it writes only invoiceContent.
     */
    @SerializedName(value = "invoiceContent", alternate = ["content"])
    var invoiceContent: String? = null
        private set
    var total: String? = null
        private set
    var remarks: String? = null
        private set

    @SerializedName("cbplbName")
    var costType: String? = null
        private set
    @SerializedName("cbpje")
    var costAmount: String? = null
        private set
    @SerializedName("cbpblName")
    var costRate: String? = null
        private set
    @SerializedName("cbpslName")
    var costTaxRate: String? = null
        private set
    @SerializedName("cbpsftgName")
    var isProvideCostInvoice: String? = null
        private set
    @SerializedName("sflwfbName")
    var isLaborSubcontract: String? = null
        private set


    /**
     * The six tax and prepayment amounts below stay as strings, so any sum or formatting must
     * parse them first. Each is null when its key is missing or null in the JSON.
     */
    @SerializedName("yhsyj")
    var countryTax: String? = null
        private set
    @SerializedName("bdzzs")
    var localTax: String? = null
        private set
    @SerializedName("qysdsyj")
    var companyTax: String? = null
        private set
    @SerializedName("fjyj")
    var attachTax: String? = null
        private set
    @SerializedName("stydyj")
    var companyOutsidePay: String? = null
        private set
    @SerializedName("gkydyj")
    var otherPlacePay: String? = null
        private set

    @SerializedName(value = "rate", alternate = ["rateName"])
    var rateName: String? = null
        private set
    @SerializedName("accountName")
    var cardId: String? = null
        private set
    @SerializedName("collectTypeName")
    var collectWay: String? = null
        private set
    @SerializedName("zljsrName")
    var dataReceiver: String? = null
        private set
    @SerializedName(value = "applyReason", alternate = ["reason"])
    var reason: String? = null
        private set
    @SerializedName("kpfkdw")
    var paidUnit: String? = null
        private set
    @SerializedName("applyDeptUser")
    var applyUnit: String? = null
        private set
    @SerializedName(value = "enocCertName", alternate = ["enocCertNumber"])
    var outsideId: String? = null
        private set

}
