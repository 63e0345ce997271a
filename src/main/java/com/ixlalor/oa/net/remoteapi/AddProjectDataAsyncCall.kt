/*
 * Defers adding project data until invoke, which passes the stored map to addProjectDataAsync or
 * yields null when there is no API instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class AddProjectDataAsyncCall(
    private val param: HashMap<String, String>) : () -> Deferred<ApiResult<Any>>? {
    override fun invoke(): Deferred<ApiResult<Any>>? = ProjectManageApi.instance?.addProjectDataAsync(param)
}
