package com.ixlalor.oa.model.project

import java.io.Serializable

/**
 * 开票流程基本信息
 */
open class InvoiceBasicInfo : Serializable {
    /**
     * 项目id
     */
    var projectId = ""
    /**
     * 开票事由
     */
    var reason = ""
    /**
     * 开票内容
     */
    var content = ""
    /**
     * 类型
     */
    var type = ""
    /**
     * 税率
     */
    var taxRate = ""
    /**
     * 合同总额
     */
    var amount = ""
    /**
     * 出资卡id
     */
    var outsideCardId: String? = null
    /**
     * 备注
     */
    var remarks : String? = null
}
