package com.ixlalor.oa.model.approve

import com.google.gson.JsonElement

//请假审批
data class AttendanceFlowDetails(
    var instance: JsonElement?,
    val flowList: List<ProcessRecord>?,
    val assignee: String,
    val assigneePhoto: String?,
    val status: String, //审批状态
    val currentAuditor: String?, //当前审批人
    val proDefKey: String,
    //解析后的详情
    var content: Any? = null
)
