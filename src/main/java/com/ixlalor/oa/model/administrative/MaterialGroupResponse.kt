package com.ixlalor.oa.model.administrative

import java.util.ArrayList

/**
 * 物料领取
 */
data class MaterialGroupResponse(val model: String,
                                 val list: ArrayList<MaterialResponse>?)
