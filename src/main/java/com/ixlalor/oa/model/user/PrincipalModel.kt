/*
 * Carries one person's id, name, number, mobile and role names, plus a changeable selection flag.
 */
package com.ixlalor.oa.model.user

import java.io.Serializable

data class PrincipalModel(
    val id: String,
    val name: String,
    val no: String,
    val mobile: String,
    val roleNames: String,
    var selected: Boolean = false
) : Serializable
