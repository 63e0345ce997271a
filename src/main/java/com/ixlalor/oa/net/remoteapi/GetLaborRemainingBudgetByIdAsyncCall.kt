/*
 * Fetches the remaining labor budget for a project.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

/**
 *Notes:获取可申请的外协劳务费额度
 */
class GetLaborRemainingBudgetByIdAsyncCall(private val projectId: String) :
    () -> Deferred<ApiResult<Map<String,String>>>? {

    /**
     * The payload is a plain string-to-string map rather than a model class, so callers read its
     * values by key.
     */
    override fun invoke(): Deferred<ApiResult<Map<String, String>>>? =
        ProjectManageApi.instance?.getLaborRemainingBudgetByIdAsync(projectId)

}
