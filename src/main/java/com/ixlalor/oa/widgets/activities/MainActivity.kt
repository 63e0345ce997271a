/*
 * Hosts the app's main tabbed screen, where five fragments share one container. switchFragment is
 * the single path that creates, shows and hides them, records mCurrentFragmentTag, highlights the
 * tab and sets the status bar style. onCreate binds the layout, reads the status bar height, shows
 * the message tab, then checks notifications and updates and starts map and push setup. Back
 * presses use a one-second timer, so a second press within that window stops location, unregisters
 * the network listener and ends the process.
 */
package com.ixlalor.oa.widgets.activities

import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityMainBinding
import com.ixlalor.oa.manager.AppPermissionManager
import com.ixlalor.oa.manager.GeomapManager
import com.ixlalor.oa.manager.UpgradeManager
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.utils.ScreenAdapterUtil
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.utils.VersionUtil
import com.ixlalor.oa.widgets.fragments.ContactFragment
import com.ixlalor.oa.widgets.fragments.MessageFragment
import com.ixlalor.oa.widgets.fragments.OpenDoorFragment
import com.ixlalor.oa.widgets.fragments.PersonCenterFragment
import com.ixlalor.oa.widgets.fragments.WorkstationFragment
import com.ixlalor.oa.widgets.utils.NotificationsHelper
import com.ixlalor.oa.widgets.utils.PushHelper
import com.ixlalor.oa.widgets.views.CustomDialog
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    private var mBinding: ActivityMainBinding? = null
    /**
     * Read in onCreate before initView, because the first switchFragment call already uses it as
     * top padding in recoveryStatusBarStyle.
     */
    private var statusHeight = 0
    /**
     * One timer serves the whole activity and is cancelled in onDestroy; its tasks run on the
     * timer's own thread, not the main thread.
     */
    private val timer = Timer()
    /**
     * Only ever 0 or 1: set to 1 by the first back press, and reset to 0 by the timer task.
     */
    private var backpressCount = 0
    /**
     * Starts as the message tag to match the fragment initView shows first, so onKeyDown sees a
     * valid tag before any tab is clicked.
     */
    private var mCurrentFragmentTag: String = MSG_FRAGMENT_TAG

    companion object {
        /**
         * Each tag is both the FragmentManager tag and the key switchFragment uses to choose which
         * fragment to build.
         */
        const val MSG_FRAGMENT_TAG = "msg_fragment"
        const val CONTACT_TAG = "contact_framgment"
        const val OPEN_DOOR_TAG = "open_fragment"
        const val WORKSTATION_TAG = "workstation_fragment"
        const val PERSON_CENTER_TAG = "person_center_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_main)
        Global.instance.mAppInited = true
        statusHeight = ScreenAdapterUtil.getBarHeight(this)
        initView()
        initEvent()
        //通知开关检测
        settingCheck()
        //检查app更新
        appNewVerCheck()
        // If no application reference is set, neither the map nor push messaging is initialised.
        Global.instance.mApp?.let {
            GeomapManager.instance.initGeomap(it)
            //初始化消息推送
            CoroutineScope(Dispatchers.IO).launch {
                PushHelper.initMsgPush(it)
            }
        }
    }

    override fun initEvent() {
        mBinding?.run {
            tabMsgMenu?.setOnClickListener { switchFragment(MSG_FRAGMENT_TAG, mCurrentFragmentTag) }
            tabContactMenu?.setOnClickListener { switchFragment(CONTACT_TAG, mCurrentFragmentTag) }
            tabWorkstationMenu?.setOnClickListener {
                switchFragment(WORKSTATION_TAG, mCurrentFragmentTag)
            }
            tabOpenDoorMenu?.setOnClickListener {
                // Without the openDoor permission only a toast appears, and the shown fragment and
                // tab highlight stay as they were.
                if (AppPermissionManager.instance.hasPublishAnnoucePermission("app:common:openDoor"))
                    switchFragment(OPEN_DOOR_TAG, mCurrentFragmentTag)
                else ToastUtils.showToast("你无开门权限")
            }
            tabPersonCenterMenu?.setOnClickListener {
                switchFragment(PERSON_CENTER_TAG, mCurrentFragmentTag)
            }
        }
    }

    override fun initView() {
        //默认显示第一个fragment
        switchFragment(MSG_FRAGMENT_TAG, null)
        Thread.currentThread().run {
            LogUtil.d("Thread_Test", id.toString())
        }
    }

    /**
     * 检查通知开关状态，提示用户
     */
    private fun settingCheck() {
        Global.instance.mApp?.let {
            if (!NotificationsHelper.isNotificationEnabled(it)) {
                // The confirm button dismisses the dialog first, then opens the notification
                // setting through NotificationsHelper.
                CustomDialog.Builder(this@MainActivity)
                        .setMsg("请开启接收通知消息权限,否则通知栏无法显示当前应用的通知消息。")
                        .setConfirmButton(getString(R.string.global_ok), DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            NotificationsHelper.openPush(this@MainActivity)
                        })
                        .create().show()
            }
        }
    }

    private fun appNewVerCheck() {
        Global.instance.mApp?.let { app ->
            val versionName = VersionUtil.getVersionNameOrNull(app)
            // No update check is made when the version name cannot be read.
            versionName?.let { UpgradeManager.instance.checkNewVersion(it, this) }
        }
    }

    /**
     * Reuses a fragment already registered under showTag, or else builds one and adds it to
     * frameContent under that tag, so later taps find the same instance. Example: Contact on first
     * tap adds ContactFragment and hides MessageFragment; tapping Message again finds the existing
     * instance and hides Contact. An unknown tag builds nothing and commits nothing, but the
     * status bar is still restyled.
     */
    private fun switchFragment(showTag: String, hideTag: String?) {
        val ft = supportFragmentManager.beginTransaction()
        var fragment = supportFragmentManager.findFragmentByTag(showTag)
        if (null == fragment) {
            fragment = when (showTag) {
                MSG_FRAGMENT_TAG -> MessageFragment()
                CONTACT_TAG -> ContactFragment()
                OPEN_DOOR_TAG -> OpenDoorFragment()
                WORKSTATION_TAG -> WorkstationFragment()
                PERSON_CENTER_TAG -> PersonCenterFragment()
                else -> {
                    null
                }
            }
            fragment?.let { ft.add(R.id.frameContent, it, showTag) }
        }
        fragment?.let {
            // A fragment added in this same uncommitted transaction is not yet in this list, and
            // it is the one shown anyway.
            supportFragmentManager.fragments.forEach { fg ->
                if (fg != it) ft.hide(fg)
            }
            mCurrentFragmentTag = showTag
            ft.show(it)
            // Allows the commit even after state is saved; the change can then be lost if the
            // activity is later restored.
            ft.commitAllowingStateLoss()
            setTabItemSelected(showTag)
        }
        // Only the person center tab draws under a transparent status bar; every other tag gets
        // the padded, coloured bar back.
        if (showTag == PERSON_CENTER_TAG) {
            setStatusBarStyle()
        } else {
            recoveryStatusBarStyle()
        }
    }

    /**
     * Sets exactly one of the five items selected; for the message tab the flag goes on tvMsgMenu.
     * An unknown tag leaves every state unchanged.
     */
    private fun setTabItemSelected(showTag: String) {
        mBinding?.run {
            when (showTag) {
                MSG_FRAGMENT_TAG -> {
                    tvMsgMenu?.isSelected = true
                    tabContactMenu?.isSelected = false
                    tabWorkstationMenu?.isSelected = false
                    tabOpenDoorMenu?.isSelected = false
                    tabPersonCenterMenu?.isSelected = false
                }
                CONTACT_TAG -> {
                    tvMsgMenu?.isSelected = false
                    tabContactMenu?.isSelected = true
                    tabWorkstationMenu?.isSelected = false
                    tabOpenDoorMenu?.isSelected = false
                    tabPersonCenterMenu?.isSelected = false
                }
                WORKSTATION_TAG -> {
                    tvMsgMenu?.isSelected = false
                    tabContactMenu?.isSelected = false
                    tabWorkstationMenu?.isSelected = true
                    tabOpenDoorMenu?.isSelected = false
                    tabPersonCenterMenu?.isSelected = false

                }
                OPEN_DOOR_TAG -> {
                    tvMsgMenu?.isSelected = false
                    tabContactMenu?.isSelected = false
                    tabWorkstationMenu?.isSelected = false
                    tabOpenDoorMenu?.isSelected = true
                    tabPersonCenterMenu?.isSelected = false
                }
                PERSON_CENTER_TAG -> {
                    tvMsgMenu?.isSelected = false
                    tabContactMenu?.isSelected = false
                    tabWorkstationMenu?.isSelected = false
                    tabOpenDoorMenu?.isSelected = false
                    tabPersonCenterMenu?.isSelected = true
                }
            }
        }
    }

    /**
     * Example: a press at 0 s shows the toast and arms a 1000 ms reset; a press at 0.6 s exits,
     * but a press at 1.2 s finds the count reset and only shows the toast again.
     */
    override fun onBackPressed() {
        if (backpressCount == 0) {
            backpressCount++
            timer.schedule(object : TimerTask() {
                override fun run() {
                    backpressCount = 0
                }
            }, 1000)
            ToastUtils.showToast(R.string.exit_app)
        } else {
            //关闭定位服务
            GeomapManager.instance.stopLocation()
            Global.instance.unRegisterNetworkListener()
            // Ends the process directly, so the normal finish and onDestroy path is not taken.
            exitProcess(0)
        }
    }

    /**
     * The cast holds because the contact tag only becomes current after switchFragment has added a
     * ContactFragment under it; default handling still runs whatever the fragment does.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (mCurrentFragmentTag == CONTACT_TAG) {
            (supportFragmentManager.findFragmentByTag(mCurrentFragmentTag) as ContactFragment).onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Clears fitsSystemWindows and the padding on the first content child so the layout draws
     * behind a transparent status bar. It does nothing below API 21 or when there is no child, and
     * any exception is only printed.
     */
    private fun setStatusBarStyle() {
        try {
            val window: Window = window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val mContentView = findViewById<View>(android.R.id.content) as ViewGroup
                val mChildView = mContentView.getChildAt(0)
                if (mChildView != null) {
                    mChildView.fitsSystemWindows = false
                    mChildView.setPadding(0, 0, 0, 0)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                    //设置透明状态栏
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = Color.TRANSPARENT
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the full-screen layout flags, so the top padding of statusHeight is what keeps content
     * below the bar, now coloured colorPrimary.
     */
    private fun recoveryStatusBarStyle() {
        try {
            val window: Window = window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val mContentView = findViewById<View>(android.R.id.content) as ViewGroup
                val mChildView = mContentView.getChildAt(0)
                if (mChildView != null) {
                    mChildView.fitsSystemWindows = true
                    mChildView.setPadding(0, statusHeight, 0, 0)
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = resources.getColor(R.color.colorPrimary)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Runs on every focus gain and loss, so the navigation bar height is taken again each
        // time.
        Global.instance.setVirtualNarHeight(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling drops any pending backpressCount reset along with the timer thread.
        timer.cancel()
        UpgradeManager.instance.onDestory()
    }

    override fun showToolbar(): Boolean {
        return false
    }
}
