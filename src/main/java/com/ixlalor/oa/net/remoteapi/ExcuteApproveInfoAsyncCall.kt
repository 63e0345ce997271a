/*
 * Invoking forwards the args map to excuteApproveInfoAsync and returns its Deferred, or null
 * without a service instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class ExcuteApproveInfoAsyncCall(private val args: HashMap<String, Any>) : Function0<Deferred<ApiResult<Any>>?>{
    override fun invoke() = WorkStationApiService.instance?.excuteApproveInfoAsync(args)
}
