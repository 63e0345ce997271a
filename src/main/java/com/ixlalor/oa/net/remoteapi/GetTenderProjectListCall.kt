/*
 * Same shape as the project list call, but it uses the tender project service method and expects
 * an ArrayList.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.project.ProjectModel
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class GetTenderProjectListCall(
        private val param: HashMap<String, Any>
) : Function0<Deferred<ApiResult<ArrayList<ProjectModel>>>?> {
    override fun invoke(): Deferred<ApiResult<ArrayList<ProjectModel>>>? {
        // Returns null when the service instance is null.
        return WorkStationApiService.instance?.getTenderProjectListAsync(param)
    }
}
