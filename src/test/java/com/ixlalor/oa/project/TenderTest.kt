/*
 * Tests the tender registration form and the tender-document review form. Each test fills its
 * form, submits once with one field missing, and checks the toast and that nothing was stored. It
 * then completes the field and checks the stored records. Registration also checks the build unit
 * filled in from the chosen project. The review test covers choosing a principal on a separate
 * selector screen.
 */
package com.ixlalor.oa.project

import com.ixlalor.oa.R
import com.ixlalor.oa.material.FormTest
import com.ixlalor.oa.widgets.activities.PrincipalSelectActivity
import com.ixlalor.oa.widgets.activities.TenderFileActivity
import com.ixlalor.oa.widgets.activities.TenderProjectCheckInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TenderTest : FormTest() {
    @Test
    fun registerATenderProject() {
        val a = openForm(R.id.btnTenderProjectCheckIn, TenderProjectCheckInActivity::class.java)
        val root = a.window.decorView!!
        click(a.findViewById(R.id.btnProjectName)); pickProject(a, "新区政务云平台建设")
        // The build unit control is a composite view. Its first EditText holds the value taken
        // from the picked project, before any typing.
        assertEquals("新区信息中心", views(a.findViewById(R.id.btnBuildUnit)!!).filterIsInstance<android.widget.EditText>().first().text.toString())
        click(a.findViewById(R.id.btnTenderDate)); pickTime(a, day(7))
        click(a.findViewById(R.id.btnTenderPerson)); pickUser(a, "李四")
        fill(root.findViewById(R.id.btnContractAmount), "5000000"); fill(root.findViewById(R.id.btnTenderAddress), "新区政务服务中心")
        fill(root.findViewById(R.id.btnContactPerson), "王工"); fill(root.findViewById(R.id.btnTenderAmount), "20000")
        fill(root.findViewById(R.id.btnDesignUnit), "新区设计院"); fill(root.findViewById(R.id.btnTenderUnit), "城建通信工程有限公司")
        click(a.findViewById(R.id.btnTenderMember)); pickUsers(a, "张三", "李四")
        click(a.findViewById(R.id.btnSeller)); pickUser(a, "赵六")
        click(a.findViewById(R.id.btnProjectManager)); pickUser(a, "王五")
        click(a.findViewById(R.id.toolbar_right_tv)); pickFile(a, tempFile("招标公告.txt"))
        // the mistake: no contact phone
        click(a.findViewById(R.id.btnSubmit))
        expectToast("请输入联系人电话")
        // An empty store shows that nothing was sent while the phone was missing.
        assertTrue(records("tenderRegs").isEmpty())

        fill(root.findViewById(R.id.btnContactPhone), "13900000000")
        click(a.findViewById(R.id.btnSubmit))
        waitFor("the registration reaches the server") { a.isFinishing }
        val reg = records("tenderRegs").single()
        assertEquals("n1", reg.get("proId").asString)
        assertEquals("新区信息中心", reg.get("conUnit").asString)
        assertEquals("13900000000", reg.get("mobile").asString)
        assertEquals("u2", reg.get("dutyBy").asString)
        assertEquals("招标公告.txt", reg.getAsJsonArray("attachs").single().asJsonObject.get("fileName").asString)
        // The member choice is stored as JSON text. The check looks for key "80" mapped to both
        // picked user ids joined by a comma.
        assertTrue(reg.get("tenRegUserId").asString.contains("\"80\":\"u1,u2\""))
        // Registering also adds a project record under the same proId.
        assertTrue(records("projects").any { it.get("proId").asString == "n1" })
    }

    @Test
    fun submitTenderDocumentsForReview() {
        val a = openForm(R.id.btnBiddingAudit, TenderFileActivity::class.java)
        click(a.findViewById(R.id.btnProjectName)); pickProject(a, "市政光缆迁改工程")
        fill(a.findViewById(R.id.btnTenderAmount), "300000")
        type(a.findViewById(R.id.edtInvoiceContent), "光缆迁改施工投标文件")
        click(a.findViewById(R.id.btnProjectType)); choose(a, "重大项目")
        click(a.findViewById(R.id.toolbar_right_tv)); pickFile(a, tempFile("投标文件.txt"))
        // the mistake: a major project without its responsible deputy manager
        click(a.findViewById(R.id.btnSubmit))
        // The missing principal is only reported because the major-project type was chosen above.
        expectToast("请选择项目负责人")
        // No project step is written while validation fails.
        assertTrue(records("projectSteps").isEmpty())

        click(a.findViewById(R.id.btnSelectPrincipal))
        val p = follow(a, PrincipalSelectActivity::class.java).get()
        waitFor("deputy managers") { shows(p, "钱七") }
        clickText(p, "钱七")
        click(p.findViewById(R.id.toolbar_right_tv))
        // The chosen principal is handed back to the form before the second submit.
        returnResult(a, p)
        click(a.findViewById(R.id.btnSubmit))
        waitFor("the review request reaches the server") { a.isFinishing }
        // A successful submit writes both a project step and a "tenderDocAudit" process whose
        // instance carries the amount, principal and attachment.
        records("projectSteps").single().let { assertEquals("p3", it.get("proId").asString); assertEquals("50", it.get("step").asString) }
        val i = procs("tenderDocAudit").single().getAsJsonObject("instance")
        assertEquals("p3", i.get("projectId").asString)
        assertEquals("300000", i.get("tenderAmount").asString)
        assertEquals("钱七", i.getAsJsonObject("specificManager").get("name").asString)
        assertEquals("投标文件.txt", i.getAsJsonArray("attachs").single().asJsonObject.get("fileName").asString)
    }
}
