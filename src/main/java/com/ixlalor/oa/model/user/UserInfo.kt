/*
 * Holds the two session ids read from their JSON keys, plus the user, which may be null.
 */
package com.ixlalor.oa.model.user

import com.google.gson.annotations.SerializedName

class UserInfo {
    @SerializedName("JSESSIONID")
    var sessionId: String = ""
    @SerializedName("jeeplus.session.id")
    var jeeplusSessionId: String = ""

    var user: User? = null

    override fun toString(): String {
        return "sessionId=$sessionId;jeeplusSessionId=$jeeplusSessionId\nuser=${user?.toString()}"
    }
}
