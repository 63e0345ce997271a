/*
 * Runs as a JobScheduler job that, each time it starts, schedules job id 1 for itself as a
 * periodic job persisted across reboots. It then reports its work finished. Liveness is read only
 * from whether mKeepLiveService is set.
 */
package com.ixlalor.oa.widgets.services

import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import com.ixlalor.oa.utils.Global

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class KeepLiveService : JobService() {
    private var isServiceExit: Boolean = false

    override fun onStartJob(params: JobParameters?): Boolean {
        try {
            val builder =
                JobInfo.Builder(1, ComponentName(Global.instance.mApp!!, KeepLiveService::class.java))
            builder.setPeriodic(10)
            builder.setPersisted(true)
            // The job keeps itself scheduled with these settings.
            (getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(builder.build())

        } catch (e: Throwable) {
            // Any failure, including a null mApp, is only printed.
            e.printStackTrace()
        }
        // false tells JobScheduler the work is already done, so no jobFinished call follows.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // false declines a reschedule when the system stops the job.
        return false
    }

    companion object {
        @Volatile
        var mKeepLiveService: Service? = null

        fun isServiceLive(): Boolean {
            return mKeepLiveService != null
        }
    }
}
