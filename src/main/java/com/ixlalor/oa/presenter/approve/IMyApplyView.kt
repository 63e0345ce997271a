/*
 * Three callbacks, each delivering a MyApplyList, for the apply, approve-process and
 * approve-timeout lists.
 */
package com.ixlalor.oa.presenter.approve

import com.ixlalor.oa.model.approve.MyApplyList
import com.ixlalor.oa.presenter.IBaseView

interface IMyApplyView : IBaseView {
    fun onMyApplyListResult(data: MyApplyList)
    fun onApproveProcessListResult(data: MyApplyList)
    fun onApproveTimeoutList(data: MyApplyList)
}
