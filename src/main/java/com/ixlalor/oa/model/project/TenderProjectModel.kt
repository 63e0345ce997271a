/*
 * Holds a tender project's registration details, assigned field by field by callers.
 */
package com.ixlalor.oa.model.project

import com.google.gson.JsonObject

/**
 * 投标立项
 */
class TenderProjectModel {
    /**
     * Each lateinit property must be set before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var projectId: String
    lateinit var proCode: String
    lateinit var proName: String
    lateinit var buildUnit: String // 建设单位
    lateinit var designUnit: String // 设计单位
    lateinit var remarks: String
    var appendixIds: String? = null
    lateinit var contractAmount: String
    lateinit var tenderUnit: String // 招标单位
    lateinit var tenderCost: String // 标书工本费
    lateinit var contact: String
    lateinit var phone: String
    lateinit var tenderPerson: String
    lateinit var tenderAddress: String
    lateinit var tenderDate: String
    /**
     * These three codes keep their preset values unless a caller overrides them.
     */
    var type: String = "0"
    var proType: String = "10"
    var proStatus: String = "20"
    lateinit var projectProfile: String
    lateinit var tenRegUserId: JsonObject // 投标报名人员
}
