/*
 * Invoking returns deleteTrainRecordAsync's Deferred for the held train id, or null when the
 * service instance is null.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class DeleteTrainRecordAsyncCall(private val trainId: String) : Function0<Deferred<ApiResult<Any>>?> {
    override fun invoke() = WorkStationApiService.instance?.deleteTrainRecordAsync(trainId)
}
