/*
 * Each invoke reads WorkStationApiService.instance again and forwards args to
 * excuteAutoApproveInfoAsync, so it returns null until an instance exists.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class ExcuteAutoApproveInfoAsyncCall(private val args: HashMap<String, Any>) : Function0<Deferred<ApiResult<Any>>?> {
    override fun invoke() =
        WorkStationApiService.instance?.excuteAutoApproveInfoAsync(args)
}
