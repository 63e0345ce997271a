/*
 * Hosts one edit form chosen by the "page_type" extra: a password fragment, or a contact fragment
 * for QQ, phone, WeChat or email. The fragment reports through hasContent whether it holds input,
 * which switches the toolbar save text on or off. A save click is then forwarded to the fragment
 * through IFragmentEvent along with the page type.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityInfoupdateBinding
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.widgets.commons.PWD_UPDATE_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_EMAIL_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_PHONE_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_QQ_TYPE
import com.ixlalor.oa.widgets.commons.UPDATE_WECHAT_TYPE
import com.ixlalor.oa.widgets.fragments.BaseFragment
import com.ixlalor.oa.widgets.fragments.IFragmentEvent
import com.ixlalor.oa.widgets.fragments.UpdateContactFragment
import com.ixlalor.oa.widgets.fragments.UpdatePwdFragment

/**
 * 信息更新Activity
 */
class InfoUpdateActivity : BaseActivity(), BaseFragment.TextChangedListener {

    private var mBinding: ActivityInfoupdateBinding? = null

    /**
     * 信息更新页面类型
     * 1,修改密码
     * 2,修改QQ号
     * 3,修改手机号
     * 4,修改微信账号
     * 5,修改邮箱
     */
    private var updateType = -1

    /**
     * Resolved from frameContent on the first save click and reused afterwards. It stays null, and
     * is looked up again on the next click, while the fragment there does not implement
     * IFragmentEvent.
     */
    private var mCurrntFragment : IFragmentEvent? = null

    private val fm = supportFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_infoupdate) as ActivityInfoupdateBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        // 初始设置右边按钮文字颜色
        setToolbarRightTxtColor(R.color.sub_title_txt_color)
        val intent = intent
        if (intent != null) {
            // Becomes -1 when the extra is missing, which falls to the else branch below.
            updateType = intent.getIntExtra("page_type",-1)
            val fragmentTransaction = fm.beginTransaction()
            when (updateType){
                PWD_UPDATE_TYPE -> {
                    setToolbarTitle(R.string.person_ct_update_pwd_txt)
                    fragmentTransaction.replace(R.id.frameContent, UpdatePwdFragment.newInstance(this@InfoUpdateActivity))
                }
                UPDATE_QQ_TYPE -> {
                    setToolbarTitle(R.string.update_qq_account)
                    fragmentTransaction.replace(R.id.frameContent, UpdateContactFragment.newInstance(UPDATE_QQ_TYPE,this))
                }
                UPDATE_PHONE_TYPE -> {
                    setToolbarTitle(R.string.update_phone_num)
                    fragmentTransaction.replace(R.id.frameContent, UpdateContactFragment.newInstance(UPDATE_PHONE_TYPE,this))
                }
                UPDATE_WECHAT_TYPE -> {
                    setToolbarTitle(R.string.update_wechat_accont)
                    fragmentTransaction.replace(R.id.frameContent, UpdateContactFragment.newInstance(UPDATE_WECHAT_TYPE,this))
                }
                UPDATE_EMAIL_TYPE -> {
                    setToolbarTitle(R.string.update_email_account)
                    fragmentTransaction.replace(R.id.frameContent, UpdateContactFragment.newInstance(UPDATE_EMAIL_TYPE,this))
                }
                else -> {
                    LogUtil.d("未知标识")
                }
            }
            // The transaction is committed synchronously, so the fragment sits in frameContent as
            // soon as initView returns. For an unknown type, the empty transaction commits with no
            // fragment, and a save click then has nothing to forward to.
            fragmentTransaction.commitNowAllowingStateLoss()
        }
    }

    override fun initEvent() {
        // The save text starts with no click listener, and hasContent(true) attaches
        // mRightClickListener.
        setToolbarRightTxt(R.string.global_save, null)
    }

    /**
     * 监听Fragment内容修改
     */
    override fun hasContent(has: Boolean){
        // true gives the active colour and the save listener, while false greys the text and
        // removes the listener. Saving is therefore possible only while the fragment reports
        // content.
        if (has) {
            setToolbarRightTxtColor(R.color.nav_btn_txt_color)
            setToolbarRightEvent(mRightClickListener)
        } else {
            setToolbarRightTxtColor(R.color.sub_title_txt_color)
            setToolbarRightEvent(null)
        }
    }


    private val mRightClickListener = View.OnClickListener {

        if (mCurrntFragment == null) {
            mCurrntFragment = if (fm.findFragmentById(R.id.frameContent) is IFragmentEvent) fm.findFragmentById(R.id.frameContent) as IFragmentEvent else null
        }

        // Passes updateType so the fragment receives the page type with the click; for example, a
        // QQ form receives UPDATE_QQ_TYPE.
        mCurrntFragment?.onToolbarRightTxtClick(updateType)
    }
}
