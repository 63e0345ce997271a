package com.ixlalor.oa.approval

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.NumberPicker
import com.google.gson.JsonObject
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.ApprovalActivity
import com.ixlalor.oa.widgets.fragments.MyTobeProcessListFragment
import org.robolectric.shadows.ShadowDialog

/** Shows an ApprovalActivity tab (R.id.tab*, sub = page of the to-do tab) and waits for its list to load. */
fun AppTest.list(a: ApprovalActivity, tab: Int, sub: Int = 0, rows: Int = 1): RecyclerView {
    click(a.findViewById(tab))
    idle()
    var frag: Fragment = a.supportFragmentManager.fragments.single { it.isVisible }
    if (tab == R.id.tabMyToBeProcess) {
        frag.view!!.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = sub
        idle()
        frag = frag.childFragmentManager.fragments.single { it is MyTobeProcessListFragment && it.arguments!!.getInt("tab_type") == sub + 1 }
    }
    val lst = frag.view!!.findViewById<RecyclerView>(R.id.recycleViewLst)!!
    // an empty answer hides the list behind the "no data" page (the adapter keeps its old rows)
    try { waitFor("$rows rows") { if (rows == 0) !lst.isShown else lst.isShown && lst.adapter!!.itemCount == rows && lst.childCount == rows } }
    catch (e: AssertionError) { throw AssertionError("${e.message}: ${lst.adapter!!.itemCount} items, ${lst.childCount} shown, visible ${lst.isShown}") }
    return lst
}

/** Sets the columns of the picker [a] shows (year, month, day[, hour, minute] or [am/pm 0|1]) and confirms. */
fun AppTest.pick(a: Activity, vararg values: Int) {
    val content = a.findViewById<ViewGroup>(android.R.id.content)!!
    val overlay = content.getChildAt(content.childCount - 1) as ViewGroup
    val wheels = views(overlay).filterIsInstance<NumberPicker>().toList()
    check(wheels.size == values.size) { "picker has ${wheels.size} columns" }
    wheels.zip(values.toList()).forEach { (w, v) -> w.value = v }
    click(overlay.findViewById(R.id.btnConfirm))
    idle()
}

/** The latest dialog's texts. */
fun AppTest.dialogText(): String = texts(ShadowDialog.getLatestDialog()?.window?.decorView)

/** Presses a button of the latest dialog. */
fun AppTest.dialogButton(id: Int) { click(ShadowDialog.getLatestDialog().findViewById(id)); idle() }

fun AppTest.proc(id: String): JsonObject = records("procs").single { it["id"].asString == id }
