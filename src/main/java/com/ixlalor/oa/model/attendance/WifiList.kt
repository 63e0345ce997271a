/*
 * Immutable holder of a date, an optional list of WifiInfo entries and a nullable permission flag.
 */
package com.ixlalor.oa.model.attendance

/**
 * WifiList。
 */
data class WifiList(
        val date: Long,
        val wifiList: List<WifiInfo>?,
        val appPunchPermission: Boolean?
) {
    /**
     * Only remarks may be null here.
     */
    data class WifiInfo(
            val remarks: String?,
            val wifiName: String,
            val ssid: String
    )
}
