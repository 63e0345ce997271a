/*
 * Tests the inbox fragment of the main screen: paging, filtering by message type, pull to refresh,
 * opening each kind of message, deleting messages, and reloading on a refresh call. The top-level
 * helpers serve other tests of this package too. announce makes lisi post to everyone, rows lays a
 * list out so its children exist, row and tap find and click a row by its text, and messages reads
 * a user's stored messages. Each test signs in, waits for the list to reach an expected count,
 * acts through touch events or clicks, and then checks both the list and the server store.
 */
package com.ixlalor.oa.message

import android.os.SystemClock
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.activities.AnnounceDetailsActivity
import com.ixlalor.oa.widgets.activities.FlowApproveDetailsActivity
import com.ixlalor.oa.widgets.activities.MainActivity
import com.ixlalor.oa.widgets.activities.MeetingDetailsActivity
import com.ixlalor.oa.widgets.activities.PerformanceConfirmActivity
import com.ixlalor.oa.widgets.activities.PerformanceScoreActivity
import com.ixlalor.oa.widgets.activities.TrainDetailsActivity
import com.ixlalor.oa.widgets.fragments.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** lisi publishes an announcement to everyone. */
fun AppTest.announce(title: String) = post("lisi", "/a/annouce/annouce/app/save", mapOf("title" to title, "content" to "内容", "type" to "2", "group" to "1"))

/** Reads a private field of [o] (a view the screen keeps to itself). */
@Suppress("UNCHECKED_CAST")
fun <T> field(o: Any, name: String): T = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o) as T

/** Pulls [swipe] down as a finger does, so its list refreshes. */
fun pull(swipe: SwipeRefreshLayout) {
    // All events share one down time t, and each later event gets a later event time, as in a real
    // gesture.
    val t = SystemClock.uptimeMillis()
    swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
    // Ten moves of 100 px each drag the finger from y 10 to y 1010 before it lifts there.
    for (i in 1..10) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100f, 10f + i * 100, 0))
    swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100f, 1010f, 0))
    assertTrue(swipe.isRefreshing)
    // no frame is drawn here, so the spinner's settle animation never ends; its end starts the refresh
    field<Animation.AnimationListener>(swipe, "mRefreshListener").onAnimationEnd(null)
}


/**
 * Looks the inbox fragment up by its tag. The cast fails the test if anything else holds that tag.
 */
fun inbox(main: MainActivity) = main.supportFragmentManager.findFragmentByTag(MainActivity.MSG_FRAGMENT_TAG) as MessageFragment

fun msgList(f: MessageFragment): RecyclerView = f.view!!.findViewById(R.id.lstMsg)!!

/** The rows of a list, all laid out. */
fun rows(lst: ViewGroup): List<View> {
    // Measuring at an exact 1080 by 8000 px and then laying out makes a RecyclerView bind and
    // attach rows for the positions that fit, with no frame drawn. Calling this again after the
    // data changes brings the children up to date.
    lst.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    lst.layout(0, 0, 1080, 8000)
    return (0 until lst.childCount).map { lst.getChildAt(it) }
}

/**
 * single fails unless exactly one row contains the text, so a tap can never hit the wrong row.
 */
fun AppTest.row(lst: RecyclerView, text: String) = rows(lst).single { texts(it).contains(text) }

/**
 * The click goes to the holder's root view. The idle afterwards lets the app's reaction run.
 */
fun AppTest.tap(lst: RecyclerView, text: String) { click((lst.getChildViewHolder(row(lst, text)) as BaseViewHolder).convertView); idle() }

/**
 * Matches messages by the userId of the single user with that login name, so an unknown login
 * fails the test.
 */
fun AppTest.messages(login: String) = records("messages").filter { it["userId"].asString == records("users").single { u -> u["loginName"].asString == login }["id"].asString }

class MessageTest : AppTest() {

    private fun openInbox(login: String, count: Int): Pair<MainActivity, RecyclerView> {
        val main = signIn(login)
        val lst = msgList(inbox(main))
        waitFor("$count messages") { lst.adapter!!.itemCount == count }
        return main to lst
    }

