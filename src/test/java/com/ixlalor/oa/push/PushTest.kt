/*
 * Exercises the app's push handling on a simulated device whose manufacturer selects the vendor
 * channel: registration at sign-in, cleanup at logout, routing of a tapped notification to its
 * screen, and an inbox refresh when a message arrives. Vendor ids and aliases are read back from
 * the "local_push_tokens" preferences, and reported tokens from the server's "pushTokens" records.
 * A tap is simulated after wiping the in-memory session, so each tap has to restore the sign-in
 * from storage, start the main screen and then the target screen. Setup resets the vivo client
 * singleton and the init flag, and teardown resets the detected OS type.
 */
package com.ixlalor.oa.push

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.message.announce
import com.ixlalor.oa.message.inbox
import com.ixlalor.oa.message.msgList
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.activities.AnnounceDetailsActivity
import com.ixlalor.oa.widgets.activities.FlowApproveDetailsActivity
import com.ixlalor.oa.widgets.activities.HeytapPushActivity
import com.ixlalor.oa.widgets.activities.HuaWeiPushActivity
import com.ixlalor.oa.widgets.activities.LoginActivity
import com.ixlalor.oa.widgets.activities.MainActivity
import com.ixlalor.oa.widgets.activities.MeetingDetailsActivity
import com.ixlalor.oa.widgets.activities.PerformanceConfirmActivity
import com.ixlalor.oa.widgets.activities.PerformanceScoreActivity
import com.ixlalor.oa.widgets.activities.TrainDetailsActivity
import com.ixlalor.oa.widgets.services.HuaweiPushService
import com.ixlalor.oa.widgets.services.OppoAppPushService
import com.ixlalor.oa.widgets.services.OppoPushService
import com.ixlalor.oa.widgets.utils.PushHelper
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

class PushTest : AppTest() {
    /**
     * This is read on each use, so it always refers to the Application that Robolectric creates
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** What the push stand-ins keep on this device: ids by vendor, aliases by "vendor:command". */
    private fun local(key: String) = app.getSharedPreferences("local_push_tokens", Context.MODE_PRIVATE).getString(key, null)

    @Before
    fun newProcess() {
        // the vivo SDK is a process singleton; each test here has an Application of its own
        PushClient::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Global is reached through a shared instance, so the flag is cleared to make the app
        // initialise again within this test.
        Global.instance.mAppInited = false
    }

    @After
    fun end() {
        // CURRENT_OS_TYPE is static; resetting it keeps one test's detected vendor from carrying
        // into the next test.
        PushHelper.CURRENT_OS_TYPE = 0
    }

