/*
 * Passes the given argument map to the processed-approval list request whenever it is invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.approve.MyApplyList
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class GetProcessedApproveListCall(
        private val args: HashMap<String, Any>
) : Function0<Deferred<ApiResult<MyApplyList>>?> {
    override fun invoke(): Deferred<ApiResult<MyApplyList>>? {
        // The same map object is passed, so entries changed before invoke are what the service
        // receives.
        return  WorkStationApiService.instance?.getProcessedApproveListAsync(args)
    }
}
