/*
 * Invoking forwards args to toGoOutApplyAsync and returns its Deferred result, or null while the
 * service instance is null.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class ToGoOutApplyAsyncCall(private val args: HashMap<String, Any>) : Function0<Deferred<ApiResult<Any>>?>{
    override fun invoke() = WorkStationApiService.instance?.toGoOutApplyAsync(args)
}
