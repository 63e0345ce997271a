/*
 * Drives the fee form opened from the contract-payment button through a full performance-bond
 * submission and through one refusal. The passing test fills every field and then checks three
 * results in order: a project-step record, the stored instance fields, and the approval lists of
 * the applicant and the approver. The refusal test checks that a form with no project shows a
 * toast and stores no process.
 */
package com.ixlalor.oa.finance

import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.FeeApplyActivity
import com.ixlalor.oa.widgets.activities.ProjectSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PerformanceBondTest : FinanceTest() {
    @Test
    fun bondIsSavedAfterItsFlowStepAndReachesTheApprover() {
        val form = openForm(R.id.btnContractPaymentApply, FeeApplyActivity::class.java)
        click(form.findViewById(R.id.btnProjectName))
        pick(form, ProjectSelectActivity::class.java, "数据中心运维服务") { toolbarOk(it) }
        fill(form.findViewById(R.id.btnReceiverUnit), "市大数据管理局")
        fill(form.findViewById(R.id.btnAmount), "80000")
        fill(form.findViewById(R.id.btnReceiveBank), "建设银行高新支行")
        fill(form.findViewById(R.id.btnBankAccount), "6227000000000002")
        choose(form, form.findViewById(R.id.btnPayMode), "银行转账")
        pickDate(form, form.findViewById(R.id.btnPayDate))
        choose(form, form.findViewById(R.id.btnAmountFact), "已到账")
        type(form.findViewById(R.id.edtRemark), "履约保证")
        attach(form, "bond.pdf") { toolbarOk(form) }
        click(form.findViewById(R.id.btnSubmit))
        submitted(form, "projectPrefBondApply")
        // Project 数据中心运维服务 is expected to be stored as id p4, and the save must also add a step
        // record "80" for it.
        assertTrue(records("projectSteps").any { it.get("proId").asString == "p4" && it.get("step").asString == "80" })
        val i = inst("projectPrefBondApply")
        // The chosen options come back as codes: 银行转账 as payWay "20" and 已到账 as capitalStatus
        // "10". The picked date is not compared.
        assertEquals(listOf("p4", "市大数据管理局", "80000", "20", "10", "履约保证"),
            listOf("projectId", "takeDept", "amount", "payWay", "capitalStatus", "remarks").map { i.get(it).asString })
        assertEquals("bond.pdf", i.getAsJsonArray("attachs")[0].asJsonObject.get("fileName").asString)
        assertTrue(approvalList("zhangsan", R.id.tabMyApply, "金额：80000").contains("履约保证金申请"))
        // Both lists are looked up by the same amount text, so each must show the 80000 line.
        assertTrue(approvalList("lisi", R.id.tabMyToBeProcess, "金额：80000").contains("张三提交的履约保证金申请"))
    }

    @Test
    fun aMissingProjectIsRefused() {
        val form = openForm(R.id.btnContractPaymentApply, FeeApplyActivity::class.java)
        fill(form.findViewById(R.id.btnAmount), "80000")
        click(form.findViewById(R.id.btnSubmit))
        assertEquals("请选择项目", toast())
        // An empty "procs" store shows that validation stopped the submit before any process was
        // stored.
        assertTrue(records("procs").isEmpty())
    }
}
