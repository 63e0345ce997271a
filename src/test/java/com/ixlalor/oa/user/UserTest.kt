package com.ixlalor.oa.user

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.MainActivity
import com.ixlalor.oa.widgets.fragments.PersonCenterFragment
import com.ixlalor.oa.widgets.views.AlertDialog
import org.robolectric.shadows.ShadowDialog

/** What the start, login and personal-centre tests share. */
abstract class UserTest : AppTest() {
    /** The message of the app's AlertDialog while it shows. */
    fun alert(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.dialog_msg)?.text?.toString()

    /** The dialogs of [type] showing now. */
    fun <T : Dialog> showing(type: Class<T>): List<T> = ShadowDialog.getShownDialogs().filterIsInstance(type).filter { it.isShowing }

    fun user(login: String): JsonObject = records("users").first { it.get("loginName").asString == login }

    fun <T : View> find(a: Activity, type: Class<T>): T = views(a.window.decorView).filterIsInstance(type).first()

    /** Opens the personal centre tab of [main] and waits until it shows the profile. */
    fun personCenter(main: MainActivity): PersonCenterFragment {
        click(main.findViewById(R.id.tabPersonCenterMenu))
        idle()
        val f = main.supportFragmentManager.findFragmentByTag(MainActivity.PERSON_CENTER_TAG) as PersonCenterFragment
        waitFor("profile") { f.view?.let { text(it.findViewById(R.id.tvDepartment)).isNotEmpty() } == true }
        return f
    }
}
