/*
 * Binds one msgId to the service's detail lookup as a no-argument function that returns its
 * Deferred.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.OfficialDocMsg
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class GetOfficialDocMsgDetailsCall(
        private val msgId: String
) : Function0<Deferred<ApiResult<OfficialDocMsg>>?> {
    override fun invoke(): Deferred<ApiResult<OfficialDocMsg>>? {
        // Returns null and makes no call when the service instance is null.
        return WorkStationApiService.instance?.getOfficialDocMsgDetailsAsync(msgId)
    }
}
