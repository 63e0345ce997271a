/*
 * Binds an integer state filter to the train list request and passes it unchanged on invoke.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.publish.TrainList
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class GetTrainsListCall(
        private val state: Int
) : Function0<Deferred<ApiResult<TrainList>>?> {
    override fun invoke(): Deferred<ApiResult<TrainList>>? {
        // Returns null if the service instance is null.
        return WorkStationApiService.instance?.getTrainsListAsync(state)
    }
}
