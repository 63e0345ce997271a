/*
 * Collects a remark and submits it either as a rejection of an appeal or as a new appeal, for the
 * record whose key arrives as the "data" extra. A page_type of 16 selects rejection mode, which
 * changes the title, tips and hint; any other value selects appeal mode. The toolbar's submit
 * button stays grey and inert until the remark has text. Its listener then hands the key and
 * remark to PerformanceAppealPresenter, and onSuccess closes the screen.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityAppealCommitBinding
import com.ixlalor.oa.presenter.performance.IAppealView
import com.ixlalor.oa.presenter.performance.PerformanceAppealPresenter
import com.ixlalor.oa.utils.ToastUtils

class AppealCommitActivity : BaseActivity(), IAppealView {

    private var mBinding: ActivityAppealCommitBinding? = null
    private var mPrimaryKey: String? = null

    /** 16：拒绝申诉，其他：申诉 */
    private var mPageType: Int = 16
    private var mAppealPresenter: PerformanceAppealPresenter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_appeal_commit) as ActivityAppealCommitBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        mPrimaryKey = intent.getStringExtra("data")
        // A missing page_type keeps the default 16, so the screen opens in rejection mode.
        mPageType = intent.getIntExtra("page_type", mPageType)//16：拒绝申诉
        if (mPageType == 16) {
            val title = getString(R.string.appeal_refuse_activity_title)
            setToolbarTitle(title)
            mBinding?.tvTips?.text = getString(R.string.appeal_refuse_tips)
            mBinding?.edtRefuseRemark?.hint = getString(R.string.fill_refuse_remark)
        } else {
            val title = getString(R.string.appeal)
            setToolbarTitle(title)
            mBinding?.tvTips?.text = getString(R.string.appeal_req_tips)
            mBinding?.edtRefuseRemark?.hint = getString(R.string.fill_appeal_remark)
        }

        // Submit is active only while the remark is non-empty. Typing sets the enabled colour and
        // attaches mRightClickListener; clearing the text greys the button and detaches the
        // listener.
        mBinding?.edtRefuseRemark?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotEmpty()) {
                        setToolbarRightTxtColor(R.color.nav_btn_txt_color)
                        setToolbarRightEvent(mRightClickListener)
                    } else {
                        setToolbarRightTxtColor(R.color.sub_title_txt_color)
                        setToolbarRightEvent(null)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // init presenter
        mAppealPresenter = PerformanceAppealPresenter(this)
    }

    override fun initEvent() {
        val right = getString(R.string.global_submit)
        // The submit label starts with no listener and the grey colour, so tapping it does nothing
        // until the watcher sees text.
        setToolbarRightTxt(right, null)
        setToolbarRightTxtColor(R.color.sub_title_txt_color)
    }

    /**
     * As a property initializer this runs at construction, before onCreate, so the watcher never
     * attaches a null listener.
     */
    private val mRightClickListener = View.OnClickListener {
        // Without a key, a warning toast shows and the let below is skipped, so nothing is sent.
        if (mPrimaryKey == null) {
            ToastUtils.showToastWithIcon("丢失关键字，无法提交信息", mWarningDrawable)
        }
        mPrimaryKey?.let {
            // This is the same mode switch as in initView: 16 calls onRejectAppeal and any other
            // value calls onCommitAppeal, each with the key and the remark text.
            if (mPageType == 16) {
                mAppealPresenter?.onRejectAppeal(it, mBinding?.edtRefuseRemark?.text.toString())
            } else {
                mAppealPresenter?.onCommitAppeal(it, mBinding?.edtRefuseRemark?.text.toString())
            }
        }
    }

    override fun onSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        // The activity that started this one for a result receives RESULT_OK before this screen
        // closes.
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAppealPresenter?.onDestory()
    }
}
