/*
 * Submits a payment application as a form body when invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

/**
 *Notes:提交付款申请
 */
class CommitPaymentApplyAsyncCall(private val body: FormBody.Builder) :
    () -> Deferred<ApiResult<Any>>? {

    /**
     * build() runs on every invoke, so fields added to the builder before the call are included.
     */
    override fun invoke(): Deferred<ApiResult<Any>>? =
        ProjectManageApi.instance?.commitPaymentApplyAsync(body.build())

}
