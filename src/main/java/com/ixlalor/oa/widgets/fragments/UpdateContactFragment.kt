/*
 * Lets the user replace one contact detail (QQ, phone, WeChat or email) through a single text
 * field and sends the new value to UserPresenter. newInstance stores the type tag and the change
 * listener. setContentView inflates the layout, and initView uses the tag to pick the field's hint
 * and input type. Each edit tells the listener whether the field holds any text. A toolbar click
 * turns its type into a request key and submits the text; onSuccess copies the value into
 * LoginManager, shows a toast and finishes the current activity.
 */
package com.ixlalor.oa.widgets.fragments

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentUpdateContactBinding
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.user.UserInfo
import com.ixlalor.oa.presenter.user.IUserView
import com.ixlalor.oa.presenter.user.UserPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.commons.UPDATE_EMAIL_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_PHONE_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_QQ_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_WECHAT_TYPE

/**
 * 个人联系方式 界面
 *  showViewTag
 *  2 ：QQ
 *  3 ：手机
 *  4 ：微信
 *  5 ：邮箱
 */
class UpdateContactFragment: BaseFragment(), IUserView {
    companion object {
        /**
         * @param showTag   界面显示区别标志
         */
        @JvmStatic
        fun newInstance(showTag: Int, txtChangeListener: BaseFragment.TextChangedListener) = UpdateContactFragment().apply {
            // Both values must be set before setContentView, because initView reads showViewTag
            // only once, when it configures the field.
            this.showViewTag = showTag
            this.textChangedListner = txtChangeListener
        }
    }

    private var mBinding: FragmentUpdateContactBinding? = null
    /**
     * If the tag matches none of the four UPDATE_* types, initView leaves the hint and input type
     * as inflated from the layout.
     */
    private var showViewTag = -1
    private var mUserPresenter: UserPresenter? = null
    private var textChangedListner: BaseFragment.TextChangedListener? = null

    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater, R.layout.fragment_update_contact) as FragmentUpdateContactBinding?
        initView()
    }

    private fun initView() {
        when(showViewTag) {
            UPDATE_QQ_TYPE-> {//QQ
                mBinding?.edtInfo?.setHint(R.string.update_hint_new_qq)
                mBinding?.edtInfo?.setInputType(InputType.TYPE_CLASS_NUMBER)
            }
            UPDATE_PHONE_TYPE->{//手机号码
                mBinding?.edtInfo?.setHint(R.string.update_hint_new_phone)
                mBinding?.edtInfo?.setInputType(InputType.TYPE_CLASS_PHONE)
            }
            UPDATE_WECHAT_TYPE->{//微信
                mBinding?.edtInfo?.setHint(R.string.update_hint_new_wechat)
                mBinding?.edtInfo?.setInputType(InputType.TYPE_CLASS_TEXT)
            }
            UPDATE_EMAIL_TYPE->{//邮箱
                mBinding?.edtInfo?.setHint(R.string.update_hint_new_email)
                // The email variation flag is OR-ed onto the text class, so the keyboard offers an
                // email layout.
                mBinding?.edtInfo?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            }
        }

        mBinding?.edtInfo?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including the clear done by imgDel, so the listener
                // receives false as soon as the field is emptied.
                textChangedListner?.apply { this.hasContent(mBinding?.edtInfo?.length()!! > 0) }
            }

        })

        mBinding?.imgDel?.setOnClickListener{
            mBinding?.edtInfo?.setText("")
        }

        mUserPresenter = UserPresenter(this)
    }

    override fun onUserInfo(userInfo: UserInfo){

    }

    override fun onToolbarRightTxtClick(type: Int) {
        // The key is chosen from the type passed in by the caller, not from showViewTag; any
        // unknown type falls back to "qq".
        val requestCode = when(type) {
            UPDATE_QQ_TYPE -> "qq"//QQ
            UPDATE_PHONE_TYPE -> "mobile"//手机号码
            UPDATE_WECHAT_TYPE -> "weChat"//微信
            UPDATE_EMAIL_TYPE -> "email"//邮箱
            else -> "qq"
        }
        mUserPresenter?.apply { this.updateUserInfo(requestCode, mBinding?.edtInfo?.text.toString()) }
    }

    override fun onSuccess(msg: String) {
        // The new value is stored under showViewTag, whatever type the toolbar click supplied.
        LoginManager.updateUserInfo(showViewTag, mBinding?.edtInfo?.text.toString())
        if(mSuccessDrawable != null) {
            ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        } else {
            ToastUtils.showToast(msg)
        }
        Global.instance.currentActivity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only after the base class has finished its own teardown.
        mUserPresenter?.onDestory()
    }


}
