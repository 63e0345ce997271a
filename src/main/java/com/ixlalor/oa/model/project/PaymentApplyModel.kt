package com.ixlalor.oa.model.project

/**
 * Amounts are held as strings, not numbers. The first seven fields default to empty and are never
 * null; the rest stay null until set.
 */
class PaymentApplyModel {
    var name = ""
    /**
     * 供方类型
     */
    var payType = ""
    /**
     * 申请付款类型
     */
    var applyPayType = ""
    //收款人
    var receivePerson = ""
    //开户银行
    var bank = ""
    //开户账户
    var cardId = ""
    //支付金额
    var payAmount = ""
    //付款事由
    var reason: String? = null
    //附件
    var appendix: String? = null
    //供方ID
    var handlePersonId: String? = null
    //项目Id
    var projectId: String? = null
    //合同Id
    var contractId: String? = null
    //建筑劳务费类型
    var laborFeeType: String? = null
    //备注
    var remarks: String? = null
    //未付款金额
    var unPayAmount: String? = null
    //已付款金额
    var paidAmount: String? = null
}
