/*
 * Drives the approval screens against the stub server. Applications are filed through post and
 * leave as another device would, then a signed-in user opens the approval lists or the details
 * screen and acts. Each test checks both the UI and the server's stored process records. The
 * private helpers open a row's details and wait for its approver list, pass a finished details
 * screen's result back to the list screen, and read a process's current auditor and newest history
 * comment.
 */
package com.ixlalor.oa.approval

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.message.pull
import com.ixlalor.oa.widgets.activities.ApprovalActivity
import com.ixlalor.oa.widgets.activities.FlowApproveDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

class ApprovalTest : AppTest() {
    /** Taps row [row] of [lst] and opens the details screen it starts; returns it with the intent. */
    private fun open(a: ApprovalActivity, lst: RecyclerView, row: Int = 0): Pair<FlowApproveDetailsActivity, Intent> {
        // The row's view is clicked as a user would tap it; its listener starts the details
        // screen.
        click(lst.getChildAt(row))
        // The intent is peeked before follow takes it off the queue, so the caller can still check
        // its extras.
        val intent = shadowOf(a).peekNextStartedActivity()
        return loaded(follow(a, FlowApproveDetailsActivity::class.java).get()) to intent
    }

    private fun loaded(d: FlowApproveDetailsActivity) = d.also {
        // Loaded means the approver RecyclerView has at least one laid-out row.
        waitFor("the flow details") { d.findViewById<RecyclerView>(R.id.lstApprovers)!!.childCount > 0 }
    }

    /** Opens the details of [id] as the lists do. */
    private fun details(id: String, key: String = "leaveProcess", pageType: Int = 1) = loaded(start(FlowApproveDetailsActivity::class.java,
        Intent().putExtra("data", key).putExtra("procInsId", id).putExtra("page_type", pageType)).get())

    /** Hands the details screen's result back to the list screen, as Android does when it finishes. */
    private fun back(a: ApprovalActivity, d: Activity) {
        // The details screen must finish with RESULT_OK before its result goes to the list screen,
        // which then reloads its tabs.
        waitFor("the details screen to finish") { d.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(d).resultCode)
        returnResult(a, d)
    }

    /**
     * The auditor is chain[step].userId; once step runs past the chain, getOrNull makes it null,
     * e.g. step 2 of a two-entry chain.
     */
    private fun auditor(id: String) = proc(id).let { p -> p["chain"].asJsonArray.toList().getOrNull(p["step"].asInt)?.asJsonObject?.get("userId")?.asString }

    /**
     * The newest history entry becomes assigneeName:comment, the form the assertions compare
     * against.
     */
    private fun lastComment(id: String) = proc(id)["history"].asJsonArray.last().asJsonObject.let { it["assigneeName"].asString + ":" + it["comment"].asString }

    private fun visible(d: Activity, id: Int) = d.findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun approverAgreesFromTheToDoListAndTheListsFollow() {
        val id = leave("看牙医")
        val a = approvals("lisi")
        val todo = list(a, R.id.tabMyToBeProcess)
        assertTrue(texts(todo).contains("张三的请假"))
        val (d, intent) = open(a, todo)
        // The extras must match what details() passes when opening the screen directly.
        assertEquals(listOf("leaveProcess", id, 1), listOf(intent.getStringExtra("data"), intent.getStringExtra("procInsId"), intent.getIntExtra("page_type", 0)))
        // An approver gets the approve buttons and auto-approve panel, but not the applicant's
        // cancel button.
        assertTrue(visible(d, R.id.layoutButtons) && visible(d, R.id.layoutAutoApprovePanel) && !visible(d, R.id.btnCancel))
        click(d.findViewById(R.id.btnAgree))
        back(a, d)
        assertEquals("李四:同意", lastComment(id))
        assertEquals("u3", auditor(id)) // on to the manager
        // After agreeing, the first to-do page empties, the row moves to page 2 (sub 1), and the
        // next approver now has it in their own to-do list.
        list(a, R.id.tabMyToBeProcess, rows = 0)
        assertTrue(texts(list(a, R.id.tabMyToBeProcess, sub = 1)).contains("张三的请假"))
        assertTrue(texts(list(approvals("wangwu"), R.id.tabMyToBeProcess)).contains("张三的请假"))
    }

