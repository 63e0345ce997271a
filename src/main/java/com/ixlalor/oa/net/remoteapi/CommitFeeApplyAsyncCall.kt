/*
 * Defers a fee application commit: invoke hands the stored params to commitFeeApplyAsync, or
 * returns null when no API instance exists.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

class CommitFeeApplyAsyncCall(private val params: HashMap<String, String>) :
    () -> Deferred<ApiResult<Any>>? {

    override fun invoke(): Deferred<ApiResult<Any>>? =
        ProjectManageApi.instance?.commitFeeApplyAsync(params)

}
