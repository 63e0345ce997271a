/*
 * Invoking passes the held values map to getAnnounceListAsync and gives a Deferred
 * AnnounceInfoList result, or null when WorkStationApiService.instance is null.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.publish.AnnounceInfoList
import kotlinx.coroutines.Deferred

class GetAnnounceListAsyncCall(private val values: HashMap<String, Any>) : Function0<Deferred<ApiResult<AnnounceInfoList>>?> {
    override fun invoke() = WorkStationApiService.instance?.getAnnounceListAsync(values)
}
