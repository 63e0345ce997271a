/*
 * Keeps the logged-in session in companion-object state and moves it between memory, the local
 * database and the HTTP cookie store. saveUserInfo takes a fresh login result: it applies and
 * stores the permissions, builds a session cookie string, installs it through setCookie and writes
 * the user with that token to the local table. autoLogin rebuilds the same state from a stored
 * user and its saved permission JSON. updateUserInfo edits one contact field of the in-memory user
 * and notifies the single registered listener, while loginOut and tokenInvalid clear the stored
 * token and cookies and open the login screen.
 */
package com.ixlalor.oa.manager

import android.content.Intent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlalor.oa.database.PermissionHelper
import com.ixlalor.oa.database.UserInfoHelper
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.model.user.UserInfo
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.LoginActivity
import com.ixlalor.oa.widgets.commons.UPDATE_EMAIL_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_PHONE_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_QQ_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_WECHAT_TYPE

import java.util.Date

import okhttp3.Cookie

class LoginManager private constructor() {
    interface UserInfoChangedListener{
        fun userInfoChanged(type:Int,content:String)
    }
    companion object {
        /**
         * Shared in-memory session; loginOut sets it to null only when a current activity exists,
         * and autoLogin fills only its user field.
         */
        var userInfo: UserInfo? = null
        private val LOG_TAG = "LoginManager"
        private val TOKEN = "Cookie"
        /**
         * Cookie string from the last saveUserInfo or autoLogin call; loginOut does not reset it.
         */
        var mCookieValue : String = ""
        /**
         * Single listener slot, replaced by setListenr and cleared by loginOut.
         */
        private var mListener:UserInfoChangedListener ? = null
        /**
         * 保存登录用户的信息
         */
        fun saveUserInfo(data: UserInfo) {
          this.userInfo = data
          data.user?.run user@{
              this.permission?.run permission@{
                  // Permissions are applied in memory and saved as JSON keyed by user id; this is
                  // skipped when the user or its permission is null.
                  AppPermissionManager.instance.setPermissions(this)
                  Global.instance.mApp?.apply {
                      PermissionHelper(this).run {
                          savePermissions(this@user.id,Gson().toJson(this@permission))
                          closeDB()
                      }
                  }
              }
          }
            // For example, sessionId "a" and jeeplusSessionId "b" give
            // "JSESSIONID=a;jeeplus.session.id=b"; the string is built even when user is null.
            mCookieValue = "JSESSIONID=${data.sessionId};jeeplus.session.id=${data.jeeplusSessionId}"
            setCookie(mCookieValue)
            //用户信息保存到本地
            Global.instance.mApp?.apply {
                UserInfoHelper(this).run {
                    data.user?.run{
                        // The user keeps the cookie string as its token so that autoLogin can
                        // reuse it later.
                        token = mCookieValue
                        lastLoginTime = Date()
                        saveOrUpdate(this)
                        closeDB()
                    }
                }
            }

        }
        fun setCookie(cookieValue :String){
            val cookie = Cookie.Builder().apply {
                name("Cookie")
                val domain = RetrofitHelper.BASE_URL.substringBeforeLast(":")
                domain(domain)
                value(cookieValue)}.build()
            // Clearing first leaves this cookie as the only one held by RetrofitHelper.
            RetrofitHelper.clearCookie()
            RetrofitHelper.setCookie(cookie)
            LogUtil.d(LOG_TAG,"cookie updated")
        }
        fun updateUserInfo(type: Int, content: String) {
            // Unknown types change nothing, but the listener is still notified.
            when (type){
                UPDATE_QQ_TYPE ->  userInfo?.user?.qq = content
                UPDATE_PHONE_TYPE -> userInfo?.user?.mobile = content
                UPDATE_WECHAT_TYPE ->  userInfo?.user?.weChat = content
                UPDATE_EMAIL_TYPE ->  userInfo?.user?.email = content
                else ->{}
            }
            mListener?.apply {
                userInfoChanged(type,content)
            }
        }
        fun setListenr(listener: UserInfoChangedListener){
            mListener = listener
        }
        /**
         * 令牌失效
         */
        fun tokenInvalid(){
            // Passing true opens the login screen over the current one, without clearing the task
            // or finishing the activity.
            loginOut(true)
            ToastUtils.showToast("令牌失效,请重新登录")
        }
        /**
         * 用户退出
         */
        fun loginOut(onlyLogin : Boolean = false){
            //清空表中用户登录的信息
            Global.instance.mApp?.apply {
                // The stored token is reset only when both the app and an in-memory user exist.
                userInfo?.run {
                    this.user?.run user@{
                        UserInfoHelper(this@apply).run {
                            resetTokenInfo(this@user.id)
                            closeDB()
                        }
                    }
                }
            }

            RetrofitHelper.clearCookie()
            val activity = Global.instance.currentActivity
            activity?.run {
                this@Companion.userInfo = null
                mListener = null
                val loginIntent = Intent(Global.instance.currentActivity,LoginActivity::class.java).apply {
                    putExtra("only_login",onlyLogin)
                    if (!onlyLogin){
                        // A full logout clears the back stack, and the current activity is
                        // finished after the start.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }

                }
                startActivity(loginIntent)
                if (!onlyLogin){
                    finish()
                }
            }?:let {
                LogUtil.d(LOG_TAG,"自动进入登录页面失败")
            }
        }
        /**
         * 自动登录
         */
        fun autoLogin(user: User?) {
            user?.run {
                val userInfo = UserInfo()
                userInfo.user = this
                this@Companion.userInfo = userInfo
                // The stored token is used directly as the cookie string, in the format
                // saveUserInfo wrote.
                mCookieValue = this.token

                setCookie(this.token)
                Global.instance.mApp?.apply {
                    PermissionHelper(this).run{
                        // Read before closeDB; a null at any later step leaves the current
                        // permissions unchanged.
                        val userPermissions = getUserPermissionsById(user.id)
                        closeDB()
                        userPermissions?.run {
                            val type = object :TypeToken<List<String>>(){}.type
                            Gson().fromJson<List<String>>(userPermissions,type)?.apply {
                                //设置用户权限列表
                                AppPermissionManager.instance.setPermissions(this)
                            }
                        }
                    }
                }
            }
        }
    }
}
