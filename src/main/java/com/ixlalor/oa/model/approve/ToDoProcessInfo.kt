/*
 * Holds one pending approval process with its instance JSON, content and flow records, and acts as
 * a multi-item list entity whose view type comes from approveType.
 */
package com.ixlalor.oa.model.approve

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.JsonElement

import java.io.Serializable
import java.util.ArrayList

data class ToDoProcessInfo(
    val name:String,
    val assignee:String,
    val status:String,
    //流程定义key
    val proDefKey:String,
    //流程实例信息
    var instance:JsonElement?,
    //内容
    var content:Any?,
    //所有流转节点包含当前节点
    val flowList:ArrayList<ProcessRecord>?):Serializable, MultiItemEntity {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; it stays OTHER_TYPE
     * until a caller sets it.
     */
    var approveType:Int = ApprovalType.OTHER_TYPE
    override fun getItemType() = approveType
}
