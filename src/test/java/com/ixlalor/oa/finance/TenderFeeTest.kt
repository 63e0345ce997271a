/*
 * Submits four kinds of tender fee, each through the cost form opened by the bidding button on one
 * approvals screen. `form` reuses the ApprovalActivity held in `screen`, checks that the form was
 * started with data extra 1, and picks the cost type and the project. `payee` fills the payee
 * fields that several kinds share. The cost type decides which process key a submission is saved
 * under and which project step is recorded. The test checks those steps in the order of
 * submission.
 */
package com.ixlalor.oa.finance

import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.ApprovalActivity
import com.ixlalor.oa.widgets.activities.CostApplyActivity
import com.ixlalor.oa.widgets.activities.ProjectSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TenderFeeTest : FinanceTest() {
    private fun form(type: String, project: String): CostApplyActivity {
        // The approvals screen is opened only on the first call and then kept in screen, so later
        // forms start from the same activity.
        val approval = screen ?: approvals("zhangsan").also { screen = it }
        click(approval.findViewById(R.id.btnBiddingApply))
        val form = follow(approval, CostApplyActivity::class.java).get()
        // The default of 0 makes a missing extra fail this assertion.
        assertEquals(1, form.intent.getIntExtra("data", 0))
        choose(form, form.findViewById(R.id.btnCostType), type)
        click(form.findViewById(R.id.btnProjectName))
        pick(form, ProjectSelectActivity::class.java, project) { toolbarOk(it) }
        return form
    }

    /**
     * JUnit creates a new test instance for each test method, so every test starts with this field
     * null.
     */
    private var screen: ApprovalActivity? = null

    private fun payee(form: CostApplyActivity) {
        fill(form.findViewById(R.id.btnCharger), "市通信建设管理中心")
        fill(form.findViewById(R.id.btnBankName), "工商银行城区支行")
        fill(form.findViewById(R.id.btnBankAccount), "6222020000000001")
    }

    @Test
    fun eachTenderFeeGoesToItsOwnSaveAfterItsFlowStep() {
        // f is reassigned for each fee kind, and each form is submitted before the next one is
        // opened.
        var f = form("投标保证金", "数据中心运维服务")
        choose(f, f.findViewById(R.id.btnFunds), "未到账")
        payee(f)
        choose(f, f.findViewById(R.id.btnPlayMode), "现金支付")
        fill(f.findViewById(R.id.btnAmount), "20000")
        pickDate(f, f.findViewById(R.id.btnPlayDate))
        pickDate(f, f.findViewById(R.id.btnPayBackDate))
        attach(f, "deposit.pdf") { toolbarOk(f) }
        click(f.findViewById(R.id.btnSubmit))
        submitted(f, "tenderDepositApply")

        f = form("项目外包费", "市政光缆迁改工程")
        payee(f)
        fill(f.findViewById(R.id.btnAmount), "5000")
        click(f.findViewById(R.id.btnSubmit))
        submitted(f, "tenderOutFeeApply")

        f = form("招标文件费", "市政光缆迁改工程")
        // The tender unit is filled in from the chosen project without user input.
        assertEquals("市政工程管理处", content(f.findViewById(R.id.btnTenderUnit)))
        choose(f, f.findViewById(R.id.btnBuyWay), "公司购买")
        payee(f)
        fill(f.findViewById(R.id.btnTenderFileFee), "800")
        click(f.findViewById(R.id.btnSubmit))
        submitted(f, "tenderDocBuyProcess")

        f = form("招标代理费", "数据中心运维服务")
        fill(f.findViewById(R.id.btnTenderProxyFee), "1500")
        // The agency-fee form gets no payee. The ticked box is stored as takeFromDeposit "1", and
        // no bankId is sent.
        tick(f.findViewById(R.id.chkSecurityDepositDeduction))
        click(f.findViewById(R.id.btnSubmit))
        submitted(f, "tenderAgencyFeeProcess")

        // There is one step record per submission, in order: deposit p4 step 40, outsourcing p3
        // step 35, document purchase p3 step 20, agency p4 step 60.
        assertEquals(listOf("p4:40", "p3:35", "p3:20", "p4:60"), records("projectSteps").map { it.get("proId").asString + ":" + it.get("step").asString })
        val d = inst("tenderDepositApply")
        assertEquals(listOf("p4", "20000", "10", "20", "市通信建设管理中心", "6222020000000001"),
            listOf("projectId", "amount", "payWay", "capitalStatus", "recvDept", "cardId").map { d.get(it).asString })
        assertEquals(1, d.getAsJsonArray("attachs").size())
        assertEquals("5000", inst("tenderOutFeeApply").get("amount").asString)
        assertEquals(listOf("800", "10", "6222020000000001", "市政工程管理处"), inst("tenderDocBuyProcess").let { i -> listOf("amount", "buyWay", "bankId", "tenderDept").map { i.get(it).asString } })
        val a = inst("tenderAgencyFeeProcess")
        assertEquals(listOf("1500", "1"), listOf("amount", "takeFromDeposit").map { a.get(it).asString })
        assertTrue(!a.has("bankId"))
        // The list is looked up by the deposit's amount text, but the whole list text is then
        // checked for all four application titles.
        val mine = approvalList("zhangsan", R.id.tabMyApply, "金额：20000")
        assertTrue(mine, listOf("投标保证金申请", "投标外部费用申请", "购买标书申请", "招标代理费申请").all { mine.contains(it) })
        val todo = approvalList("lisi", R.id.tabMyToBeProcess, "金额：20000")
        // The approver's list must show each of the other amounts and the deduction flag shown as
        // 是.
        assertTrue(todo, listOf("金额：5000", "金额：800", "金额：1500", "是否从保证金中扣除：是").all { todo.contains(it) })
    }

    @Test
    fun anEmptyAmountIsRefused() {
        val f = form("项目外包费", "市政光缆迁改工程")
        payee(f)
        click(f.findViewById(R.id.btnSubmit))
        assertEquals("请输入金额", toast())
        // Neither a process nor a project step is stored when the amount is missing, so the step
        // is not written ahead of validation.
        assertTrue(records("procs").isEmpty() && records("projectSteps").isEmpty())
    }
}
