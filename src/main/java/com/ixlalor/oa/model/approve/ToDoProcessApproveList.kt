/*
 * To-do approval page: total count and rows, which may be null.
 */
package com.ixlalor.oa.model.approve

data class ToDoProcessApproveList(
        val total: Int,
        val rows: ArrayList<ToDoProcessInfo>?
)
