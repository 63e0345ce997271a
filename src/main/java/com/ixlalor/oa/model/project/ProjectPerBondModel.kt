/*
 * Holds a project bond payment record as mutable fields; amount and dates are plain strings, so
 * nothing here parses or validates them.
 */
package com.ixlalor.oa.model.project

class ProjectPerBondModel {
    var capitalStatus: String? = null
    var returnDate: String? = null
    var projectId: String = ""
    var chargeUnit: String = ""//缴纳单位
    var bank: String = ""//银行账号
    var cardId: String = ""
    var amount: String = ""
    var payWay: String = ""//支付方式
    var payDate: String = ""//支付日期
    var remark: String? = ""//备注
    var appendix: String? = ""//附件
    var proId = ""
}
