/*
 * Stores the argument map and, on invocation, sends it through sendSealApplyAsync with an untyped
 * result payload.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

/**
 * 发布用印申请
 */
internal class SendSealApplyAsyncCall(private val args: HashMap<String, Any>)
    : () -> Deferred<ApiResult<Any>?>? {
    override fun invoke(): Deferred<ApiResult<Any>?>? {
        // Null when the service instance is null.
        return WorkStationApiService.instance?.sendSealApplyAsync(args)
    }
}
