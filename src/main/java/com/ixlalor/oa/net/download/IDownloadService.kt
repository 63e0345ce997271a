/*
 * Fetches raw bodies from a URL given on each call; only downloadAsync is @Streaming, so its body
 * isn't buffered whole.
 */
package com.ixlalor.oa.net.download

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface IDownloadService
{
    @Streaming
    @GET()
    fun downloadAsync(@Url url: String): Deferred<ResponseBody>

    @GET
    fun downloadAvatarFileAsync(@Url url:String) : Deferred<ResponseBody>
}
