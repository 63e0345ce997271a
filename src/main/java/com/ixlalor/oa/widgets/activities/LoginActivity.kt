/*
 * Runs the login screen: it prefills the last stored user's name and password and passes the
 * entered credentials to LoginPresenter, which reports back through loginSuccess or onFail.
 * onCreate binds the layout before initView and initEvent, since both reach views through
 * mBinding. Unless the "only_login" extra is true, it first requests any missing runtime
 * permissions and then asks UpgradeManager to check for a newer version. On success the user info
 * is saved, MainActivity starts unless mOnlyLogin is set, and the activity finishes.
 */
package com.ixlalor.oa.widgets.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.database.UserInfoHelper
import com.ixlalor.oa.databinding.ActivityLoginBinding
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.manager.UpgradeManager
import com.ixlalor.oa.model.user.UserInfo
import com.ixlalor.oa.presenter.NET_CONN_TIMEOUT
import com.ixlalor.oa.presenter.NET_ERROR
import com.ixlalor.oa.presenter.REQ_EXCEPTION
import com.ixlalor.oa.presenter.login.ILoginView
import com.ixlalor.oa.presenter.login.LoginPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.utils.VersionUtil
import com.ixlalor.oa.widgets.utils.PushHelper
import com.ixlalor.oa.widgets.views.AlertDialog

class LoginActivity : BaseActivity(), View.OnClickListener, ILoginView {

    /**
     * Null until onCreate calls bindContentView, so every view access goes through safe calls.
     */
    private var mBinding: ActivityLoginBinding? = null
    private var mLoginPresenter: LoginPresenter? = null
    /**
     * Whether the password shows as plain text; it starts hidden and only showOrHidePwd flips it.
     */
    private var isShowPwd = false

    /**
     * When true, onCreate skips the permission request and version check, and loginSuccess
     * finishes without opening MainActivity.
     */
    private var mOnlyLogin = false

    /**
     * Both edit fields share this watcher, so the button is enabled only while both are non-empty;
     * for example, "a" and "" leave it disabled.
     */
    private val mEdtWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            mBinding?.btnLogin
                    ?.isEnabled = (mBinding?.edtUsername?.text?.length!! > 0
                    && mBinding?.edtPwd?.text?.length!! > 0)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_login)
        isCheckCookie = false

        // A null intent or an absent extra leaves mOnlyLogin false.
        intent?.apply {
            mOnlyLogin = getBooleanExtra("only_login", false)
        }

        initView()
        initEvent()

        if (!mOnlyLogin) permissionRequest()
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun initView() {
        mLoginPresenter = LoginPresenter(this)
        // If the application is null, no helper is created and the fields stay empty.
        val userInfoHelper = Global.instance.mApp?.let { UserInfoHelper(it) }
        userInfoHelper?.getLastLoginUser()?.let { lastLoginUser ->
            mBinding?.edtUsername?.setText(lastLoginUser.loginName)
            mBinding?.edtPwd?.setText(lastLoginUser.loginPwd)
            // The watcher is attached only later in initEvent, so these setText calls don't update
            // the button; it is enabled here directly.
            mBinding?.btnLogin?.isEnabled = true
        }
        // The database is closed right after the single read.
        userInfoHelper?.closeDB()
        mBinding?.tvVersion?.text = "v${VersionUtil.getVersionNameOrNull(this)}"
    }

    override fun initEvent() {
        mBinding?.btnLogin?.setOnClickListener(this)
        mBinding?.imgPwdViewer?.setOnClickListener(this)
        mBinding?.edtUsername?.addTextChangedListener(mEdtWatcher)
        mBinding?.edtPwd?.addTextChangedListener(mEdtWatcher)
    }


    // Requests the permissions not yet granted; checks for a new version when all are granted
    private fun permissionRequest() {
        // Only permissions that are currently denied are collected, so granted ones are not asked
        // for again.
        val permissions = ArrayList<String>()
        val permissionList = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE)

        permissionList.forEach {
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(this, it)) {
                permissions.add(it)
            }
        }

        // The version check runs here only when nothing is missing; otherwise it waits for
        // onRequestPermissionsResult.
        if (permissions.size > 0)
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 100)
        else
            appNewVerCheck()
    }

    private fun appNewVerCheck() {
        // Returns without checking when the application or its version name is null.
        val currentVersionName = VersionUtil.getVersionNameOrNull(Global.instance.mApp ?: return) ?: return
        UpgradeManager.instance.checkNewVersion(currentVersionName, this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLogin -> login()
            R.id.imgPwdViewer -> showOrHidePwd()
        }
    }

    private fun login() {
        // Both fields are read as they are now; the loading text is set before the presenter call,
        // which later answers through loginSuccess or onFail.
        val loginName = mBinding?.edtUsername?.text.toString()
        val loginPwd = mBinding?.edtPwd?.text.toString()
        val loginStateTxt = getString(R.string.login_state_txt)
        setLoadingText(loginStateTxt)
        mLoginPresenter?.login(loginName, loginPwd, PushHelper.CURRENT_OS_TYPE)
    }

    private fun showOrHidePwd() {
        if (!isShowPwd) {
            // This shows the characters as typed; PasswordTransformationMethod in the other branch
            // masks them again.
            mBinding?.edtPwd?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            mBinding?.imgPwdViewer?.setImageResource(R.drawable.show_pwd)
            isShowPwd = true
        } else {
            mBinding?.edtPwd?.transformationMethod = PasswordTransformationMethod.getInstance()
            mBinding?.imgPwdViewer?.setImageResource(R.drawable.hide_pwd)
            isShowPwd = false
        }

        // After the transformation switch, this puts the caret back after the last character.
        mBinding?.edtPwd?.apply {
            setSelection(text.length)
        }
    }

    override fun loginSuccess(result: UserInfo) {
        ToastUtils.showToastWithIcon(getString(R.string.login_success), mSuccessDrawable)
        // The user info is saved before any navigation or finish.
        LoginManager.saveUserInfo(result)
        if (!mOnlyLogin)
            startActivity(Intent(Global.instance.currentActivity, MainActivity::class.java))
        finish()
    }

    override fun onFail(msg: String?, code: Int) {
        // REQ_EXCEPTION, NET_CONN_TIMEOUT and NET_ERROR each map to a fixed toast. Any other code
        // shows msg in a dialog whose button adds no action. If msg is null, a toast with the
        // numeric code appears instead.
        when (code) {
            REQ_EXCEPTION ->
                ToastUtils.showToastWithIcon(getString(R.string.req_error), mWarningDrawable)
            NET_CONN_TIMEOUT ->
                ToastUtils.showToastWithIcon(getString(R.string.net_connection_timeout), mWarningDrawable)
            NET_ERROR ->
                ToastUtils.showToastWithIcon(getString(R.string.net_error), mWarningDrawable)
            else -> if (null != msg) AlertDialog.Builder(this@LoginActivity)
                    .setMsg(msg)
                    .setButton(getString(R.string.propmt_msg_i_known), View.OnClickListener {
                    })
                    .create()
                    .show()
            else ToastUtils.showToastWithIcon("发生未知错误，errorcode:$code", mWarningDrawable)
        }
    }

    /**
     * The version check runs on every result, whatever the request code or grant outcome, so a
     * refused permission still leads to it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        appNewVerCheck()
    }

    override fun onDestroy() {
        // Both the presenter and UpgradeManager are released before super.onDestroy.
        mLoginPresenter?.onDestory()
        UpgradeManager.instance.onDestory()
        super.onDestroy()
    }
}
