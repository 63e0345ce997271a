/*
 * Callbacks for a view that receives a leave rule and a success message.
 */
package com.ixlalor.oa.presenter.approve

import com.ixlalor.oa.model.approve.LeaveRule
import com.ixlalor.oa.presenter.IBaseView

interface IApproveReqeustView : IBaseView {
    fun onLeaveRuleResult(leaveRule: LeaveRule)
    fun onSuccess(msg: String)
}
