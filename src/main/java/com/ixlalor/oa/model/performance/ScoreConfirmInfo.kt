/*
 * Wraps one page of ScoreDetailsModel entries together with its page number, page size and count.
 */
package com.ixlalor.oa.model.performance

data class ScoreConfirmInfo(
    val pageNo: Int,
    val count: Int,
    val pageSize: Int,
    val list: List<ScoreDetailsModel>
)
