/*
 * Fills the payment application form in several ways and checks what is stored and what the
 * approval lists show. projectForm opens the form and picks a project as the user would, and payee
 * fills the four payee fields. A project payment saves as proPayApply; a form whose project was
 * cleared saves as financePayApply, with no project or contract. The labour-payment test checks
 * the two refusals for amounts that are too large, and the last test checks the refusal for an
 * empty amount.
 */
package com.ixlalor.oa.finance

import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.message.field
import com.ixlalor.oa.widgets.activities.ContractNoSelectActivity
import com.ixlalor.oa.widgets.activities.PaymentApplyActivity
import com.ixlalor.oa.widgets.activities.ProjectSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentTest : FinanceTest() {
    private fun payee(form: PaymentApplyActivity, amount: String) {
        fill(form.findViewById(R.id.btnPaymentReceiver), "华信设备有限公司")
        fill(form.findViewById(R.id.btnReceiveBank), "建设银行高新支行")
        fill(form.findViewById(R.id.btnBankAccount), "6227000000000009")
        fill(form.findViewById(R.id.btnPaymentAmount), amount)
    }

    /** The payment form with [project] picked as the user picks it. */
    private fun projectForm(project: String) = openForm(R.id.btnPaymnet, PaymentApplyActivity::class.java).also { form ->
        click(form.findViewById(R.id.btnProjectName))
        // The project picker is confirmed with its toolbar OK.
        pick(form, ProjectSelectActivity::class.java, project) { toolbarOk(it) }
    }

    @Test
    fun paymentForAProjectContract() {
        val form = projectForm("城区5G基站建设工程")
        fill(form.findViewById(R.id.btnPayName), "基站设备款")
        choose(form, form.findViewById(R.id.btnApplyPaymentType), "进度款")
        choose(form, form.findViewById(R.id.btnPaymentType), "设备供应商")
        click(form.findViewById(R.id.btnContractNo))
        pick(form, ContractNoSelectActivity::class.java, "基站设备采购合同") { toolbarOk(it) }
        // The contract's unpaid (400000) and paid (100000) amounts load after the pick, so the
        // test waits for them.
        waitFor("contract amounts") { listOf(R.id.btnUnPaymentAmount, R.id.btnPayedAmount).map { content(form.findViewById(it)) } == listOf("400000", "100000") }
        payee(form, "50000")
        type(form.findViewById(R.id.edtPayReason), "第二期设备款")
        attach(form, "contract.pdf") { toolbarOk(form) }
        click(form.findViewById(R.id.btnSubmit))
        submitted(form, "proPayApply")
        val i = inst("proPayApply")
        // "20" and "10" are the stored values of the chosen apply type and payment type.
        assertEquals(listOf("基站设备款", "20", "10", "50000", "400000", "100000", "第二期设备款"),
            listOf("name", "applyPayType", "payType", "payAmount", "unpayAmount", "paidAmount", "reason").map { i.get(it).asString })
        // The ids are those of the seeded project and contract that were picked.
        assertEquals(listOf("p1", "c1"), listOf("project", "contract").map { i.getAsJsonObject(it).get("id").asString })
        assertEquals(1, i.getAsJsonArray("attachs").size())
        assertTrue(approvalList("zhangsan", R.id.tabMyApply, "付款金额：50000").contains("项目名称：城区5G基站建设工程"))
        assertTrue(approvalList("lisi", R.id.tabMyToBeProcess, "付款金额：50000").contains("付款类型：设备供应商"))
    }

    @Test
    fun paymentWithoutAProject() {
        val form = projectForm("城区5G基站建设工程") // a project and contract picked, then the project cleared
        click(form.findViewById(R.id.btnContractNo))
        pick(form, ContractNoSelectActivity::class.java, "基站设备采购合同") { toolbarOk(it) }
        // Waits out the loading dialog so the contract's request has finished before the project
        // is cleared.
        settleForm()
        // The ivSkip icon inside the project button clears the picked project.
        click(form.findViewById<View>(R.id.btnProjectName)!!.findViewById(R.id.ivSkip))
        fill(form.findViewById(R.id.btnPayName), "办公室租金")
        choose(form, form.findViewById(R.id.btnApplyPaymentType), "预付款")
        choose(form, form.findViewById(R.id.btnPaymentType), "服务供应商")
        payee(form, "12000")
        click(form.findViewById(R.id.btnSubmit))
        // Without a project, the form saves as financePayApply.
        submitted(form, "financePayApply")
        val i = inst("financePayApply")
        assertEquals(listOf("办公室租金", "12000"), listOf("name", "payAmount").map { i.get(it).asString })
        assertFalse(i.has("project"))
        // get returns null only when the key is absent, so the contract is not stored either.
        assertEquals(null, i.get("contract"))
        // Without a project, the list's project-name line shows the payment name.
        assertTrue(approvalList("zhangsan", R.id.tabMyApply, "付款金额：12000").contains("项目名称：办公室租金"))
        assertTrue(approvalList("lisi", R.id.tabMyToBeProcess, "付款金额：12000").contains("张三提交的付款申请"))
    }

    @Test
    fun partnerProjectPaymentTypes() {
        // A project of the other kind still saves as proPayApply.
        val form = projectForm("智慧园区信息化项目")
        fill(form.findViewById(R.id.btnPayName), "集成材料款")
        choose(form, form.findViewById(R.id.btnApplyPaymentType), "结算款")
        choose(form, form.findViewById(R.id.btnPaymentType), "材料供应商")
        payee(form, "8000")
        click(form.findViewById(R.id.btnSubmit))
        submitted(form, "proPayApply")
        // The details screen shows the apply type and the payment type on two consecutive lines.
        assertTrue(details("zhangsan", "付款类型：材料供应商").contains("申请付款类型：结算款\n付款类型：材料供应商"))
    }

    @Test
    fun labourPaymentWithinTheLabourBudget() {
        val form = projectForm("智慧园区信息化项目")
        choose(form, form.findViewById(R.id.btnApplyPaymentType), "劳务付款")
        waitFor("the labour budgets") { field<Any?>(form, "mRemainingBudgetData") != null } // loaded without a loading dialog
        choose(form, form.findViewById(R.id.btnLaborFeeType), "建筑劳务费")
        // 80000 is the seeded remaining labour budget.
        assertEquals("建筑劳务费  剩余80000元", content(form.findViewById(R.id.btnLaborFeeType)))
        click(form.findViewById(R.id.btnContractNo))
        pick(form, ContractNoSelectActivity::class.java, "系统集成合同") { toolbarOk(it) }
        // 240000 is the seeded unpaid amount of this contract.
        waitFor("contract amounts") { content(form.findViewById(R.id.btnUnPaymentAmount)) == "240000" }
        // 90000 is above the 80000 budget and gets the budget toast; 250000, which is also above
        // the 240000 unpaid amount, gets the remaining-fee toast instead.
        fill(form.findViewById(R.id.btnPaymentAmount), "90000")
        assertEquals("预算余额不足", toast())
        fill(form.findViewById(R.id.btnPaymentAmount), "250000")
        assertEquals("输入金额超过了劳务费余款，不能发起申请", toast())
    }

    @Test
    fun anEmptyAmountIsRefused() {
        val form = openForm(R.id.btnPaymnet, PaymentApplyActivity::class.java)
        fill(form.findViewById(R.id.btnPayName), "办公室租金")
        choose(form, form.findViewById(R.id.btnApplyPaymentType), "预付款")
        choose(form, form.findViewById(R.id.btnPaymentType), "服务供应商")
        // The payee fields are filled but the amount is left empty, so submitting must be refused.
        payee(form, "")
        click(form.findViewById(R.id.btnSubmit))
        assertEquals("请填写付款金额", toast())
        // No process of any key is stored.
        assertTrue(records("procs").isEmpty())
    }
}
