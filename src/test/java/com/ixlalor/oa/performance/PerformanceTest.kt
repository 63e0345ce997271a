/*
 * Covers the performance screens. These are the tabbed list of sheets to score and its filters,
 * scoring a colleague question by question, accepting or rejecting an appeal, and an employee
 * confirming or appealing their own score. Pages come from ViewPagers, so page reads the fragment
 * the adapter holds for a position and tab waits for that page's list count. Private popups of
 * NiceSpinner and PerformanceConfirmActivity are reached by reflection. Each action that sends
 * something is checked in the fake server's scoreSheets store, and then in the list after
 * returnResult passes the result back.
 */
package com.ixlalor.oa.performance

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import android.widget.TextView
import com.google.gson.JsonObject
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.attendance.find
import com.ixlalor.oa.widgets.activities.*
import com.ixlalor.oa.widgets.views.CustomSeekBar
import com.ixlalor.oa.widgets.views.nicespinner.NiceSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar

@Config(qualifiers = "w360dp-h780dp") // a phone tall enough for the score pages' option lists
class PerformanceTest : AppTest() {
    /**
     * Reads a score sheet straight from the fake server's store, so saved changes are checked
     * without going through the UI.
     */
    private fun sheet(id: String): JsonObject = server.store().get("scoreSheets", id)
    /**
     * Formatted as yyyy-MM from the clock moved one month back, so a run in January gives December
     * of the previous year.
     */
    private val lastMonth = SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time)

    /** The page fragment the pager shows at [index] (pages come from FragmentStatePagerAdapters). */
    private fun page(pager: ViewPager, index: Int = pager.currentItem): Fragment {
        // Moving the pager and idling first makes sure the fragment at that index exists.
        pager.currentItem = index
        idle()
        // For a position whose fragment already exists, instantiateItem returns that same
        // fragment, so no new page is made.
        return (pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, index) as Fragment
    }

    /**
     * The count comes from the adapter rather than from laid-out children, so rows off screen are
     * counted too.
     */
    private fun rows(f: Fragment) = f.view!!.find<RecyclerView>(R.id.recycleViewLst).adapter!!.itemCount

    private fun openScores(login: String) = fromWorkstation(login, R.id.tvPerformance, PerformanceScoreActivity::class.java)

    /** Opens tab [index] and waits for its list to hold [count] rows. */
    private fun tab(screen: PerformanceScoreActivity, index: Int, count: Int): Fragment {
        screen.find<TabLayout>(R.id.tabHeaders).getTabAt(index)!!.select()
        val f = page(screen.find(R.id.viewPager), index)
        // The view is checked first because a freshly made page may not have its view yet.
        waitFor("tab $index with $count rows") { f.view != null && rows(f) == count }
        return f
    }

    private fun pick(spinner: NiceSpinner, text: String) {
        click(spinner)
        // The spinner's dropdown is a private ListPopupWindow, read by reflection once the click
        // has opened it.
        val popup = NiceSpinner::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(spinner) as ListPopupWindow
        // Labels are read by asking the adapter for each item's view, which works whether or not
        // the rows are on screen.
        val items = (0 until popup.listView!!.adapter.count).map { text(popup.listView!!.adapter.getView(it, null, popup.listView)) }
        val i = items.indexOf(text)
        // check fails with the full item list, so a missing label shows what was offered instead.
        check(i >= 0) { "$text not in $items" }
        popup.listView!!.performItemClick(null, i, i.toLong())
    }

    /**
     * performClick returns true only when a click listener ran, which shows whether the toolbar
     * button responds at all.
     */
    private fun submit(a: Activity) = a.find<TextView>(R.id.toolbar_right_tv).performClick()

    private fun confirmScreen(login: String, mode: String): PerformanceConfirmActivity {
        signIn(login)
        // as MessageFragment opens it for an appraisal message
        return start(PerformanceConfirmActivity::class.java, Intent().putExtra("page_type", mode).putExtra("datetime", lastMonth)).get()
    }

    @Test
    fun browseAndFilterTheSheetsToScore() {
        val screen = openScores("lisi")
        assertEquals(4, screen.find<TabLayout>(R.id.tabHeaders).tabCount)
        // For lisi the tabs hold 3, 2 and 1 rows, and the fourth tab is empty.
        tab(screen, 0, 3)
        tab(screen, 1, 2)
        tab(screen, 2, 1)
        tab(screen, 3, 0)
        click(screen.findViewById(R.id.imgFilter))
        val form = screen.find<NiceSpinner>(R.id.spnerScoreGridSelect)
        waitFor("filter choices") { form.selectedItem != null }
        // Picking last month's assessment code narrows the first tab to the one sheet with that
        // code and the second tab to none.
        pick(form, "KH-$lastMonth")
        click(screen.findViewById(R.id.btnConfirm))
        val all = tab(screen, 0, 1)
        assertTrue(all.view!!.withText("考核编号: KH-$lastMonth") != null)
        tab(screen, 1, 0)
    }

    @Test
    fun filterTheAppealsByTheirState() {
        val screen = openScores("qianqi")
        // The appeals tab holds one appeal before filtering, so an empty state afterwards means
        // none of them is rejected.
        val appeals = tab(screen, 3, 1)
        click(screen.findViewById(R.id.imgFilter))
        pick(screen.find(R.id.spnerAppealSelect), "申诉驳回")
        click(screen.findViewById(R.id.btnConfirm))
        waitFor("no rejected appeal") { appeals.view!!.findViewById<View>(R.id.layoutEmptyState)?.isShown == true }
    }

    @Test
    fun noAppealsTabWithoutTheHandlePermissionAndAFilterDateMustBePicked() {
        val screen = openScores("zhangsan")
        // zhangsan sees three tabs, one fewer than lisi, whose fourth tab is appeals.
        assertEquals(3, screen.find<TabLayout>(R.id.tabHeaders).tabCount)
        click(screen.findViewById(R.id.imgFilter))
        click(screen.findViewById(R.id.layoutStartDT))
        val picker = follow(screen, CalendarViewActivity::class.java).get()
        // The confirm button responds, but with no date picked it only warns and keeps the picker
        // open.
        assertTrue(submit(picker))
        idle()
        assertEquals("请选择日期", toast())
        assertTrue(!picker.isFinishing)
    }

    /** Answers the shown question with the option [option] (0 = A). */
    private fun answer(screen: ScoreActivity, option: Int) {
        val list = page(screen.find(R.id.viewPager)).view!!.find<RecyclerView>(R.id.lstQuestion)
        // All four options, A to D, must be laid out before one is clicked.
        waitFor("options") { list.childCount == 4 }
        click(list.getChildAt(option))
    }

    /** Opens 赵六's sheet from lisi's to-score tab, with its three questions. */
    private fun openSheet(): Pair<PerformanceScoreActivity, ScoreActivity> {
        val list = openScores("lisi")
        // Tab 1 is where 赵六's sheet waits to be scored.
        tapRow(tab(list, 1, 2).view!!, "赵六")
        val screen = follow(list, ScoreActivity::class.java).get()
        waitFor("questions") { screen.find<ViewPager>(R.id.viewPager).adapter!!.count == 3 }
        return list to screen
    }

    @Test
    fun scoreAColleague() {
        val (list, screen) = openSheet()
        val pager = screen.find<ViewPager>(R.id.viewPager)
        answer(screen, 0)
        val bar = page(pager).view!!.find<CustomSeekBar>(R.id.progressBar)
        // Three right-arrow presses move the seek bar off zero. The saved accomplishment must
        // equal whatever progress that gives.
        repeat(3) { bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        click(screen.findViewById(R.id.tvNext))
        answer(screen, 1)
        click(screen.findViewById(R.id.tvNext))
        answer(screen, 0)
        click(screen.findViewById(R.id.tvCommit))
        idle()
        val ask = screen.supportFragmentManager.findFragmentByTag("propmtDialog") as DialogFragment
        // The prompt dialog shows the whole sheet summed to 92.5 before anything is sent.
        assertEquals("合计92.5分", text(ask.view!!.findViewById(R.id.txtScoreResult)))
        click(ask.view!!.findViewById(R.id.btnConfirm))
        waitFor("scored") { screen.isFinishing }
        val s4 = sheet("s4")
        assertEquals(listOf("1", "92.5"), listOf(s4["state"].asString, s4["score"].asString))
        assertEquals(bar.progress, s4.getAsJsonArray("questions")[0].asJsonObject["actualAccomplishment"].asInt)
        assertTrue(bar.progress > 0)
        returnResult(list, screen)
        // The scored tab now holds two rows, one of them 赵六 with 92.5.
        val scored = tab(list, 2, 2)
        assertTrue(scored.view!!.withText("赵六") != null && scored.view!!.withText("92.5") != null)
    }

    @Test
    fun everyQuestionMustBeScored() {
        val (list, screen) = openSheet()
        val pager = screen.find<ViewPager>(R.id.viewPager)
        answer(screen, 0)
        click(screen.findViewById(R.id.tvNext))
        // Questions 2 and 3 are passed over unanswered, so the commit is refused and s4 keeps
        // state 0.
        click(screen.findViewById(R.id.tvNext))
        click(screen.findViewById(R.id.tvCommit))
        idle()
        assertEquals("请完成所有绩效评分再提交", toast())
        assertEquals(0, sheet("s4")["state"].asInt)
    }

    private fun openAppeal(): Pair<PerformanceScoreActivity, PerformanceAppealProcessActivity> {
        val list = openScores("qianqi")
        tapRow(tab(list, 3, 1).view!!, "赵六")
        val screen = follow(list, PerformanceAppealProcessActivity::class.java).get()
        // The wait ends once sheet s3's appeal text has loaded into edtRemark.
        waitFor("appeal text") { text(screen.findViewById(R.id.edtRemark)) == "客户投诉已在当月处理完毕,请复核评分" }
        return list to screen
    }

    @Test
    fun acceptAnAppealWithANewScore() {
        val (list, screen) = openAppeal()
        click(screen.findViewById(R.id.btnModify))
        val ask = ShadowDialog.getLatestDialog()
        // Typing a new score into the dialog accepts the appeal and replaces the old score.
        type(ask.findViewById(R.id.edtInputScore), "75")
        click(ask.findViewById(R.id.btnConfirm))
        waitFor("accepted") { screen.isFinishing }
        assertEquals(listOf("3", "75"), listOf(sheet("s3")["appealState"].asString, sheet("s3")["score"].asString))
        returnResult(list, screen)
        val appeals = tab(list, 3, 1)
        waitFor("appeal shown upheld") { appeals.view!!.withText("申诉通过") != null }
    }

    @Test
    fun rejectAnAppealAndReadTheReason() {
        val (list, screen) = openAppeal()
        click(screen.findViewById(R.id.btnRefuse))
        val reject = follow(screen, AppealCommitActivity::class.java).get()
        // Rejection reuses AppealCommitActivity. Only the page_type extra differs from the
        // appellant's 32.
        assertEquals(16, reject.intent.getIntExtra("page_type", 0))
        assertTrue(!submit(reject)) // nothing to send before a reason is typed
        type(reject.findViewById(R.id.edtRefuseRemark), "投诉记录未附处理凭证")
        click(reject.findViewById(R.id.toolbar_right_tv))
        waitFor("rejected") { reject.isFinishing }
        assertEquals(listOf("4", "投诉记录未附处理凭证"), listOf(sheet("s3")["appealState"].asString, sheet("s3")["rejectExplain"].asString))
        returnResult(screen, reject)
        // Passing the rejection result back also finishes the appeal screen.
        assertTrue(screen.isFinishing)
        // back on the appeals, the handler sees it rejected and reads the reason
        returnResult(list, screen)
        val appeals = tab(list, 3, 1)
        waitFor("appeal shown rejected") { appeals.view!!.withText("已驳回") != null }
        // Tapping a rejected appeal opens a page that shows both the reason and the appeal text.
        tapRow(appeals.view!!, "已驳回")
        val reason = follow(list, RejectReasonActivity::class.java).get()
        waitFor("reason") { text(reason.findViewById(R.id.tvRejectContent)) == "投诉记录未附处理凭证" }
        assertEquals("客户投诉已在当月处理完毕,请复核评分", text(reason.findViewById(R.id.tvAppealContent)))
        // the appellant reads it from the score confirmation
        val mine = confirmScreen("zhaoliu", "1")
        waitFor("rejected appeal shown") { mine.window.decorView.withText("已驳回") != null }
        tapRow(mine.window.decorView, "已驳回")
        val own = follow(mine, RejectReasonActivity::class.java).get()
        assertEquals("投诉记录未附处理凭证", text(own.findViewById(R.id.tvRejectContent)))
        assertEquals("客户投诉已在当月处理完毕,请复核评分", text(own.findViewById(R.id.tvAppealContent)))
    }

    @Test
    fun confirmMyScoresByQuarterThenByMonth() {
        val screen = confirmScreen("zhangsan", "2")
        // The quarter comes from the month by integer division, (month + 2) / 3. So month 11 gives
        // 13 / 3 = 4, and month 3 gives 5 / 3 = 1.
        val quarter = (lastMonth.substring(5).toInt() + 2) / 3
        val root = screen.window.decorView
        waitFor("quarter summary") { root.withText("${lastMonth.substring(0, 4)}年第${quarter}季度") != null }
        assertTrue(root.withText("季度绩效考核表") != null && root.withText("85") != null)
        click(screen.findViewById(R.id.toolbar_right_img))
        // The year popup is private and read by reflection. Its month radio button then switches
        // the summary from quarter to month.
        val popup = PerformanceConfirmActivity::class.java.getDeclaredField("mYearPopWindow").apply { isAccessible = true }.get(screen) as PopupWindow
        popup.contentView.find<View>(R.id.radMonth).performClick()
        click(popup.contentView.findViewById(R.id.btnComplete))
        waitFor("month summary") { root.withText("${lastMonth.substring(0, 4)}年${lastMonth.substring(5).toInt()}月") != null }
        assertTrue(root.withText("月度绩效考核表") != null)
        waitFor("score sheet") { root.withText("月度绩效考核") != null && root.withText("任务完成率 (40分)") != null }
        // zhangsan has not appealed this sheet yet, so the button still offers to appeal.
        assertEquals("申诉", text(screen.findViewById(R.id.tvAppeal)))
    }

    @Test
    fun appealMyScore() {
        val screen = confirmScreen("zhangsan", "1")
        waitFor("score sheet") { screen.window.decorView.withText("申诉") != null }
        click(screen.findViewById(R.id.tvAppeal))
        val appeal = follow(screen, AppealCommitActivity::class.java).get()
        assertEquals(32, appeal.intent.getIntExtra("page_type", 0))
        // With no text typed, the submit button does nothing, and s2's appeal state stays 0.
        assertTrue(!submit(appeal))
        assertEquals(0, sheet("s2")["appealState"].asInt)
        type(appeal.findViewById(R.id.edtRefuseRemark), "第二项缺陷已确认不是本人引入")
        click(appeal.findViewById(R.id.toolbar_right_tv))
        waitFor("appealed") { appeal.isFinishing }
        assertEquals(listOf("2", "第二项缺陷已确认不是本人引入"), listOf(sheet("s2")["appealState"].asString, sheet("s2")["appealContent"].asString))
        returnResult(screen, appeal)
        // Back on the confirm page, no further screen has been started from it.
        assertEquals("申诉中", text(screen.findViewById(R.id.tvAppeal)))
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
