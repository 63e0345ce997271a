/*
 * Each invoke passes the held args to toOnWorkTimeoutApplyAsync and returns its Deferred, or null
 * when WorkStationApiService.instance is null.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class ToOnWorkTimeoutApplyAsyncCall(private val args: HashMap<String, Any>) : Function0<Deferred<ApiResult<Any>>?>{
    override fun invoke() = WorkStationApiService.instance?.toOnWorkTimeoutApplyAsync(args)
}
