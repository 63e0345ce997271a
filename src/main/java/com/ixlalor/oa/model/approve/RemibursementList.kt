/*
 * Gson row of a reimbursement list; feeName is read from either fyxmName or fyxm2Name.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName

class RemibursementList {

    var num: String? = ""
    var company: String? = ""

    @SerializedName(value = "fyxmName", alternate = ["fyxm2Name"])
    var feeName: String = ""

    @SerializedName("money")
    var amount: String? = ""

    val remarks: String? = ""
}
