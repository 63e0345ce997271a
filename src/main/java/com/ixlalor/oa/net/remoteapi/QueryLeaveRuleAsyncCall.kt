/*
 * Stateless singleton function that, when invoked, starts queryLeaveRuleAsync, whose result
 * payload is a raw JSON object.
 */
package com.ixlalor.oa.net.remoteapi

import com.google.gson.JsonObject
import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

/**
 * 查询请假规则
 */
internal object QueryLeaveRuleAsyncCall : () -> Deferred<ApiResult<JsonObject>?>? {
    override fun invoke(): Deferred<ApiResult<JsonObject>?>? {
        // A null service instance gives null instead of a Deferred.
        return WorkStationApiService.instance?.queryLeaveRuleAsync()
    }
}
