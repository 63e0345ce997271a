/*
 * Holds a prepared RequestBody and submits it as a performance score when invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody

internal class OnCommitPerformanceScoreCall(
    private val jsonBody: RequestBody
) : Function0<Deferred<ApiResult<Any>>?> {
    override fun invoke(): Deferred<ApiResult<Any>>? {
        // The same body object is passed on every invoke.
        return WorkStationApiService.instance?.onCommitPerformanceScoreAsync(jsonBody)
    }
}
