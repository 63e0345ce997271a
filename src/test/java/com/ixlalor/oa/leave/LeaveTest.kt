/*
 * Holds date helpers for the leave package and tests of the leave form. `monday` finds a future
 * Monday. `day` formats a shifted copy of a calendar. `ymd` turns a shifted copy into year,
 * 1-based month and day for the date picker. One test checks a fixed-length leave whose end and
 * duration are filled in after the start is picked and which then reaches both approval lists. The
 * other checks the start-after-end refusal.
 */
package com.ixlalor.oa.leave

import android.widget.RadioButton
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.approval.dialogButton
import com.ixlalor.oa.approval.dialogText
import com.ixlalor.oa.approval.list
import com.ixlalor.oa.approval.pick
import com.ixlalor.oa.widgets.activities.LeaveActivity
import com.ixlalor.oa.widgets.fragments.LeaveTypeSelectorFragmentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar

/** A Monday at least a week ahead whose next [span] days hold no public holiday of the seed. */
fun monday(span: Int = 3): Calendar = Calendar.getInstance().apply {
    // Starting a week ahead keeps every chosen date in the future, whatever day today is.
    add(Calendar.DAY_OF_MONTH, 7)
    // Steps one day at a time until it is a Monday and none of days 0 to span−1 falls on a listed
    // month-day. For example, span 3 checks Monday to Wednesday.
    while (get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY || (0 until span).any { day(this, it, "MM-dd") in listOf("01-01", "05-01", "10-01", "10-02", "10-03") })
        add(Calendar.DAY_OF_MONTH, 1)
}

/**
 * Works on a clone, so the caller's calendar does not move; plus shifts by days, and the default
 * pattern matches the dates in the expected times.
 */
fun day(c: Calendar, plus: Int = 0, pattern: String = "yyyy-MM-dd") = SimpleDateFormat(pattern).format((c.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, plus) }.time)

/**
 * Calendar months start at 0, so 1 is added to give the 1-based month that the picker takes.
 */
fun Calendar.ymd(plus: Int = 0) = (clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, plus) }.let { intArrayOf(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH)) }

class LeaveTest : AppTest() {
    private fun open() = openForm(R.id.btnLeave, LeaveActivity::class.java)

    private fun leaveType(a: LeaveActivity, radio: Int) {
        click(a.findViewById(R.id.btnLeaveType))
        idle()
        val dialog = a.supportFragmentManager.findFragmentByTag("leave_type_fragment") as LeaveTypeSelectorFragmentDialog
        (dialog.view!!.findViewById<RadioButton>(radio)!!).isChecked = true
        click(dialog.view!!.findViewById(R.id.btnConfirm))
        idle()
    }

    @Test
    fun fixedLengthLeaveGetsItsEndFromTheServerAndReachesTheApprover() {
        val a = open()
        val mon = monday()
        leaveType(a, R.id.btnHoliday_type5) // 婚假: 3 workdays (the seed's rule)
        click(a.findViewById(R.id.btnStartTime))
        pick(a, *mon.ymd(), 0)
        // The end is filled in only after a reply arrives, so the test polls until the text ends
        // with 下午.
        waitFor("the server's end date") { content(a.findViewById(R.id.btnEndTime)).endsWith("下午") }
        // Three days from a Monday morning end on Wednesday afternoon.
        assertEquals("${day(mon, 2)} 下午", content(a.findViewById(R.id.btnEndTime)))
        assertEquals("3天", content(a.findViewById(R.id.btnDuration)))
        type(a.findViewById(R.id.edtLeaveReason), "回老家办婚礼")
        click(a.findViewById(R.id.btnSubmit))
        waitFor("the saved leave") { a.isFinishing }
        val leave = records("procs").single()
        assertEquals("leaveProcess", leave["proDefKey"].asString)
        val i = leave["instance"].asJsonObject
        // The form shows 3天 but stores duration "3.0", and 婚假 is stored as leaveType "4".
        assertEquals(listOf("4", "${day(mon)} 09:00", "${day(mon, 2)} 18:00", "3.0", "回老家办婚礼"),
            listOf("leaveType", "startTime", "endTime", "duration", "reason").map { i[it].asString })
        assertEquals("提交成功", toast())

        val mine = texts(list(approvals("zhangsan"), R.id.tabMyApply))
        assertTrue(mine, mine.contains("我的请假") && mine.contains("婚假") && mine.contains("${day(mon, 2)} 下午") && mine.contains("审批中"))
        val todo = texts(list(approvals("lisi"), R.id.tabMyToBeProcess))
        assertTrue(todo, todo.contains("张三的请假") && todo.contains("婚假") && todo.contains("${day(mon)} 上午"))
    }

    @Test
    fun personalLeaveEndingBeforeItsStartIsRefused() {
        val a = open()
        leaveType(a, R.id.btnHoliday_type2) // 事假
        val mon = monday()
        click(a.findViewById(R.id.btnStartTime))
        // The start is Tuesday morning and the end Monday afternoon, a day earlier, which raises
        // the dialog.
        pick(a, *mon.ymd(1), 0)
        click(a.findViewById(R.id.btnEndTime))
        pick(a, *mon.ymd(), 1)
        assertTrue(dialogText(), dialogText().contains("开始时间不能大于结束时间"))
        dialogButton(R.id.dialog_BtnOk)
        type(a.findViewById(R.id.edtLeaveReason), "家里有事")
        click(a.findViewById(R.id.btnSubmit))
        // After the dialog is dismissed the end time stays empty, so the refusal names the missing
        // end time.
        assertEquals("请选择结束时间", toast())
        assertTrue(records("procs").isEmpty())
    }
}
