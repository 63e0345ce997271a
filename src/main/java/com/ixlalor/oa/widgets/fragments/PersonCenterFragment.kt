/*
 * Drives the personal-center screen: it shows the signed-in user's profile, stores two
 * message-display switches, and handles avatar changes, profile edits and logout. setContentView
 * inflates the binding and creates both presenters before initData and initEvent run, because
 * initEvent immediately asks UserPresenter for the user info that comes back in onUserInfo.
 * Picking a new avatar runs through the selection dialog, onSelectedResult, the crop activity and
 * onActivityResult, then an upload whose result arrives in onLoadAvatarSuccess. Edits made on
 * other screens are pushed back through userInfoChanged from LoginManager. Logout ends in
 * onSuccess, and onDestroy releases both presenters.
 */
package com.ixlalor.oa.widgets.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.daltavio.viewlib.AvatarCropActivity
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentPersonalCenterBinding
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.user.UserInfo
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.presenter.user.AvatarPresenter
import com.ixlalor.oa.presenter.user.IAvatarView
import com.ixlalor.oa.presenter.user.IUserView
import com.ixlalor.oa.presenter.user.UserPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.InfoUpdateActivity
import com.ixlalor.oa.widgets.activities.PerformanceConfirmActivity
import com.ixlalor.oa.widgets.commons.PWD_UPDATE_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_EMAIL_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_PHONE_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_QQ_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_WECHAT_TYPE
import com.ixlalor.oa.widgets.utils.PushHelper
import com.ixlalor.oa.widgets.utils.SpanUtils
import com.ixlalor.oa.widgets.views.CustomDialog
import com.ixlalor.oa.widgets.views.MyScrollView
import java.io.File
import java.io.FileInputStream

/**
 * Links the crop request started in onSelectedResult to its result in onActivityResult.
 */
private const val AVATAR_CROP_REQ_CODE = 110

class PersonCenterFragment : BaseFragment(), View.OnClickListener, AppendixSelectFragmentDialog.AppendixListener, LoginManager.UserInfoChangedListener, IUserView, IAvatarView {

    /**
     * Header height in pixels, set in initEvent; it is both the scroll offset where the status bar
     * becomes fully opaque and the divisor for its partial alpha.
     */
    private var headerSectionHeight: Int = 0
    /**
     * Null if inflation returns no binding; every view access uses safe calls, so all updates then
     * silently do nothing.
     */
    private var mBinding: FragmentPersonalCenterBinding? = null
    private var mUserPresenter: UserPresenter? = null
    private var mAvatarPresenter: AvatarPresenter? = null

    override fun setContentView(inflater: LayoutInflater) {
        // Presenters must exist before initEvent, which calls getUserInfo; with a null presenter
        // the profile would never load.
        mBinding = inflateLayout(inflater, R.layout.fragment_personal_center) as FragmentPersonalCenterBinding?
        mUserPresenter = UserPresenter(this)
        mAvatarPresenter = AvatarPresenter(this)
        initData()
        initEvent()
    }

