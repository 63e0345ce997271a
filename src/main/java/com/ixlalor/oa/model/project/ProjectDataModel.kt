/*
 * Holds one project document record for Gson parsing; the JSON keys docName and attachs fill
 * documentName and appendix, and appendix is null when absent.
 */
package com.ixlalor.oa.model.project

import com.google.gson.annotations.SerializedName
import com.ixlalor.oa.model.AppendixResponse
import java.io.Serializable

data class ProjectDataModel(val id: String,
                            val createDate: String,
                            val projectId: String,
                            val typeName: String,
                            @SerializedName("docName") val documentName: String,
                            @SerializedName("attachs") val appendix: ArrayList<AppendixResponse>?) : Serializable
