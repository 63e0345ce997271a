package com.ixlalor.oa.net

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Cookie
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 *
 * Description : 对Retrofit的封装
 */

object RetrofitHelper {

    // The system property "oa.server" (host:port) points both servers elsewhere.
     val BASE_URL: String = System.getProperty("oa.server") ?: "192.168.5.22:10000"

    //版本管理服务地址
    val VERSION_MANAGER: String = System.getProperty("oa.server") ?: "192.168.2.143:9970"
    val QUERY_NEW_VERSION_URL = "http://$VERSION_MANAGER/a/version/applicationVersionManage/compare"

    const val HTTP_PROTOCAL = "http://"

    fun <T> getApiService(t: Class<T>, baseUrl: String = BASE_URL) :  T {
        // A new Gson and Retrofit instance is built on every call.
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
            .create()
        return Retrofit.Builder()
                .client(HttpClientManager.instance.getOkHttp())
                .baseUrl(HTTP_PROTOCAL + baseUrl)
                .addConverterFactory(GsonConverter.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(t)
    }

    /**
     * With no converter factory, created services can use only Retrofit's built-in body types,
     * such as ResponseBody.
     */
    fun <T> create(httpClient:OkHttpClient,t: Class<T>, baseUrl: String = BASE_URL) :  T = Retrofit.Builder()
        .client(httpClient)
        .baseUrl(HTTP_PROTOCAL + baseUrl)
        .addCallAdapterFactory(CoroutineCallAdapterFactory()) //使用协程
        .build()
        .create(t)


    fun setCookie(cookie: Cookie) {
        HttpClientManager.cookies.add(cookie)
    }

    fun hasCookies(): Boolean {
        return HttpClientManager.cookies.isNotEmpty()
    }
    fun clearCookie() {
        HttpClientManager.cookies.clear()
    }
}
