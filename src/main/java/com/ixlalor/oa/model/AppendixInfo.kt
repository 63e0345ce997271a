/*
 * Describes an attachment, either a local file or a remote url, with optional extension.
 */
package com.ixlalor.oa.model

import java.io.File

data class AppendixInfo(val fileName: String,val filePath: String, val file:File?,
                        val url:String? = null,var ext:String? = null,val appendixId:String?=null,
                        val isRemotePath:Boolean = false)
