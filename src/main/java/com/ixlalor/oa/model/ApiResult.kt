package com.ixlalor.oa.model

import com.google.gson.annotations.SerializedName

/**
 *  des：接口返回数据格式一样的，封装在一起
 */
data class ApiResult<T> (
        @SerializedName("code", alternate = ["statusCode"])val code :String,
        @SerializedName("msg", alternate = ["status"])val msg :String = "",
        val success:Boolean,
        @SerializedName("data", alternate = ["body"])val data: T ?=null
        )
