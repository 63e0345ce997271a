/*
 * Keeps a form builder for a meeting invite and builds it at invoke time; the result carries an
 * IdInfo.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.IdInfo
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

internal class OnMeetingInviteCall(
        private val builder: FormBody.Builder
) : Function0<Deferred<ApiResult<IdInfo>>?> {
    override fun invoke(): Deferred<ApiResult<IdInfo>>? {
        // Each invoke builds a new body from the builder's current fields.
        return WorkStationApiService.instance?.onMeetingInviteAsync(builder.build())
    }
}
