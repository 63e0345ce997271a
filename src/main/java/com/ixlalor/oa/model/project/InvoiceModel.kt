/*
 * Describes a full invoicing request by adding fields to the project, reason, content, tax-rate
 * and amount fields it inherits. The added fields hold the client and applicant names, the amount
 * in words, the collection method, a tax breakdown and cost-invoice details. Every value is stored
 * as text: the first four added fields and isSubcontract default to an empty string, the rest to
 * null.
 */
package com.ixlalor.oa.model.project

import java.io.Serializable

/**
 * Serializable is already inherited from InvoiceBasicInfo, so all fields, parent ones included,
 * are written out together.
 */
class InvoiceModel :InvoiceBasicInfo(),Serializable{

    /**
     * 委托方名称
     */
    var invoicePayUnit = ""
    /**
     * 服务方（申请单位）名称
     */
    var applyUnit = ""
    /**
     * 开票金额 人民币（大写）
     */
    var amountRMB = ""
    /**
     * 代收方式
     */
    var collectType = ""

    /**
     * 受票方id
     */
    var receiverId :String?= null
    /**
     * 事实情况描述
     */
    var factDesc :String?= null
    /**
     * 应缴税款
     */
    var totalPay :String?= null
    /**
     * 企业所得税
     */
    var corporateIncomeTax :String?= null
    /**
     * 附加增值税
     */
    var attachTax:String? = null
    /**
     * 印花税
     */
    var stampDuty:String? = null
    /**
     * 本地支付税费
     */
    var localPayTax :String?= null
    /**
     * 非本地支付增值税
     */
    var nonLocalPay :String?= null
    /**
     * 非本地其他税费
     */
    var otherNonLocalPay :String?= null
    /**
     * 是否需要发票（提供发票的附件编号）
     */
    var isProvide :String?= null
    /**
     *未取得发票非外包成本费用
     */
    var appedix :String?= null

    /**
     *是否需要外包
     */
    var isSubcontract :String = ""
    /**
     * 成本发票金额(元)
     */
    var costTicketAmount :String?= null
    /**
     * 成本发票税率（%）
     */
    var costTicketRate :String?= null
    /**
     * 已提供发票的成本金额(元)
     */
    var isProvideCostTicket :String?= null
    /**
     * 成本发票类型
     */
    var costTicketType :String?= null
    /**
     * 成本发票税率（%）
     */
    var costTaxRate :String?= null
}
