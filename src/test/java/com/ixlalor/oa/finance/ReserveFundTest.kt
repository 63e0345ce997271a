/*
 * Tests the petty-cash form. The main test checks that picking a second project clears the cost
 * type already chosen. A submit is then refused until the cost type is chosen again, and the
 * type's label then shows that project's remaining budget. The second test checks that a missing
 * amount blocks the submit and stores nothing.
 */
package com.ixlalor.oa.finance

import com.ixlalor.oa.R
import com.ixlalor.oa.message.field
import com.ixlalor.oa.widgets.activities.ProjectSelectActivity
import com.ixlalor.oa.widgets.activities.ReserveFundApplyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ReserveFundTest : FinanceTest() {
    @Test
    fun pettyCashForAProjectReachesTheApprover() {
        val form = openForm(R.id.btnReserve, ReserveFundApplyActivity::class.java)
        click(form.findViewById(R.id.btnProjectName))
        pick(form, ProjectSelectActivity::class.java, "数据中心运维服务") { toolbarOk(it) }
        settleForm()
        choose(form, form.findViewById(R.id.btnCostType), "市场费")
        click(form.findViewById(R.id.btnProjectName)) // another project: its cost type is chosen anew
        pick(form, ProjectSelectActivity::class.java, "市政光缆迁改工程") { toolbarOk(it) }
        settleForm()
        // The budget loads without any visible sign, so the test reads the form's mFeeBudget field
        // by name and waits until it is non-null.
        waitFor("the project's budget") { field<Any?>(form, "mFeeBudget") != null } // loaded without a loading dialog
        type(form.findViewById(R.id.edtApplyReason), "展会布展")
        fill(form.findViewById(R.id.btnAmount), "3000")
        click(form.findViewById(R.id.btnSubmit))
        // This refusal proves the project change reset the cost type chosen for the first project.
        assertEquals("请选择费用类型", toast())
        choose(form, form.findViewById(R.id.btnCostType), "市场费")
        // The label joins the type name, two spaces and the remaining budget for this project,
        // here 10000.
        assertEquals("市场费  剩余10000元", content(form.findViewById(R.id.btnCostType)))
        click(form.findViewById(R.id.btnSubmit))
        submitted(form, "financePrettyCash")
        val i = inst("financePrettyCash")
        // The second project is stored as p3, and 市场费 is sent as feeType "20".
        assertEquals(listOf("3000", "p3", "20", "展会布展"), listOf("amount", "projectId", "feeType", "reason").map { i.get(it).asString })
        assertTrue(approvalList("zhangsan", R.id.tabMyApply, "付款金额：3000").contains("市政光缆迁改工程"))
        assertTrue(approvalList("lisi", R.id.tabMyToBeProcess, "付款金额：3000").contains("张三提交的备用金申请"))
    }

    @Test
    fun anEmptyAmountIsRefused() {
        val form = openForm(R.id.btnReserve, ReserveFundApplyActivity::class.java)
        type(form.findViewById(R.id.edtApplyReason), "差旅备用")
        click(form.findViewById(R.id.btnSubmit))
        assertEquals("请输入使用金额", toast())
        assertTrue(records("procs").isEmpty())
    }
}
