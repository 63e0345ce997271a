package com.ixlalor.oa.model.project

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//外部获取卡号
class OutsideCardIdModel(
    val id: String,
    @SerializedName("number")val cardId: String,
    val contractName: String,
    var selected: Boolean = false,
) : Serializable
