/*
 * Holds one labor fee application as mutable properties with no behaviour of its own. Every
 * amount, rate, day count and date is kept as text. Non-null fields start as empty strings, and
 * optional fields start as null.
 */
package com.ixlalor.oa.model.project

import java.io.Serializable

class LaborFeeModel : Serializable {
    var settlementTimes: String? = null

    /**
     * Java serialization also writes this map, so any map assigned here must itself be
     * serializable, or writing the whole object throws.
     */
    var remainingBudgetData: Map<String, String>? = null


    /**
     * 是否非包干
     * */
    var isFreeProject = true

    var appendix: String? = null

    /**
     * Non-null text fields like this one start empty rather than null, so an unset value shows up
     * as an empty string.
     */
    var projectId: String = ""

    var projectType: String = ""

    var contractId: String? = null

    var payWay: String = ""

    var payName: String = ""

    var contractPrice: String = ""

    var contractTotal: String = ""

    var laborFeePaidTotal: String = ""

    var workTotalDays: String = ""

    var laborNature: String = ""

    var workDays: String = ""

    var workPlace: String? = null

    var schedulePayment: String = ""

    var thisTimeAmount: String = ""

    var thisTimeLaborFee: String = ""

    var thisTimeLaborFeeRMB: String = ""

    var deductionForConstruction: String? = null

    var deductionForMaterial: String? = null

    var deductionForOther: String? = null

    var deductionForBreachOfContract: String? = null

    var taxRate: String? = null

    var laborType: String = ""

    var remarks: String? = null

    var unitName: String? = null

    var settlementRate: String? = null

    var otherFee: String? = null

    var laborFeeBalance: String? = null

    var paidAmount: String? = null
}
