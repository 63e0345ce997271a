/*
 * Saves cooperation project info from a form builder.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

/**
 * Notes: 保存外协项目信息
 */
class SaveCooperationProjectInfoAsyncCall(private val build: FormBody.Builder) :
    () -> Deferred<ApiResult<Any>>?{
    override fun invoke(): Deferred<ApiResult<Any>>? {
        // Turns the builder into a FormBody on every invoke and hands it to
        // saveCooperationToCoopProjectInfoAsync, or returns null when there is no API instance.
        return ProjectManageApi.instance?.saveCooperationToCoopProjectInfoAsync(build.build())
    }

}
