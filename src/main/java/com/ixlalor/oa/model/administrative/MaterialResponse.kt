/*
 * Serializable material entry whose inventory count is kept as text.
 */
package com.ixlalor.oa.model.administrative

import java.io.Serializable

/**
 * 物料领取
 */
data class MaterialResponse(val id:String,
                            val name:String,
                            val inventory:String): Serializable{
    /**
     * Left out of equals, hashCode and copy.
     */
    var selected = false
}
