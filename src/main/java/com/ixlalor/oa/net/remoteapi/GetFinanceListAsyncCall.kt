/*
 * Fetches one page of the finance list.
 */
package com.ixlalor.oa.net.remoteapi

import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred

/**
 * Unlike the other calls here, the result is a raw JsonObject with no ApiResult wrapper, and the
 * caller reads it.
 */
class GetFinanceListAsyncCall(private val pageNo: Int) : () -> Deferred<JsonObject>? {

    /**
     * 采用Gson解析
     */
    override fun invoke(): Deferred<JsonObject>? =
        ProjectManageApi.instance?.getFinanceListAsync(pageNo)

}
