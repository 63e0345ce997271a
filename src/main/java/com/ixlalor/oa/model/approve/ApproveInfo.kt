/*
 * One approval entry for a multi-type list adapter; getItemType returns approveType, which stays
 * OTHER_TYPE until a caller assigns a specific code.
 */
package com.ixlalor.oa.model.approve

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.JsonElement

data class ApproveInfo(
    var instance: JsonElement?,
    val proDefKey: String,
    val name: String,
    val assignee: String,
    val status: String,
    val procInsId: String,
    var content: Any?,
    val overtime: String?
) : MultiItemEntity {

    override fun getItemType(): Int = approveType

    var approveType: Int = ApprovalType.OTHER_TYPE
}
