/*
 * Binds an accountId to the service's staff-photo request; invoking it yields a Deferred list of
 * photo responses.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.attendance.PhotographResponse
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class GetPhotoOfStaffCall(
        private val accountId: String
) : Function0<Deferred<ApiResult<List<PhotographResponse>>>?> {
    override fun invoke(): Deferred<ApiResult<List<PhotographResponse>>>? {
        // Returns null if the service instance is null.
        return WorkStationApiService.instance?.getPhotoOfStaffAsync(accountId)
    }
}
