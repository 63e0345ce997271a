/*
 * Submits a labor service fee application as a form.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

/**
 * Notes: 外协劳务费申请
 */
class LaborServiceFeeApplyAsyncCall(private val build: FormBody.Builder) :
    () -> Deferred<ApiResult<Any>>? {
    override fun invoke(): Deferred<ApiResult<Any>>? {
       // The builder is built here, at invoke time, so entries added after construction are still
       // sent.
       return ProjectManageApi.instance?.LaborServiceFeeApplyAsync(build.build())
    }

}
