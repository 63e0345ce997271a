/*
 * Immutable holder of paired am and pm fields, each nullable, with locations nested as
 * LocationInfo.
 */
package com.ixlalor.oa.model.attendance

/**
 * 考勤记录
 */
data class AttendanceRecord(
        val amLocation: LocationInfo?,
        val pmLocation: LocationInfo?,
        val amRecord: String?,
        val pmRecord: String?,
        val am: String?,
        val pm: String?
) {
    /**
     * Longitude, latitude and location text, none of which may be null.
     */
    data class LocationInfo(
            val longitude: Double,
            val latitude: Double,
            val location: String
    )
}
