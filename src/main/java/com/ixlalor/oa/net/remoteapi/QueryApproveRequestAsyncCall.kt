/*
 * Holds query arguments and, when invoked, passes that same map to queryMyApplyAsync, returning
 * its pending result.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.approve.MyApplyList
import kotlinx.coroutines.Deferred

internal class QueryApproveRequestAsyncCall(private val args: HashMap<String, Any>)
    : () -> Deferred<ApiResult<MyApplyList>?>? {
    override fun invoke(): Deferred<ApiResult<MyApplyList>?>? {
        // Returns null without sending anything when the service instance is null.
        return WorkStationApiService.instance?.queryMyApplyAsync(args)
    }
}
