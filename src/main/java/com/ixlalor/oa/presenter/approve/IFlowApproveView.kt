/*
 * Callbacks for a view that receives flow details, a cancellation message and an execution result
 * message.
 */
package com.ixlalor.oa.presenter.approve

import com.ixlalor.oa.model.approve.AttendanceFlowDetails
import com.ixlalor.oa.presenter.IBaseView

interface IFlowApproveView : IBaseView {
    fun cancelMyApply(msg: String)
    fun onFlowDetails(data: AttendanceFlowDetails)
    fun onExcuteResult(msg: String)
}
