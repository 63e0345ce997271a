/*
 * Captures an id and a remark and forwards both, in that order, to onRejectAppealAsync when
 * invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

/**
 * 驳回申诉
 */
internal class RejectAppealAsyncCall(private val id: String, private val remark: String) : () -> Deferred<ApiResult<Any>?>? {
    override fun invoke(): Deferred<ApiResult<Any>?>? {
        // Yields null when no service instance exists.
        return WorkStationApiService.instance?.onRejectAppealAsync(id, remark)
    }
}
