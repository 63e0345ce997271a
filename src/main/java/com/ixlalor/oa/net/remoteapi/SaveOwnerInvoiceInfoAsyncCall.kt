/*
 * Submits owner invoice form data through ProjectManageApi, building the form body only when
 * invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

internal class SaveOwnerInvoiceInfoAsyncCall(val builder: FormBody.Builder): () -> Deferred<ApiResult<Any>>? {
    override fun invoke(): Deferred<ApiResult<Any>>? {
        // The builder's current fields are encoded now, and the result is null without an API
        // instance.
        return ProjectManageApi.instance?.saveOwnerInvoiceInfoAsync(builder.build())
    }
}
