/*
 * Drives the three material request forms end to end: office purchase, stock requisition and
 * project purchase. Each test opens a form with openForm, fills it through the FormTest helpers,
 * and submits once with one deliberate gap. It then checks the toast and that no process reached
 * the fake server, fixes the gap, and submits again. The accepted submission is read back from
 * procs as a JSON instance and compared field by field. listed is then given the lines expected
 * for zhangsan and for lisi.
 */
package com.ixlalor.oa.material

import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.MaterialNameSelectActivity
import com.ixlalor.oa.widgets.activities.MaterialPurchaseActivity
import com.ixlalor.oa.widgets.activities.MaterialPurchaseApplyActivity
import com.ixlalor.oa.widgets.activities.MaterialUseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MaterialTest : FormTest() {
    /**
     * Detail rows are the children of layoutMaterialList in display order, so index 0 is the first
     * row. The !! fails the test if the form has no such list.
     */
    private fun row(a: android.app.Activity, i: Int): View = a.findViewById<ViewGroup>(R.id.layoutMaterialList)!!.getChildAt(i)

    /**
     * Each value is typed into the view with that id inside the given row only, so views with the
     * same id in other rows are left alone.
     */
    private fun fill(row: View, vararg fields: Pair<Int, String>) = fields.forEach { (id, v) -> type(row.findViewById(id), v) }

    @Test
    fun purchaseOfficeMaterialsInTwoRows() {
        val a = openForm(R.id.btnMaterialPurchase, MaterialPurchaseActivity::class.java)
        type(a.findViewById(R.id.edtApplyReason), "新员工入职办公用品")
        click(a.findViewById(R.id.btnMaterialType)); choose(a, "低值易耗品")
        fill(row(a, 0), R.id.edtMaterialName to "订书机", R.id.edtModel to "中号", R.id.edtUnit to "个", R.id.edtPrice to "25", R.id.edtQuantity to "4")
        click(a.findViewById(R.id.btnAddMore))
        fill(row(a, 1), R.id.edtMaterialName to "文件夹", R.id.edtUnit to "个", R.id.edtPrice to "3.5")
        // Only the first row counts so far: 25 × 4 = 100. The second row has no quantity and adds
        // nothing.
        assertEquals("合计：100.00元", text(a.findViewById(R.id.tvTotalPrice)))
        click(a.findViewById(R.id.toolbar_right_tv)); pickFile(a, tempFile("报价单.txt"))
        // the mistake: the second row has no quantity
        click(a.findViewById(R.id.btnSubmit))
        expectToast("请填写物资明细(2)的数量")
        // A refused submit must not reach the server, so no assetApply process may exist yet.
        assertTrue(procs("assetApply").isEmpty())

        fill(row(a, 1), R.id.edtQuantity to "10")
        // With quantity 10 the second row adds 3.5 × 10 = 35, so the total becomes 100 + 35 = 135.
        assertEquals("合计：135.00元", text(a.findViewById(R.id.tvTotalPrice)))
        click(a.findViewById(R.id.btnSubmit))
        waitFor("the purchase is sent") { a.isFinishing }
        val i = procs("assetApply").single().getAsJsonObject("instance")
        // Multi-row details are sent as comma-joined strings in row order. The amount is sent as
        // 135, without the two decimals shown on screen.
        assertEquals("2", i.get("type").asString)
        assertEquals("订书机,文件夹", i.get("name").asString)
        assertEquals("4,10", i.get("count").asString)
        assertEquals("25,3.5", i.get("price").asString)
        assertEquals("135", i.get("amount").asString)
        assertEquals("报价单.txt", i.getAsJsonArray("attachs").single().asJsonObject.get("fileName").asString)
        listed("zhangsan", listOf("物资采购申请", "物资类型：低值易耗品", "原因：新员工入职办公用品"), "lisi", listOf("张三提交的物资采购申请", "物资类型：低值易耗品"))
    }

    @Test
    fun requisitionWithinStock() {
        val a = openForm(R.id.btnAssetUse, MaterialUseActivity::class.java)
        click(a.findViewById(R.id.btnMaterialType)); choose(a, "低值易耗品")
        click(row(a, 0).findViewById(R.id.tvMaterialName))
        // follow returns the activity started by the tap on the name field, which is where the
        // material is chosen.
        val names = follow(a, MaterialNameSelectActivity::class.java).get()
        val list = names.findViewById<ExpandableListView>(R.id.expandListView)!!
        waitFor("material groups") { shows(names, "办公用纸") }
        // The group row is clicked first so that its children, including A4打印纸, are shown and can
        // be clicked.
        clickRow(list, "办公用纸")
        clickRow(list, "A4打印纸")
        click(names.findViewById(R.id.toolbar_right_tv))
        // Hands the picker's result back to the form, which then fills in the first row's name.
        returnResult(a, names)
        assertEquals("A4打印纸", text(row(a, 0).findViewById(R.id.tvMaterialName)))
        // the mistake: more than the 50 in stock
        type(row(a, 0).findViewById(R.id.edtQuantity), "60")
        click(a.findViewById(R.id.btnSubmit))
        expectToast("物资明细(1)数量不能超过库存")
        assertTrue(procs("assetReceive").isEmpty())

        type(row(a, 0).findViewById(R.id.edtQuantity), "5")
        click(a.findViewById(R.id.btnSubmit))
        waitFor("the requisition is sent") { a.isFinishing }
        val i = procs("assetReceive").single().getAsJsonObject("instance")
        // The chosen item goes out by its id, mt1, and the amount equals the typed quantity.
        assertEquals("mt1", i.get("ids").asString)
        assertEquals("5", i.get("amount").asString)
        assertEquals("A4打印纸", i.getAsJsonArray("outDataList").single().asJsonObject.get("assetName").asString)
        listed("zhangsan", listOf("物资领用申请", "物资类型：低值易耗品"), "lisi", listOf("张三提交的物资领用申请"))
    }

    @Test
    fun purchaseMaterialsForAProject() {
        val a = openForm(R.id.btnProjectMaterialPurchase, MaterialPurchaseApplyActivity::class.java)
        click(a.findViewById(R.id.btnDemandDate)); choose(a, "一周内")
        click(a.findViewById(R.id.btnNextPurchaseDate)); pickTime(a, day(30))
        click(a.findViewById(R.id.btnPurchaseUse)); choose(a, "项目施工")
        click(a.findViewById(R.id.btnMaterialPlan)); choose(a, "计划内")
        fill(row(a, 0), R.id.edtMaterialName to "光缆", R.id.edtModel to "GYTA-24", R.id.edtDetailParams to "24芯", R.id.edtUnit to "米",
            R.id.edtPrice to "5", R.id.edtQuantity to "1000")
        // Row 1 is added and deleted at once, so only row 0 remains and the total must still be 5
        // × 1000 = 5000.
        click(a.findViewById(R.id.btnAddMore)); click(row(a, 1).findViewById(R.id.tvDelete)) // adding or deleting a row keeps price × quantity
        assertEquals("申请总金额：5000元", text(a.findViewById(R.id.tvTotalAmount)))
        click(row(a, 0).findViewById(R.id.btnPurchaseType)); choose(a, "直接采购")
        type(a.findViewById(R.id.edtApplyReason), "基站光缆敷设")
        // the mistake: no project chosen
        click(a.findViewById(R.id.btnSubmit))
        expectToast("请选择项目名称")
        assertTrue(procs("materialPurchaseApply").isEmpty())

        click(a.findViewById(R.id.btnProjectName)); pickProject(a, "城区5G基站建设工程")
        click(a.findViewById(R.id.btnSubmit))
        waitFor("the project purchase is sent") { a.isFinishing }
        val i = procs("materialPurchaseApply").single().getAsJsonObject("instance")
        assertEquals("p1", i.get("projectId").asString)
        assertEquals("10", i.get("demandDate").asString)
        assertEquals("光缆", i.get("wzmc").asString)
        assertEquals("10", i.get("cglx").asString)
        assertEquals("1000", i.get("count").asString)
        // univalence carries 5000, the line total, while count keeps the quantity 1000.
        assertEquals("5000", i.get("univalence").asString)
        assertEquals("直接采购", i.getAsJsonArray("materialLists").single().asJsonObject.get("cglxName").asString)
        listed("zhangsan", listOf("材料采购申请", "项目名称：城区5G基站建设工程", "原因：基站光缆敷设"), "lisi", listOf("张三提交的材料采购申请", "申请合计金额：5000"))
    }
}
