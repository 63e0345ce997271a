/*
 * Holds one leave request: type code, start and end times, and duration.
 */
package com.ixlalor.oa.model.approve

data class HolidayInfo(
    val leaveType: Int,
    val startTime: String, //开始时间
    val endTime: String, //结束时间
    val duration: Int //时长

)
