/*
 * Splash screen that hides the system bars, then after a 2000 ms delay opens exactly one next
 * screen and finishes itself. The guide page wins while the "show_guide_page" preference is true.
 * Otherwise the last logged-in user is read from the local database: one with a non-empty token is
 * logged in automatically and sent to MainActivity, and anyone else goes to LoginActivity.
 */
package com.ixlalor.oa.widgets.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.ixlalor.oa.database.UserInfoHelper
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.utils.Global

/**
 * 欢迎页
 */
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.hideStateBar()
        // Post the next step to the main thread after a delay
        Handler(Looper.getMainLooper()).postDelayed({
            // Reached after the 2000 ms delay, without holding onCreate; exactly one
            // next screen is started and this one finishes.
            val intent: Intent
            // The default of true means a fresh install with no stored value sees the guide page.
            var isShow = Global.instance.getSharePreferceBooleanValue("show_guide_page", true)
            if (isShow) {
                intent = Intent(this@WelcomeActivity, GuidePageActivity::class.java)
            } else {
                var loginUser: User? = null
                val mApp = Global.instance.mApp
                // Without an application reference no saved user is read, so the flow falls
                // through to LoginActivity.
                if (mApp != null) {
                    val userInfoHelper = UserInfoHelper(mApp)
                    loginUser = userInfoHelper.getLastLoginUser()
                    // The helper is closed right after its single read, before any screen is
                    // started.
                    userInfoHelper.closeDB()
                }
                // A saved user with a null or empty token is not logged in automatically and ends
                // up on LoginActivity.
                if (loginUser != null && !loginUser.token.isNullOrEmpty()) {
                    LoginManager.autoLogin(loginUser)
                    intent = Intent(this@WelcomeActivity, MainActivity::class.java)
                    this@WelcomeActivity.startActivity(intent)
                    this@WelcomeActivity.finish()
                    // Returning here skips the shared start and finish below, which would
                    // otherwise start LoginActivity as well.
                    return@postDelayed
                }
                intent = Intent(this@WelcomeActivity, LoginActivity::class.java)
            }
            this@WelcomeActivity.startActivity(intent)
            this@WelcomeActivity.finish()
        }, 2000)
    }

    private fun hideStateBar() {
        // Below API 16 the system bars are left as they are. API 19 and up get immersive sticky
        // mode, so bars revealed by a swipe hide again, while API 16 to 18 use the low-profile
        // flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//4.1
            // 判断是否在19以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4
                window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE
            }
        }
    }
}
