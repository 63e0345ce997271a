package com.ixlalor.oa.net

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * Holds the one OkHttpClient that every Retrofit service uses. The login session lives in
 * [cookies] and goes out as the Cookie header of every request whose URL the cookies match.
 */
class HttpClientManager private constructor() {

    private val mOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            val session = cookieHeader(request.url())
            chain.proceed(if (session.isEmpty()) request else request.newBuilder().header("Cookie", session).build())
        }
        .build()

    fun getOkHttp(): OkHttpClient = mOkHttpClient

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpClientManager() }

        /** Written on the main thread at login and read by the interceptor on network threads. */
        @JvmStatic
        val cookies: MutableList<Cookie> = CopyOnWriteArrayList()

        /** LoginManager's cookie named "Cookie" already holds a full header value. */
        private fun cookieHeader(url: HttpUrl): String = cookies.filter { it.matches(url) }.joinToString("; ") {
            if (it.name() == "Cookie") it.value() else "${it.name()}=${it.value()}"
        }
    }
}
