/*
 * Packages a form builder as a no-argument function that, when invoked, starts the
 * onPublishTrainMsgAsync request on the shared service.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.IdInfo
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

/**
 * onPublishTrainMsg异步处理器
 */
internal class PublishTrainMsgAsyncCall(private val builder: FormBody.Builder) : () -> Deferred<ApiResult<IdInfo>?>? {
    override fun invoke(): Deferred<ApiResult<IdInfo>?>? {
        // The form body is built on each invocation, so it holds whatever fields the builder has
        // at that moment; a null service instance yields null and no request.
        return WorkStationApiService.instance?.onPublishTrainMsgAsync(builder.build())
    }
}
