/*
 * Models a material purchase application that Gson reads from JSON. Equality and copy depend only
 * on materialPlanName, amount and reason. Nested data such as the project, applicant and
 * department stays as untyped maps.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName
import com.ixlalor.oa.model.project.MaterialPurchaseModel

data class MaterialPurchaseApplyApproval(
        val materialPlanName: String,
        @SerializedName("univalence")
        val amount: String?,
        val reason: String?
) : ApprovalBase() {

    @SerializedName("gshtglh")
    var companyContractId: String? = null
        private set

    /**
     * Gson reads the declared element type, so each entry of the JSON array becomes a
     * MaterialPurchaseModel.
     */
    var materialLists: List<MaterialPurchaseModel>? = null
        private set
    var project: Map<String,Any?>? = null
        private set

    /**
     * The values must be JSON strings or primitives, because a nested object here makes Gson's
     * parse fail.
     */
    var applyUser: Map<String, String>? = null
        private set

    @SerializedName("jfhtbh")
    var partAContractId: String? = null
        private set

    @SerializedName("yqfhdz")
    var deliveryAddress: String? = null
        private set

    @SerializedName("fhlxr")
    var deliveryContact: String? = null
        private set

    @SerializedName("demandDateName")
    var demandDate: String? = null
        private set

    @SerializedName("yjxccgrq")
    var nextPurchaseDate: String? = null
        private set

    var purchaseUseName: String? = null
        private set

    var dept: Map<String, String>? = null
        private set

}
