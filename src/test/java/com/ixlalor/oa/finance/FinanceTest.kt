package com.ixlalor.oa.finance

import android.app.Activity
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.widgets.activities.FlowApproveDetailsActivity
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.views.LoadingDialog
import com.ixlalor.oa.widgets.views.WheelView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Steps the finance forms share: reaching a form, its pickers, dictionaries, attachments, the approval lists. */
abstract class FinanceTest : AppTest() {

    /** [login]'s "my applications" (tabMyApply) or to-do (tabMyToBeProcess) list text, once it shows [expect]. */
    fun approvalList(login: String, tab: Int, expect: String): String {
        val a = approvals(login)
        click(a.findViewById(tab))
        var t = ""
        try {
            waitFor("$expect in the list") { rows(a.window.decorView); t = texts(a.findViewById(R.id.frameContent)); t.contains(expect) }
        } catch (e: AssertionError) { throw AssertionError("$expect not in: $t") }
        return t
    }

    /** Opens the row showing [expect] in [login]'s "my applications"; the text its details screen shows once loaded. */
    fun details(login: String, expect: String): String {
        val a = approvals(login)
        click(a.findViewById(R.id.tabMyApply))
        var row: View? = null
        waitFor("$expect in the list") { row = rows(a.window.decorView).firstOrNull { texts(it).contains(expect) }; row != null }
        click(row)
        val d = follow(a, FlowApproveDetailsActivity::class.java).get()
        waitFor("the details") { d.findViewById<RecyclerView>(R.id.lstApprovers)!!.childCount > 0 }
        return texts(d.findViewById(R.id.frameContentDetails))
    }

    /** Waits until the app's loading dialog (shown while a request runs) has closed. */
    fun settleForm() = waitFor("the app's requests") { (ShadowDialog.getLatestDialog() as? LoadingDialog)?.isShowing != true }

    private fun fragments(a: FragmentActivity): List<Fragment> {
        fun all(l: List<Fragment>): List<Fragment> = l.flatMap { listOf(it) + (if (it.isAdded) all(it.childFragmentManager.fragments) else emptyList()) }
        return all(a.supportFragmentManager.fragments)
    }

    fun <T : DialogFragment> dialog(a: FragmentActivity, cls: Class<T>): T {
        var d: T? = null
        waitFor("${cls.simpleName}") { d = fragments(a).filterIsInstance(cls).lastOrNull { it.view != null }; d != null }
        return d!!
    }

    /** Clicks [button] and picks [label] in the SingleDataSelectorDialog it opens. */
    fun choose(a: FragmentActivity, button: View?, label: String) {
        check(button!!.isShown) { "$button is not shown" }
        click(button)
        val d = dialog(a, SingleDataSelectorDialog::class.java)
        val items = d.arguments!!.getParcelableArrayList<DictTypeInfo>("arg_datasource")!!
        val i = items.indexOfFirst { it.name == label }
        check(i >= 0) { "$label not among ${items.map { it.name }}" }
        d.view!!.findViewById<WheelView>(R.id.wheelViewReceiverSelect)!!.setSeletion(i)
        click(d.view!!.findViewById(R.id.btnConfirm))
        idle()
    }

    /** Confirms today in the date picker that [button] opens. */
    fun pickDate(a: Activity, button: View?) {
        check(button!!.isShown) { "$button is not shown" }
        click(button)
        click(a.findViewById<View>(android.R.id.content)!!.findViewById(R.id.btnConfirm))
    }

    /**
     * Answers the picker [from] opened for result as the picker does: launches [cls] with the started intent,
     * taps the row whose text contains [row], runs [confirm] (e.g. its toolbar OK) and hands its result back.
     */
    fun <T : Activity> pick(from: Activity, cls: Class<T>, row: String, confirm: (T) -> Unit = {}): T {
        shadowOf(from).nextStartedActivityForResult ?: throw AssertionError("${from.javaClass.simpleName} opened no picker")
        val picker = follow(from, cls).get()
        var hit: View? = null
        waitFor("row $row in ${cls.simpleName}") {
            hit = rows(picker.window.decorView).firstOrNull { texts(it).contains(row) }
            hit != null
        }
        click(hit)
        confirm(picker)
        returnResult(from, picker)
        idle()
        return picker
    }

    private fun rows(v: View): List<View> = when (v) {
        is RecyclerView -> {
            // laid out tall enough to bind every row
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            v.layout(0, 0, 1080, 20000)
            (0 until v.childCount).map { v.getChildAt(it) }
        }
        is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Ticks a check box (its listener is a checked-change one, so performClick reports no click handler). */
    fun tick(box: View?) { (box as android.widget.CompoundButton).performClick(); idle() }

    fun toolbarOk(a: Activity) = click(a.findViewById(R.id.toolbar_right_tv))

    /** Attaches a new file through the appendix dialog that [open] shows, as the file browser answers it. */
    fun attach(a: FragmentActivity, name: String, open: () -> Unit) {
        open()
        pickFile(a, File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText("attachment $name") })
    }

    /** The one process of [key] stored since the seed. */
    fun proc(key: String) = procs(key).single()

    fun inst(key: String) = proc(key).getAsJsonObject("instance")

    fun submitted(a: Activity, key: String) {
        waitFor("$key saved and the form closed") { a.isFinishing && procs(key).isNotEmpty() }
    }
}
