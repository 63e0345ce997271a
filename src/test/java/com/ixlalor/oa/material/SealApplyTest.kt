/*
 * Fills the seal application form twice with a mistake: first a start time after the end time,
 * then no seal type. Each submit must be refused with its toast and send nothing. Once both are
 * corrected, the sealapplication instance is compared with what was chosen. The start time is
 * formatted the way the lists show it.
 */
package com.ixlalor.oa.material

import android.widget.CheckBox
import com.ixlalor.oa.R
import com.ixlalor.oa.approval.dialogButton
import com.ixlalor.oa.widgets.activities.SealApplyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SealApplyTest : FormTest() {
    @Test
    fun applyForTheSealWithAnAttachment() {
        val a = openForm(R.id.btnSealApply, SealApplyActivity::class.java)
        click(a.findViewById(R.id.btnUseAddress)); choose(a, "公司内")
        click(a.findViewById(R.id.btnUser)); pickUser(a, "李四")
        click(a.findViewById(R.id.btnUseEndDT)); pickTime(a, day(1, 17))
        // the mistake: a start after the end, refused by the warning
        click(a.findViewById(R.id.btnUseStartDT)); pickTime(a, day(1, 18))
        // Dismissing the warning with OK leaves the start time unset, which is why the next submit
        // asks for a time.
        dialogButton(R.id.dialog_BtnOk)
        click(a.findViewById(R.id.btnSubmit))
        expectToast("请选择用印时间")
        // 9:00 on the same day as the 17:00 end is accepted.
        click(a.findViewById(R.id.btnUseStartDT)); pickTime(a, day(1, 9))
        type(a.findViewById(R.id.edtWorkContentDesc), "签订设备采购合同")
        type(a.findViewById(R.id.edtFileName), "设备采购合同")
        click(a.findViewById(R.id.btnFileType)); choose(a, "合同")
        click(a.findViewById(R.id.toolbar_right_tv)); pickFile(a, tempFile("采购合同.txt"))
        // the mistake: no seal chosen
        click(a.findViewById(R.id.btnSubmit))
        expectToast("请选择用印类型")
        assertTrue(procs("sealapplication").isEmpty())

        // The checkboxes are set directly rather than clicked.
        a.findViewById<CheckBox>(R.id.chkOfficialSeal)!!.isChecked = true
        a.findViewById<CheckBox>(R.id.chkLegalStampSeal)!!.isChecked = true
        click(a.findViewById(R.id.btnSubmit))
        waitFor("the seal application is sent") { a.isFinishing }
        val i = procs("sealapplication").single().getAsJsonObject("instance")
        assertEquals("10", i.get("usePlace").asString)
        // Both ticked seals arrive as one comma-joined value.
        assertEquals("10,40", i.get("sealtype").asString)
        assertEquals("李四", i.get("sealPersonName").asString)
        assertEquals("签订设备采购合同", i.get("purpose").asString)
        assertEquals("设备采购合同", i.get("filename").asString)
        assertEquals("合同", i.get("typeName").asString)
        assertEquals("采购合同.txt", i.getAsJsonArray("attachs").single().asJsonObject.get("fileName").asString)
        // day(1, 9) is formatted to the minute so it matches the text shown in the lists.
        val start = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(day(1, 9).time)
        listed("zhangsan", listOf("我的用印", "用途：签订设备采购合同", "用印时间：$start"), "lisi", listOf("张三的用印", "用途：签订设备采购合同"))
    }
}
