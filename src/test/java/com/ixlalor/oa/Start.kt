/*
 * Runs the real app start under Robolectric from the package's launcher activity, then follows up
 * to five screen changes. At each step it grants whatever permissions the screen asked for,
 * presses through the guide page and fills the login form when a user is given, and waits up to 15
 * seconds for the next activity. The last screen reached is drawn into a bitmap and saved as a
 * PNG.
 */
package com.ixlalor.oa

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.ixlalor.oa.server.OaServer
import com.ixlalor.oa.widgets.activities.GuidePageActivity
import com.ixlalor.oa.widgets.activities.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.time.Duration

/**
 * The start (not a test; README): under Robolectric, the real MyApplication and the launcher
 * activity as a phone starts it, against stubs/oa-server (-Doa.server=host:port, else one started
 * here). It follows the screens the app opens, logs in when -Dstart.user/-Dstart.password are
 * given, prints each screen reached and saves the last one as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        // A server is started here only when none is configured, so a given -Doa.server is left as
        // it is.
        if (System.getProperty("oa.server") == null) {
            System.setProperty("oa.server", OaServer.start(0, Files.createTempDirectory("oa-server")).address())
        }
        val app = RuntimeEnvironment.getApplication()
        // Robolectric doesn't hand the sticky connectivity broadcast to new receivers, so it is
        // sent by hand.
        app.sendBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes by name from the launch intent, so whatever activity the manifest marks
        // as launcher is the one started.
        var screen: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        println("started: ${screen.javaClass.simpleName}")
        val user = System.getProperty("start.user")
        // There are at most five changes; a screen that starts nothing within the wait ends the
        // walk early through the break below.
        for (step in 0 until 5) {
            // the user grants what a screen asks for, as on a phone
            shadowOf(screen).lastRequestedPermission?.let { asked ->
                shadowOf(screen).nextStartedActivity
                // Permissions are granted in the shadow application before the callback, so checks
                // the screen makes afterwards also pass.
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                // An IntArray of zeros reports each permission as PERMISSION_GRANTED, whose value
                // is 0.
                screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
                println("granted: ${asked.requestedPermissions.joinToString()}")
            }
            // Without a start.user, the guide and login screens are left alone, and the walk stops
            // there once nothing is started.
            if (screen is GuidePageActivity && user != null) screen.findViewById<android.view.View>(R.id.btnEnter)!!.performClick()
            if (screen is LoginActivity && user != null) {
                screen.findViewById<android.widget.EditText>(R.id.edtUsername)!!.setText(user)
                screen.findViewById<android.widget.EditText>(R.id.edtPwd)!!.setText(System.getProperty("start.password", ""))
                screen.findViewById<android.view.View>(R.id.btnLogin)!!.performClick()
            }
            // Each round advances the main looper by 50 ms and also sleeps 50 ms of real time, so
            // background network calls can answer within the 15 seconds.
            val end = System.currentTimeMillis() + 15000
            while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            // Unlike the peek above, nextStartedActivity takes the intent off the queue; null
            // means the app stayed on this screen.
            val next = shadowOf(screen).nextStartedActivity ?: break
            screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            println("reached: ${screen.javaClass.simpleName}")
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen.window.decorView
        // Width and height are raised to at least 1 because createBitmap rejects a zero size, as
        // for a view never laid out.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory is created if
        // missing.
        val png = File("target/start.png").apply { parentFile.mkdirs() }
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen ${screen.javaClass.simpleName} saved as ${png.absolutePath}")
    }
}
