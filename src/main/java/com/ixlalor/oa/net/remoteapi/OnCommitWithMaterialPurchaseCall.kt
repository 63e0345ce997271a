/*
 * Submits a material purchase request from the parameter map when invoked; the result payload is
 * untyped.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class OnCommitWithMaterialPurchaseCall(
        private val param: HashMap<String, Any>
) : Function0<Deferred<ApiResult<Any>>?> {
    override fun invoke(): Deferred<ApiResult<Any>>? {
        // Returns null if the service instance is null.
        return WorkStationApiService.instance?.onCommitWithMaterialPurchaseAsync(param)
    }
}
