/*
 * Submits outsourcing fee application form data through ProjectManageApi, deferring body
 * construction until invoke.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

internal class SaveOutsourcingFeeApplyAsyncCall(val builder: FormBody.Builder): () -> Deferred<ApiResult<Any>>? {
    override fun invoke(): Deferred<ApiResult<Any>>? {
        // The result is null when ProjectManageApi.instance is null; otherwise it is the API
        // call's Deferred.
        return ProjectManageApi.instance?.saveOutsourcingFeeApplyAsync(builder.build())
    }
}
