/*
 * Fetches the list of project data for one project.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.project.ProjectDataModel
import kotlinx.coroutines.Deferred

class GetProjectDataListAsyncCall(private val projectId: String) :
    () -> Deferred<ApiResult<List<ProjectDataModel>>>? {

    /**
     * Returns null when ProjectManageApi.instance is null, so callers must check for a missing
     * Deferred before awaiting.
     */
    override fun invoke(): Deferred<ApiResult<List<ProjectDataModel>>>? =
        ProjectManageApi.instance?.getProjectDataListAsync(projectId)

}
