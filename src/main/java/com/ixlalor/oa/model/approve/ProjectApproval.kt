/*
 * Adds Java serialization to ApprovalBase without declaring any fields.
 */
package com.ixlalor.oa.model.approve

import java.io.Serializable

class ProjectApproval: ApprovalBase(), Serializable
