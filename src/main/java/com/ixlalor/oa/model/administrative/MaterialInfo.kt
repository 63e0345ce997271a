package com.ixlalor.oa.model.administrative

import java.io.Serializable

/**
 * 物料领取
 */
data class MaterialInfo(val name:String? = null,
                        val type:Long? = null,
                        val model:String? = null,
                        val price:Float? = null,
                        var quantity:Int = 0,
                        val unit:String? = null) : Serializable
