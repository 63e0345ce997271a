package com.ixlalor.oa.publish

import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.ReceiverActivity
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

fun AppTest.shown(a: Activity) = views(a.window.decorView).filter { it.isShown }

/** The shown TextView with exactly this text, or null. */
fun AppTest.textView(a: Activity, text: String) = a.window.decorView.withText(text)

/** The TextView showing [text], scrolling the lists on screen until one shows it, or null. */
fun AppTest.reveal(a: Activity, text: String): TextView? {
    textView(a, text)?.let { return it }
    for (rv in shown(a).filterIsInstance<RecyclerView>().toList()) for (p in 0 until (rv.adapter?.itemCount ?: 0)) {
        rv.scrollToPosition(p)
        idle()
        textView(a, text)?.let { return it }
    }
    return null
}

/** Taps the list row (the nearest clickable ancestor) that shows [text]. */
fun AppTest.tapRow(a: Activity, text: String) {
    tapRow(reveal(a, text) ?: throw AssertionError("no row shows $text"))
    idle() // the list lays out its rows again before the next tap
}

/** Presses the confirm button of the dialog on screen. */
fun AppTest.confirm() {
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm))
    idle()
}

/** Opens a swipe row's menu by a long press on the row showing [text] and presses its delete button, then confirms. */
fun AppTest.swipeDelete(a: Activity, text: String) {
    var row: View = textView(a, text) ?: throw AssertionError("no row shows $text")
    while (row.parent !is RecyclerView) row = row.parent as View
    check(row.performLongClick()) { "the row has no swipe menu" }
    click(views(row).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "删除" })
    confirm()
}

/** Answers the activity [from] started for a result by running the picker [cls] as the user does. */
fun <T : Activity> AppTest.answer(from: Activity, cls: Class<T>, act: (T) -> Unit) {
    val picker = follow(from, cls).get()
    act(picker)
    returnResult(from, picker)
    idle()
}

/** Adds a real file as attachment: toolbar "附件" → file browser → the picker answers with its Uri. */
fun AppTest.attach(a: FragmentActivity, name: String, content: String): File {
    val file = File(a.cacheDir, "picked").apply { mkdirs() }.resolve(name).apply { writeText(content) }
    click(a.findViewById(R.id.toolbar_right_tv))
    pickFile(a, file)
    waitFor("attachment row") { textView(a, name) != null }
    return file
}

/** Tomorrow at [hour]:00. */
fun tomorrow(hour: Int): Calendar = Calendar.getInstance().apply {
    add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0)
}

/** Opens the receivers by department, toggles the box of [department] in the tree and confirms. */
fun AppTest.toggleDepartment(a: FragmentActivity, department: String) {
    click(a.findViewById(R.id.btnReceiver))
    inDialog(a, "receiver", R.id.btnByOrgStructure)
    answer(a, ReceiverActivity::class.java) { r ->
        waitFor("org tree") { textView(r, department) != null }
        var row = textView(r, department)!! as View
        while (row.findViewById<View>(R.id.chkSelect) == null) row = row.parent as View
        click(row.findViewById(R.id.chkSelect))
        click(r.findViewById(R.id.toolbar_right_tv))
    }
}

/** Types a [title], picks a department and clears it again, then submits: the form asks for receivers. */
fun AppTest.submitWithClearedReceivers(a: FragmentActivity, title: Int) {
    type(a.findViewById(title), "主题")
    toggleDepartment(a, "技术部")
    toggleDepartment(a, "技术部")
    click(a.findViewById(R.id.btnSubmit))
    confirm()
    assertEquals("请选择接收人", toast())
}
