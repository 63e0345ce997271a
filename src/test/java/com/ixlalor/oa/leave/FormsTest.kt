/*
 * Tests the business-trip, expatriate, going-out and overtime forms, each opened from its own
 * button. Each test enters a reason and a place through `fill`, then picks the start and end with
 * `pick` on dates from `monday`. A valid form goes through `submitted`, which checks the single
 * stored process and the chosen instance fields. `listed` then checks both approval lists. The
 * other tests check that a validation toast blocks the submit and that no process is stored. Trip
 * and posting durations arrive later and are polled, while going-out and overtime durations are
 * asserted at once.
 */
package com.ixlalor.oa.leave

import android.app.Activity
import android.view.View
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.approval.dialogButton
import com.ixlalor.oa.approval.dialogText
import com.ixlalor.oa.approval.list
import com.ixlalor.oa.approval.pick
import com.ixlalor.oa.widgets.activities.BusinessTripActivity
import com.ixlalor.oa.widgets.activities.GoOutActivity
import com.ixlalor.oa.widgets.activities.WorkOvertimeActivity
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.views.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Business trip, expatriate posting, going out and overtime, each from NewApplyFragment's button. */
class FormsTest : AppTest() {
    /**
     * The address may be passed empty to trigger the missing-place check.
     */
    private fun fill(a: Activity, reason: String, address: String) {
        type(a.findViewById(R.id.edtBusinessReason), reason)
        type(a.findViewById(R.id.edtBusinessAddress), address)
    }

    /** Submits, and checks the one instance the server stored against [key] and [fields]. */
    private fun submitted(a: Activity, key: String, fields: Map<String, String>) {
        click(a.findViewById(R.id.btnSubmit))
        // A finishing activity is taken as the sign that the save completed, so the toast and the
        // stored record are checked only after it.
        waitFor("the saved $key") { a.isFinishing }
        assertEquals("提交成功", toast())
        // single() fails if the submit stored no process or more than one.
        val p = records("procs").single()
        assertEquals(key, p["proDefKey"].asString)
        // Only the keys in fields are compared, each read as a string from the stored instance;
        // any other instance field is ignored.
        assertEquals(fields, fields.keys.associateWith { p["instance"].asJsonObject[it].asString })
    }

    /** The applicant's "my applications" and the approver's to-do list both show the application. */
    private fun listed(what: String, vararg shown: String) {
        val mine = texts(list(approvals("zhangsan"), R.id.tabMyApply))
        val todo = texts(list(approvals("lisi"), R.id.tabMyToBeProcess))
        // The applicant's entry title starts with 我的 and the approver's with the applicant's name,
        // both followed by the form name. Every extra text must appear in both lists.
        assertTrue(mine, mine.contains("我的$what") && shown.all { mine.contains(it) })
        assertTrue(todo, todo.contains("张三的$what") && shown.all { todo.contains(it) })
    }

    @Test
    fun businessTripTakesItsDurationFromTheServer() {
        val a = openForm(R.id.btnEvection, BusinessTripActivity::class.java)
        val mon = monday()
        fill(a, "客户现场部署", "上海")
        // The last argument picks the half day: the expected instance shows 0 as a 09:00 start and
        // 1 as an 18:00 end.
        click(a.findViewById(R.id.btnStartTime)); pick(a, *mon.ymd(), 0)
        click(a.findViewById(R.id.btnEndTime)); pick(a, *mon.ymd(2), 1)
        // Monday morning to Wednesday afternoon is three full days, so the duration is 3.
        waitFor("the trip's duration") { content(a.findViewById(R.id.btnDuration)) == "3" }
        submitted(a, "evectionProcess", mapOf("reason" to "客户现场部署", "location" to "上海", "startTime" to "${day(mon)} 09:00",
            "endTime" to "${day(mon, 2)} 18:00", "duration" to "3"))
        listed("出差", "出差事由：客户现场部署", "开始时间：${day(mon)} 09:00")
    }

    @Test
    fun businessTripWithoutDestinationIsRefused() {
        val a = openForm(R.id.btnEvection, BusinessTripActivity::class.java)
        fill(a, "客户现场部署", "")
        click(a.findViewById(R.id.btnSubmit))
        assertEquals("请输入出差地点", toast())
        assertTrue(records("procs").isEmpty())
    }

