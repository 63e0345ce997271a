/*
 * Shows one staff member's performance score record, passed in the launching intent, and lets the
 * reviewer either change the score or refuse the appeal. initView reads the record, fills the
 * header views, loads the avatar and asks the details presenter for the appeal, whose content
 * arrives in onSuccess(AppealModel). The modify button submits a new score through the appeal
 * presenter, and onSuccess(String) then closes the screen. The refuse button opens
 * AppealCommitActivity under request 101, and onActivityResult closes this screen when that
 * returns OK. Both outcomes report RESULT_OK to the opener.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import com.bumptech.glide.Glide
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityPerformaceAppealProcessBinding
import com.ixlalor.oa.model.performance.AppealModel
import com.ixlalor.oa.model.performance.PerformanceScoreList
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.presenter.performance.AppealDetailsPresenter
import com.ixlalor.oa.presenter.performance.IAppealDetailView
import com.ixlalor.oa.presenter.performance.IAppealView
import com.ixlalor.oa.presenter.performance.PerformanceAppealPresenter
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.views.CustomDialog

class PerformanceAppealProcessActivity : BaseActivity(),IAppealView, IAppealDetailView {
    private var mBinding: ActivityPerformaceAppealProcessBinding? = null
    var mAppealPresenter: PerformanceAppealPresenter? = null
    private var mAppealDetails: AppealDetailsPresenter? = null
    var mScoredInfo: PerformanceScoreList.PerformanceScoreInfo? = null
    var mInputScoreEdit: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_performace_appeal_process)
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarBGColor(R.color.app_primary_color5, R.color.app_primary_color1)
        mAppealPresenter = PerformanceAppealPresenter(this)
        mAppealDetails = AppealDetailsPresenter(this)

        // The cast is to a nullable type, so a missing extra gives null and the whole run block is
        // skipped; an extra of another type would throw instead.
        mScoredInfo = intent.getSerializableExtra("data") as PerformanceScoreList.PerformanceScoreInfo?

        mScoredInfo?.run {
            setToolbarTitle(ruleName)
            mBinding?.tvUserName?.text = staffName
            mBinding?.tvDepartment?.text = deptName
            mBinding?.tvStaffLevel?.text = stationName
            mBinding?.tvScoreValue?.text = score.toString()
            mBinding?.tvAssessmentId?.text = String.format(getString(R.string.assessment_score_dt), assessmentDate)

            // The avatar path is appended directly to the scheme and BASE_URL, so it must carry
            // its own leading separator if the base lacks one.
            val userAvatar = "http://${RetrofitHelper.BASE_URL}$avatar"
            Glide.with(this@PerformanceAppealProcessActivity)
                .load(userAvatar)
                .override(160, 160)
                .placeholder(R.drawable.user_avatar)
                .dontAnimate()
                .into(mBinding?.imgUserAvatar)

            // The appeal text is requested only when a record was supplied.
            mAppealDetails?.getAppealDetails(id)
        }
    }

    override fun initEvent() {
        mBinding?.btnModify?.setOnClickListener {
            // The score input is kept in a field so that the confirm lambda reads whatever text is
            // in the box at click time.
            val view = layoutInflater.inflate(R.layout.score_input_layout, null, false)
            mInputScoreEdit = view.findViewById(R.id.edtInputScore)
            CustomDialog.Builder(this)
                .setTitle(getString(R.string.appeal_dialog_score_modify_title), 3, resources.getColor(R.color.propmt_txt_color))
                .setCustomContentView(view)
                .setConfirmButton(getString(R.string.global_submit)) { dialog, _ ->
                    dialog.dismiss()
                    // Nothing is sent when the record has no id; the typed score goes to the
                    // presenter as raw text.
                    mScoredInfo?.id?.let { mAppealPresenter?.onUpdateAppealInfo(it, mInputScoreEdit?.text.toString()) }
                }
                .create()
                .show()
        }

        mBinding?.btnRefuse?.setOnClickListener {
            val intent = Intent(this, AppealCommitActivity::class.java)
            // Only the record id is forwarded, with page type 16; the request code 101 is what
            // onActivityResult matches on.
            intent.putExtra("data", mScoredInfo?.id)
            intent.putExtra("page_type", 16)
            startActivityForResult(intent, 101)
        }
    }

    override fun onSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        SystemClock.sleep(500L)
        setResult(Activity.RESULT_OK)
        this.finish()
    }

    override fun onSuccess(data: AppealModel) {
        // An empty appeal hides the remark field rather than showing it blank.
        if (data.appealContent.isNotEmpty()) {
            mBinding?.edtRemark?.text = data.appealContent
        } else {
            mBinding?.edtRemark?.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 101 matches the request started by the refuse button, so a successful refusal closes
        // this screen as well and reports RESULT_OK to the opener.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            this.finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the appeal presenter is released here.
        mAppealPresenter?.onDestory()
    }
}
