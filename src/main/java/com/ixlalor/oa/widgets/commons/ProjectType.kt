/*
 * Project type codes are strings, not numbers: two one-digit codes, "0" and "1", and four subtype
 * codes from "110" to "140". They are compared as text.
 */
package com.ixlalor.oa.widgets.commons

/**
 * 项目类型
 */
class ProjectType{
    companion object {
        const val IS_FREE_PROJECT= "0"
        const val IS_COOPERATION_PROJECT= "1"
        const val FREE_SUB_PROJECT = "110"  //全自由分包
        const val FREE_NON_SUB_PROJECT = "120"  //自由不分包
        const val COOPERATION_PROJECT = "130"   //30%协作费项目
        const val ANCHOR_COOPERATION_PROJECT = "140" //40%协作费项目
    }
}
