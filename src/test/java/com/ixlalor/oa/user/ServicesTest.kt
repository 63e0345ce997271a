/*
 * Exercises the keep-alive job, the web page screen and the attachment image viewer under
 * Robolectric. The keep-alive test expects job 1 to be pending before it runs anything, runs the
 * job once, then follows the screen-off and screen-on broadcasts through the activities they
 * start. Starts and loads that finish after the triggering call are awaited with waitFor on a
 * condition.
 */
package com.ixlalor.oa.user

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.github.chrisbanes.photoview.PhotoView
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.widgets.activities.ImageViewerActivity
import com.ixlalor.oa.widgets.activities.KeepLiveActivity
import com.ixlalor.oa.widgets.activities.WebViewActivity
import com.ixlalor.oa.widgets.services.KeepLiveService
import com.ixlalor.oa.widgets.utils.AppendixUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ServicesTest : UserTest() {
    @Test
    fun keepAliveJobIsScheduledAndScreenOffStartsTheKeepLiveActivityThatScreenOnFinishes() {
        val app = RuntimeEnvironment.getApplication()
        val jobs = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // The safe calls turn a missing job into a failed comparison with null instead of a crash.
        assertEquals(KeepLiveService::class.java.name, jobs.getPendingJob(1)?.service?.className)
        // the scheduler runs the job; it keeps itself scheduled, periodic and persisted
        Robolectric.buildService(KeepLiveService::class.java).create().get().onStartJob(null)
        assertTrue(jobs.getPendingJob(1)!!.run { isPeriodic && isPersisted })

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // The activity is started after sendBroadcast returns, so peek polls without consuming the
        // intent, and the next line then takes it.
        waitFor("keep-live started") { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(KeepLiveActivity::class.java.name, next.component?.className)
        val keepLive = Robolectric.buildActivity(KeepLiveActivity::class.java, next).setup().get()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        waitFor("keep-live finished") { keepLive.isFinishing }
        // The next activity started once keep-live finishes must carry CATEGORY_HOME, so turning
        // the screen on hands back to the home screen.
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun webViewActivityLoadsThePageItIsGiven() {
        val url = "http://${RetrofitHelper.BASE_URL}/a/app/file/download/f-rule"
        val web = start(WebViewActivity::class.java, Intent().putExtra("data", url)).get()
        assertEquals(url, shadowOf(find(web, WebView::class.java)).lastLoadedUrl)
    }

    @Test
    fun anImageAttachmentOpensInTheImageViewer() {
        val main = signIn("zhangsan")
        AppendixUtils.previewRemoteAppendix(main, AppendixInfo("face-1001.png", "", null, "/app/file/download/face-1001.png", ".PNG"))
        val viewer = follow(main, ImageViewerActivity::class.java).get()
        assertEquals("http://${RetrofitHelper.BASE_URL}/a/app/file/download/face-1001.png", viewer.intent.getStringExtra("data"))
        // The image loads asynchronously, so this waits until some PhotoView in the window holds a
        // GlideDrawable.
        waitFor("image shown") { views(viewer.window.decorView).any { it is PhotoView && it.drawable is GlideDrawable } }
    }
}
