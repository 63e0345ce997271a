/*
 * Shows an appeal's content next to its rejection explanation, taken either straight from intent
 * extras or fetched through AppealDetailsPresenter. When a "state" extra is present, it is shown
 * as the rejection text, "data" is shown as the appeal text, and no presenter is created.
 * Otherwise "data" is used as the key for getAppealDetails, and onSuccess fills both fields from
 * the returned AppealModel.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityRejectReasonBinding
import com.ixlalor.oa.model.performance.AppealModel
import com.ixlalor.oa.presenter.performance.AppealDetailsPresenter
import com.ixlalor.oa.presenter.performance.IAppealDetailView

class RejectReasonActivity : BaseActivity() , IAppealDetailView {
    var binding: ActivityRejectReasonBinding? = null
    private  var mPresenter: AppealDetailsPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding =  bindContentView(R.layout.activity_reject_reason) as ActivityRejectReasonBinding?

        setToolbarTitle(getString(R.string.reject_title))
         var datayte = intent.getStringExtra("state")
        if (datayte != null){
            binding?.tvAppealContent?.setText(intent.getStringExtra("data"))
            binding?.tvRejectContent?.setText(intent.getStringExtra("state"))
        }
        if (datayte== null){
            // The presenter is created before initView runs, since initView only requests details
            // when a presenter exists.
            mPresenter = AppealDetailsPresenter(this)
        }
        initView()
    }


    override fun initView() {
        mPresenter?.apply {
            val key = intent.getStringExtra("data")
         // A missing "data" key leaves the apply block, so no request is sent and both fields stay
         // empty.
         this.getAppealDetails(key ?: return@apply)
        }
    }

    override fun initEvent() {
    }

    override fun onSuccess(data: AppealModel) {
        binding?.tvAppealContent?.setText(data.appealContent)
        binding?.tvRejectContent?.setText(data.rejectExplain)
    }


}
