package com.ixlalor.oa.model.publish

/**
 * Description: 分页的Message列表
 */
data class AnnounceInfoList(
    val pageNo: Int,
    val pageSize: Int,
    val count: Int,
    val list: List<AnnounceInfo>?
)
