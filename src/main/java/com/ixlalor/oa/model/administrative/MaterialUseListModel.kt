package com.ixlalor.oa.model.administrative

/**
 * 库存管理
 */
data class MaterialUseListModel(
    val materialType: String,
    val materialId:String,
    val amount: String
)
