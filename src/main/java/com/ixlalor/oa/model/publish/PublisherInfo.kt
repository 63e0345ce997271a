package com.ixlalor.oa.model.publish

/**
 * Description: 发送人实体
 */
data class PublisherInfo(val createDate: String, val name: String)
