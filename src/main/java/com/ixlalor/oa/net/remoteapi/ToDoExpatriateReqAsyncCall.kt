package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

/**
 * A missing service instance makes invoke return null, which callers must handle.
 */
class ToDoExpatriateReqAsyncCall(private val args: HashMap<String, Any>) : Function0<Deferred<ApiResult<Any>>?>{
    override fun invoke() = WorkStationApiService.instance?.toDoExpatriateReqAsync(args)
}
