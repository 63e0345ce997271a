package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

/**
 * The map is read at invoke time, so edits made before then count.
 */
class ToDoBusinessTripReqAsyncCall(private val args: HashMap<String, Any>) : Function0<Deferred<ApiResult<Any>>?>{
    override fun invoke() = WorkStationApiService.instance?.toDoBusinessTripReqAsync(args)
}
