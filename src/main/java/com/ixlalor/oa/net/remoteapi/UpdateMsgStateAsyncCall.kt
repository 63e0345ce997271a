/*
 * Keeps one message id and passes it to updateMsgStateAsync whenever the function is invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

/**
 * 更新消息状态
 */
internal class UpdateMsgStateAsyncCall(private val msgId: String) : () -> Deferred<ApiResult<Any>?>? {
    override fun invoke(): Deferred<ApiResult<Any>?>? {
        // A null result means no service instance was available.
        return WorkStationApiService.instance?.updateMsgStateAsync(msgId)
    }
}
