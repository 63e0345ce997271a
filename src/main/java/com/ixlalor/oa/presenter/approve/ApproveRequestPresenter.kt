/*
 * Turns approval, leave and leave-rule requests from a view into calls on WorkStationApiService.
 * Each one runs through executeRequest from BasePresenter as a BusinessProcess whose suspend
 * startNetRequest awaits the service's deferred result. An accepted response (one that passes
 * preFilter) is reported to the nullable iView on the main dispatcher, while a missing deferred or
 * a null awaited result goes to dataIsEmpty. queryLeaveRule chains two calls, the attendance rule
 * first and then the leave rule, and merges both into one LeaveRule.
 */
package com.ixlalor.oa.presenter.approve

import com.ixlalor.oa.model.approve.LeaveRule
import com.ixlalor.oa.model.attendance.AttendanceRule
import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApproveRequestPresenter(val iView: IApproveReqeustView?) : BasePresenter(iView) {
    /**
     * The five TYPE_ constants are the opType values for sendApproveRequest; ApproveType marks
     * that parameter and, having SOURCE retention, is not kept in compiled classes.
     */
    companion object {
        const val TYPE_LEAVE = 0
        const val TYPE_BUSINESS_TRIP = 1
        const val TYPE_GO_OUT = 2
        const val TYPE_WORK_OVERTIME = 3
        const val TYPE_EXPATRIATE = 4
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER)
        annotation class ApproveType
    }


    /**
     * workOvertimeWay defaults to null so callers for other types can omit it; all arguments are
     * forwarded unchanged and in order to doApproveRequestOpAsync.
     */
    fun sendApproveRequest(
        @ApproveType opType: Int,
        address: String,
        startTime: String,
        endTime: String,
        desc: String,
        duration: String,
        workOvertimeWay: String? = null
    ) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val requestAsync =
                    WorkStationApiService.doApproveRequestOpAsync(
                        opType,
                        address,
                        startTime,
                        endTime,
                        desc,
                        duration,
                        workOvertimeWay
                    )

                // run yields Unit whenever a response arrives, so the elvis branch below runs only
                // when the service gave no deferred or the awaited response is null.
                requestAsync?.await()?.run {
                    // View callbacks run on Dispatchers.Main, and onSuccess receives the
                    // response's msg only after preFilter accepts the response.
                    withContext(Dispatchers.Main) {
                        if (preFilter(this@run)) {
                            iView?.onSuccess(this@run.msg)
                        }
                    }
                } ?: apply {
                    dataIsEmpty()
                }

            }
        })
    }

    /**
     * Same flow as sendApproveRequest, but against doLeaveApplyAsync and with the duration passed
     * as a Float.
     */
    fun sendLeaveRequest(
        leaveType: String,
        startTime: String,
        endTime: String,
        reason: String,
        duration: Float
    ) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val requestAsync =
                    WorkStationApiService.doLeaveApplyAsync(
                        leaveType,
                        startTime,
                        endTime,
                        reason,
                        duration
                    )

                requestAsync?.await()?.run {
                    withContext(Dispatchers.Main) {
                        if (preFilter(this@run)) {
                            iView?.onSuccess(this@run.msg)
                        }
                    }
                } ?: apply {
                    dataIsEmpty()
                }
            }
        })
    }


    fun queryLeaveRule() {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // coroutineScope keeps startNetRequest suspended until the child job launched
                // inside it has finished.
                coroutineScope {
                    var attendanceRule: AttendanceRule? = null
                    // attendanceRule stays null if the call yields no deferred or no response; the
                    // LeaveRule then keeps its own defaults for the working-hour fields.
                    val getAttendanceRuleJob = launch {
                        WorkStationApiService.getAttendanceRuleAsync()?.await()?.let {
                            attendanceRule = it.data
                        }
                    }

                    // Joining at once makes the two calls sequential, so attendanceRule holds its
                    // final value before the leave-rule query starts and is read below.
                    getAttendanceRuleJob.join()

                    WorkStationApiService.queryLeaveRuleAsync()?.await()?.run {
                        withContext(Dispatchers.Main) {
                            if (preFilter(this@run)) {
                                // The let's value is the result of iView?.onLeaveRuleResult, so a
                                // null iView, as well as null data, leads to dataIsEmpty.
                                data?.let { leaveRuleJsonObj ->
                                    val annualDate = leaveRuleJsonObj.get("annualDate")
                                    val overtimeDate = leaveRuleJsonObj.get("overtimeDate")
                                    val restDate = leaveRuleJsonObj.get("restDate")
                                    val leaveRule = LeaveRule()
                                    val ruleListElement = leaveRuleJsonObj.get("ruleList")
                                    // JSON fields are copied only when ruleList is a JSON object,
                                    // and that includes the top-level annualDate, overtimeDate and
                                    // restDate; otherwise leaveRule is sent with just the time
                                    // fields.
                                    if (ruleListElement?.isJsonObject == true) {
                                        val obj = ruleListElement?.asJsonObject
                                        val pregnancyLeave = obj?.get("maternity");
                                        val marriageLeave = obj?.get("marriage");
                                        val burialLeave = obj?.get("funeral");
                                        val paternityLeave = obj?.get("paternity");

                                        // Each field is copied only if present and not JSON null,
                                        // since asString on a missing element or on JsonNull would
                                        // throw.
                                        if (annualDate != null && !annualDate.isJsonNull) {
                                            leaveRule.annualDate = annualDate.asString
                                        }

                                        if (restDate != null && !restDate.isJsonNull) {
                                            leaveRule.overtimeDate = restDate.asString
                                        }

                                        if (overtimeDate != null && !overtimeDate.isJsonNull) {
                                            leaveRule.restDate = overtimeDate.asString
                                        }

                                        if (pregnancyLeave != null && !pregnancyLeave.isJsonNull) {
                                            leaveRule.maternity = pregnancyLeave.asString
                                        }

                                        if (marriageLeave != null && !marriageLeave.isJsonNull) {
                                            leaveRule.marriage = marriageLeave.asString
                                        }

                                        if (burialLeave != null && !burialLeave.isJsonNull) {
                                            leaveRule.funeral = burialLeave.asString
                                        }

                                        if (paternityLeave != null && !paternityLeave.isJsonNull) {
                                            leaveRule.paternity = paternityLeave.asString
                                        }
                                    }

                                    // Each attendance timestamp is read as epoch milliseconds and
                                    // reduced to hour and minute in the device's default time
                                    // zone. For example, a value falling at 18:30 local time gives
                                    // workOffHour 18 and workOffMinute 30. The one calendar is
                                    // reused, and each timeInMillis assignment replaces the
                                    // previous instant.
                                    attendanceRule?.let {
                                        val calendar = Calendar.getInstance()
                                        calendar.timeInMillis = it.offworkTime
                                        leaveRule.workOffHour = calendar[Calendar.HOUR_OF_DAY]
                                        leaveRule.workOffMinute = calendar[Calendar.MINUTE]

                                        calendar.timeInMillis = it.onworkTime
                                        leaveRule.workOnHour = calendar[Calendar.HOUR_OF_DAY]
                                        leaveRule.workOnMinute = calendar[Calendar.MINUTE]

                                        // onTimeEnd supplies the morning fields and offTimeStart
                                        // the afternoon ones.
                                        calendar.timeInMillis = it.onTimeEnd
                                        leaveRule.onLeaveWorkHourWithAm = calendar[Calendar.HOUR_OF_DAY]
                                        leaveRule.onLeaveWorkMinuteWithAm = calendar[Calendar.MINUTE]

                                        calendar.timeInMillis = it.offTimeStart
                                        leaveRule.onWorkHourWithPM = calendar[Calendar.HOUR_OF_DAY]
                                        leaveRule.onWorkMinuteWithPM = calendar[Calendar.MINUTE]
                                    }

                                    iView?.onLeaveRuleResult(leaveRule)
                                } ?: apply {
                                    dataIsEmpty()
                                }
                            }
                        }
                    } ?: apply {
                        // Reached when the leave-rule query returns no deferred or a null
                        // response; a null data field is handled by the inner elvis instead.
                        dataIsEmpty()
                    }
                }
            }
        }, false)
    }
}
