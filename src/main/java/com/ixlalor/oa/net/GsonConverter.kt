package com.ixlalor.oa.net

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * JSON responses and @Body objects through [gson], by Retrofit's Gson converter. RequestBody and
 * ResponseBody are passed through by Retrofit itself.
 */
object GsonConverter {
    @JvmStatic
    fun create(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)
}
