/*
 * Invoking forwards values to getMessageListAsync and returns a Deferred MessageList result, or
 * null while WorkStationApiService.instance is null.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.MessageList
import kotlinx.coroutines.Deferred

class GetMessageListAsyncCall(private val values: HashMap<String, Any>) : Function0<Deferred<ApiResult<MessageList>>?> {
    override fun invoke() = WorkStationApiService.instance?.getMessageListAsync(values)
}
