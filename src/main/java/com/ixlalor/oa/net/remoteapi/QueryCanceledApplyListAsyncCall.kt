/*
 * Function object that calls queryCanceledApplyListAsync with its stored arguments each time it is
 * invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.approve.MyApplyList
import kotlinx.coroutines.Deferred

internal class QueryCanceledApplyListAsyncCall(private val args: HashMap<String, Any>)
    : () -> Deferred<ApiResult<MyApplyList>?>? {
    override fun invoke(): Deferred<ApiResult<MyApplyList>?>? {
        // Each invoke calls the service again; the result is null when the service instance is
        // null.
        return WorkStationApiService.instance?.queryCanceledApplyListAsync(args)
    }
}
