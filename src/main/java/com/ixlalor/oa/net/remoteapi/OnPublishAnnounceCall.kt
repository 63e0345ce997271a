/*
 * Keeps a form builder for an announcement and builds the body only when invoked, expecting an
 * IdInfo back.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.IdInfo
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

internal class OnPublishAnnounceCall(
        private val builder: FormBody.Builder
) : Function0<Deferred<ApiResult<IdInfo>>?> {
    override fun invoke(): Deferred<ApiResult<IdInfo>>?  {
        // Returns null, with nothing sent, if the service instance is null.
        return WorkStationApiService.instance?.onPublishAnnounceAsync(builder.build())
    }
}
