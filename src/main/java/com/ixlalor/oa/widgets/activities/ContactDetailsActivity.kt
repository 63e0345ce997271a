/*
 * Shows one contact's profile, loaded by the user id passed in the extra "data". initView asks
 * UserPresenter for the user, and the presenter reports back through the IUserView callbacks.
 * onUserInfo stores the User, fills the name with a rounded station tag, department, phone, QQ,
 * WeChat and email fields, and loads the avatar with Glide using the login cookie. The call button
 * dials the stored mobile number with ACTION_CALL. Storage and call permissions are requested when
 * the screen opens, and the presenter is released in onDestroy.
 */
package com.ixlalor.oa.widgets.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityContactDetailsBinding
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.model.user.UserInfo
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.presenter.user.IUserView
import com.ixlalor.oa.presenter.user.UserPresenter
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.widgets.views.span.RadiusBackgroundSpan

/**
 * 联系人详情
 */
class ContactDetailsActivity : BaseActivity(), IUserView {

    private var mBinding: ActivityContactDetailsBinding? = null
    /**
     * Stays null until onUserInfo runs, so a call tapped before then has no number to dial.
     */
    private var user: User? = null
    private var mUserPresenter: UserPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_contact_details)
        initView()
        initEvent()
        // Runs right after the profile request starts, so the permission dialog and the network
        // load proceed at the same time.
        permissionRequest()
    }

    override fun initView() {
        val userId = intent?.getStringExtra("data")
        mUserPresenter = UserPresenter(this)
        mUserPresenter?.getUserInfo(userId)
    }

    override fun initEvent() {
        mBinding?.tvCallPhone?.setOnClickListener {
            try {
                // 拨打电话
                val intent = Intent()
                intent.action = Intent.ACTION_CALL
                intent.data = Uri.parse("tel:" + user?.mobile)
                startActivity(intent)
            } catch (t: Throwable) {
                LogUtil.trace(t)
            }
        }
    }

    /**
     * 运行时动态权限申请
     */
    private fun permissionRequest() {
        // 联系人的相关权限
        val permissions = arrayListOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE
        )
        // Collects only the permissions still denied, so a user who already granted everything
        // sees no dialog.
        val needToRequestPermis = ArrayList<String>()
        for (permission in permissions) {
            // 遍历每一个需要请求的权限，如果有尚未允许的权限，就加入到列表中统一请求
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                needToRequestPermis.add(permission)
            }
        }
        // Request code 100 identifies this batch if a permission result is handled.
        if (needToRequestPermis.size > 0) {
            // 有未允许的权限，就统一请求
            ActivityCompat.requestPermissions(this, needToRequestPermis.toTypedArray(), 100)
        }
    }

    /**
     * 设置联系人 姓名|身份标签
     */
    private fun setSpanStyle(tv: TextView, content: String, doSpanContent: String) {
        // Converts 2dp to pixels and rounds to nearest: at density 3.0 this is 6 + 0.5 = 6.5,
        // truncated to 6.
        val corner = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics) + 0.5f).toInt()
        val backgroundSpan = RadiusBackgroundSpan(resources.getColor(R.color.app_primary_color5), resources.getColor(R.color.normal_txt_color), corner)
        backgroundSpan.setTextSize(resources.getDimensionPixelSize(R.dimen.prompt_txt_size))
        val spanStr = SpannableString(doSpanContent)
        // The span covers the whole tag text from index 0 to its length, so all of it gets the
        // rounded background.
        spanStr.setSpan(backgroundSpan, 0, doSpanContent.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val spanContent = SpannableStringBuilder()
        // Produces "name station", with only the station part styled; an empty station leaves just
        // the name and a trailing space.
        spanContent.append(content).append(" ").append(spanStr)
        tv.text = spanContent
    }

    /**
     * Required by IUserView; this screen has nothing to do on a plain success message.
     */
    override fun onSuccess(string: String) {

    }

    override fun onUserInfo(userInfo: UserInfo) {
        user = userInfo.user
        // Falls back to an empty title when the user or their name is null.
        setToolbarTitle(user?.name ?: "")
        mBinding?.tvContactNameAndIdentity?.let {
            setSpanStyle(it, user?.name ?: "", user?.station ?: "")
        }
        mBinding?.tvDepartment?.text = user?.department
        mBinding?.tvContactPhone?.text = user?.mobile
        mBinding?.tvContactQQ?.text = user?.qq
        mBinding?.tvWechat?.text = user?.weChat
        mBinding?.tvEmail?.text = user?.email
        val avatarUrl = "http://${RetrofitHelper.BASE_URL}${user?.avatarUrl}"
        // Sends the session cookie from LoginManager so the server treats the image request as
        // coming from the logged-in user.
        val glideUrl = GlideUrl(avatarUrl, LazyHeaders.Builder()
                .addHeader("Cookie", LoginManager.mCookieValue)
                .build())
        // Loads a 160x160 image, shows the default avatar until it arrives or if loading fails,
        // and skips the fade-in animation.
        Glide.with(this)
                .load(glideUrl)
                .override(160, 160)
                .placeholder(R.drawable.user_avatar)
                .dontAnimate()
                .into(mBinding?.imgContactAvatar)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter so it stops calling back into this activity after it is
        // destroyed.
        mUserPresenter?.onDestory()
    }
}
