/*
 * Holds one month's attendance view as immutable values: per-day records plus one summary record
 * for the month. Each day nests its punch-card entries as AttendanceLocation values and its
 * process entries as string maps. Counts, durations and penalties are nullable strings, so any
 * arithmetic must parse them first.
 */
package com.ixlalor.oa.model.attendance

/**
 * Both parts are nullable, so a view may carry no days, no summary, or neither.
 */
data class AttendanceMonthViewDetails(
    val dayList: List<DayDetails>?,
    val monthRecord: MonthRecord?
) {
    data class MonthRecord(
        val monthTime: String?,
        val needDays: String?,
        val realDays: String?,
        val absenteeismDays: String?,
        val lateNum: String?,
        val leaveearlyNum: String?,
        val absenteeismNum: String?,
        val extraAbsenteeismNum: String?,
        val onworkNopunchNum: String?,
        val offworkNopunchNum: String?,
        val leaveDays: String?,
        val overtimeDays: String?,
        val evectionDays: String?,
        val outHours: String?,
        val latePenalty: String?,
        val leaveearlyPenalty: String?,
        val absenteeismPenalty: String?,
        val administrativePenalty: String?,
        val salary: String?
    )

    /**
     * As a plain class, equal-field instances compare unequal and have no copy(); amStatus and
     * pmStatus cannot be null.
     */
    class DayDetails(
        val dateTime: String?,
        val offdutytime: String?,
        val absenteeismTime: String?,
        val punchCardItemList: List<AttendanceLocation>?,
        val overtimeDays: String?,
        val leaveearlyTime: String?,
        val leaveDays: String?,
        val ondutyTime: String?,
        val ondutyCount: String?,
        val offdutyCount: String?,
        val lateTime: String?,
        val outHours: String?,
        val evectionDays: String?,
        val id: String?,
        val amStatus: String,
        val pmStatus: String,
        val processList: List<Map<String, String>>?
    )

    /**
     * Coordinates may be null, but createTime and location are required.
     */
    data class AttendanceLocation(
        val longitude: Double?,
        val latitude: Double?,
        val createTime: Long,
        val location: String
    )
}
