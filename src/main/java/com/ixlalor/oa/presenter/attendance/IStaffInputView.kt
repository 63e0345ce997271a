/*
 * View contract that AttendanceStaffInputPresenter calls with startup and photo-query results as
 * nullable PhotographResponse lists.
 */
package com.ixlalor.oa.presenter.attendance

import com.ixlalor.oa.model.attendance.PhotographResponse
import com.ixlalor.oa.presenter.IBaseView

interface IStaffInputView : IBaseView {
   fun starupSuccess(data:List<PhotographResponse>?)
   fun queryPhotoInfo(data: List<PhotographResponse>?)
}
