/*
 * A stateless singleton whose invoke returns excuteOpenDoorAsync's Deferred, or null without a
 * service instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

object ExcuteOpenDoorAsyncCall : Function0<Deferred<ApiResult<Any>>?> {
    override fun invoke() = WorkStationApiService.instance?.excuteOpenDoorAsync()
}
