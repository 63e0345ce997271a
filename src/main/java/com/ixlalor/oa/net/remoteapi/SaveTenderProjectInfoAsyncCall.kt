/*
 * Submits tender project form data through ProjectManageApi, deferring the form build until
 * invoke.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

internal class SaveTenderProjectInfoAsyncCall(val builder: FormBody.Builder): () -> Deferred<ApiResult<Any>>? {

    override fun invoke(): Deferred<ApiResult<Any>>? {
        // The builder's current fields are encoded now, and the result is null without an API
        // instance.
        return ProjectManageApi.instance?.saveTenderProjectInfoAsync(builder.build())
    }
}
