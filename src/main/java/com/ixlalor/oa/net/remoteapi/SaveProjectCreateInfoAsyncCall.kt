package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

internal class SaveProjectCreateInfoAsyncCall(val builder: FormBody.Builder): () -> Deferred<ApiResult<Any>>? {
    /**
     * Callers must handle a null Deferred, returned whenever ProjectManageApi.instance is null.
     */
    override fun invoke(): Deferred<ApiResult<Any>>? {
        // Project creation is submitted through the cooperation project endpoint
        return ProjectManageApi.instance?.saveCooperationProjectInfoAsync(builder.build())
    }
}
