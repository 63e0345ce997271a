/*
 * Lets the user change their password with three fields: old, new and confirmation. A single
 * shared TextWatcher tells the listener whether all three fields have text. A toolbar click checks
 * the new password locally and then either shows a reusable prompt dialog or passes the old and
 * new passwords to UserPresenter.updateUserPwd. onFail turns codes 102 and 103 into local
 * messages, and onSuccess shows a fixed success toast and finishes the current activity.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentUpdatePwdBinding
import com.ixlalor.oa.model.user.UserInfo
import com.ixlalor.oa.presenter.user.IUserView
import com.ixlalor.oa.presenter.user.UserPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.RegExUtil
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.views.AlertDialog

/**
 * 修改密码
 */
class UpdatePwdFragment: BaseFragment(), IUserView {
    companion object {
        /**
         * @param txtChangeListener   EditText文本变化监听
         */
        @JvmStatic
        fun newInstance(txtChangeListener: BaseFragment.TextChangedListener) = UpdatePwdFragment().apply {
            this.textChangedListener = txtChangeListener
        }
    }

    private var mBinding: FragmentUpdatePwdBinding? = null
    private var textChangedListener: BaseFragment.TextChangedListener? = null
    private var mUserPresenter: UserPresenter? = null
    private var mPropmtDialog: AlertDialog? = null
    /**
     * This flag is read inside the dialog's button listener, so it always reflects the focus
     * argument of the most recent showAlertDialog call.
     */
    private var mDialogFocus = false

    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater, R.layout.fragment_update_pwd) as FragmentUpdatePwdBinding?
        initView()
    }

    private fun initView() {
        mBinding?.edtOldPwd?.addTextChangedListener(mEdtWatcher)
        mBinding?.edtNewPwd?.addTextChangedListener(mEdtWatcher)
        mBinding?.edtConfirmNewPwd?.addTextChangedListener(mEdtWatcher)
        mUserPresenter = UserPresenter(this)
    }

    override fun onUserInfo(userInfo: UserInfo) {

    }

    override fun onToolbarRightTxtClick(type: Int) {
        val strOldPwd = mBinding?.edtOldPwd?.text.toString()
        val strNewPwd = mBinding?.edtNewPwd?.text.toString()
        val strConfirmPwd = mBinding?.edtConfirmNewPwd?.text.toString()
        var tipMsg = ""
        // The length check runs first, so a short new password reports only the length error even
        // if the confirmation also differs. The old password is not checked locally.
        if(!RegExUtil.isValidValue(strNewPwd, 6)) {//密码长度不符
            tipMsg = getString(R.string.pwd_length_error)
        } else if(strNewPwd != strConfirmPwd) {//两次输入密码不符
            tipMsg = getString(R.string.pwd_not_same)
        }
        // An empty tipMsg means both checks passed.
        if(tipMsg != "") {
            showAlertDialog(false, tipMsg)
        } else {
            mUserPresenter?.apply { updateUserPwd(strOldPwd, strNewPwd) }
        }
    }

    override fun onSuccess(msg: String) {
        if(mSuccessDrawable != null) {
            // The msg argument is ignored; the toast always shows the local success string.
            ToastUtils.showToastWithIcon(getString(R.string.update_pwd_success), mSuccessDrawable)
        } else {
            ToastUtils.showToast(getString(R.string.update_pwd_success))
        }
        Global.instance.currentActivity?.finish()
    }

    override fun onFail(msg: String?, code: Int) {
        when(code) {
            // For a wrong old password, focus is true, so pressing the dialog button makes the
            // old-password field focusable again.
            102 -> {//旧密码错误
                showAlertDialog(true,getString(R.string.old_pwd_error))
            }
            103 -> {//修改失败
                // For code 103, the server message is replaced by the local failure string before
                // the base class handles it.
                super.onFail(getString(R.string.update_pwd_fail),code)
            }
            else -> {
                super.onFail(msg,code)
            }
        }
    }

    private fun showAlertDialog(focus: Boolean, msg: String) {
        // The dialog is built only once, using the current activity as its Context. Later calls
        // reuse it and change only the message and the focus flag.
        if(mPropmtDialog == null) {
            mPropmtDialog = AlertDialog.Builder(Global.instance.currentActivity as Context)
                    .setButton(getString(R.string.propmt_msg_i_known), View.OnClickListener {
                        if(mDialogFocus) {
                            mBinding?.edtOldPwd?.setFocusable(true)
                        }
                    }).create()
        }
        mDialogFocus = focus
        mPropmtDialog?.setMsg(msg)
        mPropmtDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        mUserPresenter?.onDestory()
    }

    /**
     * One watcher serves all three fields, so an edit in any field re-checks all three. The
     * listener gets true only when old, new and confirmation are all non-empty.
     */
    private val mEdtWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            textChangedListener?.apply {
                this.hasContent(mBinding?.edtNewPwd?.length()!! > 0 && mBinding?.edtConfirmNewPwd?.length()!! > 0 &&
                        mBinding?.edtOldPwd?.length()!! > 0)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }
}
