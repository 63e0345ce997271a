/*
 * Singleton that takes no input and fetches arrears info as a String-typed ApiResult, or returns
 * null when there is no API instance.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import kotlinx.coroutines.Deferred

object GetArrearsInfoAsyncCall : () -> Deferred<ApiResult<String>>? {

    override fun invoke(): Deferred<ApiResult<String>>? = ProjectManageApi.instance?.getArrearsInfoAsync()

}
