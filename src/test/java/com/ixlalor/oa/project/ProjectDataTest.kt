/*
 * Tests the project selector, project documents and weekly reports, checking both the screens and
 * the stored records. The selector test reads back what the user chose through result. The
 * document test uploads a document, then adds and deletes files on its details screen. The report
 * test adds a report, edits it and opens an older seeded one. Each test first provokes a
 * missing-field toast, then completes the form.
 */
package com.ixlalor.oa.project

import android.app.Activity
import android.content.Intent
import android.support.v4.app.DialogFragment
import com.ixlalor.oa.R
import com.ixlalor.oa.material.FormTest
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.widgets.activities.AddProjectReportActivity
import com.ixlalor.oa.widgets.activities.ProjectDataActivity
import com.ixlalor.oa.widgets.activities.ProjectDataAddActivity
import com.ixlalor.oa.widgets.activities.ProjectDataDetailsActivity
import com.ixlalor.oa.widgets.activities.ProjectReportOfWeekListActivity
import com.ixlalor.oa.widgets.activities.ProjectSelectActivity
import com.ixlalor.oa.widgets.activities.WeeklyDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

class ProjectDataTest : FormTest() {
    /** Its caller hands it back what the user chose, under "data". */
    private fun result(a: Activity) = shadowOf(a).resultIntent.getSerializableExtra("data") as ProjectModel

    @Test
    fun selectAProjectByStageOrAmongTenders() {
        signIn("zhangsan")
        // The int 20 under "data" filters the list by stage: one project must be listed and
        // another must not.
        val stage20 = start(ProjectSelectActivity::class.java, Intent().putExtra("data", 20)).get()
        waitFor("projects under way") { shows(stage20, "市政光缆迁改工程") }
        assertFalse(shows(stage20, "城区5G基站建设工程"))
        // the mistake: confirming with nothing chosen
        click(stage20.findViewById(R.id.toolbar_right_tv))
        expectToast("你未选择任何项目")
        // The activity stays open after the refused confirm, so the same instance takes the real
        // choice.
        assertFalse(stage20.isFinishing)
        clickText(stage20, "数据中心运维服务")
        click(stage20.findViewById(R.id.toolbar_right_tv))
        assertEquals(Activity.RESULT_OK, shadowOf(stage20).resultCode)
        assertEquals("p4", result(stage20).id)

        // Tender mode is chosen by a boolean extra instead of a stage. The returned model then
        // also carries type and build unit, which are checked below.
        val tenders = start(ProjectSelectActivity::class.java, Intent().putExtra("is_tender_project", true)).get()
        waitFor("tender projects") { shows(tenders, "县域宽带提速工程") && shows(tenders, "港区视频监控项目") }
        clickText(tenders, "县域宽带提速工程")
        click(tenders.findViewById(R.id.toolbar_right_tv))
        result(tenders).let { assertEquals("n2", it.id); assertEquals("1", it.type); assertEquals("县通信规划所", it.buildUnit) }
    }

    @Test
    fun projectDocumentsWithTheirFiles() {
        // fromWorkstation opens the document list for zhangsan through the tvHistory entry, and
        // the project is picked before uploading.
        val a = fromWorkstation("zhangsan", R.id.tvHistory, ProjectDataActivity::class.java)
        click(a.findViewById(R.id.btnProjectName)); pickProject(a, "城区5G基站建设工程")
        click(a.findViewById(R.id.tvUploadData))
        val add = follow(a, ProjectDataAddActivity::class.java).get()
        click(add.findViewById(R.id.btnDataType)); choose(add, "技术资料")
        // The file is attached before the first submit, so the only field missing is the name and
        // the toast must name it.
        click(add.findViewById(R.id.toolbar_right_tv)); pickFile(add, tempFile("基站设计图纸.txt"))
        // the mistake: no name
        click(add.findViewById(R.id.btnSubmit))
        expectToast("请输入资料名称")
        fill(add.findViewById(R.id.btnDataName), "基站设计图纸")
        click(add.findViewById(R.id.btnSubmit))
        waitFor("the document is saved") { add.isFinishing }
        // single() requires that this upload is the only stored document. The record ties it to
        // the picked project and the chosen document type.
        records("projectDocs").single().let { assertEquals("p1", it.get("projectId").asString); assertEquals("20", it.get("type").asString) }
        // The add screen's result is handed back to the list, and the wait below relies on that
        // for the new row to show.
        returnResult(a, add)
        waitFor("the list shows it") { shows(a, "基站设计图纸") }

        clickText(a, "基站设计图纸")
        val d = follow(a, ProjectDataDetailsActivity::class.java).get()
        assertEquals("技术资料", text(d.findViewById(R.id.tvDataType)))
        assertTrue(shows(d, "基站设计图纸.txt"))
        click(d.findViewById(R.id.tvAddAppendix)); pickFile(d, tempFile("勘察报告.txt"))
        waitFor("the file is attached") { shows(d, "勘察报告.txt") }
        // files is a comma-separated list of ids, so attaching a second file must leave exactly
        // two ids.
        assertEquals(2, records("projectDocs").single().get("files").asString.split(",").size)
        clickText(d, "基站设计图纸.txt")
        // idle lets the tap's dialog appear before it is looked up by tag. The cast fails if no
        // fragment carries that tag.
        idle()
        val action = d.supportFragmentManager.findFragmentByTag("appendixActionFragment") as DialogFragment
        click(action.view!!.findViewById(R.id.btnDelete))
        waitFor("the file is deleted") { !shows(d, "基站设计图纸.txt") }
        val left = records("projectDocs").single().get("files").asString
        // The ids still listed on the document are resolved through "files" records, so after the
        // delete only the later file's name may remain.
        assertEquals(listOf("勘察报告.txt"), records("files").filter { it.get("id").asString in left.split(",") }.map { it.get("fileName").asString })
    }

