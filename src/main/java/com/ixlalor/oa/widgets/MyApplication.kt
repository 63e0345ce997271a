/*
 * Runs process-wide setup once per process start, and only when PushHelper.shouldInit passes. It
 * sets up logging, a crash handler, the Global singleton's app reference and directories, a
 * network listener, a screen-state receiver, an immediate KeepLiveService job, crash reporting and
 * the toast layout.
 */
package com.ixlalor.oa.widgets

import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.ixlalor.oa.R
import com.ixlalor.oa.utils.CrashHandler
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.broadcast.KeepLiveReceiver
import com.ixlalor.oa.widgets.services.KeepLiveService
import com.ixlalor.oa.widgets.utils.PushHelper
import com.tencent.bugly.crashreport.CrashReport

class MyApplication : Application() {

    /**
     * Feeds both LogUtil flags and, inverted, the crash reporter's debug flag.
     */
    private var isRelease = true

    override fun onCreate() {
        super.onCreate()

        if(PushHelper.shouldInit(this)){
            isRelease = PushHelper.apkIsReleaseMode(this)
            isRelease = true
            LogUtil.init(isRelease, isRelease, packageName, "OA_Log")
            //捕捉异常
            CrashHandler.getInstance().init(this)
            val global = Global.instance
            // Set before the other Global calls, so code that reads Global.instance.mApp later,
            // such as activities that check it for null, finds it set.
            global.mApp = this
            global.setOAImageDir()
            global.setOAFileCacheDir()

            //网络侦听器
            global.registerNetworkListener()

            //保活: 熄屏广播只能动态注册, 熄屏启动 KeepLiveActivity, 亮屏结束它; KeepLiveService 的任务随后自行周期排期
            registerReceiver(KeepLiveReceiver(), IntentFilter(Intent.ACTION_SCREEN_OFF).apply { addAction(Intent.ACTION_SCREEN_ON); addAction(Intent.ACTION_USER_PRESENT) })
            // JobScheduler exists only from API 21. Job id 1 with an override deadline of 0 lets
            // the job run without waiting for any other constraint.
            if (Build.VERSION.SDK_INT >= 21) (getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(JobInfo.Builder(1, ComponentName(this, KeepLiveService::class.java)).setOverrideDeadline(0).build())

            // 开启bugly
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", !isRelease)

            LogUtil.d("【手机系统类型】", PushHelper.CURRENT_OS_TYPE.toString())

            //初始化Toast
            ToastUtils.init(R.layout.toast_view, this)
        }

    }

}
