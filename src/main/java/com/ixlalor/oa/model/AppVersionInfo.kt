package com.ixlalor.oa.model

/**
 *  des：App最新版本信息
 */
data class AppVersionInfo(val url :String,val remarks :String,val status:String)