    @Test
    fun weeklyReportsAddUpdateAndReadAnOlderOne() {
        val list = fromWorkstation("zhangsan", R.id.tvProjectZB, ProjectReportOfWeekListActivity::class.java)
        click(list.findViewById(R.id.toolbar_right_tv))
        val add = follow(list, AddProjectReportActivity::class.java).get()
        val root = add.window.decorView!!
        fill(root.findViewById(R.id.edtWeekPlan), "完成基站土建施工")
        fill(root.findViewById(R.id.edtDoneOfWeek), "完成8个基站土建")
        fill(root.findViewById(R.id.edtPlanOfNextWeek), "开展设备安装")
        click(add.findViewById(R.id.toolbar_right_tv)); pickFile(add, tempFile("施工照片.txt"))
        // the mistake: no project
        click(add.findViewById(R.id.btnSubmit))
        expectToast("请选择项目名称")
        click(add.findViewById(R.id.btnProjectName)); pickProject(add, "城区5G基站建设工程")
        click(add.findViewById(R.id.btnSubmit))
        waitFor("the report is saved") { add.isFinishing }
        // w1 is a seeded report, so the new report is the single record with any other id.
        val w = records("weekly").single { it.get("id").asString != "w1" }
        assertEquals("p1", w.get("projectId").asString)
        assertEquals("完成8个基站土建", w.get("bzwcqk").asString)
        returnResult(list, add)
        waitFor("the list shows it") { shows(list, "完成基站土建施工") }

        // this week's report opens for editing (the app counts weeks from Monday; on Sunday it is read-only)
        clickText(list, "完成基站土建施工")
        // On Sunday the row tap is not followed. Instead the editor is started directly with the
        // edit flag and the report id, so the update below runs the same way on any day.
        val update = if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) follow(list, AddProjectReportActivity::class.java).get()
            else start(AddProjectReportActivity::class.java, Intent().putExtra("data", true).putExtra("id", w.get("id").asString)).get()
        waitFor("the report is loaded") { shows(update, "城区5G基站建设工程") && shows(update, "施工照片.txt") }
        fill(update.findViewById(R.id.edtUndoneOfWeek), "2个基站待电力接入")
        click(update.findViewById(R.id.btnSubmit))
        waitFor("the report is updated") { update.isFinishing }
        assertEquals("2个基站待电力接入", records("weekly").single { it.get("id").asString == w.get("id").asString }.get("bzyl").asString)
        // Editing must keep the one attached file rather than add it again.
        assertEquals(1, records("weekly").single { it.get("id").asString == w.get("id").asString }.get("files").asString.split(",").size)

        // an older report (eight days ago) opens read-only, in the month it was written
        val old = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -8) }
        val older = start(ProjectReportOfWeekListActivity::class.java).get()
        click(older.findViewById(R.id.txDateSelect)); pickTime(older, old)
        waitFor("the older report") { shows(older, "完成基站选址勘察") }
        clickText(older, "完成基站选址勘察")
        val read = follow(older, WeeklyDetailsActivity::class.java).get()
        waitFor("its details") { text(read.findViewById(R.id.tvWeekDone)) == "已完成12个站点勘察" }
        assertEquals("城区5G基站建设工程", text(read.findViewById(R.id.tvProjectName)))
        assertEquals("2个站点待业主确认", text(read.findViewById(R.id.tvWeekUndone)))
        // The older report shows a seeded attachment.
        assertTrue(shows(read, "考勤管理制度.txt"))
    }
}