    @Test
    fun expatriatePostingGoesToItsOwnProcess() {
        val a = openForm(R.id.btnExpatriate, BusinessTripActivity::class.java)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tvExpatriateRemark)!!.visibility)
        // monday(5) keeps the five days from Monday to Friday clear of the listed dates, because
        // the posting runs to Monday plus four.
        val mon = monday(5)
        // An empty reason is submitted first, to check the posting's own message before the valid
        // submit.
        fill(a, "", "深圳分公司")
        click(a.findViewById(R.id.btnSubmit))
        assertEquals("请输入外派事由", toast())
        fill(a, "驻场支持", "深圳分公司")
        click(a.findViewById(R.id.btnStartTime)); pick(a, *mon.ymd(), 1)
        click(a.findViewById(R.id.btnEndTime)); pick(a, *mon.ymd(4), 1)
        // Starting Monday at 13:00 and ending Friday afternoon counts half of Monday plus four
        // full days: 0.5 + 4 = 4.5.
        waitFor("the posting's duration") { content(a.findViewById(R.id.btnDuration)) == "4.5" }
        submitted(a, "expatriateProcess", mapOf("reason" to "驻场支持", "location" to "深圳分公司", "startTime" to "${day(mon)} 13:00",
            "endTime" to "${day(mon, 4)} 18:00", "duration" to "4.5"))
        listed("驻外", "驻外事由：驻场支持")
    }

    @Test
    fun goingOutCountsItsHours() {
        val a = openForm(R.id.btnGoOut, GoOutActivity::class.java)
        val mon = monday()
        fill(a, "拜访客户", "市政府")
        // Here pick takes an hour and a minute instead of a half-day flag.
        click(a.findViewById(R.id.btnStartTime)); pick(a, *mon.ymd(), 9, 0)
        click(a.findViewById(R.id.btnEndTime)); pick(a, *mon.ymd(), 11, 30)
        // The going-out duration is shown at once in hours: 09:00 to 11:30 is 2.5.
        assertEquals("2.5小时", content(a.findViewById(R.id.btnDuration)))
        submitted(a, "outProcess", mapOf("reason" to "拜访客户", "location" to "市政府", "startTime" to "${day(mon)} 09:00",
            "endTime" to "${day(mon)} 11:30", "duration" to "2.5"))
        listed("外出", "外出事由：拜访客户", "结束时间：${day(mon)} 11:30")
    }

    @Test
    fun goingOutEndingBeforeItsStartIsRefused() {
        val a = openForm(R.id.btnGoOut, GoOutActivity::class.java)
        val mon = monday()
        fill(a, "拜访客户", "市政府")
        click(a.findViewById(R.id.btnStartTime)); pick(a, *mon.ymd(), 14, 0)
        click(a.findViewById(R.id.btnEndTime)); pick(a, *mon.ymd(), 10, 0)
        // The start-after-end dialog is dismissed with OK. The end time stays unset, so the later
        // submit is refused for a missing end time.
        assertTrue(dialogText(), dialogText().contains("开始时间不能大于结束时间"))
        dialogButton(R.id.dialog_BtnOk)
        click(a.findViewById(R.id.btnSubmit))
        assertEquals("请选择结束时间", toast())
        assertTrue(records("procs").isEmpty())
    }

    @Test
    fun businessTripEndingBeforeItsStartIsRefused() {
        val a = openForm(R.id.btnEvection, BusinessTripActivity::class.java)
        val mon = monday()
        fill(a, "客户现场部署", "上海")
        click(a.findViewById(R.id.btnStartTime)); pick(a, *mon.ymd(2), 0)
        click(a.findViewById(R.id.btnEndTime)); pick(a, *mon.ymd(), 1)
        assertTrue(dialogText(), dialogText().contains("开始时间不能大于结束时间"))
        dialogButton(R.id.dialog_BtnOk)
        click(a.findViewById(R.id.btnSubmit))
        assertEquals("请选择结束时间", toast())
        assertTrue(records("procs").isEmpty())
    }

    @Test
    fun overtimeElsewhereNeedsAnAddress() {
        val a = openForm(R.id.btnWorkOvertime, WorkOvertimeActivity::class.java)
        // Monday plus five days is the Saturday of the same week.
        val sat = monday().apply { add(java.util.Calendar.DAY_OF_MONTH, 5) }
        type(a.findViewById(R.id.edtBusinessReason), "版本上线")
        click(a.findViewById(R.id.layoutOverTimeWithWork))
        // The place choices load into a dialog tagged DictTypeSelectFragmentDialog, so the test
        // waits until its view exists before using it.
        waitFor("the places from the server") { a.supportFragmentManager.findFragmentByTag("DictTypeSelectFragmentDialog")?.view != null }
        val places = a.supportFragmentManager.findFragmentByTag("DictTypeSelectFragmentDialog") as SingleDataSelectorDialog
        // Wheel index 1 is expected to be 其他地点. That choice is stored as place "20" and makes the
        // address field visible.
        places.view!!.findViewById<WheelView>(R.id.wheelViewReceiverSelect)!!.setSeletion(1)
        click(places.view!!.findViewById(R.id.btnConfirm)); idle()
        assertEquals("其他地点", text(a.findViewById(R.id.tvWorkAddress)))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.edtBusinessAddress)!!.visibility)
        click(a.findViewById(R.id.btnStartTime)); pick(a, *sat.ymd(), 9, 0)
        click(a.findViewById(R.id.btnEndTime)); pick(a, *sat.ymd(), 18, 0)
        // A Saturday from 09:00 to 18:00 shows as 1.0天.
        assertEquals("1.0天", content(a.findViewById(R.id.btnDuration)))
        click(a.findViewById(R.id.btnSubmit))
        // Another place makes the address required, so without it the submit is refused.
        assertEquals("请输入加班详细", toast())
        assertTrue(records("procs").isEmpty())
        type(a.findViewById(R.id.edtBusinessAddress), "客户机房")
        submitted(a, "overtimeProcess", mapOf("reason" to "版本上线", "overtimePlace" to "20", "overtimePlaceName" to "其他地点",
            "location" to "客户机房", "startTime" to "${day(sat)} 09:00", "endTime" to "${day(sat)} 18:00", "duration" to "1.0"))
        listed("加班", "加班事由：版本上线", "开始时间：${day(sat)} 09:00")
    }
}
