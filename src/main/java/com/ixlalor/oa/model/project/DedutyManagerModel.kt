/*
 * Holds the PrincipalModel list that Gson reads from the JSON key "User".
 */
package com.ixlalor.oa.model.project

import com.google.gson.annotations.SerializedName
import com.ixlalor.oa.model.user.PrincipalModel

class DedutyManagerModel {
    @SerializedName("User")
    val user: List<PrincipalModel>? = null
}
