package com.ixlalor.oa.net

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts JSON responses to the declared return types (a String return gets the raw body) and
 * @Body objects to JSON request bodies. RequestBody and ResponseBody are passed through by
 * Retrofit itself.
 */
class GsonConverter private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        private val JSON_TYPE = MediaType.get("application/json; charset=UTF-8")

        @JvmStatic
        fun create(gson: Gson): GsonConverter = GsonConverter(gson)
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (type == String::class.java) return Converter<ResponseBody, String> { body -> body.use { it.string() } }
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any> { body ->
            body.use {
                val reader = gson.newJsonReader(it.charStream())
                val result = adapter.read(reader)
                if (reader.peek() != JsonToken.END_DOCUMENT) throw JsonIOException("JSON document was not fully consumed.")
                result
            }
        }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>,
                                      retrofit: Retrofit): Converter<*, RequestBody>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<Any, RequestBody> { value ->
            val buffer = Buffer()
            val writer = gson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8))
            @Suppress("UNCHECKED_CAST")
            (adapter as com.google.gson.TypeAdapter<Any>).write(writer, value)
            writer.close()
            RequestBody.create(JSON_TYPE, buffer.readByteString())
        }
    }
}
