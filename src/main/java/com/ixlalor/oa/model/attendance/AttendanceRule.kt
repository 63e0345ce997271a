package com.ixlalor.oa.model.attendance

/**
 * 考勤规则
 */
data class AttendanceRule(
        val isFlexible: Int,
        val offTimeEnd: Long,
        val onTimeStart: Long,
        val offTimeStart: Long,
        val flexibleWorkingTime: Long,
        val offworkTime: Long,
        val ruleName: String,
        val onTimeEnd: Long,
        val onworkTime: Long
)
