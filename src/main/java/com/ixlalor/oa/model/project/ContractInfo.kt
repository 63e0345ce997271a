package com.ixlalor.oa.model.project

/**
 * 合同检索model
 */
class ContractInfo {

    /**
     * Amounts are kept as strings, and each stays null until it is set.
     */
    var total: String? = null //总金额

    var paid: String? = null //已付金额

    var unpay: String? = null //应付金额
}
