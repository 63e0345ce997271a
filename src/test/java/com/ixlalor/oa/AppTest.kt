package com.ixlalor.oa

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.support.v4.content.FileProvider
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixlalor.oa.manager.FileDownloadManager
import com.ixlalor.oa.net.HttpClientManager
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.server.OaServer
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.activities.ApprovalActivity
import com.ixlalor.oa.widgets.activities.LoginActivity
import com.ixlalor.oa.widgets.activities.MainActivity
import com.ixlalor.oa.widgets.views.ButtonBlockView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.util.Calendar

/**
 * Base of the job tests: one stubs/oa-server per test JVM on 127.0.0.1, the app pointed at it
 * through the "oa.server" setting, the server's data back at its seed before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: OaServer by lazy {
            OaServer.start(0, Files.createTempDirectory("oa-server")).also { System.setProperty("oa.server", it.address()) }
        }
    }

    @Before
    fun startFresh() {
        server.reset()
        if (System.getenv("OA_LOG") != null) ShadowLog.stream = System.out
        check(RetrofitHelper.BASE_URL == server.address()) { "the app was pointed elsewhere: ${RetrofitHelper.BASE_URL}" }
        RetrofitHelper.clearCookie()
        // the user granted what the app asks for at its first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        // Android hands the sticky connectivity broadcast to a new receiver; Robolectric doesn't
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        Global.instance.currentActivity = null
        // the app's singletons outlive each test's Application here (a phone has one per process)
        FileDownloadManager::class.java.getDeclaredField("mCacheDirName").apply { isAccessible = true }
            .set(FileDownloadManager.instance, Global.instance.mCacheDir)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Lets the app's requests end before the next test resets the server (a late answer would be a
     * 401 there); this test's screens are never destroyed, so their inboxes leave Global's listeners.
     */
    @After
    fun settle() {
        val calls = HttpClientManager.instance.getOkHttp().dispatcher()
        waitFor("the app's requests") { calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
        (Global::class.java.getDeclaredField("mMessageRefreshListener").apply { isAccessible = true }.get(Global.instance) as MutableList<*>).clear()
    }

    /** Runs the main looper until [done] holds, giving the app's network calls real time. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, (intent ?: Intent()).setClass(RuntimeEnvironment.getApplication(), cls)).setup()

    /** The next activity [from] started, launched as Android would, or null. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): ActivityController<T> {
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        check(next.component?.className == cls.name) { "expected ${cls.simpleName}, got ${next.component}" }
        return Robolectric.buildActivity(cls, next).setup()
    }

    /** Hands the result a finished [child] set back to [caller], which started it, as Android does. */
    fun returnResult(caller: Activity, child: Activity) {
        check(child.isFinishing) { "${child.javaClass.simpleName} did not finish" }
        shadowOf(caller).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Logs [login] in through LoginActivity as the user does, after [opened], and returns the MainActivity it opens. */
    fun signIn(login: String = "zhangsan", password: String = "123456", opened: () -> Unit = {}): MainActivity {
        val activity = start(LoginActivity::class.java).get()
        opened()
        type(activity.findViewById(R.id.edtUsername), login)
        type(activity.findViewById(R.id.edtPwd), password)
        click(activity.findViewById(R.id.btnLogin))
        waitFor("login of $login") { shadowOf(activity).peekNextStartedActivity() != null }
        return follow(activity, MainActivity::class.java).get()
    }

    fun type(view: View?, text: String) { (view as EditText).setText(text) }

    /** Types into [block], or into the EditText inside it (a BlockEditTextView's field). */
    fun fill(block: View?, text: String) = type(views(block!!).first { it is EditText }, text)

    fun click(view: View?) { check(view!!.performClick()) { "nothing handles the click on $view" } }

    /** Taps the row around [v]: the nearest view from [v] up that handles clicks. */
    fun tapRow(v: View?) {
        var r = v
        while (r != null && !r.hasOnClickListeners()) r = r.parent as? View
        click(r)
    }

    /** Taps the row under [root] that shows [text]. */
    fun tapRow(root: View, text: String) = tapRow(root.withText(text) ?: throw AssertionError("nothing shows \"$text\""))

    fun text(view: View?) = (view as TextView).text.toString()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The latest toast's text, once the main looper ran: the app's own (ToastUtils' custom view) or a plain one. */
    fun toast(): String? {
        idle()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastTxv)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()?.toString()
    }

    /** The texts under [v], one per line (empty ones left out). */
    fun texts(v: View?): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).map { texts(v.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString("\n").trim()
        else -> ""
    }

    /** [root] and every view under it. */
    fun views(root: View): Sequence<View> =
        sequenceOf(root) + if (root is ViewGroup) (0 until root.childCount).asSequence().flatMap { views(root.getChildAt(it)) } else emptySequence()

    /** The first shown TextView under this view whose text is [text], or null. */
    fun View.withText(text: String): TextView? = views(this).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** The value a ButtonBlockView shows. */
    fun content(block: View?) = (block as ButtonBlockView).btnContent.toString()

    /** Clicks [button] of the dialog fragment [tag] once it is shown. */
    fun inDialog(a: FragmentActivity, tag: String, button: Int) {
        waitFor(tag) { a.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        click(a.supportFragmentManager.findFragmentByTag(tag)!!.view!!.findViewById(button))
    }

    /** [a] shows its AppendixSelectFragmentDialog: picks [file] through the file browser it starts, as the browser answers. */
    fun pickFile(a: FragmentActivity, file: File) {
        inDialog(a, "AppendixSelectFragmentDialog", R.id.btnSelectFile)
        val started = shadowOf(a).nextStartedActivity
        check(started.action == Intent.ACTION_GET_CONTENT) { "started $started" }
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /** Sets the time picker shown last in [a]'s content to [c] and confirms. */
    fun pickTime(a: Activity, c: Calendar) {
        val overlay = a.findViewById<ViewGroup>(android.R.id.content)!!.let { it.getChildAt(it.childCount - 1) }
        val wheels = views(overlay).filterIsInstance<NumberPicker>().toList()
        val fields = listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
        wheels.forEachIndexed { i, w -> w.value = c.get(fields[i]) + if (fields[i] == Calendar.MONTH) 1 else 0 }
        click(overlay.findViewById(R.id.btnConfirm))
    }

    /** Signs [login] in and opens the Workstation tile [tile], returning the screen it starts. */
    fun <T : Activity> fromWorkstation(login: String, tile: Int, cls: Class<T>): T {
        val main = signIn(login)
        click(main.findViewById(R.id.tabWorkstationMenu))
        waitFor("workstation") { main.findViewById<View>(tile) != null }
        click(main.findViewById(tile))
        return follow(main, cls).get()
    }

    fun approvals(login: String): ApprovalActivity = fromWorkstation(login, R.id.tvApprovel, ApprovalActivity::class.java)

    /** Signs [login] in and opens the form behind NewApplyFragment's button [button] in the approvals. */
    fun <T : Activity> openForm(button: Int, cls: Class<T>, login: String = "zhangsan"): T {
        val approval = approvals(login)
        click(approval.findViewById(button))
        return follow(approval, cls).get()
    }

    /** Posts a form to the server as [login] from another device (the other party's side of a test); returns the answer. */
    fun post(login: String, path: String, form: Map<String, String>): JsonObject {
        val http = OkHttpClient()
        fun call(p: String, f: Map<String, String>, cookie: String) = JsonParser.parseString(http.newCall(Request.Builder()
                .url("http://${server.address()}$p").header("Cookie", cookie)
                .post(FormBody.Builder().apply { f.forEach { (k, v) -> add(k, v) } }.build()).build()).execute().body()!!.string()).asJsonObject
                .also { check(it["code"].asString == "200") { "$p: $it" } }
        val sid = call("/a/login", mapOf("username" to login, "password" to "123456"), "").getAsJsonObject("data")["JSESSIONID"].asString
        return call(path, form, "JSESSIONID=$sid")
    }

    /** zhangsan applies for a day of personal leave for [reason]; returns the procInsId. */
    fun leave(reason: String, day: String = "2030-06-03") = post("zhangsan", "/a/activiti/t_OA_Leave/app/save", mapOf("leaveType" to "1",
        "startTime" to "$day 09:00", "endTime" to "$day 18:00", "reason" to reason, "duration" to "1"))["data"].asJsonObject["procInsId"].asString

    fun records(collection: String): List<JsonObject> = server.store().list(collection)

    /** The stored processes of the kind [key]. */
    fun procs(key: String) = records("procs").filter { it["proDefKey"].asString == key }
}
