/*
 * Defers doLeaveApplyAsync with the held args map until invoked, and a null service instance makes
 * invoke return null.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class DoLeaveApplyAsyncCall(private val args: HashMap<String, Any>) : Function0<Deferred<ApiResult<Any>>?>{
    override fun invoke() = WorkStationApiService.instance?.doLeaveApplyAsync(args)
}
