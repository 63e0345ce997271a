/*
 * Carries a parameter map to the project list request and returns the service's Deferred list on
 * invoke.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.project.ProjectModel
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class GetProjectListCall(
        private val param: HashMap<String, Any>
) : Function0<Deferred<ApiResult<List<ProjectModel>>>?> {
    override fun invoke(): Deferred<ApiResult<List<ProjectModel>>>? {
        // Returns null when the service instance is null.
        return WorkStationApiService.instance?.getProjectListAsync(param)
    }
}
