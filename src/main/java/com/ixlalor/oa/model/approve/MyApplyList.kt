/*
 * Holds a count total alongside a nullable list of ApproveInfo rows.
 */
package com.ixlalor.oa.model.approve

data class MyApplyList(var total: Int = 0, var rows: ArrayList<ApproveInfo>?)
