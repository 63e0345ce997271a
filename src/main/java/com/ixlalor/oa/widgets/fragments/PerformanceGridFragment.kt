/*
 * Fills a form fragment from a PerformanceDeatails passed under the "data" argument: two header
 * texts, an appeal label whose text, style and click target depend on the record's state, and a
 * list of rule details shown through QuestionScoredAdapter. In state 0 the label opens
 * AppealCommitActivity with request code 32, and a RESULT_OK reply makes onActivityResult move the
 * record to state 2 and restyle the label. In state 4 it opens RejectReasonActivity instead.
 */
package com.ixlalor.oa.widgets.fragments

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentPerformanceGridBinding
import com.ixlalor.oa.model.performance.PerformanceDeatails
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.activities.AppealCommitActivity
import com.ixlalor.oa.widgets.activities.RejectReasonActivity
import com.ixlalor.oa.widgets.adapter.QuestionScoredAdapter

/**
 * 绩效考核表单
 */
class PerformanceGridFragment : BaseFragment() {

    private var mBinding: FragmentPerformanceGridBinding? = null
    private var mData: PerformanceDeatails? = null

    /**
     * The binding is inflated before initView runs, because initView writes every header, label
     * and list setting into it.
     */
    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater, R.layout.fragment_performance_grid)
        initView()
    }

    private fun initView() {
        val bundle = arguments
        if (bundle != null) {
            mData = bundle["data"] as PerformanceDeatails
            if (mData != null) {
                mBinding?.tvGridHeader?.text = mData?.ruleName
                mBinding?.tvHeaderTitle?.text = mData?.ruleScore
                // These three calls reset the label to plain text, with no background and no
                // handler, before the state switch; only state 0 restyles it, and only states 0
                // and 4 add a click action.
                mBinding?.tvAppeal?.setTextColor(resources.getColor(R.color.app_aide_color1))
                mBinding?.tvAppeal?.background = null
                mBinding?.tvAppeal?.setOnClickListener(null)
                when (mData?.state) {
                    0 -> {
                        mBinding?.tvAppeal?.text = getString(R.string.appeal)
                        mBinding?.tvAppeal?.setBackgroundResource(R.drawable.shape_round_rect_blue_with_border_style)
                        mBinding?.tvAppeal?.setTextColor(resources.getColor(R.color.app_primary_color4))
                        mBinding?.tvAppeal?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val intent = Intent(Global.instance.currentActivity, AppealCommitActivity::class.java)
                                intent.putExtra("data", mData?.zid)
                                // The same 32 is sent as page_type and used as the request code
                                // that onActivityResult checks for.
                                intent.putExtra("page_type", 32)
                                startActivityForResult(intent, 32)
                            }
                        })
                    }
                    2 -> mBinding?.tvAppeal?.text = "申诉中"
                    3 -> mBinding?.tvAppeal?.text = "申诉通过"
                    4 -> {
                        mBinding?.tvAppeal?.text = "已驳回"
                        mBinding?.tvAppeal?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                val intent: Intent = Intent(Global.instance.currentActivity, RejectReasonActivity::class.java)
                                intent.putExtra("data", mData?.appealContent)
                                // The "state" extra carries rejectExplain, not the numeric state.
                                intent.putExtra("state", mData?.rejectExplain)
                                startActivity(intent)
                            }

                        })
                    }
                }

                mBinding?.lstQuestion?.layoutManager = LinearLayoutManager(Global.instance.mApp)
                mBinding?.lstQuestion?.isFocusable = false
                mBinding?.lstQuestion?.isNestedScrollingEnabled = false
                mBinding?.lstQuestion?.setHasFixedSize(true)
                // An achieveJudgeId of "0" selects the task layout and passes true to the adapter;
                // any other value, null included, uses the question-score layout and passes false.
                val itemLayout = when (mData?.achieveJudgeId) {
                    "0" -> R.layout.item_task_performance_layout
                    else -> R.layout.item_question_score
                }
                mBinding?.lstQuestion?.adapter = QuestionScoredAdapter(itemLayout, (mData?.achieveJudgeId.equals("0")), mData?.ruleDetails)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful reply to request 32 applies; the record and label take the state 2
        // look, and removing the handler stops a second appeal from being launched here.
        if (resultCode == Activity.RESULT_OK && requestCode == 32) {
            mData?.state = 2
            mBinding?.tvAppeal?.text = "申诉中"
            mBinding?.tvAppeal?.setTextColor(resources.getColor(R.color.app_aide_color1))
            mBinding?.tvAppeal?.background = null
            mBinding?.tvAppeal?.setOnClickListener(null)
        }
    }
}
