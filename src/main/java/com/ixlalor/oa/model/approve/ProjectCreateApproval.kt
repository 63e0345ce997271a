/*
 * Gson-mapped project creation approval, where several properties accept more than one JSON key
 * spelling.
 */
package com.ixlalor.oa.model.approve

import com.google.gson.annotations.SerializedName

/**
 * Only projectName, projectType and projectNature take part in the generated equals, hashCode,
 * toString and copy.
 */
data class ProjectCreateApproval(
    val projectName: String,
    @SerializedName(value = "projectTypeName", alternate = ["projectLargeClassName"])
    val projectType: String?,
    @SerializedName(value = "projectNatureName", alternate = ["typeName"])
    val projectNature: String?
) : ApprovalBase() {

    /**
     * Gson fills this from either proprietorDept or ownerDept, and writes only proprietorDept when
     * serializing.
     */
    @SerializedName(value = "proprietorDept", alternate = ["ownerDept"]) // 甲方单位
    var partAName: String? = null

    /**
     * When both clientDept and clientName appear, Gson keeps whichever value it reads last.
     */
    @SerializedName(value = "clientDept", alternate = ["clientName"]) // 建设单位
    var buildUnit: String? = null

    @SerializedName("capitalSourceName") // 资金来源
    var fundsSource: String? = null

    @SerializedName("startDate")// 项目/工程建设期限 起
    var projectBuildDate: String? = null

    @SerializedName("endDate")// 项目/工程建设期限 止
    var projectEndDate: String? = null

    @SerializedName("gclhtje")// 项目/工程立项合同金额
    var projectContract: String? = null

    @SerializedName("salesmanName")
    var seller: String? = null

    @SerializedName("projectPlace")
    var projectAddress: String? = null

    @SerializedName("runMode")// 项目/工程合作方式
    var type: String? = null

    @SerializedName("rollBackPeriodName")
    var recoveryPeriod: String? = null

    /**
     * Unannotated properties such as this one map to a JSON key with the identical name.
     */
    var businessDeptName: String? = null

    var projectSmallClassName: String? = null

    /** 万元（占合同额 %）*/
    @SerializedName("rollBackMoney")
    var everyTimesRecoveryAmount: String? = null

    @SerializedName("manageType")// 经营方式
    var manageWay: String? = null

    /** 年 */
    @SerializedName("rollBackAge")
    var costRecoveryMonths: String? = null

    @SerializedName("investorAge")// 投资回收期-(年)
    var subProjectMonths: String? = null

    /**
     * Gson reads a JSON object whose values are strings into this map.
     */
    var tableInfo: Map<String, String>? = null

    /** 现金流回款日期 */
    var collectionDate: String? = null
    var clientNature: String? = null

}
