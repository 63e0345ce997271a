package com.ixlalor.oa.material

import android.app.Activity
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.ProjectSelectActivity
import com.ixlalor.oa.widgets.activities.ReceiverActivity
import com.ixlalor.oa.widgets.views.WheelView
import org.robolectric.annotation.Config
import java.io.File
import java.util.Calendar

/** Steps the material, seal and project tests share: pickers, dialogs, attachments, lists (on a tall screen, so lists bind every row). */
@Config(qualifiers = "h2000dp")
abstract class FormTest : AppTest() {
    /** The root views of [a]'s windows (dialogs' windows included through their fragments). */
    fun roots(a: Activity): List<View> = listOf(a.window.decorView) +
        ((a as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().flatMap { f ->
            listOfNotNull((f as? DialogFragment)?.dialog?.window?.decorView) + f.childFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
        })

    fun findText(a: Activity, text: String): TextView? =
        roots(a).flatMap { views(it).toList() }.filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString().contains(text) }

    fun shows(a: Activity, text: String) = findText(a, text) != null

    /** Clicks the nearest clickable view around the text [text]. */
    fun clickText(a: Activity, text: String) = tapRow(findText(a, text) ?: throw AssertionError("no \"$text\" on ${a.javaClass.simpleName}"))

    fun expectToast(text: String) = waitFor("toast $text") { toast() == text }

    /** Chooses [item] on the wheel of the SingleDataSelectorDialog shown last, and confirms. */
    fun choose(a: FragmentActivity, item: String) {
        waitFor("selector with $item") { a.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true && it.view?.findViewById<WheelView>(R.id.wheelViewReceiverSelect) != null } }
        val d = a.supportFragmentManager.fragments.last { it is DialogFragment && it.dialog?.isShowing == true && it.view?.findViewById<WheelView>(R.id.wheelViewReceiverSelect) != null }
        val wheel = d.view!!.findViewById<WheelView>(R.id.wheelViewReceiverSelect)!!
        val items = views(wheel).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }.toList()
        check(item in items) { "$item not in $items" }
        wheel.setSeletion(items.indexOf(item))
        click(d.view!!.findViewById(R.id.btnConfirm))
        idle()
    }

    fun day(daysFromNow: Int, hour: Int = 9): Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, daysFromNow); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0)
    }

    /** A real file the user picks, with its text. */
    fun tempFile(name: String, text: String = "内容:$name"): File =
        File(kotlin.io.path.createTempDirectory("pick").toFile(), name).apply { writeText(text) }

    /** [a] started ReceiverActivity: picks the colleague [name] there and hands the result back. */
    fun pickUser(a: Activity, name: String) {
        val picker = follow(a, ReceiverActivity::class.java).get()
        waitFor("contact $name") { shows(picker, name) }
        clickText(picker, name)
        returnResult(a, picker)
    }

    /** [a] started ReceiverActivity for several people: ticks [names], confirms and hands the result back. */
    fun pickUsers(a: Activity, vararg names: String) {
        val picker = follow(a, ReceiverActivity::class.java).get()
        names.forEach { n -> waitFor("contact $n") { shows(picker, n) }; clickText(picker, n) }
        click(picker.findViewById(R.id.toolbar_right_tv))
        returnResult(a, picker)
    }

    /** [a] started ProjectSelectActivity: selects the project [name], confirms and hands the result back. */
    fun pickProject(a: Activity, name: String) {
        val picker = follow(a, ProjectSelectActivity::class.java).get()
        waitFor("project $name") { shows(picker, name) }
        clickText(picker, name)
        click(picker.findViewById(R.id.toolbar_right_tv))
        check(picker.isFinishing) { "the project list did not return: ${toast()}" }
        returnResult(a, picker)
    }

    /** Clicks the row of [list] that shows [text], as a tap on an AdapterView row does. */
    fun clickRow(list: AdapterView<*>, text: String) {
        var row: View? = views(list).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text } ?: throw AssertionError("no row $text")
        while (row!!.parent !== list) row = row!!.parent as View
        val pos = list.getPositionForView(row)
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos))
        idle()
    }

    /** The applicant sees [mine] in "my applications", the first approver [theirs] in the to-do list. */
    fun listed(applicant: String, mine: List<String>, approver: String, theirs: List<String>) {
        approvals(applicant).let { ap ->
            click(ap.findViewById(R.id.tabMyApply))
            mine.forEach { t -> waitFor("my applications show $t") { shows(ap, t) } }
        }
        approvals(approver).let { ap ->
            click(ap.findViewById(R.id.tabMyToBeProcess))
            theirs.forEach { t -> waitFor("to-do list shows $t") { shows(ap, t) } }
        }
    }
}
