/*
 * Holds a primaryKey and, on invoke, passes it to the service's question lookup, returning the
 * Deferred result.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.performance.PerformanceQuestionList
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class GetPerformanceQuestionAsyncCall(
    private val primaryKey: String
) : Function0<Deferred<ApiResult<PerformanceQuestionList>>?> {
    override fun invoke(): Deferred<ApiResult<PerformanceQuestionList>>? {
        // Returns null instead of a Deferred whenever the service instance is unset.
        return WorkStationApiService.instance?.getPerformanceQuestionAsync(primaryKey)
    }
}
