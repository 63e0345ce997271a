package com.ixlalor.oa.model.org

import java.io.Serializable

/**
 * Describe: 部门信息
 */
data class DepartmentInfo(
        var selected: Boolean = false,
        val number: Int,
        val level: Int,
        val name: String,
        val id: String,
        var position: Int,
        var itemCount: Int = 0,
        var children: ArrayList<DepartmentInfo>? = null
):Serializable
