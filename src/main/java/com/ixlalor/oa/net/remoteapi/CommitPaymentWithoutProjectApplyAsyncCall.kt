/*
 * Submits a payment application through commitPaymentWithoutProjectApplyAsync, sending the form
 * built from the held builder.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

/**
 *Notes: 提交无项目号的付款申请
 */
class CommitPaymentWithoutProjectApplyAsyncCall(private val body: FormBody.Builder) :
    () -> Deferred<ApiResult<Any>>? {

    /**
     * Yields null instead of a Deferred when ProjectManageApi.instance is null.
     */
    override fun invoke(): Deferred<ApiResult<Any>>? =
        ProjectManageApi.instance?.commitPaymentWithoutProjectApplyAsync(body.build())

}
