/*
 * Fetches the detail of one project weekly by id.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.project.ProjectWeeklyDetail
import kotlinx.coroutines.Deferred

class GetProjectWeeklyDetailsAsyncCall(private val id: String) :
    () -> Deferred<ApiResult<ProjectWeeklyDetail>>?{
    /**
     * The result is a ProjectWeeklyDetail wrapped in ApiResult, and a null API instance yields
     * null with no call made.
     */
    override fun invoke(): Deferred<ApiResult<ProjectWeeklyDetail>>? =
        ProjectManageApi.instance?.getProjectWeeklyDetailsAsync(id)


}
