/*
 * Tests the meeting list, details, swipe delete, publishing and refusal of a meeting without a
 * title. It follows the same pattern as the announcement tests, with lisi signed in by default.
 * The publishing test sends to the whole company and sets start and end times for tomorrow. It
 * checks the duration shown on screen, the stored times written with Global.DATETIME_FORMAT, and
 * one message per user.
 */
package com.ixlalor.oa.publish

import android.app.Activity
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.activities.MeetingDetailsActivity
import com.ixlalor.oa.widgets.activities.MeetingListActivity
import com.ixlalor.oa.widgets.activities.PublishMeetingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MeetingTest : AppTest() {
    /**
     * Signs in as login and opens the meeting list through the tvMeeting entry. It returns only
     * once the seeded meeting is shown.
     */
    private fun list(login: String = "lisi") = fromWorkstation(login, R.id.tvMeeting, MeetingListActivity::class.java).also { a ->
        waitFor("meetings") { textView(a, "月度工作例会") != null }
    }

    @Test
    fun readMeetingNotice() {
        val a = list()
        tapRow(a, "项目技术评审会")
        val d = follow(a, MeetingDetailsActivity::class.java).get()
        waitFor("details") { text(d.findViewById(R.id.tvLstTitle)) == "项目技术评审会" }
        assertEquals("评审城区5G基站建设工程施工方案。", text(d.findViewById(R.id.tvLstContent)))
        assertTrue(text(d.findViewById(R.id.tvAnnoucer)).startsWith("李四  "))
        assertEquals("普通", text(d.findViewById(R.id.tvAnnouceType)))
        // The pattern accepts any date but fixes the shown start time at 09:00.
        assertTrue(text(d.findViewById(R.id.tvStartDT)).matches(Regex("开始时间:\\d{4}-\\d\\d-\\d\\d 09:00")))
        // Reading m2's details records the reader in its readBy array.
        assertTrue(records("meetings").first { it["id"].asString == "m2" }["readBy"].asJsonArray.any { it.asString == "u2" })
    }

    @Test
    fun deleteMeetingBySwipe() {
        val a = list()
        swipeDelete(a, "项目技术评审会")
        waitFor("row removed") { textView(a, "项目技术评审会") == null }
        // After the swipe only m1 remains, so the store held two meetings.
        assertEquals(listOf("m1"), records("meetings").map { it["id"].asString })
    }

    @Test
    fun publishMeetingToEveryone() {
        val list = list()
        click(list.findViewById(R.id.toolbar_right_img))
        val a = follow(list, PublishMeetingActivity::class.java).get()
        type(a.findViewById(R.id.edtMeetingTitle), "年终总结会")
        type(a.findViewById(R.id.edtMeetingContent), "各部门汇报全年工作。")
        a.findViewById<android.view.View>(R.id.radBtnLevel2)!!.performClick()
        click(a.findViewById(R.id.btnReceiver))
        // The receiver dialog's all-people button is pressed, and the screen then shows the
        // whole-company label.
        inDialog(a, "receiver", R.id.btnByAllPeople)
        assertTrue(textView(a, "全公司员工") != null)
        click(a.findViewById(R.id.btnStartTime)); pickTime(a, tomorrow(9))
        click(a.findViewById(R.id.btnEndTime)); pickTime(a, tomorrow(11))
        // With 9:00 to 11:00 the screen shows a two-hour duration.
        assertTrue(textView(a, "2 小时") != null)
        attach(a, "议程.txt", "一、各部门汇报")
        click(a.findViewById(R.id.btnSubmit))
        confirm()
        waitFor("published") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val rec = records("meetings").single { it["meettitle"].asString == "年终总结会" }
        // The expected string uses the same formatter as the stored value, so the check does not
        // depend on the exact date layout.
        assertEquals(Global.DATETIME_FORMAT.format(tomorrow(9).time), rec["startTime"].asString)
        assertEquals(Global.DATETIME_FORMAT.format(tomorrow(11).time), rec["endTime"].asString)
        assertEquals(3, rec["meettype"].asInt)
        // Sending to everyone is stored as the group flag, not as a list of receivers.
        assertTrue(rec["group"].asBoolean)
        assertEquals("议程.txt", records("files").single { it["id"].asString == rec["files"].asString }["fileName"].asString)
        // There must be one message of type "3" for each user record.
        assertEquals(records("users").size, records("messages").count { it["infoId"].asString == rec["id"].asString && it["type"].asString == "3" })
        returnResult(list, a)
        waitFor("list reloaded") { textView(list, "年终总结会") != null }
    }

    @Test
    fun meetingWithoutTitleIsRefused() {
        signIn("lisi")
        val a = start(PublishMeetingActivity::class.java).get()
        type(a.findViewById(R.id.edtMeetingContent), "没有主题")
        click(a.findViewById(R.id.btnSubmit))
        confirm()
        assertEquals("请输入会议主题", toast())
        // a department picked, then cleared again, leaves no receivers
        submitWithClearedReceivers(a, R.id.edtMeetingTitle)
        // Both refused submits leave the store with only its two seeded meetings.
        assertEquals(2, records("meetings").size)
    }
}
