/*
 * Stateless singleton that fetches the train type dictionary entries from the service on every
 * invoke.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.DictTypeInfo
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal object GetTrainTypeCall : Function0<Deferred<ApiResult<List<DictTypeInfo>>>?>  {
    override fun invoke(): Deferred<ApiResult<List<DictTypeInfo>>>? {
        // Returns null when the service instance is null.
        return WorkStationApiService.instance?.getTrainTypeAsync()
    }
}
