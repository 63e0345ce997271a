/*
 * Fetches labor fee info for one contract as a LaborFeePaidModel result.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.project.LaborFeePaidModel
import kotlinx.coroutines.Deferred

/**
 *Notes:获取外协劳务费信息
 */
class GetLaborFeeInfoByContractIdAsyncCall(private val contractId: String) :
    () -> Deferred<ApiResult<LaborFeePaidModel>>?{

    /**
     * contractId is the only input, and a null API instance gives null instead of a request.
     */
    override fun invoke(): Deferred<ApiResult<LaborFeePaidModel>>? =
        ProjectManageApi.instance?.getLaborFeeInfoByContractIdAsync(contractId)

}
