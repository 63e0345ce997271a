/*
 * Carries a labor-fee payment approval that Gson parses from JSON, mostly under short keys, with
 * several properties also accepting an alternate key. Equality, hashing, toString and copy cover
 * only projectName, payName and payAmount, and every other field stays outside them. The body
 * properties have private setters, so Kotlin code can only read them, and their values come from
 * Gson's reflective writes.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName

//劳务费支付审批
data class LaborFeeApproval(
        val projectName: String,
        val payName: String,
        @SerializedName("bcsflwf")
        val payAmount: String
) : ApprovalBase() {

    /**
     * Gson accepts either bsqlwfxzName or serviceFeeNatureName here, and if both are present the
     * last one read wins.
     */
    @SerializedName(value = "bsqlwfxzName", alternate = ["serviceFeeNatureName"])
    var laborNature: String? = null
        private set
    @SerializedName(value = "collectTypeName", alternate = ["acountTypeName"])
    var laborFeeWay: String? = null
        private set
    @SerializedName("feeTypeName")
    var laborType: String? = null
        private set
    @SerializedName("deptName")
    var laborUnit: String? = null
        private set

    @SerializedName("acountRate")
    var paidRate: String? = null
        private set
    @SerializedName("acountAmount")
    var thisTimePayed: String? = null
        private set


    @SerializedName(value = "jedx", alternate = ["bcsflwfCh"])
    var rmb: String? = null
        private set
    var rate: String? = null
        private set

    @SerializedName("lwfjszj")
    var laborTotal: String? = null
        private set
    @SerializedName("lwfyk")
    var laborBalance: String? = null
        private set
    @SerializedName("lwfyjzj")
    var contractTotal: String? = null
        private set
    @SerializedName(value = "bcjdk", alternate = ["progressAmount"])
    var thisScheduleAmount: String? = null
        private set
    @SerializedName(value = "wykk", alternate = ["penalSum"])
    var subAmount: String? = null
        private set
    @SerializedName("qtkk")
    var otherSubAmount: String? = null
        private set
    @SerializedName("sgaqjqwjxwkk")
    var constractionSubAmount: String? = null
        private set
    @SerializedName("clkk")
    var materialSubAmount: String? = null
        private set
    @SerializedName("yzfjdk")
    var paidScheduleAmount: String? = null
        private set
    @SerializedName(value = "jscs", alternate = ["amountTimes"])
    var paidTimes: String? = null
        private set
    @SerializedName("qtfy")
    var otherFee: String? = null
        private set
    @SerializedName(value = "proTypeName", alternate = ["worksProjectTypeName"])
    var projectType: String? = null
        private set
    @SerializedName("workPlace")
    var workAddress: String? = null
        private set
    @SerializedName("lwfjszgr")
    var workTotalDays: String? = null
        private set
    @SerializedName("lwfhtdj")
    var contractPrice: String? = null
        private set
    /**
     * This is kept as a raw JSON object rather than a typed model. With Gson's default settings,
     * numeric values inside it arrive as Double, so an id of 12 reads back as 12.0.
     */
    @SerializedName(value = "contractId", alternate = ["contract"])
    var contractNo: Map<String, Any?>? = null
        private set
    /**
     * Unlike its neighbours, this is a val that starts as an empty string, so Kotlin code cannot
     * assign it. Only Gson's reflective write from bcjsgr changes it.
     */
    @SerializedName("bcjsgr")
    val thisWorkDays: String? = ""
    var remarks: String? = null
        private set

}