    private fun initEvent() {
        // Read before the scroll listener is installed, so the alpha division never uses the
        // initial zero.
        headerSectionHeight = resources.getDimensionPixelSize(R.dimen.header_section_height)
        mBinding?.btnEmail?.setOnClickListener(this)
        mBinding?.btnUpdatePwd?.setOnClickListener(this)
        mBinding?.btnUserPhone?.setOnClickListener(this)
        mBinding?.btnUserQQ?.setOnClickListener(this)
        mBinding?.btnWeChat?.setOnClickListener(this)
        mBinding?.btnLogOut?.setOnClickListener(this)
        mBinding?.ivAvatar?.setOnClickListener(this)
        mBinding?.btnAssement?.setOnClickListener(this)
        // Each switch writes through at once under the same keys that initData reads back.
        mBinding?.sbtnNewMsg?.setOnCheckedChangeListener { _, isChecked -> Global.instance.setSharePreferBoolen("showNewMsgKey", isChecked) }
        mBinding?.sbtnMsgDetail?.setOnCheckedChangeListener { _, isChecked -> Global.instance.setSharePreferBoolen("showMsgDetailkey", isChecked) }

        // Window.statusBarColor exists only from API 21, so older devices get no scroll effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mBinding?.scrollView?.setOnScrollListener(object : MyScrollView.OnScrollListener {
                override fun onScroll(scrollY: Int) {
                    // Looked up on every scroll; if the status-bar background view isn't found,
                    // nothing changes.
                    val statusBarBackground = activity?.findViewById<View>(android.R.id.statusBarBackground)
                    statusBarBackground?.let { statuBar ->
                        when {
                            scrollY >= headerSectionHeight -> {
                                activity?.window?.statusBarColor = resources.getColor(R.color.colorPrimary)
                                statuBar.alpha = 1f
                            }
                            scrollY <= 0 -> {
                                activity?.window?.statusBarColor = Color.TRANSPARENT
                                statuBar.alpha = 0f

                            }
                            else -> {
                                // Between the bounds only alpha changes, and the color keeps
                                // whatever a bound last set; with a 200 px header, scrollY 50
                                // gives alpha 0.25.
                                statuBar.alpha = scrollY.toFloat() / headerSectionHeight
                            }
                        }


                    }
                }
            })
        // Registers for userInfoChanged so edits saved on InfoUpdateActivity refresh the buttons
        // here.
        LoginManager.setListenr(this)
        // Asynchronous; the result is delivered to onUserInfo.
        mUserPresenter?.getUserInfo()

    }

    private fun initData() {
        // When a key has never been stored, new-message display defaults to on and message detail
        // to off.
        mBinding?.sbtnNewMsg?.isChecked = Global.instance.getSharePreferceBooleanValue("showNewMsgKey", true)
        mBinding?.sbtnMsgDetail?.isChecked = Global.instance.getSharePreferceBooleanValue("showMsgDetailkey", false)
        mBinding?.tvVersion?.let { t ->
            val currentVersion = getString(R.string.current_version)
            // Fills the placeholder in the current_version resource with the version text.
            t.text = String.format(currentVersion, "1.3.4.3-pre_release")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This fragment is the dialog's listener, so the chosen image comes back through
            // onSelectedResult.
            R.id.ivAvatar ->
                AppendixSelectFragmentDialog.newInstance(false).setAnnexListener(this).show(activity?.supportFragmentManager, "AppendixSelectFragmentDialog")
            R.id.btnAssement ->
            {
                // Falls back to the globally tracked activity when the fragment is detached.
                val context = activity ?: Global.instance.currentActivity
                val intent = Intent(context, PerformanceConfirmActivity::class.java)
                startActivity(intent)
            }
            R.id.btnUpdatePwd -> {
                showActvityByTag(PWD_UPDATE_TYPE)
            }
            R.id.btnUserQQ -> {
                showActvityByTag(UPDATE_QQ_TYPE)
            }
            R.id.btnUserPhone -> {
                showActvityByTag(UPDATE_PHONE_TYPE)
            }
            R.id.btnWeChat -> {
                showActvityByTag(UPDATE_WECHAT_TYPE)
            }
            R.id.btnEmail-> {
                showActvityByTag(UPDATE_EMAIL_TYPE)
            }
            R.id.btnLogOut -> {
                // The cast throws if the fragment has no activity.
                CustomDialog.Builder(activity as Activity)
                        .setMsg("确定要退出登录吗?")
                        .setConfirmButton(null,DialogInterface.OnClickListener { dialog, which ->
                            dialog?.dismiss()
                            setLoadingText("正在登出…")
                            PushHelper.loginOut(activity)
                            // Push is unbound before the session ends; onSuccess signs out locally.
                            mUserPresenter?.loginout()
                        })
                        .create().show()
            }
        }
    }

    /**
     * Starts from the globally tracked activity, not this fragment's; if that is null, no screen
     * opens.
     */
    private fun showActvityByTag(tag: Int) { //1 修改密码  2 qq  3手机 4微信 5 email
        Global.instance.currentActivity?.let { activity ->
            val intent = Intent(activity, InfoUpdateActivity::class.java)
            intent.putExtra("page_type", tag)
            activity.startActivity(intent)
        }
    }

    override fun onLoadAvatarSuccess(file: File) {
        val drawable = BitmapDrawable(FileInputStream(file).use { BitmapFactory.decodeStream(it) })
        mBinding?.ivAvatar?.setImageDrawable(drawable)
    }

    /**
     * Types without a matching button here, such as the password type, are ignored.
     */
    override fun userInfoChanged(type: Int, content: String) {
        when (type) {
            UPDATE_PHONE_TYPE -> {
                mBinding?.btnUserPhone?.btnContent = content
            }
            UPDATE_QQ_TYPE -> {
                mBinding?.btnUserQQ?.btnContent = content
            }
            UPDATE_WECHAT_TYPE -> {
                mBinding?.btnWeChat?.btnContent = content
            }
            UPDATE_EMAIL_TYPE -> {
                mBinding?.btnEmail?.btnContent = content
            }
        }

    }

    /**
     * A null URI means nothing was picked, so no crop screen is started.
     */
    override fun onSelectedResult(uri: Uri?) {
        if (uri == null)
            return
        val intent = Intent(activity, AvatarCropActivity::class.java)
        intent.data = uri
        startActivityForResult(intent, AVATAR_CROP_REQ_CODE)
    }

    /**
     * The outer branch is on resultCode, so a cancel shows the crop-failure toast whatever the
     * request code was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    AVATAR_CROP_REQ_CODE -> {
                        // The cropped image is uploaded as a File built from the returned URI's
                        // path; a result without a URI is skipped.
                        data?.data?.let { uri ->
                            setLoadingText("上传中…")
                            mAvatarPresenter?.updateAvatar(File(uri.path))
                        }
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                ToastUtils.showToastWithIcon("裁剪头像失败", mWarningDrawable)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This is UserPresenter's logout response; LoginManager then clears the local session.
     */
    override fun onSuccess(string: String) {
        LogUtil.d(getString(R.string.loginout))
        LoginManager.loginOut()
    }

    /**
     * If the response carries no user, none of the views are changed.
     */
    override fun onUserInfo(userInfo: UserInfo) {
        userInfo.user?.let { user ->
            mBinding?.tvDepartment?.text = user.department
            mBinding?.tvUserNameAndIdentity?.text = user.name
            mBinding?.btnUserPhone?.btnContent = user.mobile
            mBinding?.btnUserQQ?.btnContent = user.qq
            mBinding?.btnWeChat?.btnContent = user.weChat
            mBinding?.btnEmail?.btnContent = user.email
            mBinding?.tvUserNo?.text = "工号：" + user.loginName
            // Replaces the plain name set above with a styled text combining name and station.
            mBinding?.tvUserNameAndIdentity?.let { tv ->
                SpanUtils.setSpanStyle(Global.instance.mApp!!, tv, user.name, user.station)
            }

            // The avatar URL is a server-relative path; when it is empty, Glide isn't called and
            // the view keeps what it already shows.
            val target  = user.avatarUrl
            if(target.isNotEmpty()){
                val avatarUrl = "http://" + RetrofitHelper.BASE_URL + target
                val builder = Glide.with(Global.instance.mApp)
                        .load(avatarUrl)
                        .placeholder(R.drawable.user_avatar1)
                        .dontAnimate()

                builder.into(mBinding?.ivAvatar)

            }

        }
    }

    /**
     * Releases both presenters when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAvatarPresenter?.onDestory()
        mUserPresenter?.onDestory()
    }
}
