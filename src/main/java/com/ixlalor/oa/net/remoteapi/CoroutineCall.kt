package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.utils.LogUtil
import kotlinx.coroutines.Deferred

/**
 * Builds the request in [block] and returns the Deferred of the call it starts. When the request
 * cannot be built (a required field missing, an argument Retrofit refuses) the cause is logged and
 * null comes back, as the *AsyncCall wrappers return null when no call can be made.
 */
fun <T> newCoroutineCall(block: () -> Deferred<T>?): Deferred<T>? = try {
    block()
} catch (e: Exception) {
    LogUtil.e("newCoroutineCall", "request not sent: $e")
    LogUtil.trace(e)
    null
}
