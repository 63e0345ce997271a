/*
 * Defers startUpPhotographForStaffAsync until invoked; the pending result carries a list of
 * photograph responses.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.attendance.PhotographResponse
import kotlinx.coroutines.Deferred

/**
 * 按员工
 */
internal class StartUpPhotographForStaffAsyncCall(private val hashMap: HashMap<String, Any>)
    : () -> Deferred<ApiResult<List<PhotographResponse>>?>? {
    override fun invoke(): Deferred<ApiResult<List<PhotographResponse>>?>? {
        // The stored map is handed over unchanged; a null service instance makes this return null.
        return WorkStationApiService.instance?.startUpPhotographForStaffAsync(hashMap)
    }
}
