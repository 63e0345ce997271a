/*
 * Attendance approval details such as reason, location, duration and leave type, on top of the
 * shared base fields.
 */
package com.ixlalor.oa.model.approve

import java.io.Serializable

data class AttendanceApproval(
    val name: String?,
    val reason: String?,
    val location: String?,
    val duration: String,
    val leaveType: Int,
    val overtimePlace: String,
    val overtimePlaceName: String
) : ApprovalBase(), Serializable
