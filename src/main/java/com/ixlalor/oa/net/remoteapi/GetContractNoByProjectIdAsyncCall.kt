/*
 * Fetches one page of contract numbers for a project.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.project.ContractNoModel
import kotlinx.coroutines.Deferred

/**
 *Notes: 获取合同列表
 */
class GetContractNoByProjectIdAsyncCall(private val projectId: String, private val pageNo: Int) :
    () -> Deferred<ApiResult<List<ContractNoModel>>>? {

    /**
     * projectId and pageNo pass through unchanged, and pageNo is fixed at construction, so each
     * page needs its own instance.
     */
    override fun invoke(): Deferred<ApiResult<List<ContractNoModel>>>? =
        ProjectManageApi.instance?.getContractNoByProjectIdAsync(projectId, pageNo)

}
