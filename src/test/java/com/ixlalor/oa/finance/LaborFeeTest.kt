/*
 * Fills the two-step labour-fee form and checks the stored instance and both approval lists.
 * basics completes step one and returns step two's view. Step one asks for price, total, hours and
 * amount paid only on the owner path. Removing the proServiceFee add permission switches the form
 * to the other-project path, which saves as serviceFeeApply instead of proServiceFeeApply and keys
 * project and contract differently.
 */
package com.ixlalor.oa.finance

import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.ContractNoSelectActivity
import com.ixlalor.oa.widgets.activities.LaborServiceFeeActivity
import com.ixlalor.oa.widgets.activities.ProjectSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LaborFeeTest : FinanceTest() {
    /**
     * Unlike InvoiceTest's page, this does not idle, so callers idle before looking up a page that
     * was just added.
     */
    private fun page(form: LaborServiceFeeActivity, tag: String): View = form.supportFragmentManager.findFragmentByTag(tag)!!.view!!

    /** Step one: project, contract and categories; returns step two's view. */
    private fun basics(form: LaborServiceFeeActivity, project: String, contract: String, owner: Boolean): View {
        val b = page(form, "fragment_labor_fee_basic_info")
        click(b.findViewById(R.id.btnProjectName))
        pick(form, ProjectSelectActivity::class.java, project) { toolbarOk(it) }
        fill(b.findViewById(R.id.btnPayName), "$project 劳务费")
        click(b.findViewById(R.id.btnContractNo))
        pick(form, ContractNoSelectActivity::class.java, contract) { toolbarOk(it) }
        fill(b.findViewById(R.id.btnLaborUnitName), "城建劳务队")
        choose(form, b.findViewById(R.id.btnProjectType), "施工类")
        choose(form, b.findViewById(R.id.btnLaborSettlement), "按进度结算")
        choose(form, b.findViewById(R.id.btnLaborFeeKind), "劳务分包")
        // The four owner-only fields are filled only on the owner path.
        if (owner) {
            fill(b.findViewById(R.id.btnLaborFeePrice), "300")
            fill(b.findViewById(R.id.btnLaborFeeTotal), "180000")
            fill(b.findViewById(R.id.btnWorkTimeDuration), "600")
            fill(b.findViewById(R.id.btnLaborFeePaidTotal), "60000")
        }
        choose(form, b.findViewById(R.id.btnLaborType), "建筑劳务费")
        // The remaining budget from the seed is shown after the chosen type with two spaces:
        // 100000 on the owner path, 80000 on the other.
        assertEquals("建筑劳务费  剩余${if (owner) 100000 else 80000}元", content(b.findViewById(R.id.btnLaborType)))
        click(b.findViewById(R.id.btnNext))
        // The idle lets the step-two fragment be added before page looks it up.
        idle()
        return page(form, "fragment_labor_fee_apply")
    }

    @Test
    fun ownerProjectLabourFee() {
        val form = openForm(R.id.btnLaborServiceFee, LaborServiceFeeActivity::class.java)
        val f = basics(form, "城区5G基站建设工程", "施工劳务分包合同", true)
        // Step two opens prefilled from the seed with the progress already paid (50000), the
        // settlement count (1) and the remaining fee (150000).
        assertEquals(listOf("50000", "1", "150000"), listOf(R.id.btnPayedScheduleMoney, R.id.btnSettlementTimes, R.id.btnRemainderLaborFee).map { content(f.findViewById(it)) })
        fill(f.findViewById(R.id.btnScheduleMoney), "30000")
        fill(f.findViewById(R.id.btnViolateTreatyDeductionMoney), "500")
        fill(f.findViewById(R.id.btnSettlementWorkDuration), "100")
        attach(form, "timesheet.xlsx") { toolbarOk(form) }
        click(f.findViewById(R.id.btnSubmit))
        submitted(form, "proServiceFeeApply")
        val i = inst("proServiceFeeApply")
        // bcsflwf is the progress payment minus the breach deduction, kept to two decimals: 30000
        // − 500 = "29500.00".
        assertEquals(listOf("29500.00", "30000", "500", "300", "100", "50000", "1", "10", "10"),
            listOf("bcsflwf", "bcjdk", "wykk", "lwfhtdj", "bcjsgr", "yzfjdk", "jscs", "feeType", "proType").map { i.get(it).asString })
        // On this path the project and the contract are stored as objects under project and
        // contract.
        assertEquals(listOf("p1", "c2"), listOf("project", "contract").map { i.getAsJsonObject(it).get("id").asString })
        assertEquals(1, i.getAsJsonArray("attachs").size())
        // Both list checks search for the payable amount as the list formats it.
        assertTrue(approvalList("zhangsan", R.id.tabMyApply, "本交支付劳务费：29500.00").contains("外部劳务费申请"))
        assertTrue(approvalList("lisi", R.id.tabMyToBeProcess, "本交支付劳务费：29500.00").contains("项目名称：城区5G基站建设工程"))
    }

    @Test
    fun otherProjectLabourFee() {
        // a user who may apply only for other (non-owner) projects
        records("users").single { it.get("loginName").asString == "zhangsan" }.getAsJsonArray("permission")
            .remove(com.google.gson.JsonPrimitive("project:charge:servicefee:proServiceFee:add"))
        // Once the permission is gone, the same entry runs the other-project path.
        val form = openForm(R.id.btnLaborServiceFee, LaborServiceFeeActivity::class.java)
        val f = basics(form, "智慧园区信息化项目", "系统集成合同", false)
        fill(f.findViewById(R.id.btnScheduleMoney), "25000")
        fill(f.findViewById(R.id.btnPayedMoney), "20000")
        fill(f.findViewById(R.id.btnTaxRate), "9")
        fill(f.findViewById(R.id.btnSettlementRate), "80")
        type(f.findViewById(R.id.edtRemark), "首期")
        click(f.findViewById(R.id.btnSubmit))
        submitted(form, "serviceFeeApply")
        val i = inst("serviceFeeApply")
        // With no deduction entered, bcsflwf equals the 25000 progress amount, written as
        // "25000.00".
        assertEquals(listOf("25000.00", "25000", "20000", "9", "80", "10", "首期"),
            listOf("bcsflwf", "progressAmount", "acountAmount", "rate", "acountRate", "worksProjectType", "remarks").map { i.get(it).asString })
        // On this path they are stored under projectId and contractId.
        assertEquals(listOf("p2", "c3"), listOf("projectId", "contractId").map { i.getAsJsonObject(it).get("id").asString })
        assertTrue(approvalList("zhangsan", R.id.tabMyApply, "本交支付劳务费：25000.00").contains("项目名称：智慧园区信息化项目"))
        assertTrue(approvalList("lisi", R.id.tabMyToBeProcess, "本交支付劳务费：25000.00").contains("张三提交的劳务费申请"))
    }

    @Test
    fun aMissingProjectIsRefused() {
        // Pressing next with no project picked shows a toast and never adds the step-two page.
        val form = openForm(R.id.btnLaborServiceFee, LaborServiceFeeActivity::class.java)
        click(page(form, "fragment_labor_fee_basic_info").findViewById(R.id.btnNext))
        assertEquals("请选择项目", toast())
        assertTrue(form.supportFragmentManager.findFragmentByTag("fragment_labor_fee_apply") == null)
    }
}
