/*
 * Common base for approval models, holding ids, timing, attachments and creator data that
 * subclasses inherit; the setters are private, so outside code can only read these values.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName
import com.ixlalor.oa.model.AppendixResponse

open class ApprovalBase {

    val procInsId: String = ""

    open val endTime: String? = null
    open val startTime: String? = null

    val id: String = ""

    var attachs: List<AppendixResponse>? = null
        private set

    /**
     * Gson fills this field from the JSON key number or, failing that, code.
     */
    @SerializedName(value = "number", alternate = ["code"])
    var number: String? = null
        private set

    var department: String? = null
        private set

    var createDate: String? = null
        private set

    var createBy: Map<String, Any?>? = null
        private set
}
