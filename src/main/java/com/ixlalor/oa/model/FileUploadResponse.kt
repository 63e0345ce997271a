package com.ixlalor.oa.model

/**
 * Id and URL pair for an uploaded file.
 */
data class FileUploadResponse(val id: String, val url: String)
