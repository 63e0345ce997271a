package com.ixlalor.oa.model.publish

/**
 * Description: 分页的培训列表实体
 */
data class TrainList(val pageNo: Int,
                     val pageSize: Int,
                     val count: Int,
                     val list: List<TrainMsg>?)
