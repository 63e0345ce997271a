/*
 * Binds a trainId to the service's train detail lookup, returning a Deferred list of TrainMsg on
 * invoke.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.publish.TrainMsg
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class GetTrainMsgDetailsCall(
        private val trainId: String
) : Function0<Deferred<ApiResult<List<TrainMsg>>>?> {
    override fun invoke(): Deferred<ApiResult<List<TrainMsg>>>?  {
        // Returns null if no service instance exists.
        return WorkStationApiService.instance?.getTrainMsgDetailsAsync(trainId)
    }
}
