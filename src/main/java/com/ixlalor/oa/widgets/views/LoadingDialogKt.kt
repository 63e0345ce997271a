/*
 * Declares a top-level integer constant.
 */
package com.ixlalor.oa.widgets.views

const val TIMEOUT_TYPE = 0
