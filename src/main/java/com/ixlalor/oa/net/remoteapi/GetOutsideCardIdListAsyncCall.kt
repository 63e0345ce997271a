/*
 * Fetches outside card id entries for a project and a type string.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.project.OutsideCardIdModel
import kotlinx.coroutines.Deferred

class GetOutsideCardIdListAsyncCall(private val projectId: String, private val type: String) :
    () -> Deferred<ApiResult<List<OutsideCardIdModel>>>? {

    /**
     * Both strings pass through as given, so each pair of projectId and type needs its own
     * instance.
     */
    override fun invoke(): Deferred<ApiResult<List<OutsideCardIdModel>>>? =
        ProjectManageApi.instance?.getOutsideCardIdListAsync(projectId, type)

}
