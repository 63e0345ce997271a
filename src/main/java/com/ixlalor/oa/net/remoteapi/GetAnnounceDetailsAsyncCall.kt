/*
 * Invoking asks getAnnounceDetailsAsync for the held id and returns a Deferred list of
 * AnnounceInfo, or null without a service instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.publish.AnnounceInfo
import kotlinx.coroutines.Deferred

class GetAnnounceDetailsAsyncCall(private val id: String) : Function0<Deferred<ApiResult<List<AnnounceInfo>>>?>{
    override fun invoke() = WorkStationApiService.instance?.getAnnounceDetailsAsync(id)
}
