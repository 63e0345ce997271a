/*
 * Submits tender file fee application form data through ProjectManageApi, building the body on
 * invoke.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

internal class SaveTenderFileFeeApplyAsyncCall(val builder: FormBody.Builder): () -> Deferred<ApiResult<Any>>? {

    override fun invoke(): Deferred<ApiResult<Any>>? {
        // The result is null when ProjectManageApi.instance is null; otherwise it is the API
        // call's Deferred.
        return ProjectManageApi.instance?.saveTenderFileFeeApplyAsync(builder.build())
    }
}
