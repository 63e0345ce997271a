/*
 * Covers start-up and sign-in: the welcome screen's delayed hand-off to the guide or the main
 * screen, a normal login and the server session it creates, password and empty-field handling,
 * automatic login from the stored user, recovery from an expired session, and the offline check.
 * Server state is read through records("sessions") and user(). Robolectric's main looper is driven
 * so that delays and asynchronous requests can finish. welcome() has to run before the next screen
 * is followed, because nothing starts until two seconds of looper time have passed.
 */
package com.ixlalor.oa.user

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.ixlalor.oa.R
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.NetworkUtils
import com.ixlalor.oa.widgets.activities.GuidePageActivity
import com.ixlalor.oa.widgets.activities.InfoUpdateActivity
import com.ixlalor.oa.widgets.activities.LoginActivity
import com.ixlalor.oa.widgets.activities.MainActivity
import com.ixlalor.oa.widgets.activities.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LoginTest : UserTest() {
    /** The welcome screen is drawn first; its next screen starts two seconds later. */
    private fun welcome(): WelcomeActivity {
        val welcome = start(WelcomeActivity::class.java).get()
        // Nothing is started while the delay is pending; idling exactly two seconds of main-looper
        // time releases it.
        assertNull(shadowOf(welcome).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return welcome
    }

    @Test
    fun firstRunShowsTheGuideAndItsEnterButtonOpensLogin() {
        val welcome = welcome()
        val guide = follow(welcome, GuidePageActivity::class.java).get()
        click(guide.findViewById(R.id.btnEnter))
        // The default of true makes a missing key fail the check, so the guide must have stored
        // false.
        assertFalse(Global.instance.getSharePreferceBooleanValue("show_guide_page", true))
        follow(guide, LoginActivity::class.java)
    }

    @Test
    fun loginOpensMainWithTheUsersSession() {
        val main = signIn("zhangsan")
        assertEquals("zhangsan", LoginManager.userInfo?.user?.loginName)
        // The session is matched by the signed-in user's id, not by the login name.
        assertTrue(records("sessions").any { it.get("userId").asString == LoginManager.userInfo?.user?.id })
        // Counts how many of the five bottom tabs exist in the main layout.
        assertEquals(5, listOf(R.id.tabMsgMenu, R.id.tabContactMenu, R.id.tabWorkstationMenu, R.id.tabOpenDoorMenu, R.id.tabPersonCenterMenu).count { main.findViewById<android.view.View>(it) != null })
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndAnEmptyFieldKeepsTheButtonOff() {
        val login = start(LoginActivity::class.java).get()
        type(login.findViewById(R.id.edtUsername), "zhangsan")
        type(login.findViewById(R.id.edtPwd), "")
        assertFalse(login.findViewById<android.view.View>(R.id.btnLogin)!!.isEnabled)
        type(login.findViewById(R.id.edtPwd), "wrong")
        click(login.findViewById(R.id.btnLogin))
        waitFor("server's message") { alert() == "用户名或密码错误" }
        // A failed login starts no screen and leaves no session on the server.
        assertNull(shadowOf(login).nextStartedActivity)
        assertTrue(records("sessions").isEmpty())
    }

    @Test
    fun autoLoginOpensMainWithoutALoginCallAndTheSessionStillHolds() {
        signIn("lisi")
        val sessions = records("sessions").size
        // the app starts again: nothing in memory, the stored user only
        RetrofitHelper.clearCookie(); LoginManager.userInfo = null
        // With the guide turned off, the welcome screen goes straight to the main screen for the
        // stored user.
        Global.instance.setSharePreferBoolen("show_guide_page", false)
        val main = follow(welcome(), MainActivity::class.java).get()
        // An unchanged session count shows that the automatic login made no new login call to the
        // server.
        assertEquals(sessions, records("sessions").size)
        val profile = personCenter(main)
        // The profile shows the stored user's name, so the restored session was accepted.
        assertTrue(text(profile.view!!.findViewById(R.id.tvUserNameAndIdentity)).contains("李四"))
    }

    @Test
    fun anExpiredSessionOpensLoginAndLoggingInReturnsToTheScreen() {
        signIn("zhangsan")
        // page_type 2 opens the editor on the QQ field, as the saved value checked below shows.
        val info = start(InfoUpdateActivity::class.java, Intent().putExtra("page_type", 2))
        // Rewriting every session id on the server makes the next request come back as an expired
        // token.
        records("sessions").forEach { it.addProperty("id", "expired"); it.addProperty("sid2", "expired") }
        type(info.get().findViewById(R.id.edtInfo), "123456789")
        click(info.get().findViewById(R.id.toolbar_right_tv))
        waitFor("login over the screen") { shadowOf(info.get()).peekNextStartedActivity() != null }
        waitFor("toast") { toast() == "令牌失效,请重新登录" }
        // as Android does: the screen pauses under the login page and resumes when it closes
        info.pause()
        val login = follow(info.get(), LoginActivity::class.java)
        // With only_login set, the login page just closes after signing in and starts no other
        // screen, as the null check below confirms.
        assertTrue(login.get().intent.getBooleanExtra("only_login", false))
        // The login name is prefilled from the stored user.
        assertEquals("zhangsan", text(login.get().findViewById(R.id.edtUsername)))
        click(login.get().findViewById(R.id.btnLogin))
        waitFor("login") { login.get().isFinishing }
        assertNull(shadowOf(login.get()).nextStartedActivity)
        // Destroying the login page and resuming the editor repeats the return to it; the second
        // save then succeeds under the new session.
        login.pause().stop().destroy(); info.resume()
        click(info.get().findViewById(R.id.toolbar_right_tv))
        waitFor("saved") { user("zhangsan").get("qq").asString == "123456789" }
        waitFor("closed") { info.get().isFinishing }
    }

    @Test
    fun offlineFlagFollowsConnectivityAndAnOfflineRequestIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        val login = start(LoginActivity::class.java).get()
        type(login.findViewById(R.id.edtUsername), "zhangsan")
        type(login.findViewById(R.id.edtPwd), "123456")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        // The broadcast's receiver runs on the looper, so the test waits for the app's network
        // flag to flip.
        waitFor("offline") { !NetworkUtils.isNetworkAvailable() }
        click(login.findViewById(R.id.btnLogin))
        // The request is refused inside the app, so no session appears on the server.
        waitFor("refused") { toast() == login.getString(R.string.net_error) }
        assertTrue(records("sessions").isEmpty())
        // A plain connectivity broadcast without the no-connectivity extra counts as being back
        // online.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor("online") { NetworkUtils.isNetworkAvailable() }
        click(login.findViewById(R.id.btnLogin))
        waitFor("login") { shadowOf(login).peekNextStartedActivity() != null }
        follow(login, MainActivity::class.java)
    }
}
