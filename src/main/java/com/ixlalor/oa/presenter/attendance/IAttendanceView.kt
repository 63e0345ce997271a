/*
 * Callbacks that an attendance screen implements, on top of IBaseView, to receive rules, the state
 * after a submission, today's record and a Wi-Fi list.
 */
package com.ixlalor.oa.presenter.attendance

import com.ixlalor.oa.model.attendance.AttendanceRecord
import com.ixlalor.oa.model.attendance.AttendanceRule
import com.ixlalor.oa.model.attendance.AttendanceState
import com.ixlalor.oa.model.attendance.WifiList
import com.ixlalor.oa.presenter.IBaseView

interface IAttendanceView : IBaseView {
    fun onAttendanceRules(rules:AttendanceRule)
    fun onSubmitAttendanceSuccess(result:AttendanceState)
    fun onTodayAttendanceRecord(attendanceRecord: AttendanceRecord)
    fun onWifiList(data: WifiList)
}