    @Test
    fun inboxIsPagedFilteredByTypeAndRefreshedByPulling() {
        // Ten announcements added to zhangsan's five seeded messages make 15, more than the first
        // page of 10 holds.
        repeat(10) { announce("通知$it") }
        val (main, lst) = openInbox("zhangsan", 10)
        assertTrue(texts(rows(lst)[0]).contains("公告:通知9"))
        // the last row of the page shows: the next page is loaded and appended
        waitFor("page 2") { rows(lst); lst.adapter!!.itemCount == 15 }
        assertTrue(rows(lst).any { texts(it).contains("公文:关于调整作息时间的通知") })

        // The header is taken as the parent of the delete icon, since the title that opens the
        // type menu sits there too.
        val header = main.findViewById<View>(R.id.imgDelete)!!.parent as ViewGroup
        fun pickType(position: Int) {
            click(header.findViewById(R.id.tvMsgTitle))
            idle()
            // The type menu lives in a private popup window, so its list is read by reflection.
            val types = field<PopupWindow>(inbox(main), "mPopWindow").contentView as RecyclerView
            click((types.findViewHolderForAdapterPosition(position) as BaseViewHolder).convertView)
        }
        // picked on page 2, a type loads from its own first page and pages on
        pickType(2)
        // Position 2 gives announcements. Their first page holds 10 of the 11: the ten new ones
        // and the one seeded.
        waitFor("announcements") { lst.adapter!!.itemCount == 10 }
        assertEquals("公告", texts(header.findViewById(R.id.tvMsgTitle)))
        // The 11th announcement arrives with the second page.
        waitFor("their page 2") { rows(lst); lst.adapter!!.itemCount == 11 }

        // pulled after the last page, the list reloads and pages on again
        announce("通知10")
        pull(inbox(main).view!!.findViewById(R.id.swipeLayout)!!)
        // With 通知10 added there are 12 announcements. The reload brings the first page, and the
        // layout inside the wait pulls in the rest.
        waitFor("reloaded and paged") { rows(lst); lst.adapter!!.itemCount == 12 }
        assertTrue(texts(rows(lst)[0]).contains("公告:通知10"))

        // Position 3 of the type menu gives the meeting notices, of which there is one.
        pickType(3)
        waitFor("meetings only") { lst.adapter!!.itemCount == 1 }
        assertTrue(texts(rows(lst)[0]).contains("会议通知:月度工作例会"))
    }

    @Test
    fun openingAMessageGoesToItsScreenAndMarksAssessmentsAndOthersRead() {
        val (main, lst) = openInbox("zhangsan", 5)
        val opened = shadowOf(main)
        // Each of these three kinds opens its own details screen, with the message's target id in
        // the data extra.
        for ((title, screen, id) in listOf(Triple("培训通知", TrainDetailsActivity::class.java, "t1"),
                Triple("公告:关于规范", AnnounceDetailsActivity::class.java, "a1"), Triple("会议通知", MeetingDetailsActivity::class.java, "m1"))) {
            tap(lst, title)
            val next = opened.nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            assertEquals(id, next.getStringExtra("data"))
        }
        // an assessment without the score-handling permission: the confirm page of that month
        tap(lst, "已评分:85分")
        val confirm = opened.nextStartedActivity
        assertEquals(PerformanceConfirmActivity::class.java.name, confirm.component!!.className)
        val s2 = records("scoreSheets").single { it["id"].asString == "s2" }
        assertEquals("1", confirm.getStringExtra("page_type"))
        // The datetime extra must equal the month stored on score sheet s2.
        assertEquals(s2["month"].asString, confirm.getStringExtra("datetime"))
        tap(lst, "公文:关于调整作息时间")
        // A document message opens no screen when tapped.
        assertNull(opened.nextStartedActivity)
        // The read set must be exactly these two ids, so the other tapped messages stay unread.
        waitFor("read flags") { messages("zhangsan").filter { it["readFlag"].asString == "1" }.map { it["id"].asString }.toSet() == setOf("ms2-u1", "mo-u1") }
    }

