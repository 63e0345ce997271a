/*
 * Each invoke returns getAppealDetailsAsync's Deferred AppealModel result for the held id, or null
 * with no service instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.performance.AppealModel
import kotlinx.coroutines.Deferred

class GetAppealDetailsAsyncCall(private val id: String) : Function0<Deferred<ApiResult<AppealModel>>?> {
    override fun invoke() = WorkStationApiService.instance?.getAppealDetailsAsync(id)
}
