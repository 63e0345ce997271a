/*
 * Defines four distinct integer entry types, 1 to 4, for the cost request page. It also defines
 * CostReqPageType, a source-retained annotation for marking the properties, setters, locals and
 * parameters that hold one of these types.
 */
package com.ixlalor.oa.widgets.commons

/**
 * 费用申请页面
 * 各表格进入类型
 **/
class CostReqType{
    @Target(AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.PROPERTY, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class CostReqPageType

    companion object {
        const val SECURITY_DEPOSIT_TYPE = 1
        const val TENDER_OUTSOURCING_FEE_TYPE = 2
        const val TENDER_FILE_BUY_TYPE = 3
        const val TENDER_PROXY_TYPE = 4
    }
}
