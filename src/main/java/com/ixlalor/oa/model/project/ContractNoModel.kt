/*
 * Holds one contract's ids and names for Gson, which fills contractNo from the JSON key "number",
 * plus a mutable selection flag.
 */
package com.ixlalor.oa.model.project

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * selected is the only var; built in Kotlin it starts false, and it counts in equals and hashCode.
 */
data class ContractNoModel(
        val id: String,//"id": "1259791531705909248",

        val projectId: String,//"projectId": "1259793762100793344",

        val contractName: String,//"contractName": "1231",

        val projectName: String,//"projectName": "测试任务一任务",

        @SerializedName("number") val contractNo: String,//"number": "5421"

        var selected: Boolean = false
) : Serializable