    @Test
    fun pullingAListEmptiedElsewhereStopsTheSpinner() {
        for ((login, tab) in listOf("zhangsan" to R.id.tabMyApply, "lisi" to R.id.tabMyToBeProcess)) {
            val id = leave("不去了")
            val lst = list(approvals(login), tab)
            // The process is deleted behind the app's back, so the next refresh gets an empty
            // answer.
            post("zhangsan", "/a/act/process/deleteProcIns", mapOf("procInsId" to id)) // cancelled on another device
            val swipe = lst.parent as SwipeRefreshLayout
            // Pulling down starts the refresh; the list must hide behind the no-data page and the
            // spinner must stop, for the applicant's tab and for the approver's.
            pull(swipe)
            waitFor("the emptied list of $login") { !lst.isShown }
            assertFalse("the spinner of $login", swipe.isRefreshing)
        }
    }

    @Test
    fun rejectAsksForAReason() {
        val id = leave("出去玩")
        signIn("lisi")
        val d = details(id)
        click(d.findViewById(R.id.btnReject))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("驳回并终止流程", text(dialog.findViewById(R.id.tvTitle)))
        // The reason field is the first child of the dialog's content frame.
        type(dialog.findViewById<FrameLayout>(R.id.layoutContentView)!!.getChildAt(0) as EditText, "理由不充分")
        click(dialog.findViewById(R.id.btnConfirm))
        waitFor("the rejection") { d.isFinishing }
        // Rejecting stops the whole process and stores the typed reason as the approver's comment.
        assertEquals("已驳回", proc(id)["status"].asString)
        assertEquals("李四:理由不充分", lastComment(id))
    }

