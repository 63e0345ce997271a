/*
 * Runs a flow step for a project and builds its params fresh on each invoke.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class ExecuteFlowAsyncCall(private val projectId: String, private val step: String) :
    () -> Deferred<ApiResult<Any>>? {

    override fun invoke(): Deferred<ApiResult<Any>>? {
        // A new map for each call keeps repeated invokes from sharing state, and the keys sent are
        // proId and step.
        val  params = HashMap<String, String>()
        params["proId"] = projectId
        params["step"] = step
        return ProjectManageApi.instance?.executeFlowAsync(params)
    }

}
