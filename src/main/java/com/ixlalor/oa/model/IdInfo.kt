/*
 * Wraps one group id, which may be null.
 */
package com.ixlalor.oa.model

data class IdInfo(
    val groupId: String?
)
