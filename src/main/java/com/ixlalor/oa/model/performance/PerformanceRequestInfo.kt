/*
 * Bundles nullable, mutable paging and filter values for a performance request.
 */
package com.ixlalor.oa.model.performance

/**
 * Paging defaults to -1 and the other filters to null.
 */
data class PerformanceRequestInfo(
    var pageNo: Int? = -1,
    var pageSize: Int? = -1,
    var minTime: String? = null,
    var maxTime: String? = null,
    var type: Int? = null,
    var state: Int? = null,//状态
    var ruleNameId: String? = null,//规则id
    var deptIds: String? = null, // 部门id
    var ruleNumberId: String? = null, // 考核编号
    var appealState: String? = null
)
