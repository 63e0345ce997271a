/*
 * Defers deleting one project weekly, identified by the stored id, until invoke calls
 * deleteProjectWeeklyAsync.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class DeleteProjectWeeklyAsyncCall(private val id: String) :
    () -> Deferred<ApiResult<Any>>?{
    override fun invoke(): Deferred<ApiResult<Any>>? =
        ProjectManageApi.instance?.deleteProjectWeeklyAsync(id)


}
