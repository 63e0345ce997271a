/*
 * Mutable holder for one material record, keeping every value, quantity and unit price included,
 * as strings.
 */
package com.ixlalor.oa.model.administrative

/**
 * 库存管理
 */
class MaterialListModel {
    /**
     * Like the other lateinit fields, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var marterialName: String
    /**
     * 物料类型
     */
    lateinit var materialType: String

    /**
     * 单位
     */
    var unit: String?= ""

    /**
     * 领取数量
     */
    lateinit var quantity: String

    /**
     * 型号
     */
    var model: String?= ""

    /**
     * 单价
     */
    var price: String?= ""

    /**
     * 领用事由
     */
    var applyReason: String? = null

    /**
     * 附件
     */
    var appendixs: String? = null
}
