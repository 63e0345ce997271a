/*
 * Holds a tender deposit record as mutable properties: required text fields start as empty
 * strings, optional ones start as null, and both flags start false.
 */
package com.ixlalor.oa.model.project

/**
 * 投标保证金
 */
class TenderDepositModel {
    var projectId: String = ""
    var proId: String = ""
    var cardId: String? = null // 银行卡号
    var amount: String = ""
    var amountStatus: String? = null
    var payWay: String = ""
    var buyWay: String = ""
    var bank: String? = null
    var payDate: String = ""
    var returnDate: String? = null
    var remarks: String? = null
    var appendix: String? = null
    var chargeUnit: String? = null
    var tenderUnit: String? = null
    var isCompanyBuy = false
    var isDeductionDeposit = false
}
