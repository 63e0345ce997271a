/*
 * Holds a path and form params so a later invoke can pass them to saveOrUpdateProjectWeeklyAsync.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class AddOrUpdateProjectWeeklyAsyncCall(private val path: String, private val params: HashMap<String, String>) :
    () -> Deferred<ApiResult<Any>>?{
    /**
     * Returns null, and makes no API call, when ProjectManageApi.instance is null.
     */
    override fun invoke(): Deferred<ApiResult<Any>>? =
        ProjectManageApi.instance?.saveOrUpdateProjectWeeklyAsync(path,params)


}
