package com.ixlalor.oa.presenter

/**
 * 无效的token，请重新登录
 */
const val TOKEN_INVALID = 401
/**
 * json 解析异常
 */
const val JSON_EXCEPTION = 10001

/**
 * 请求_对应的名称 是 异常
 */
const val REQ_EXCEPTION = 20001
/**
 * 上传数据 为空
 */
const val REQ_DATA_IS_EMPTY = 20002
/**
 * 更新头像 异常
 */
const val UPDATE_AVATAR_EXCEPTION = 20003
/**
 * 网络错误
 */
const val NET_ERROR = 20004
/**
 * 网络连接超时
 */
const val NET_CONN_TIMEOUT = 20005
/**
 * 图片上传失败！
 */
const val UPLOAD_FILE_EXCEPTION = 20006
/**
 * 服务器返回的是html网页，请再试一次
 */
const val SERVER_RESPONSE_HTML_FILE = 20007
