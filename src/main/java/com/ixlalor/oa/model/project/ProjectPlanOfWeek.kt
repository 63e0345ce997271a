/*
 * Holds one weekly project plan entry as parsed by Gson; short JSON keys map to readable property
 * names, and only weeklyName and remarks are declared nullable.
 */
package com.ixlalor.oa.model.project

import com.google.gson.annotations.SerializedName

/**
 * The JSON key createDate fills date, while updateDate keeps its own name.
 */
data class ProjectPlanOfWeek(val id: String,
                             val weeklyName: String?,
                             val projectId: String,
                             val projectName: String,
                             val updateDate: String,
                             @SerializedName("bzjh") val planOfWeek: String,
                             @SerializedName("bzyl") val undoneTask: String,
                             @SerializedName("createDate") val date: String,
                             @SerializedName("bzwcqk") val doneOfWeek: String,
                             @SerializedName("xzjh") val planOfNextWeek: String,
                             val remarks: String?
)
