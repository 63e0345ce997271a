/*
 * Drives the training screens as a user would: the record list reached from the workstation, its
 * state tabs, the details page, swipe deletion and the publish form. Each test checks what the
 * screens show and also what the server records hold afterwards, in "trainings", "files" and
 * "messages". The record() helper opens the list as lisi and waits for the upcoming plan, so every
 * test that uses it starts from a loaded list.
 */
package com.ixlalor.oa.publish

import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.PublishTrainingActivity
import com.ixlalor.oa.widgets.activities.ReceiverActivity
import com.ixlalor.oa.widgets.activities.TrainDetailsActivity
import com.ixlalor.oa.widgets.activities.TrainRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TrainingTest : AppTest() {
    /**
     * Returns the list only after its first load has finished, so later lookups do not race the
     * request.
     */
    private fun record() = fromWorkstation("lisi", R.id.tvTrain, TrainRecordActivity::class.java).also { a ->
        waitFor("upcoming training") { textView(a, "安全生产培训") != null }
    }

    @Test
    fun readTrainingPlansByState() {
        val a = record()
        assertTrue(textView(a, "15:00") != null) // t1 was created at 15:00
        assertNull(textView(a, "新员工入职培训"))
        tapRow(a, "已培训")
        // Switching tabs reloads the list, so each switch is followed by a wait for a plan of that
        // state before anything is asserted.
        waitFor("finished training") { textView(a, "新员工入职培训") != null }
        assertTrue(textView(a, "不合格") != null) // the finished tab shows the result
        tapRow(a, "培训中")
        waitFor("training in progress") { textView(a, "光缆熔接技能培训") != null }
        tapRow(a, "光缆熔接技能培训")
        val d = follow(a, TrainDetailsActivity::class.java).get()
        waitFor("details") { text(d.findViewById(R.id.tvTitle)) == "光缆熔接技能培训" }
        assertEquals("技能培训", text(d.findViewById(R.id.tvTrainType)))
        assertEquals("培训地点:实训基地", text(d.findViewById(R.id.tvAddress)))
        assertEquals("培训费用:200", text(d.findViewById(R.id.tvAmount)))
        assertTrue(text(d.findViewById(R.id.tvPublisherAndTime)).startsWith("发布人：李四 "))
    }

    @Test
    fun deleteTrainingPlanBySwipe() {
        val a = record()
        swipeDelete(a, "安全生产培训")
        waitFor("row removed") { textView(a, "安全生产培训") == null }
        // Only t1 is removed on the server; the remaining ids stay in their stored order, t2 then
        // t3.
        assertEquals(listOf("t2", "t3"), records("trainings").map { it["id"].asString })
    }

    @Test
    fun publishTrainingToChosenStaff() {
        val rec0 = record()
        click(rec0.findViewById(R.id.toolbar_right_img))
        val a = follow(rec0, PublishTrainingActivity::class.java).get()
        fill(a.findViewById(R.id.btnTopicSelect), "消防演练")
        click(a.findViewById(R.id.btnTrainingType))
        // Confirming the dialog as it opens keeps its preselected type; the record check below
        // expects that type's id to be "1".
        inDialog(a, "train_type", R.id.btnConfirm) // the types come from the server
        assertTrue(textView(a, "安全生产培训") != null)
        click(a.findViewById(R.id.btnTrainingStartDT)); pickTime(a, tomorrow(14))
        click(a.findViewById(R.id.btnTrainingEndDT)); pickTime(a, tomorrow(17))
        fill(a.findViewById(R.id.btnTrainingAddress), "一楼大厅")
        fill(a.findViewById(R.id.btnTrainingAmount), "50")
        type(a.findViewById(R.id.edtTrainContent), "灭火器使用")
        click(a.findViewById(R.id.btnSelectReceiver))
        inDialog(a, "receiver", R.id.btnByStaffer)
        answer(a, ReceiverActivity::class.java) { r ->
            waitFor("contacts") { reveal(r, "张三") != null }
            tapRow(r, "张三")
            tapRow(r, "赵六")
            click(r.findViewById(R.id.toolbar_right_tv))
        }
        // The form joins the chosen receivers' names with semicolons, in the order they were
        // tapped.
        assertTrue(textView(a, "张三;赵六") != null)
        attach(a, "演练方案.txt", "疏散路线")
        click(a.findViewById(R.id.btnSubmit))
        confirm()
        waitFor("published") { a.isFinishing }
        // Publishing finishes the form; handing its result back to the list is what makes the list
        // reload and show the new plan.
        returnResult(rec0, a)
        waitFor("listed on return") { textView(rec0, "消防演练") != null }
        val rec = records("trainings").single { it["title"].asString == "消防演练" }
        // Receivers are stored as comma-joined user ids, so picking two people gives "u1,u4"; type
        // and cost are compared as strings.
        assertEquals(listOf("1", "一楼大厅", "50", "灭火器使用", "u1,u4"), listOf("trainType", "venue", "cost", "content", "receivers").map { rec[it].asString })
        assertEquals("演练方案.txt", records("files").single { it["id"].asString == rec["files"].asString }["fileName"].asString)
        // There is one message per receiver, linked to the new plan through infoId; comparing sets
        // ignores the order in which they were created.
        assertEquals(setOf("u1", "u4"), records("messages").filter { it["infoId"].asString == rec["id"].asString }.map { it["userId"].asString }.toSet())
    }

    @Test
    fun trainingWithoutTitleIsRefused() {
        signIn("lisi")
        val a = start(PublishTrainingActivity::class.java).get()
        fill(a.findViewById(R.id.btnTrainingAddress), "一楼大厅")
        click(a.findViewById(R.id.btnSubmit))
        assertEquals("请输入培训主题", toast())
        // The refused submit creates nothing, so the server still holds its three seeded plans.
        assertEquals(3, records("trainings").size)
    }
}
