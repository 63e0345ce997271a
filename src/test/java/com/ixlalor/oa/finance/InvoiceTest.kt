/*
 * Fills the invoice application form through its tagged fragment pages and checks the stored
 * process instance and both approval lists. With the project-invoice permission the form is one
 * page and saves as project_invoice. Without that permission, submitting step one leads on to the
 * pay_tax and tax pages, and the form saves as invoiceApply. The invoice helper fills the step-one
 * fields both paths share, using the inherited pick, choose and fill steps.
 */
package com.ixlalor.oa.finance

import android.view.View
import com.google.gson.JsonPrimitive
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.BankSelectActivity
import com.ixlalor.oa.widgets.activities.InvoiceApplyActivity
import com.ixlalor.oa.widgets.activities.OutsideCardIdSelectActivity
import com.ixlalor.oa.widgets.activities.ProjectSelectActivity
import com.ixlalor.oa.widgets.activities.ReceiverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InvoiceTest : FinanceTest() {
    /**
     * Runs idle first so a fragment transaction that was just committed has run; a missing tag or
     * view fails the test at the !!.
     */
    private fun page(form: InvoiceApplyActivity, tag: String): View {
        idle()
        return form.supportFragmentManager.findFragmentByTag(tag)!!.view!!
    }

    /** Step one as far as both kinds of project share it. */
    private fun invoice(form: InvoiceApplyActivity, project: String, cert: String, type: String, amount: String, rate: String): View {
        // Each picker is opened by its button's click, and pick then answers the activity that
        // click started for a result.
        val p = page(form, "invoice_fragment")
        click(p.findViewById(R.id.btnProjectName))
        pick(form, ProjectSelectActivity::class.java, project) { toolbarOk(it) }
        type(p.findViewById(R.id.edtApplyReason), "进度款开票")
        type(p.findViewById(R.id.edtInvoiceContent), "设备及安装")
        click(p.findViewById(R.id.btnOutID))
        pick(form, OutsideCardIdSelectActivity::class.java, cert) { toolbarOk(it) }
        choose(form, p.findViewById(R.id.btnInvoiceType), type)
        fill(p.findViewById(R.id.btnInvoiceAmount), amount)
        choose(form, p.findViewById(R.id.btnTaxRate), rate)
        return p
    }

    @Test
    fun invoiceForAnOwnerProject() {
        val form = openForm(R.id.btnBillingReq, InvoiceApplyActivity::class.java)
        val p = invoice(form, "城区5G基站建设工程", "基站设备采购合同", "增值税专用发票", "100000", "9%")
        // The amount in capital numerals follows each edit of the amount.
        assertEquals("壹拾万元整", content(p.findViewById(R.id.btnInvoiceUpperAmount)))
        fill(p.findViewById(R.id.btnInvoiceAmount), "1250.5")
        // "1250.5" and "1250.50" give the same capital text, so a trailing zero does not change
        // it.
        assertEquals("壹仟贰佰伍拾元伍角", content(p.findViewById(R.id.btnInvoiceUpperAmount)))
        fill(p.findViewById(R.id.btnInvoiceAmount), "1250.50")
        assertEquals("壹仟贰佰伍拾元伍角", content(p.findViewById(R.id.btnInvoiceUpperAmount)))
        // The amount is set back to 100000 before submitting, because the list checks below search
        // for that figure.
        fill(p.findViewById(R.id.btnInvoiceAmount), "100000")
        click(p.findViewById(R.id.btnBankAccount))
        pick(form, BankSelectActivity::class.java, "工商银行城区支行") { toolbarOk(it) }
        type(p.findViewById(R.id.edtRemark), "加急")
        click(p.findViewById(R.id.btnSubmit))
        submitted(form, "project_invoice")
        val i = inst("project_invoice")
        // The ids come from the seeded project, bank and certificate that were picked; "10" and
        // "9" are the stored values of the chosen invoice type and the 9% rate.
        assertEquals(listOf("p1", "b1", "e1", "10", "9", "100000", "加急"),
            listOf("projectId", "accountId", "enocCertId", "type", "rate", "amount", "remarks").map { i.get(it).asString })
        assertTrue(approvalList("zhangsan", R.id.tabMyApply, "开票金额：100000").contains("项目开票申请"))
        assertTrue(approvalList("lisi", R.id.tabMyToBeProcess, "开票金额：100000").contains("开票类别：增值税专用发票"))
    }

    @Test
    fun invoiceWithTaxPrepayment() {
        // a user who may request invoices only for other (non-owner) projects
        records("users").single { it.get("loginName").asString == "zhangsan" }.getAsJsonArray("permission")
            .remove(JsonPrimitive("project:fee:invoice:projectInvoice:add"))
        // With the permission removed, the same entry leads to the multi-page flow.
        val form = openForm(R.id.btnBillingReq, InvoiceApplyActivity::class.java)
        val p = invoice(form, "智慧园区信息化项目", "系统集成合同", "增值税普通发票", "60000", "6%")
        fill(p.findViewById(R.id.btnApplier), "工程部 张三")
        fill(p.findViewById(R.id.btnInvoiceUnit), "园区建设发展公司")
        // Here submit does not save anything; it moves on to the pay_tax_fragment page.
        click(p.findViewById(R.id.btnSubmit))

        val t = page(form, "pay_tax_fragment")
        choose(form, t.findViewById(R.id.btnTaxLevyType), "简易计税")
        tick(t.findViewById(R.id.chkSubcontract))
        listOf(R.id.btnLocalPayTax to "1200", R.id.btnAttachTax to "144", R.id.btnCorporateIncomeTax to "600", R.id.btnStampDuty to "18")
            .forEach { (id, v) -> fill(t.findViewById(id), v) }
        // The total is the sum of the four taxes: 1200 + 144 + 600 + 18 = 1962.
        assertEquals("1962", content(t.findViewById(R.id.btnTotalPay)))
        click(t.findViewById(R.id.btnNext))

        val x = page(form, "tax_fragment")
        tick(x.findViewById(R.id.chkProvideCostTicket))
        choose(form, x.findViewById(R.id.btnCostTicketRate), "50%")
        choose(form, x.findViewById(R.id.btnCostTicketType), "增值税专用发票")
        choose(form, x.findViewById(R.id.btnCostTaxRate), "13%")
        fill(x.findViewById(R.id.btnCostTicketAmount), "30000")
        click(x.findViewById(R.id.btnReceiver))
        pick(form, ReceiverActivity::class.java, "王五")
        // The toolbar's right button opens the appendix dialog, which attach answers with a new
        // cache file.
        attach(form, "tax.pdf") { toolbarOk(form) }
        click(x.findViewById(R.id.btnSubmit))
        submitted(form, "invoiceApply")
        val i = inst("invoiceApply")
        // The figures match those entered across the three pages, and "u3" is the receiver that
        // was picked.
        assertEquals(listOf("p2", "e2", "20", "60000", "6", "20", "10", "1200", "1962", "10", "50", "10", "13", "30000", "u3"),
            listOf("projectId", "enocCertId", "invoiceType", "amount", "rate", "collectType", "sflwfb", "bdzzs", "total", "cbpsftg", "cbpbl", "cbplb", "cbpsl", "cbpje", "zljsr")
                .map { i.get(it).asString })
        assertEquals(1, i.getAsJsonArray("attachs").size())
        assertTrue(approvalList("zhangsan", R.id.tabMyApply, "开票金额：60000").contains("项目名称：智慧园区信息化项目"))
        assertTrue(approvalList("lisi", R.id.tabMyToBeProcess, "开票金额：60000").contains("张三提交的发票申请"))
    }

    /**
     * Submitting step one with nothing filled in shows the missing-project toast.
     */
    @Test
    fun aMissingProjectIsRefused() {
        val form = openForm(R.id.btnBillingReq, InvoiceApplyActivity::class.java)
        click(page(form, "invoice_fragment").findViewById(R.id.btnSubmit))
        assertEquals("请选择项目名称", toast())
    }
}
