/*
 * Function object that starts tobeProcessApproveListAsync with its stored argument map each time
 * it is invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.approve.MyApplyList
import kotlinx.coroutines.Deferred

/**
 * 查询待处理申请列表
 */
internal class TobeProcessApproveListAsyncCall(private val args: HashMap<String, Any>)
    : () -> Deferred<ApiResult<MyApplyList>?>? {
    override fun invoke(): Deferred<ApiResult<MyApplyList>?>? {
        // Callers must handle null, which is returned when the service instance is null.
        return WorkStationApiService.instance?.tobeProcessApproveListAsync(args)
    }
}
