/*
 * Timeout entry for a multi-type list adapter. getItemType returns the mutable approveType, which
 * starts as OTHER_TYPE, so callers reassign it before the adapter picks a row layout.
 */
package com.ixlalor.oa.model.approve

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.JsonElement

/**
 * 超时录入的类型
 */
data class TimeOutRecord(
        val proDefKey: String,            //标识key
        val assignee: String,            //审核人昵称 id
        val overtime: String,            //超时时间
        val status: String,            //状态
        var instance: JsonElement? = null,                // 超时录入
        var content: Any?
) : MultiItemEntity {
    var approveType = ApprovalType.OTHER_TYPE
    override fun getItemType(): Int {
        return approveType
    }
}
