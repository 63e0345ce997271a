/*
 * Captures procInsId and a reason and forwards both, in that order, to toCancelApplyForAsync when
 * invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

/**
 * 申请流程下撤回功能
 */
internal class ToCanceledApplyForAsyncCall(private val procInsId: String, private val reason: String)
    : () -> Deferred<ApiResult<Any>?>? {
    override fun invoke(): Deferred<ApiResult<Any>?>? {
        // Returns null when the service instance is null.
        return WorkStationApiService.instance?.toCancelApplyForAsync(procInsId, reason)
    }
}
