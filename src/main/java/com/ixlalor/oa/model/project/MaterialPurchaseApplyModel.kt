/*
 * Collects a material purchase application as mutable text properties with no logic. The class
 * does no arithmetic or consistency check between quantity, price and amount.
 */
package com.ixlalor.oa.model.project

/**
 * This class does not implement Serializable, so Java object serialization cannot write it as it
 * stands.
 */
class MaterialPurchaseApplyModel {

    var projectId: String = ""

    var demandDate: String = ""

    var nextPurchaseDate: String = ""

    var purchaseUse: String = ""

    var materialPlan: String = ""

    var companyContractId: String? = null

    var applyAmount: String = ""

    var partAContractId: String? = null

    var reason: String? = null

    var taxNo: String = ""

    var materialName: String = ""

    var purchaseType: String = ""

    var specificationModel: String = ""

    var detailsParams: String = ""

    var unit: String = ""

    var quantity: String = ""

    var price: String = ""

    var amount: String = ""

    var deliveryAddress: String? = null

    var deliveryContact: String? = null

    var remark: String? = null
}
