/*
 * Holds start and end time strings and passes both, in that order, to getBunissTripDurationAsync
 * when invoked, or returns null without a service instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class GetBunissTripDurationAsyncCall(private val startTime: String, private val endTime: String) : Function0<Deferred<ApiResult<Any>>?> {
    override fun invoke() = WorkStationApiService.instance?.getBunissTripDurationAsync(startTime, endTime)
}
