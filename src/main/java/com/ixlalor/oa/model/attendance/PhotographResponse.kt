package com.ixlalor.oa.model.attendance

/**
 * Photograph 响应
 */
data class PhotographResponse(
        val faceId: String,
        val path: String
)
