/*
 * Paged timeout records: a total count plus an optional list of rows.
 */
package com.ixlalor.oa.model.approve

data class ApplyTimeoutRecords(
    val total: Int,
    val rows: ArrayList<TimeOutRecord>?
)
