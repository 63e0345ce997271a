/*
 * Submits a material use request from the parameter map on invoke, returning an untyped ApiResult.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class OnCommitWithMaterialUseCall(
        private val param: HashMap<String, Any>
) : Function0<Deferred<ApiResult<Any>>?> {
    override fun invoke(): Deferred<ApiResult<Any>>? {
        // Returns null when the service is unset.
        return WorkStationApiService.instance?.onCommitWithMaterialUseAsync(param)
    }
}
