/*
 * Carries an operator's id, role names string and admin flag.
 */
package com.ixlalor.oa.model.approve

data class Operator(val id: String, val roleNames: String, val admin: Boolean)