    /**
     * Logs out through the personal centre tab and its confirm dialog. It then waits until the
     * login screen has been started, which marks the end of the logout round trip.
     */
    private fun logOut(main: MainActivity) {
        click(main.findViewById(R.id.tabPersonCenterMenu))
        idle()
        click(main.findViewById(R.id.btnLogOut))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm))
        waitFor("the server's logout") { shadowOf(main).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun huaweiAndOppoTokensReachTheServerAndLeaveItAtLogout() {
        // Each triple holds the manufacturer, the phoneType the server should record, and the
        // preference key that holds that channel's id. Both makers run in one test, so each pass
        // has to leave the server and the started-activity queue empty.
        for ((maker, type, vendorKey) in listOf(Triple("HUAWEI", "4", "huawei:HCM"), Triple("OPPO", "2", "heytap"))) {
            ShadowBuild.setManufacturer(maker)
            val main = signIn("zhangsan")
            waitFor("the $maker token on the server") { records("pushTokens").isNotEmpty() }
            // single() also asserts that exactly one token was reported for this sign-in.
            val token = records("pushTokens").single()
            assertEquals(listOf("zhangsan", type, local(vendorKey)), listOf("loginName", "phoneType", "token").map { token[it].asString })
            // The channel type is also kept as an int, so "4" for HUAWEI is expected as 4.
            assertEquals(type.toInt(), PushHelper.CURRENT_OS_TYPE)
            logOut(main)
            waitFor("the $maker token removed") { records("pushTokens").isEmpty() }
            assertNull(local(vendorKey))
            settle()
            // Draining the started-activity queue keeps this pass's screens out of the next pass's
            // checks.
            startedSince()
        }
    }

    @Test
    fun xiaomiAndVivoBindTheUserAsAliasAndDropTheirIdAtLogout() {
        // Xiaomi binds both an alias and an account to the login name, and vivo binds an alias
        // only. The vendor key holds the id that logout has to clear.
        for ((maker, vendorKey, aliasKeys) in listOf(Triple("Xiaomi", "xiaomi", listOf("xiaomi:set-alias", "xiaomi:set-account")), Triple("vivo", "vivo", listOf("vivo:alias")))) {
            ShadowBuild.setManufacturer(maker)
            val main = signIn("zhangsan")
            waitFor("the $maker alias") { aliasKeys.all { local(it) == "zhangsan" } }
            assertNotNull(local(vendorKey))
            logOut(main)
            waitFor("the $maker id dropped") { local(vendorKey) == null }
            // these two channels report no token to the server
            assertTrue(records("pushTokens").isEmpty())
            settle()
            startedSince()
        }
    }

    /** The app's process ended after [login]'s last sign-in; a notification is tapped ([deliver]). Returns the screen it opens. */
    private fun tapped(login: String, deliver: () -> Unit): Intent? {
        settle()
        // Clearing the init flag, the in-memory user and the cookies leaves only what was
        // persisted at the last sign-in, as in a freshly started process.
        Global.instance.mAppInited = false
        LoginManager.userInfo = null
        RetrofitHelper.clearCookie()
        // Discards the screens started before the tap, so the list read below starts with the
        // tap's own launches.
        startedSince()
        deliver()
        idle()
        // The tap must restore the stored user and its cookies before anything is opened.
        assertEquals(login, LoginManager.userInfo?.user?.loginName)
        assertTrue(RetrofitHelper.hasCookies())
        val started = startedSince()
        // The main screen is started first and the target screen, if any, second; getOrNull(1)
        // gives null when only the main screen opens.
        assertEquals(MainActivity::class.java.name, started.first().component!!.className)
        // a receiver's or service's context can start an activity only in a new task
        assertTrue(started.first().flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        return started.getOrNull(1)
    }

    /** The activities started since the last call, in order (Robolectric hands the latest first). */
    private fun startedSince() = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    /**
     * The !! makes a missing intent fail the test. Each expected extra is checked as a string,
     * with its key as the assertion message.
     */
    private fun Intent?.opens(cls: Class<*>, vararg extras: Pair<String, String>) {
        assertEquals(cls.name, this!!.component!!.className)
        for ((k, v) in extras) assertEquals(k, v, getStringExtra(k))
    }

    @Test
    fun aTappedNotificationSignsInStartsTheMainScreenAndOpensItsScreen() {
        // Creates a leave request; the flow notification below carries the process instance id
        // that comes back.
        val procInsId = leave("事假", "2030-01-02")
        signIn("lisi")
        // Each channel encodes the target its own way: Xiaomi in the message extras, vivo and the
        // Oppo service as a JSON string, the Heytap activity as plain extras, and the Huawei
        // activity as JSON under a data key. Each case maps the jump key and id to a details
        // screen.
        tapped("lisi") {
            app.sendBroadcast(Intent(MiPushClient.ACTION_RECEIVE_MESSAGE).setPackage(app.packageName).putExtra("message_type", "clicked")
                    .putExtra("message", MiPushMessage().apply { extra = hashMapOf("jump" to "train_list", "id" to "t1") }))
        }.opens(TrainDetailsActivity::class.java, "data" to "t1")
        tapped("lisi") {
            app.sendBroadcast(Intent(PushClient.ACTION_RECEIVE).setPackage(app.packageName).putExtra("skipContent", """{"jump":"annouce_list","id":"a1"}"""))
        }.opens(AnnounceDetailsActivity::class.java, "data" to "a1")
        tapped("lisi") {
            Robolectric.buildService(OppoAppPushService::class.java, Intent().putExtra("content", """{"jump":"meet_list","id":"m1"}""")).create().startCommand(0, 1)
        }.opens(MeetingDetailsActivity::class.java, "data" to "m1")
        val flow = tapped("lisi") {
            start(HeytapPushActivity::class.java, Intent().putExtra("jump", "flow_list").putExtra("id", procInsId).putExtra("proDefKey", "leaveProcess"))
        }
        // A flow notification carries both the process definition key and the instance id, which
        // the approval screen receives as "data" and "procInsId".
        flow.opens(FlowApproveDetailsActivity::class.java, "data" to "leaveProcess", "procInsId" to procInsId)
        // the restored session reads the flow
        val details = Robolectric.buildActivity(FlowApproveDetailsActivity::class.java, flow).setup().get()
        waitFor("the flow") { text(details.findViewById(R.id.tvFlowState)) == "审批中" }
        tapped("lisi") {
            // The score page gets the notification's type as page_type and its state unchanged.
            start(HuaWeiPushActivity::class.java, Intent().putExtra("message.android.data", """{"jump":"assessment_score","type":"0","state":"0"}"""))
        }.opens(PerformanceScoreActivity::class.java, "page_type" to "0", "state" to "0")
        // a flow the app does not show, or a page it does not know: the main screen only
        for (data in listOf("""{"jump":"flow_list","id":"1","proDefKey":"evectionProcess"}""", """{"jump":"weekly_list","id":"w1"}""")) {
            assertNull(tapped("lisi") { start(HuaWeiPushActivity::class.java, Intent().putExtra("message.data", data)) })
        }

        // the app orders its signed-in users by the second of their last sign-in or read, and the
        // login screen reads lisi as it opens
        signIn("zhangsan") { Thread.sleep(1000) }
        tapped("zhangsan") {
            // The confirm page gets the searchTime extra under the key "datetime", with its value
            // passed through unchanged.
            start(HeytapPushActivity::class.java, Intent().putExtra("jump", "assessment_agree").putExtra("type", "1").putExtra("searchTime", "2026-11"))
        }.opens(PerformanceConfirmActivity::class.java, "page_type" to "1", "datetime" to "2026-11")
    }

    @Test
    fun backFromAFlowStartsTheMainScreenOnlyWhenItIsNotRunning() {
        val procInsId = leave("事假", "2030-01-02")
        signIn("lisi")
        val flow = Intent().putExtra("data", "leaveProcess").putExtra("procInsId", procInsId)
        startedSince()
        // No running tasks are reported here, so backing out of a flow opened directly has nothing
        // to return to, and the main screen is started.
        start(FlowApproveDetailsActivity::class.java, flow).get().onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A task whose base activity is the main screen tells the app that the main screen is
        // already running, so back must start nothing.
        val task = ActivityManager.RunningTaskInfo().apply { baseActivity = ComponentName(app, MainActivity::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(task))
        start(FlowApproveDetailsActivity::class.java, flow).get().onBackPressed()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aMessageArrivingThroughAnyChannelRefreshesTheInbox() {
        val main = signIn("zhangsan")
        val lst = msgList(inbox(main))
        // The seeded inbox holds five messages; each arrival below must grow the list by exactly
        // one.
        waitFor("the inbox") { lst.adapter!!.itemCount == 5 }
        // The Xiaomi intent is copied for each message type, so the two broadcasts do not share
        // extras.
        val xiaomi = Intent(MiPushClient.ACTION_RECEIVE_MESSAGE).setPackage(app.packageName).putExtra("message", MiPushMessage())
        val arrivals = listOf<() -> Unit>(
                { app.sendBroadcast(Intent(xiaomi).putExtra("message_type", "arrived")) },
                { app.sendBroadcast(Intent(xiaomi).putExtra("message_type", "pass_through")) },
                { Robolectric.buildService(HuaweiPushService::class.java, Intent().putExtra("data", "{}")).create().startCommand(0, 1) },
                { Robolectric.buildService(OppoPushService::class.java, Intent().putExtra("content", "{}")).create().startCommand(0, 1) })
        // Each pass first announces a new message on the server and then fires one channel. For i
        // = 0 the list must reach 6, and for i = 3 it must reach 9.
        arrivals.forEachIndexed { i, arrive ->
            announce("推送$i")
            arrive()
            waitFor("message ${i + 1} shown") { lst.adapter!!.itemCount == 6 + i }
        }
    }
}
