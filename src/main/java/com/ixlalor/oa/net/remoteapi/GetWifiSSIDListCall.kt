/*
 * Stateless singleton that requests the Wi-Fi SSID list from the service each time it is invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.attendance.WifiList
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal object GetWifiSSIDListCall : Function0<Deferred<ApiResult<WifiList>>?> {
    override fun invoke(): Deferred<ApiResult<WifiList>>? {
        // Returns null when the service is unset.
        return WorkStationApiService.instance?.getWifiSSIDListAsync()
    }
}
