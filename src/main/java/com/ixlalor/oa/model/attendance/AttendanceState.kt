package com.ixlalor.oa.model.attendance

/**
 * 考勤状态
 */
data class AttendanceState(
        val punchTime: String
)
