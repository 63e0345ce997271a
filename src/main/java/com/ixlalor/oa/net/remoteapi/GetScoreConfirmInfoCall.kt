/*
 * Wraps the score-confirmation lookup and its parameter map as a no-argument function to be
 * invoked later.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.performance.ScoreConfirmInfo
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred

internal class GetScoreConfirmInfoCall(
        private val map: HashMap<String, Any>
) : Function0<Deferred<ApiResult<ScoreConfirmInfo>>?> {
    override fun invoke(): Deferred<ApiResult<ScoreConfirmInfo>>? {
        // The map is read at invoke time, not copied at construction.
        return WorkStationApiService.instance?.getScoreConfirmInfoAsync(map)
    }
}
