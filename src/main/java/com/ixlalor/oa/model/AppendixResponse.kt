/*
 * Holds one attachment's id, name, extension, URL and group id; Gson reads the extension from the
 * JSON key "ext".
 */
package com.ixlalor.oa.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AppendixResponse(
    val id: String,
    val fileName: String,
    @SerializedName("ext")
    var fileExt: String,
    val url: String,
    val groupId: String
) : Serializable
