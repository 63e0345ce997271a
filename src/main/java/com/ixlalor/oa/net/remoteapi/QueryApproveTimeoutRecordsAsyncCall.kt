/*
 * Defers a queryApproveTimeoutRecordsAsync call until invoked, handing over the stored argument
 * map as is.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.approve.MyApplyList
import kotlinx.coroutines.Deferred

internal class QueryApproveTimeoutRecordsAsyncCall(private val args: HashMap<String, Any>) :
    () -> Deferred<ApiResult<MyApplyList>?>? {
    override fun invoke(): Deferred<ApiResult<MyApplyList>?>? {
        // The map is passed by reference, so changes made to it before invocation reach the
        // request; a null instance gives null.
        return WorkStationApiService.instance?.queryApproveTimeoutRecordsAsync(args)
    }
}
