package com.ixlalor.oa.model.approve

/**
 * 员工
 */
data class StaffInfo(
        val id: String,
        val name: String,
        val self: Boolean
)
