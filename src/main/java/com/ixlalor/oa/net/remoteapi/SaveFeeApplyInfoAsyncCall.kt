/*
 * Submits fee application form data through ProjectManageApi when invoked, not when constructed.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

internal class SaveFeeApplyInfoAsyncCall(val builder: FormBody.Builder): () -> Deferred<ApiResult<Any>>? {
    override fun invoke(): Deferred<ApiResult<Any>>? {
        // The form body is built here, so fields added to the builder up to this call are
        // included; null if no API instance exists.
        return ProjectManageApi.instance?.saveFeeApplyInfoAsync(builder.build())
    }
}
