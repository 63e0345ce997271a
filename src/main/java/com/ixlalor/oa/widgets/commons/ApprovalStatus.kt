/*
 * Approval states are stored as literal Chinese display labels rather than codes, so any equality
 * check depends on the exact characters.
 */
package com.ixlalor.oa.widgets.commons

class ApprovalStatus{
    companion object {
        const val SUSPEND_STATUS ="已挂起"
        const val DOING_STATUS = "审批中"
        const val REJECTED_STATUS = "已驳回"
        const val END_STATUS = "已通过"
        const val USER_CANCELED = "已取消"
    }
}
