/*
 * Fetches the info related to one contract.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.project.ContractInfo
import kotlinx.coroutines.Deferred

class GetContractRelatedInfoAsyncCall(private val contractId: String) :
    () -> Deferred<ApiResult<ContractInfo>>? {

    /**
     * Returns null when there is no API instance, and otherwise the Deferred resolves to an
     * ApiResult of ContractInfo.
     */
    override fun invoke(): Deferred<ApiResult<ContractInfo>>? =
        ProjectManageApi.instance?.getContractRelatedInfoAsync(contractId)

}
