/*
 * Passes the stored values map to deleteMessageAsync on each invoke, and returns null when no
 * service instance exists.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class DeleteMessageAsyncCall(private val values: HashMap<String, Any>) : Function0<Deferred<ApiResult<Any>>?> {
    override fun invoke() = WorkStationApiService.instance?.deleteMessageAsync(values)
}