    @Test
    fun autoApproveBoxApprovesLaterApplicationsOfTheKind() {
        val first = leave("体检")
        signIn("lisi")
        val d = details(first)
        // The box is ticked before agreeing, so the rule for this kind of application is stored
        // with the approval.
        d.findViewById<CheckBox>(R.id.chkAutoApprove)!!.isChecked = true
        click(d.findViewById(R.id.btnAgree))
        waitFor("the approval") { d.isFinishing }
        assertEquals("u3", auditor(first))
        // A later application of the same kind is approved on submission, so its newest comment is
        // the automatic one and it already waits on the next auditor.
        val second = leave("复查", "2030-06-10")
        assertEquals("李四:自动审批", lastComment(second))
        assertEquals("u3", auditor(second))
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for the three rows
    fun myApplicationsShowEachRowsStatus() {
        leave("一")
        val passed = leave("二", "2030-06-04")
        val rejected = leave("三", "2030-06-05")
        // Both approvers agree on the second application; the first approver rejects the third,
        // and the first stays open.
        for (who in listOf("lisi", "wangwu")) post(who, "/a/act/task/audit", mapOf("procInsId" to passed, "flag" to "yes"))
        post("lisi", "/a/act/task/audit", mapOf("procInsId" to rejected, "flag" to "no", "comment" to "人手不足"))
        val mine = list(approvals("zhangsan"), R.id.tabMyApply, rows = 3)
        // Rows come newest first: the third application's status, then the second's, then the
        // first's.
        assertEquals(listOf("已驳回", "已通过", "审批中"), (0..2).map { text(mine.getChildAt(it).findViewById(R.id.tvStateValue)) })
    }

    @Test
    fun timedOutTasksShowInTheTimeoutTab() {
        val late = leave("旧的申请")
        // Moving the task start back 30 hours makes only this application time out; list expecting
        // one row shows the newer one stays out.
        proc(late).addProperty("taskStart", System.currentTimeMillis() - 30 * 3600_000L)
        leave("新的申请", "2030-06-04")
        val a = approvals("lisi")
        val lst = list(a, R.id.tabApproveTimeout)
        val (d, intent) = open(a, lst)
        assertEquals(late, intent.getStringExtra("procInsId"))
        // A timed-out row opens as an approver's page, so the approve buttons show.
        assertEquals(1, intent.getIntExtra("page_type", 0))
        assertTrue(texts(d.findViewById(R.id.frameContentDetails)).contains("旧的申请"))
        assertTrue(visible(d, R.id.layoutButtons))
    }

    @Test
    fun applicantCancelsOwnApplicationAndItMovesToTheCancelledList() {
        val id = leave("不去了")
        val a = approvals("zhangsan")
        val (d, intent) = open(a, list(a, R.id.tabMyApply))
        // The applicant's own application shows cancel and hides the approve buttons.
        assertTrue(visible(d, R.id.btnCancel) && !visible(d, R.id.layoutButtons))
        click(d.findViewById(R.id.btnCancel))
        assertTrue(dialogText().contains("确定取消该申请吗"))
        dialogButton(R.id.btnConfirm)
        back(a, d)
        assertEquals("已撤销", proc(id)["status"].asString)
        // The cancelled row leaves My applications and appears on the to-do tab's third page (sub
        // 2), and the approver's to-do list is empty.
        list(a, R.id.tabMyApply, rows = 0)
        val cancelled = list(a, R.id.tabMyToBeProcess, sub = 2)
        assertTrue(texts(cancelled).contains("我的请假"))
        list(approvals("lisi"), R.id.tabMyToBeProcess, rows = 0)
    }

    @Test
    fun detailsShowEveryProcessTypesFieldsApproversAndAttachments() {
        signIn("lisi")
        val material = records("materials").first()["id"].asString
        val project = records("projects").first()
        // Field names that carry the project id instead of a generated value.
        val ids = listOf("projectId", "project.id", "projectId.id", "ids")
        var d: FlowApproveDetailsActivity? = null
        for ((key, def) in server.store().config("processes").entrySet()) {
            val c = def.asJsonObject
            // Each request field gets a distinct value from its index, the key length and a 0,
            // e.g. the first field of assetReceive (12 letters) gets 1120; project fields get the
            // project id.
            val fields = c["req"].asJsonObject.keySet().withIndex().associate { (n, f) -> f to if (f in ids) project["id"].asString else "${n + 1}${key.length}0" } +
                if (key == "assetReceive") mapOf("ids" to material, "amount" to "2") else mapOf()
            // Every process type is filed with the same stored attachment, checked by name below.
            val id = post("zhangsan", c["paths"].asJsonArray[0].asString, fields + ("files" to "f-rule"))["data"].asJsonObject["procInsId"].asString
            // The inner d shadows the outer var; also copies each screen out, so the check after
            // the loop uses the last type's screen.
            val d = details(id, key).also { d = it }
            val shown = texts(d.findViewById(R.id.frameContentDetails))
            // Id fields show as text only through the project's name; ids is excluded, since for
            // assetReceive it carries a material.
            val expected = fields.filterKeys { it !in ids }.values + if (fields.keys.any { it in ids && it != "ids" }) listOf(project["proName"].asString) else listOf()
            assertTrue("$key shows none of $expected: $shown", expected.any { shown.contains(it) })
            assertEquals("$key", listOf("张三", "审批中"), listOf(text(d.findViewById(R.id.tvUserName)), text(d.findViewById(R.id.tvFlowState))))
            // The approver list must show the applicant and the applicant's start step, and end
            // with the first approver.
            assertTrue("$key", texts(d.findViewById(R.id.lstApprovers)).let { it.contains("张三") && it.contains("发起申请") && it.endsWith("李四") })
            assertEquals("$key", "考勤管理制度.txt", texts(d.findViewById(R.id.lstAnnexs)))
        }
        // a text viewer on the phone
        val viewer = ComponentName("com.example.viewer", "com.example.viewer.TextViewer")
        // A viewer for text/plain is registered, so an ACTION_VIEW of the downloaded file can
        // resolve.
        shadowOf(d!!.packageManager).apply { addActivityIfNotPresent(viewer); addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
        click(d!!.findViewById<RecyclerView>(R.id.lstAnnexs)!!.getChildAt(0))
        // Clicking the attachment downloads it first, so the wait ends only when a view intent of
        // type text/plain is started.
        waitFor("the downloaded attachment opened") { shadowOf(d).peekNextStartedActivity()?.type == "text/plain" }
    }
}
