/*
 * Carries a single project name and nothing else.
 */
package com.ixlalor.oa.model.project

data class ProjectList(val projectName: String)
