/*
 * Runs the reimbursement form across cost types and claim types, checking the stored
 * "proClaimingExpenses" instance in detail. Cost rows are the children of one LinearLayout, one
 * child per detail. `row` fetches a child by index, and `detail` fills that child's fee type,
 * amount and optional company. When a claim has several rows, each field is stored as one
 * comma-joined value. A claim that offsets a loan also stores the debt id and the loan amount. The
 * refusal test shows that validation names the row by its 1-based number.
 */
package com.ixlalor.oa.finance

import android.view.View
import android.widget.LinearLayout
import com.ixlalor.oa.R
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.activities.ArrearsListActivity
import com.ixlalor.oa.widgets.activities.FeeReimburseActivity
import com.ixlalor.oa.widgets.activities.ProjectSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class ReimbursementTest : FinanceTest() {
    /**
     * The index is zero-based over layoutCostList's children; the first row exists before
     * btnAddMore is pressed.
     */
    private fun row(form: FeeReimburseActivity, i: Int): View = form.findViewById<LinearLayout>(R.id.layoutCostList)!!.getChildAt(i)

    private fun detail(form: FeeReimburseActivity, i: Int, item: String, amount: String, company: String? = null) {
        val r = row(form, i)
        choose(form, r.findViewById(R.id.btnFeeType), item)
        fill(r.findViewById(R.id.btnReimbursementAmount), amount)
        // The company field is filled only when a name is given; the travel claim passes none.
        company?.let { fill(r.findViewById(R.id.btnCompanyName), it) }
    }

    @Test
    fun marketFeesWithinTheProjectBudget() {
        val form = openForm(R.id.btnReimbursement, FeeReimburseActivity::class.java)
        choose(form, form.findViewById(R.id.btnCostType), "市场费")
        click(form.findViewById(R.id.btnProjectName))
        pick(form, ProjectSelectActivity::class.java, "城区5G基站建设工程") { toolbarOk(it) }
        // A loan is picked under 垫款 and the type is then switched back to 费用报销. Later the test
        // expects no "debts" field, so the earlier pick must not leak into the ordinary claim.
        choose(form, form.findViewById(R.id.btnReimbursementType), "垫款") // a loan picked, then the type changed back
        pick(form, ArrearsListActivity::class.java, "差旅借款") { toolbarOk(it) }
        choose(form, form.findViewById(R.id.btnReimbursementType), "费用报销")
        // The remaining budget appears only after the project is chosen, so the test polls until
        // it reads 30000 rather than asserting once.
        waitFor("the remaining budget") { content(form.findViewById(R.id.btnRemainingBudget)) == "30000" }
        detail(form, 0, "招待费", "1200", "城区大酒店")
        click(form.findViewById(R.id.btnAddMore))
        detail(form, 1, "办公用品", "300.5", "文具店")
        // The total is the sum of the rows with two decimals: 1200 + 300.5 = 1500.50.
        assertEquals("合计：1500.50", text(form.findViewById(R.id.tvTotalAmount)))
        attach(form, "invoice.jpg") { toolbarOk(form) }
        click(form.findViewById(R.id.btnSubmit))
        submitted(form, "proClaimingExpenses")
        val i = inst("proClaimingExpenses")
        // fyxm2, money and company each hold one comma-joined entry per row, in row order; hj
        // holds the formatted total.
        assertEquals(listOf("10", "20", "1500.50", "10,20", "1200,300.5", "城区大酒店,文具店"),
            listOf("type", "feeType", "hj", "fyxm2", "money", "company").map { i.get(it).asString })
        assertEquals("p1", i.getAsJsonObject("project").get("id").asString)
        assertEquals(null, i.get("debts")) // no loan settled by an ordinary claim
        assertEquals(1, i.getAsJsonArray("attachs").size())
        assertTrue(approvalList("zhangsan", R.id.tabMyApply, "报销金额：1500.50").contains("费用类型：市场费"))
        assertTrue(approvalList("lisi", R.id.tabMyToBeProcess, "报销金额：1500.50").contains("张三提交的费用报销申请"))
        val d = details("zhangsan", "报销金额：1500.50")
        // The detail text lists each row as a fee-item line followed by its amount line, with the
        // amount as typed (300.5, not 300.50).
        assertTrue(d, d.contains("费用项目：招待费\n报销金额：1200\n") && d.contains("费用项目：办公用品\n报销金额：300.5\n"))
    }

    @Test
    fun travelCostsOffsetALoan() {
        val form = openForm(R.id.btnReimbursement, FeeReimburseActivity::class.java)
        choose(form, form.findViewById(R.id.btnCostType), "差旅费")
        choose(form, form.findViewById(R.id.btnReimbursementType), "垫款")
        pick(form, ArrearsListActivity::class.java, "差旅借款") { toolbarOk(it) }
        // The loan pick fills two fields: the arrears amount with two decimals and the loan amount
        // without. Both are polled because they load after the pick.
        waitFor("the loan") { listOf(R.id.btnArrearsAmount, R.id.btnLoanAmount).map { content(form.findViewById(it)) } == listOf("5000.00", "5000") }
        pickDate(form, form.findViewById(R.id.btnStartDate))
        pickDate(form, form.findViewById(R.id.btnEndDate))
        fill(form.findViewById(R.id.btnTravelReason), "基站验收")
        fill(form.findViewById(R.id.btnTravelAddress), "城东")
        detail(form, 0, "交通费", "800")
        fill(row(form, 0).findViewById(R.id.btnBillQuantity), "3")
        // With a 5000 loan and an 800 claim, this field shows 5000 − 800 = 4200.00.
        assertEquals("4200.00", content(form.findViewById(R.id.btnShouldSupplementAmount)))
        click(form.findViewById(R.id.btnSubmit))
        submitted(form, "proClaimingExpenses")
        val i = inst("proClaimingExpenses")
        // This single-row claim is checked under fyxm rather than fyxm2. num holds the bill count
        // 3, and debts holds the loan id db1.
        assertEquals(listOf("20", "10", "db1", "5000", "800.00", "10", "800", "3", "基站验收"),
            listOf("type", "feeType", "debts", "jkje", "hj", "fyxm", "money", "num", "busiReason").map { i.get(it).asString })
        // Both date picks are expected to leave today's date, so the expected text is built with
        // the app's own Global.DATE_FORMAT.
        val today = Global.DATE_FORMAT.format(Date())
        assertTrue(details("zhangsan", "报销金额：800.00").contains("开始时间：$today\n结束时间：$today\n出差地点：城东"))
    }

    @Test
    fun anEmptyAmountIsRefused() {
        val form = openForm(R.id.btnReimbursement, FeeReimburseActivity::class.java)
        choose(form, form.findViewById(R.id.btnCostType), "管理费")
        choose(form, form.findViewById(R.id.btnReimbursementType), "费用报销")
        choose(form, row(form, 0).findViewById(R.id.btnFeeType), "办公用品")
        click(form.findViewById(R.id.btnSubmit))
        // The row number in the message is 1-based: the first row, at index 0, is reported as (1).
        assertEquals("请输入报销明细(1)的报销金额", toast())
        assertTrue(records("procs").isEmpty())
    }
}
