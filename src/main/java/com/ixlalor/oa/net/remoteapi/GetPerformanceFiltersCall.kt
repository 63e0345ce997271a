/*
 * Stateless singleton function that asks the service for the filter rules each time it is invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.performance.RuleInfo
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal object GetPerformanceFiltersCall : Function0<Deferred<ApiResult<RuleInfo>>?> {
    override fun invoke(): Deferred<ApiResult<RuleInfo>>? {
        // Returns null if the service instance is null.
        return WorkStationApiService.instance?.getPerformanceFiltersAsync()
    }
}
