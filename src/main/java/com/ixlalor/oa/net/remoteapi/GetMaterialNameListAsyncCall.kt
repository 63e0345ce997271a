/*
 * Forwards the held param map to getMaterialNameListAsync on invoke and returns a Deferred list of
 * MaterialGroupResponse, or null without a service instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.administrative.MaterialGroupResponse
import kotlinx.coroutines.Deferred

class GetMaterialNameListAsyncCall(private val param: HashMap<String, Any>) : Function0<Deferred<ApiResult<List<MaterialGroupResponse>>>?>{
    override fun invoke() = WorkStationApiService.instance?.getMaterialNameListAsync(param)
}
