/*
 * Commits tender file information to ProjectManageApi as a key-value parameter map when invoked.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import java.util.HashMap
import kotlinx.coroutines.Deferred

internal class TenderFileInfoCommitAsyncCall(val params: HashMap<String, String>): () -> Deferred<ApiResult<Any>>? {
    override fun invoke(): Deferred<ApiResult<Any>>? {
        // The map is passed without copying, and the result is null if ProjectManageApi.instance
        // is null.
        return ProjectManageApi.instance?.tenderFileInfoCommitAsync(params)
    }
}
