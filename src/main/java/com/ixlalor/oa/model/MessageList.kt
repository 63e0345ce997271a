package com.ixlalor.oa.model

/**
 * @ProjectName:    oa
 * @Package:        com.ixlalor.oa.model
 * @Description:    消息列表
 */
data class MessageList(
    var pageNo: Int, val pageSize: Int, val count: Int, val list: List<MessageInfo>? = null
)
