/*
 * Top-level string keys, exposed to Java as static fields of GlobalConstantKt.
 */
@file:JvmName("GlobalConstantKt")

package com.ixlalor.oa.widgets.commons

const val ACCESS_INFO="access_info"
const val SHOW_MSG_DETAIL_KEY="showMsgDetailkey"
const val SHOW_GUIDE_KEY="show_guide_page"

/**
 * 展示消息加载通知
 */
const val SHOW_NEW_MSG_KEY = "showNewMsgKey"
