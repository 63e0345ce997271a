/*
 * Binds an announce id to a no-argument function that returns deleteAnnounceAsync's Deferred, or
 * null without a service instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class DeleteAnnounceAsyncCall(private val announceId: String) : Function0<Deferred<ApiResult<Any>>?> {
    override fun invoke() = WorkStationApiService.instance?.deleteAnnounceAsync(announceId)
}
