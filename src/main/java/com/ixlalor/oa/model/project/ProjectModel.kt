/*
 * Describes a project for Gson parsing and for selection in lists; several fields accept alternate
 * JSON keys, and two separate string codes classify the project.
 */
package com.ixlalor.oa.model.project

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 项目
 */
open class ProjectModel : Serializable {
    /**
     * Gson fills this from designUnit, or from clientDept or clientName when the response uses
     * those keys instead.
     */
    @SerializedName(value = "designUnit", alternate = ["clientDept", "clientName"])
    var buildUnit: String? = null//建设单位
    @SerializedName(value = "projectType", alternate = ["projectLargeClass"])
    var projectType: String? = null//项目类型
    var projectSmallClass: String? = null//小类
    @SerializedName("createDate")
    var reportDate: String? = null//申报日期
    var tenderUnit: String? = null //招标单位
    var id: String = ""
    @SerializedName(value = "proCode", alternate = ["projectNum", "number"])
    var proCode: String = ""//编号
    @SerializedName(value = "proName", alternate = ["projectName"])
    var proName: String = ""
    /**
     * type and partnerType are checked independently, so isFreeProject and isPartnerProject can
     * both return true for one project.
     */
    var type: String = "0"//0，独立项目，否则，合作项目

    @SerializedName("runMode")
    var partnerType: String = "1" //1,独立项目，2，合作项目
    var proId: String = ""

    /**
     * 是否已选中
     */
    var selected: Boolean = false

    /**
     * 自由项目
     */
    fun isFreeProject(): Boolean {
        return type == "0"
    }

    /**
     * 合伙项目
     */
    fun isPartnerProject(): Boolean {
        // Only the exact string "2" counts; the default "1" or any other value returns false.
        return partnerType == "2"
    }

}
