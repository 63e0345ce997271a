/*
 * Submits reserve fund application parameters through ProjectManageApi as a key-value map rather
 * than a form builder.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import java.util.HashMap
import kotlinx.coroutines.Deferred

internal class SaveReserveFundApplyAsyncCall(val params: HashMap<String, String>): () -> Deferred<ApiResult<Any>>? {
    override fun invoke(): Deferred<ApiResult<Any>>? {
        // The same map object is passed on, so entries changed before invoke are sent.
        return ProjectManageApi.instance?.saveReserveFundApplyAsync(params)
    }
}
