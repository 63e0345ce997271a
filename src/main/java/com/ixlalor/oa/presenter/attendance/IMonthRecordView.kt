/*
 * View contract that receives a month's attendance details through its single onSuccess callback.
 */
package com.ixlalor.oa.presenter.attendance

import com.ixlalor.oa.model.attendance.AttendanceMonthViewDetails
import com.ixlalor.oa.presenter.IBaseView

interface IMonthRecordView : IBaseView {
    fun onSuccess(data: AttendanceMonthViewDetails)
}
