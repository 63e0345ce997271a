/*
 * Submits an owner-type labor service application as a form.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

/**
 * Notes: 业主类劳务费申请
 */
class OwnerLaborServiceApplyAsyncCall(private val build: FormBody.Builder) :
    () -> Deferred<ApiResult<Any>>? {
    override fun invoke(): Deferred<ApiResult<Any>>? {
       // Building the form inside invoke means each call sends the builder's current entries.
       return ProjectManageApi.instance?.OwnerLaborServiceApplyAsync(build.build())
    }

}
