/*
 * Holds a form builder for a process-info request and builds the body at invoke time, not at
 * construction.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.approve.AttendanceFlowDetails
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

internal class GetProcessInfoCall(
        private val body: FormBody.Builder
) : Function0<Deferred<ApiResult<AttendanceFlowDetails>>?> {
    override fun invoke(): Deferred<ApiResult<AttendanceFlowDetails>>? {
        // A fresh FormBody is built on each invoke, and null comes back when the service is unset.
        return WorkStationApiService.instance?.getProcessInfoAsync(body.build())
    }
}
