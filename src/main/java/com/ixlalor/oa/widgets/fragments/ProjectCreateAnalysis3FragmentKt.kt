/*
 * Declares a file-private key string for the project info argument.
 */
package com.ixlalor.oa.widgets.fragments

private const val ARG_PROJECT_INFO = "project_info"
