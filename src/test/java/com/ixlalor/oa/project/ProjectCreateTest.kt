/*
 * Drives the project-creation wizard end to end for four project types and checks the process
 * records that end up stored. create opens the type chooser, follows into ProjectCreateActivity
 * and fills three steps in order: the basic step, the first analysis step and the second analysis
 * step. It finds each step's fragment by tag through step. The free flag picks the long form used
 * for three types or the short form used for the anchor type. The single test calls create four
 * times in a row, so each instance lookup must find exactly one record among every stored "procs"
 * entry.
 */
package com.ixlalor.oa.project

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.ixlalor.oa.R
import com.ixlalor.oa.material.FormTest
import com.ixlalor.oa.widgets.activities.FlowApproveDetailsActivity
import com.ixlalor.oa.widgets.activities.ProjectBuildTypeActivity
import com.ixlalor.oa.widgets.activities.ProjectCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProjectCreateTest : FormTest() {
    /**
     * Returns the root view of the wizard fragment registered under tag, but only after waitFor
     * has seen that fragment visible. The !! on the second lookup relies on that wait, so calling
     * step for a step that never appears fails instead of returning a view.
     */
    private fun step(a: ProjectCreateActivity, tag: String): View {
        waitFor("step $tag") { a.supportFragmentManager.findFragmentByTag(tag)?.isVisible == true }
        return a.supportFragmentManager.findFragmentByTag(tag)!!.view!!
    }

    /** Walks the three steps of the wizard for the type behind [btn]; the free layout (110, 120, 130) asks for more. */
    private fun create(btn: Int, name: String, free: Boolean, withMistake: Boolean = false) {
        val types = openForm(R.id.btnProject, ProjectBuildTypeActivity::class.java)
        click(types.findViewById(btn))
        // Every later step hangs off this one activity, whose fragment manager holds the step
        // fragments and whose window hosts the pickers.
        val a = follow(types, ProjectCreateActivity::class.java).get()
        var s = step(a, ProjectCreateActivity.PROJECT_BASIC)
        fill(s.findViewById(R.id.btnProjectName), name)
        // choose is given the activity, not the step view, so the option list is looked up from
        // the activity after the field is clicked.
        click(s.findViewById(R.id.btnClientFundsSource)); choose(a, "财政资金")
        if (free) {
            fill(s.findViewById(R.id.btnBuildUnit), "新区建设局"); fill(s.findViewById(R.id.btnClientLabel), "政府机关"); fill(s.findViewById(R.id.btnPartyAUnit), "新区管委会")
            click(s.findViewById(R.id.btnProjectMainCategory)); choose(a, "通信工程")
            // Each pair is a date field and a day offset passed to day(), for example 10 for the
            // start date and 200 for the completion date. Each click opens a picker that pickTime
            // answers before the next field is clicked.
            listOf(R.id.btnContractSignTime to 2, R.id.btnProjectStartDate to 10, R.id.btnProjectCompleteDate to 200, R.id.btnExpectedGetAmountDate to 230)
                .forEach { (id, d) -> click(s.findViewById(id)); pickTime(a, day(d)) }
        } else {
            click(s.findViewById(R.id.btnProjectType)); choose(a, "信息化工程")
        }
        // The mistake presses Next before the address is filled, so the toast it expects must name
        // the address. Every field above must already be filled at this point for that toast to be
        // the one shown.
        if (withMistake) {
            click(s.findViewById(R.id.btnNext))
            expectToast("请输入项目属地")
        }
        // Address and seller are filled after the optional mistake, so both paths reach Next with
        // the same completed basic step.
        fill(s.findViewById(R.id.btnProjectAddress), "新区")
        click(s.findViewById(R.id.btnSeller)); pickUser(a, "赵六")
        click(s.findViewById(R.id.btnNext))
        // s now points at the next step's view, and lookups from here use it rather than the basic
        // step.
        s = step(a, ProjectCreateActivity.PROJECT_ANALYSIS1)
        if (free) {
            fill(s.findViewById(R.id.btnDevicePurchaseContract), "800000"); fill(s.findViewById(R.id.btnPrimaryDevicePurchase), "300000")
            // The checkbox is ticked only when its panel is shown, so types that hide the panel
            // skip it. The commission asserted for the first project depends on this tick.
            if (s.findViewById<View>(R.id.chkPanel)!!.isShown) s.findViewById<CheckBox>(R.id.chkMarketManagerCommission)!!.isChecked = true
            // This block runs only for types that show the years field. The 6 entered here is the
            // investorAge the test later expects, and the final recovery value of 12 replaces the
            // 0 once the derived field has been checked.
            if (s.findViewById<View>(R.id.btnSubProjectYears)!!.visibility == View.VISIBLE) {
                // zero recovery months leave the payment per period to be worked out
                fill(s.findViewById(R.id.btnSubProjectYears), "6"); fill(s.findViewById(R.id.btnCostRecoveryYears), "0")
                click(s.findViewById(R.id.btnPeriodOfPayment)); choose(a, "按季度")
                assertEquals("自动生成", content(s.findViewById(R.id.btnEveryTimePayment)))
                fill(s.findViewById(R.id.btnCostRecoveryYears), "12")
            }
        } else {
            fill(s.findViewById(R.id.btnSellDevPurchase), "800000"); fill(s.findViewById(R.id.btnMaterialSellIncomeRate), "10")
        }
        click(s.findViewById(R.id.btnNext))
        s = step(a, ProjectCreateActivity.PROJECT_ANALYSIS2)
        // The attachment is picked from the activity's toolbar, not the step view, and is named
        // after the project. The first project's stored attachment name is asserted against this.
        click(a.findViewById(R.id.toolbar_right_tv)); pickFile(a, tempFile("$name.txt"))
        click(s.findViewById(R.id.btnSubmit))
        // The activity finishing is the only sign the test takes that the submission went through.
        waitFor("$name is sent") { a.isFinishing }
    }

    /**
     * Finds the one "procs" record whose nested instance has this projectName. single throws on
     * zero or several matches, so the four project names must all differ.
     */
    private fun instance(name: String) = records("procs").single { it.getAsJsonObject("instance").get("projectName")?.asString == name }

    @Test
    fun createProjectsOfTheFourTypes() {
        // Only this first call uses withMistake, so the address toast is checked once.
        create(R.id.btnSubProject, "新区智慧灯杆项目", free = true, withMistake = true)
        val p110 = instance("新区智慧灯杆项目")
        assertEquals("project_apply", p110.get("proDefKey").asString)
        p110.getAsJsonObject("instance").let {
            assertEquals("新区建设局", it.get("clientName").asString)
            assertEquals("10", it.get("capitalSource").asString)
            assertEquals("10", it.get("projectLargeClass").asString)
            assertEquals("u4", it.get("salesman").asString)
            assertEquals("6", it.get("investorAge").asString)
            // the market manager's 4% of the basic profit (a profit rate of 52%)
            assertEquals("16613.62", it.get("scxstdtc1").asString)
            assertEquals("新区智慧灯杆项目.txt", it.getAsJsonArray("attachs").single().asJsonObject.get("fileName").asString)
            // the details show the company's distributable profit rate under its own label
            val d = start(FlowApproveDetailsActivity::class.java, Intent().putExtra("data", "project_apply").putExtra("procInsId", p110["id"].asString)).get()
            waitFor("the analysis") { texts(d.findViewById(R.id.frameContentDetails)).contains("公司可分配利润：") }
            assertTrue(texts(d.findViewById(R.id.frameContentDetails)).lines().contains("公司可分配利润率：" + it.get("gskfplrl").asString))
        }
        create(R.id.btnNonSubProject, "县域安防监控项目", free = true)
        assertEquals("project_apply", instance("县域安防监控项目").get("proDefKey").asString)
        // Cooperation and anchor types are stored under a different proDefKey, and partnerType
        // tells them apart. The anchor type uses the short form, so its device purchase amount is
        // stored as sbcglhtje, not partnersbcglhtje.
        create(R.id.btnCooperationProject, "港区光网合作项目", free = true)
        instance("港区光网合作项目").let {
            assertEquals("TeamProjectInfo", it.get("proDefKey").asString)
            assertEquals("1", it.getAsJsonObject("instance").get("partnerType").asString)
            assertEquals("800000", it.getAsJsonObject("instance").get("partnersbcglhtje").asString)
        }
        create(R.id.btnAnchorProject, "园区机房挂靠项目", free = false)
        instance("园区机房挂靠项目").let {
            assertEquals("TeamProjectInfo", it.get("proDefKey").asString)
            assertEquals("2", it.getAsJsonObject("instance").get("partnerType").asString)
            assertEquals("20", it.getAsJsonObject("instance").get("projectType").asString)
            assertEquals("800000", it.getAsJsonObject("instance").get("sbcglhtje").asString)
        }
        // records("procs") is not filtered here, so every stored process, seeded ones included,
        // must have this applicant and status.
        assertTrue(records("procs").all { it.get("applicantId").asString == "u1" && it.get("status").asString == "审批中" })
        // listed takes a login, then the lines that user should see, and then the same again for
        // the second user.
        listed("zhangsan", listOf("项目名称：园区机房挂靠项目", "项目名称：港区光网合作项目"), "lisi", listOf("张三提交的合作项目立项申请", "项目名称：港区光网合作项目"))
    }
}
