/*
 * Fetches the fee budget of one project as a FeeBudgetModel result, returning null when
 * ProjectManageApi.instance is null.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.project.FeeBudgetModel
import kotlinx.coroutines.Deferred

 class GetFeeBudgetAsyncCall(private val projectId: String) :
    () -> Deferred<ApiResult<FeeBudgetModel>>?{

    override fun invoke(): Deferred<ApiResult<FeeBudgetModel>>? =
        ProjectManageApi.instance?.getFeeBudgetAsync(projectId)

}
