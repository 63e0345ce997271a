/*
 * Keeps a form builder and turns it into the request body only when invoked, then asks the service
 * for the score list.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.performance.PerformanceScoreList
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

internal class GetPerformanceScoreListCall(
    private val builder: FormBody.Builder
) : Function0<Deferred<ApiResult<PerformanceScoreList>>?> {
    override fun invoke(): Deferred<ApiResult<PerformanceScoreList>>? {
        // build() runs on each invoke, so fields added to the builder beforehand are included.
        return WorkStationApiService.instance?.getPerformanceScoreListAsync(builder.build())
    }
}