    @Test
    fun approvalMessagesOpenTheFlowOrAskForThePcAndScoringOpensTheScoreList() {
        leave("事假", "2030-01-02")
        // zhangsan also submits a business trip, so lisi's inbox holds a message for it beside the
        // leave one.
        post("zhangsan", "/a/process/evection/processEvection/app/save", mapOf("startTime" to "2030-01-03 09:00",
                "endTime" to "2030-01-04 18:00", "reason" to "出差", "location" to "上海", "duration" to "2"))
        val (main, lst) = openInbox("lisi", 7)
        val opened = shadowOf(main)
        val procs = records("procs")
        tap(lst, "请假")
        val flow = opened.nextStartedActivity
        assertEquals(FlowApproveDetailsActivity::class.java.name, flow.component!!.className)
        assertEquals("leaveProcess", flow.getStringExtra("data"))
        // The procInsId extra must be the id of the stored leaveProcess process.
        assertEquals(procs.single { it["proDefKey"].asString == "leaveProcess" }["id"].asString, flow.getStringExtra("procInsId"))

        tap(lst, "出差")
        // A trip message opens nothing on the phone and only asks, by toast, for the PC client.
        assertNull(opened.nextStartedActivity)
        assertEquals("请使用PC端软件查看详情信息", toast())

        tap(lst, "请为张三的月度绩效")
        val score = opened.nextStartedActivity
        assertEquals(PerformanceScoreActivity::class.java.name, score.component!!.className)
        assertEquals("0", score.getStringExtra("page_type"))
        assertEquals("0", score.getStringExtra("state"))
    }

    @Test
    fun deletingOneBySwipeTheReadOnesAndAll() {
        val (main, lst) = openInbox("zhangsan", 5)
        fun swipeDelete(text: String, confirm: Boolean) {
            val r = row(lst, text) as ViewGroup
            val t = SystemClock.uptimeMillis()
            val y = r.top + 10f
            // Going down at x 600 and up at x 200 on the row's line makes a 400 px leftward swipe,
            // which opens the row's menu.
            lst.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600f, y, 0))
            lst.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200f, y, 0))
            lst.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 200f, y, 0))
            // The swipe menu is the row's third child, and the menu's first child is the delete
            // button.
            val menu = r.getChildAt(2) as ViewGroup
            assertEquals(View.VISIBLE, menu.visibility)
            click(menu.getChildAt(0))
            val ask = ShadowDialog.getLatestDialog()
            assertTrue(texts(ask.window!!.decorView).contains(main.getString(R.string.confirm_delete_msg)))
            click(ask.findViewById(if (confirm) R.id.btnConfirm else R.id.btnCancel))
            idle()
        }
        swipeDelete("会议通知", false)
        // Cancelling the dialog must keep all five stored messages.
        assertEquals(5, messages("zhangsan").size)
        swipeDelete("会议通知", true)
        waitFor("the row removed") { lst.adapter!!.itemCount == 4 }
        assertTrue(messages("zhangsan").none { it["id"].asString == "mm-u1" })

        tap(lst, "公文:关于调整作息时间")
        waitFor("read") { messages("zhangsan").any { it["readFlag"].asString == "1" } }
        val frag = inbox(main)
        // The delete panel is a private field of the fragment and is reached by reflection.
        val panel = field<View>(frag, "mMsgDelPanel")
        click(main.findViewById(R.id.imgDelete))
        click(panel.findViewById(R.id.tvDeleteReadMsg))
        // Only the document message read above is deleted, leaving 3 of the 4.
        waitFor("read ones deleted") { messages("zhangsan").size == 3 }
        waitFor("list reloaded") { lst.adapter!!.itemCount == 3 && rows(lst).none { texts(it).contains("公文") } }

        click(main.findViewById(R.id.imgDelete))
        click(panel.findViewById(R.id.tvDeleteAllMsg))
        waitFor("all deleted") { messages("zhangsan").isEmpty() }
        waitFor("empty page") { frag.view!!.findViewById<View>(R.id.layoutEmptyState)?.visibility == View.VISIBLE }
        // With no messages left, the swipe layout is hidden behind the empty state, and lisi's
        // messages stay untouched.
        assertEquals(View.GONE, frag.view!!.findViewById<View>(R.id.swipeLayout)!!.visibility)
        assertEquals(5, messages("lisi").size)
    }

    @Test
    fun aNotifiedRefreshReloadsTheInbox() {
        val (main, lst) = openInbox("zhangsan", 5)
        announce("新公告")
        // Calls the app-wide refresh hook directly. The open inbox must reload and show the new
        // announcement first.
        Global.instance.onNotifyMessageRefresh()
        waitFor("the new message") { lst.adapter!!.itemCount == 6 }
        assertTrue(texts(rows(lst)[0]).contains("公告:新公告"))
    }
}
