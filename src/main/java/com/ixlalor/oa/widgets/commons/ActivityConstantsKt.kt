/*
 * Holds top-level string keys and integer type codes, which Java sees as static fields of
 * ActivityConstantsKt. A value is matched by its exact text or number, so the code that writes a
 * key and the code that reads it must use the same constant.
 */
@file:JvmName("ActivityConstantsKt")

package com.ixlalor.oa.widgets.commons

//////////////待办详情跳转参数
const val ACTIVITY_TITLE = "title"
const val DATE_TIME = "datetime"
const val STATUS = "state"
const val PAGE_TYPE = "page_type"
const val FLOW_ID = "procInsId"
const val ONLY_LOGIN = "only_login"
const val CAN_WRITE = "can_write"
const val ID = "id"
const val SEND_DATA = "data"


//////////////通用页面参数,暂时用来标记范围选择页面
const val OPTIONAL_PAGE_TYPE = "optional_page_type"  //页面类型
/**
 * These three strings are the modes grouped under OPTIONAL_PAGE_TYPE. They differ from each other,
 * so comparing them by equality tells the modes apart.
 */
const val OPTIONAL_SINGLE = "single_select"
const val OPTIONAL_PAGE_MULTIPLE_SELECT = "multiple_select"
const val OPTIONAL_NOT_SELECT = "not_select"


const val IS_GRID_VIEW = "GridView"
const val RULE_NAME = "rule_name"

const val TENDER_PROJECT ="is_tender_project"   //是否是招标项目

/***************创建申请页传值
 * *****************/
const val PROJECT_TYPE  = "projectType"
const val PROJECT_MODE = "projectMode"

//修改个人信息页面的类型
//密码，qq，电话，微信，邮箱
const val PWD_UPDATE_TYPE = 1
const val UPDATE_QQ_TYPE = 2
const val UPDATE_PHONE_TYPE = 3
const val UPDATE_WECHAT_TYPE = 4
const val UPDATE_EMAIL_TYPE = 5
