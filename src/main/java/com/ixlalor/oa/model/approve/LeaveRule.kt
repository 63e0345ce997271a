/*
 * Holds leave allowances and working-hour settings, with each time split into separate nullable
 * hour and minute integers and no range checks, so callers must handle null and combine each pair
 * themselves.
 */
package com.ixlalor.oa.model.approve

class LeaveRule {
    //年假
    var annualDate: String? = null
    //加班
    var overtimeDate: String? = null
    //休假
    var restDate: String? = null
    //产假
    var maternity: String? = null
    //婚假
    var marriage: String? = null
    //丧假
    var funeral: String? = null
    //陪产假
    var paternity: String? = null
    //下班时分
    var workOffHour: Int? = null
    var workOffMinute: Int? = null
    //上班时分
    var workOnHour: Int? = null
    var workOnMinute: Int? = null
    //下午上班时分
    var onWorkHourWithPM: Int? = null
    var onWorkMinuteWithPM: Int? = null
    //上午下班时分
    var onLeaveWorkHourWithAm: Int? = null
    var onLeaveWorkMinuteWithAm: Int? = null

}
