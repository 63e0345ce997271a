/*
 * A stateless singleton whose invoke returns getOfficialDocListAsync's Deferred list of
 * OfficialDocMsg, or null if no service instance exists.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.OfficialDocMsg
import kotlinx.coroutines.Deferred

object GetOfficialDocListAsyncCall : Function0<Deferred<ApiResult<List<OfficialDocMsg>>>?> {
    override fun invoke() = WorkStationApiService.instance?.getOfficialDocListAsync()
}
