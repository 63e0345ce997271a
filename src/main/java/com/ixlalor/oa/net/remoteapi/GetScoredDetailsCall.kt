/*
 * Binds a parameter map to the scored-details request, whose Deferred holds a list of
 * PerformanceDeatails on invoke.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.performance.PerformanceDeatails
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class GetScoredDetailsCall(
        private val map: HashMap<String, Any>
) : Function0<Deferred<ApiResult<List<PerformanceDeatails>>>?> {
    override fun invoke(): Deferred<ApiResult<List<PerformanceDeatails>>>? {
        // Returns null if the service instance is unset.
        return WorkStationApiService.instance?.getScoredDetailsAsync(map)
    }
}
