/*
 * Mutable holder for a reimbursement form; the general fields start as empty or zero text, while
 * the travel, overdraft and settlement fields stay null until set.
 */
package com.ixlalor.oa.model.project

class FeeReimbusementModel() {

    var projectId : String?=null
    var type :String = ""
    var totalAmount :String = "0"
    /**
     * This default pairs with totalAmount "0", written as the amount in Chinese words.
     */
    var rmb : String = "零元整"

    var remarks : String ?=null //报销说明
    var feeType : String = ""


    //出差费用字段
    var travelNum : String?= null
    var startDate : String?= null
    var endDate : String?= null
    var travelAddress : String?=null
    var travelAmount : String?=null
    var travelReason : String?=null
    var travelFeeType : String?=null


    var overdraftId : String?=null
    var companyName : String ?=null

    var supplementAmount : String ?=null
    var borrowAmount : String ?=null
    var returnAmount : String ?=null
    var appendixsId : String ?=null
}
