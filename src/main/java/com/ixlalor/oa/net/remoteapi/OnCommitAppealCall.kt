/*
 * Submits an appeal for the given id with its remark text when invoked, returning an untyped
 * ApiResult.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class OnCommitAppealCall(
        private val id: String,
        private val remark: String
) : Function0<Deferred<ApiResult<Any>>?> {
    override fun invoke(): Deferred<ApiResult<Any>>? {
        // Returns null, with no submission, when the service instance is null.
        return WorkStationApiService.instance?.onCommitAppealAsync(id, remark)
    }
}
