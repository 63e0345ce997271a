/*
 * Submits tender proxy fee application form data through ProjectManageApi when the callable is
 * invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

internal class SaveTenderProxyFeeApplyAsyncCall(val builder: FormBody.Builder): () -> Deferred<ApiResult<Any>>? {

    override fun invoke(): Deferred<ApiResult<Any>>? {
        // The body is built at call time, and the result is null if no API instance exists.
        return ProjectManageApi.instance?.saveTenderproxyFeeApplyAsync(builder.build())
    }
}
