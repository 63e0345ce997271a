/*
 * Forwards a stored id and score to onUpdateAppealInfoAsync when invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

/**
 * 更新申诉记录
 */
internal class UpdateAppealInfoAsyncCall (private val id: String, private val score: String) : () -> Deferred<ApiResult<Any>?>? {
    override fun invoke(): Deferred<ApiResult<Any>?>? {
        // The score travels as a String; a null instance gives null.
        return WorkStationApiService.instance?.onUpdateAppealInfoAsync(id, score)
    }
}
