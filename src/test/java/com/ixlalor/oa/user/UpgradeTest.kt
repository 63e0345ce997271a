/*
 * Drives the in-app update flow from the version records. release marks version v1350 released
 * with a status, after which the next activity started is expected to show an UpdateDialog. With
 * status "0" the download's cancel button stays enabled, while "1" keeps the dialog up against
 * back presses and makes the download impossible to cancel. download is shared by both tests: it
 * confirms the dialog, waits until the download fragment has finished and checks the saved APK
 * file.
 */
package com.ixlalor.oa.user

import android.content.ContextWrapper
import android.content.Intent
import android.os.Environment
import android.view.KeyEvent
import android.widget.Button
import android.widget.ProgressBar
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.BaseActivity
import com.ixlalor.oa.widgets.activities.LoginActivity
import com.ixlalor.oa.widgets.fragments.ApkDownloadDialogFragment
import com.ixlalor.oa.widgets.views.UpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class UpgradeTest : UserTest() {
    /**
     * Takes the version record with id v1350 (first throws if there is none) and flags it released
     * with the given status; both tests call this before starting the activity that should see the
     * update.
     */
    private fun release(status: String) = records("versions").first { it.get("id").asString == "v1350" }.run {
        addProperty("released", true); addProperty("status", status)
    }

    private fun dialogOf(a: BaseActivity): UpdateDialog {
        // Dialogs of earlier activities may still be recorded, so a dialog counts only when the
        // base of its ContextWrapper context is this very activity; last then picks the newest of
        // those.
        waitFor("update dialog") { showing(UpdateDialog::class.java).any { (it.context as ContextWrapper).baseContext === a } }
        return showing(UpdateDialog::class.java).last { (it.context as ContextWrapper).baseContext === a }
    }

    /** Confirms the update and waits until the APK is downloaded. */
    private fun download(a: BaseActivity, dialog: UpdateDialog): ApkDownloadDialogFragment {
        click(dialog.findViewById(R.id.btnNowUpdate))
        assertFalse(dialog.isShowing)
        // The fragment is looked up right after idle; the cast fails if it has not been added
        // under that tag yet.
        idle()
        val progress = a.supportFragmentManager.findFragmentByTag("download_fragment") as ApkDownloadDialogFragment
        // The install button turning enabled marks the end of the download; the bar must then read
        // 100 and the file under the external Downloads directory must hold exactly the expected
        // text.
        waitFor("download") { progress.view?.findViewById<Button>(R.id.btnInstall)?.isEnabled == true }
        assertEquals(100, progress.view!!.findViewById<ProgressBar>(R.id.down_progressbar)!!.progress)
        val apk = File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_DOWNLOADS}/st_oa.apk")
        assertEquals("stand-in package of version 1.3.5.0\n", apk.readText())
        return progress
    }

    @Test
    fun noNewerVersionShowsNothingAndANewerOneDownloadsFromLoginAndRaisesTheInstall() {
        start(LoginActivity::class.java)
        // There is no dialog to wait for here, so the test lets 1.5 s of wall-clock time pass for
        // the update check to answer before asserting that none appeared; a slower answer would go
        // unseen.
        val settle = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > settle }
        assertTrue(showing(UpdateDialog::class.java).isEmpty())
        release("0")
        // A second LoginActivity, started after the release; dialogOf picks the dialog of this
        // instance, not of the first one.
        val login = start(LoginActivity::class.java).get()
        val dialog = dialogOf(login)
        assertEquals("1.优化审批流程\n2.修复已知问题", text(dialog.findViewById(R.id.tvUpdateContent)))
        val progress = download(login, dialog)
        // Status "0" keeps cancelling possible even after the download has completed.
        assertTrue(progress.view!!.findViewById<Button>(R.id.btnCancelDownload)!!.isEnabled)
        click(progress.view!!.findViewById(R.id.btnInstall))
        // Installing must open the APK through a content URI of the app's file provider with the
        // package-archive MIME type, and the login activity finishes.
        val install = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.ixlalor.oa.fileProvider", install.data?.authority)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aForcedUpdateFromMainCannotBeDismissed() {
        release("1")
        val main = signIn("zhangsan")
        val dialog = dialogOf(main)
        // Back is sent both as a key press and through onBackPressed; the forced dialog must stay
        // showing after both.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        val progress = download(main, dialog)
        assertFalse(progress.isCancelable)
        assertFalse(progress.view!!.findViewById<Button>(R.id.btnCancelDownload)!!.isEnabled)
    }
}
