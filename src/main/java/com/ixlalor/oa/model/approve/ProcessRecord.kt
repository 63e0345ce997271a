/*
 * Records one step of an approval history as a Java-serializable value.
 */
package com.ixlalor.oa.model.approve

import java.io.Serializable

/**
 * Only endTime and assigneePhoto may be null.
 */
data class ProcessRecord(
    /** 意见 */
    val comment: String,
    /** 操作人id */
    val assignee: String,
    /** 操作人name */
    val assigneeName: String,
    /** 头像 */
    val assigneePhoto: String?,
    val endTime: Long?,
    /** 节点名称 */
    val activityName: String,
    /** 用时 */
    val durationTime: String
) : Serializable
