/*
 * Tests the announcement list, details, swipe delete, publishing and refusal of an announcement
 * without a title. list opens the list from the workstation entry and waits for a seeded
 * announcement, so every test that uses it starts from a loaded list. The publishing test checks
 * the stored announcement, its file record and the inbox messages of the department it was sent
 * to.
 */
package com.ixlalor.oa.publish

import android.app.Activity
import android.view.View
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.AddAnnounceActivity
import com.ixlalor.oa.widgets.activities.AnnouceListActivity
import com.ixlalor.oa.widgets.activities.AnnounceDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AnnounceTest : AppTest() {
    /**
     * Signs in as login, lisi by default, and opens the list through the tvAnnouncement entry. It
     * returns only once the seeded title is shown.
     */
    private fun list(login: String = "lisi") = fromWorkstation(login, R.id.tvAnnouncement, AnnouceListActivity::class.java).also { a ->
        waitFor("announcements") { textView(a, "关于规范考勤管理的通知") != null }
    }

    @Test
    fun readAnnouncementMarksItRead() {
        val a = list()
        assertTrue(textView(a, "技术部季度例会安排") != null) // sent to lisi's department
        tapRow(a, "关于规范考勤管理的通知")
        val d = follow(a, AnnounceDetailsActivity::class.java).get()
        waitFor("details") { text(d.findViewById(R.id.tvLstTitle)) == "关于规范考勤管理的通知" }
        assertTrue(text(d.findViewById(R.id.tvAnnoucer)).startsWith("王五  "))
        assertEquals("重要", text(d.findViewById(R.id.tvAnnouceType)))
        assertTrue(textView(d, "考勤管理制度.txt") != null)
        // Opening the details adds a reader id to the readBy array of record a1, and the check
        // looks for u2 there.
        assertTrue(records("announcements").first { it["id"].asString == "a1" }["readBy"].asJsonArray.any { it.asString == "u2" })
    }

    @Test
    fun deleteAnnouncementBySwipe() {
        val a = list()
        swipeDelete(a, "技术部季度例会安排")
        waitFor("row removed") { textView(a, "技术部季度例会安排") == null }
        assertEquals("删除成功", toast())
        // After the swipe only a1 is left, so the store held exactly these two announcements.
        assertEquals(listOf("a1"), records("announcements").map { it["id"].asString })
    }

    @Test
    fun publishAnnouncementToADepartmentWithAttachment() {
        val list = list()
        click(list.findViewById(R.id.toolbar_right_img))
        val a = follow(list, AddAnnounceActivity::class.java).get()
        type(a.findViewById(R.id.edtAnnounceTitle), "国庆放假通知")
        type(a.findViewById(R.id.edtAnnounceContent), "10月1日至7日放假。")
        // The level radio button is clicked directly, and the stored type of 1 checked below comes
        // from it.
        a.findViewById<View>(R.id.radBtnLevel1)!!.performClick()
        toggleDepartment(a, "技术部")
        assertTrue(textView(a, "技术部") != null)
        attach(a, "值班表.txt", "10月1日 李四")
        click(a.findViewById(R.id.btnSubmit))
        // Submitting asks for confirmation, and confirm answers it before the activity can finish.
        confirm()
        waitFor("published") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val rec = records("announcements").single { it["title"].asString == "国庆放假通知" }
        // receivers holds the id of the toggled department.
        assertEquals("d3", rec["receivers"].asString)
        assertEquals(1, rec["type"].asInt)
        // With one attachment, files holds a single id that is matched whole against the "files"
        // records.
        val file = records("files").single { it["id"].asString == rec["files"].asString }
        assertEquals("值班表.txt", file["fileName"].asString)
        // the department's staff (sub-departments too) get it in their inbox
        assertEquals(setOf("u1", "u2"), records("messages").filter { it["infoId"].asString == rec["id"].asString }.map { it["userId"].asString }.toSet())
        returnResult(list, a)
        waitFor("list reloaded") { textView(list, "国庆放假通知") != null }
    }

    @Test
    fun announcementWithoutTitleIsRefused() {
        signIn("lisi")
        val a = start(AddAnnounceActivity::class.java).get()
        type(a.findViewById(R.id.edtAnnounceContent), "没有主题")
        click(a.findViewById(R.id.btnSubmit))
        confirm()
        // The refusal comes only after the confirmation, so the title is checked once the user has
        // confirmed.
        assertEquals("请输入公告主题", toast())
        // a department picked, then cleared again, leaves no receivers
        submitWithClearedReceivers(a, R.id.edtAnnounceTitle)
        assertTrue(!a.isFinishing)
        // Neither refused submit may leave a stored announcement with this content.
        assertNull(records("announcements").firstOrNull { it["content"].asString == "没有主题" })
    }
}
