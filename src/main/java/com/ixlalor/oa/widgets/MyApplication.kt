package com.ixlalor.oa.widgets

import android.app.Application
import com.ixlalor.oa.R
import com.ixlalor.oa.utils.CrashHandler
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.utils.PushHelper
import com.tencent.bugly.crashreport.CrashReport

class MyApplication : Application() {

    private var isRelease = true

    override fun onCreate() {
        super.onCreate()

        // Everything below runs only when shouldInit returns true. Otherwise Global.mApp stays
        // null, and screens that read it skip their setup.
        if(PushHelper.shouldInit(this)){
            isRelease = PushHelper.apkIsReleaseMode(this)
            isRelease = true
            LogUtil.init(isRelease, isRelease, packageName, "OA_Log")
            //捕捉异常
            CrashHandler.getInstance().init(this)
            val global = Global.instance
            // Assigned before the directory setup and listener registration, so those calls run
            // with the application already stored.
            global.mApp = this
            global.setOAImageDir()
            global.setOAFileCacheDir()

            //网络侦听器
            global.registerNetworkListener()

            // 开启bugly
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", !isRelease)

            LogUtil.d("【手机系统类型】", PushHelper.CURRENT_OS_TYPE.toString())

            //初始化Toast
            ToastUtils.init(R.layout.toast_view, this)
        }

    }

}
