/*
 * Keeps process-wide app state in one lazily built singleton: the application Context, directory
 * paths, navigation bar height, a list of message listeners and a connectivity receiver. Most
 * methods act through mApp and quietly do nothing, or return a fallback, while it is null, so it
 * must be set first. Preference helpers all read and write the private "access_info" file.
 */
package com.ixlalor.oa.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import com.ixlalor.oa.presenter.IMessageView
import com.ixlalor.oa.widgets.broadcast.NetworkListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class Global private constructor()
{
    companion object
    {
        // Built once on first access under a lock; the private constructor leaves this as the only
        // way to get a Global.
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Global() }

        val DATETIME_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val DATETIME_FILE_NAME_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA)
        // The "a" field prints the AM/PM marker in the Chinese locale instead of a time.
        val DATETIME_FORMAT_A: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd a", Locale.CHINA)
        val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }

    /**
     * Needed by the preference, receiver and directory methods; while null they skip their work.
     */
    var mApp: Context? = null

    //应用初始化成功后返回true, 初始化失败返回false
    var mAppInited: Boolean = false

    //Application 所有资料所在文件夹名
    var oaImagesDirName: String? = null
    //Application 所有资料所在文件夹名
    var mCacheDir: String? = null

    //底部虚拟导航栏高度
    val virtualNarHeight: Int
        get() = mNavBarHeight

    /**
     * Stays 0 until setVirtualNarHeight runs, and is 0 when no navigation bar exists.
     */
    private var mNavBarHeight: Int = 0

    /**
     * Holds each listener at most once; order of registration is the order of notification.
     */
    private val mMessageRefreshListener = ArrayList<IMessageView>()

    /**
     * A single receiver object, so the unregister call refers to the same instance that was
     * registered.
     */
    private val mNetworkListener = NetworkListener()

    fun registerNetworkListener()
    {
        mApp?.let {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            it.registerReceiver(mNetworkListener, filter)
        }
    }

    fun unRegisterNetworkListener()
    {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so call this only after registerNetworkListener.
        mApp?.unregisterReceiver(mNetworkListener)
    }

    var currentActivity: Activity? = null

    /**
     * 将boolean值保存到sharPrefer中
     * @param key
     * @param value
     */
    @Synchronized
    fun setSharePreferBoolen(key: String, value: Boolean)
    {
        // Mode 0 is Context.MODE_PRIVATE; apply() stores the change in memory at once and writes
        // it to disk in the background.
        val preferences = mApp?.getSharedPreferences("access_info", 0)
        var editor: SharedPreferences.Editor? = null
        preferences?.let {
            editor = preferences.edit()
        }

        editor?.let {
            it.putBoolean(key, value)
        }

        editor?.apply()
    }

    /**
     * 从sharPrefer中取boolean值
     * @param key
     * @param defaultValue 不存在时返回的默认值
     */
    fun getSharePreferceBooleanValue(key: String, defaultValue: Boolean): Boolean
    {
        // When mApp is null this returns false, not defaultValue.
        val preferences = mApp?.getSharedPreferences("access_info", 0)
        return preferences?.let {
            preferences.getBoolean(key, defaultValue)
        } ?: false
    }

    /**
     * 将String值保存到sharPrefer中
     * @param key
     * @param value
     */
    @Synchronized
    fun setSharePreferString(key: String, value: String)
    {
        val preferences = mApp?.getSharedPreferences("access_info", 0)
        var editor: SharedPreferences.Editor? = null
        preferences?.let {
            editor = preferences.edit()
        }

        editor?.let {
            it.putString(key, value)
        }

        editor?.apply()
    }

    /**
     * 从sharPrefer中取String值
     * @param key
     * @param defaultValue 不存在时返回的默认值
     */
    fun getSharePreferceStringValue(key: String, defaultValue: String): String?
    {
        // Returns null when mApp is null; otherwise the stored string or defaultValue.
        val preferences = mApp?.getSharedPreferences("access_info", 0)
        return preferences?.let {
            preferences.getString(key, defaultValue)
        }
    }

    //创建一个应用内缓存所用的文件夹
    fun setOAImageDir()
    {
        mApp?.let {
            // getDir resolves a private app directory, which Android names with an "app_" prefix.
            val dir = it.getDir("oa_images", Context.MODE_PRIVATE)
            if (dir.exists().not()) {
                dir.mkdir()
            }
            // The trailing slash lets callers append a file name directly.
            oaImagesDirName = dir.path + "/"
        }
    }

    //创建一个公有的文件夹
    fun setOAFileCacheDir()
    {
        mApp?.let {
            // Lives under external storage root; unlike oaImagesDirName the stored path has no
            // trailing slash.
            val anamCacheFile = File("${Environment.getExternalStorageDirectory()}/OaCache")

            if (!anamCacheFile.exists()) {
                anamCacheFile.mkdir()
            }
            mCacheDir = anamCacheFile.path
        }
    }

    /**设置虚拟按键高度*/
    fun setVirtualNarHeight(activity: Activity)
    {
        mNavBarHeight = if (ScreenAdapterUtil.isNavigationBarExist(activity))
        {
            ScreenAdapterUtil.getNavigationBarHeight(activity)
        }
        else
        {
            0
        }
    }

    /**注册消息更新监听器*/
    fun registerMessageRefreshListener(listener: IMessageView)
    {
        // contains compares with equals, so re-registering an equal listener does nothing.
        if (!mMessageRefreshListener.contains(listener))
        {
            mMessageRefreshListener.add(listener)
        }

    }

    /**移除消息更新的监听器*/
    fun unRegisterMessageRefreshListener(listener: IMessageView)
    {
        mMessageRefreshListener.remove(listener)
    }

    /**当接收到新的消息,或者消息发生变化时通知消息更新监听器进行更新*/
    fun onNotifyMessageRefresh()
    {
        for (listener in mMessageRefreshListener)
        {
            listener.onFreshData()
        }
    }

    /**
     * Starts MainActivity in a new task unless it is found as the base or top of a running task.
     */
    fun launcherMainActivity(context: Context)
    {
        val mAciviityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
        if (mAciviityManager is ActivityManager)
        {
            val main = ComponentName(context, "com.ixlalor.oa.widgets.activities.MainActivity")
            // Asks for at most one task, the most recent one.
            val mTaskInfos = mAciviityManager.getRunningTasks(1)
            // The main screen runs when a task of the app starts with it or shows it on top.
            var mainRunning = mTaskInfos.any { it.baseActivity == main || it.topActivity == main }
            val progresses = mAciviityManager.runningAppProcesses
            for (info in progresses)
            {
                // Only when a process named after the app's package is listed are the app's own
                // tasks also checked.
                if ("com.ixlalor.oa" == info.processName)
                {
                    // TaskInfo.baseActivity of an app task is readable from API 23.
                    if (Build.VERSION.SDK_INT >= 23)
                    {
                        val appTasks = mAciviityManager.appTasks
                        mainRunning = mainRunning || appTasks.any { it.taskInfo.baseActivity == main }
                    }
                }
            }
            if (!mainRunning)
            {
                // FLAG_ACTIVITY_NEW_TASK is required because the given context may not be an
                // Activity.
                context.startActivity(Intent().setComponent(main).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

}
