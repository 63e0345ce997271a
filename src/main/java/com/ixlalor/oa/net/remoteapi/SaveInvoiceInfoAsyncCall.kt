/*
 * Submits invoice form data when invoked, reading the builder out of a shared reference at call
 * time.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

internal class SaveInvoiceInfoAsyncCall(val builder: Ref.ObjectRef<*>): () -> Deferred<ApiResult<Any>>? {

    override fun invoke(): Deferred<ApiResult<Any>>? {
        // The cast throws if the reference holds anything but a FormBody.Builder; the result is
        // null with no API instance.
        return ProjectManageApi.instance?.saveInvoiceInfoAsync(((builder.element) as FormBody.Builder).build())
    }
}
