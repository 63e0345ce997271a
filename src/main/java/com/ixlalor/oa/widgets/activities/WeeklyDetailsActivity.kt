/*
 * Shows one weekly project report read-only. onCreate takes the report id from the intent's "data"
 * extra, then initView builds the attachment list, adapter and presenter, and initEvent asks the
 * presenter for that report. The result comes back through the IAddProjectWeeklyView callback
 * onProjectWeeklyDetails, which fills the text views and the attachment adapter. Tapping an
 * attachment hands it to AppendixUtils, and the presenter is released in onDestroy.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityWeeklyDetailsBinding
import com.ixlalor.oa.model.AppendixResponse
import com.ixlalor.oa.model.project.ProjectWeeklyDetail
import com.ixlalor.oa.presenter.project.AddProjectWeeklyPresenter
import com.ixlalor.oa.presenter.project.IAddProjectWeeklyView
import com.ixlalor.oa.widgets.adapter.RemoteAppendixAdapter
import com.ixlalor.oa.widgets.utils.AppendixUtils

class WeeklyDetailsActivity : BaseActivity(), IAddProjectWeeklyView {

    private var mBinding: ActivityWeeklyDetailsBinding? = null
    private var mPresenter: AddProjectWeeklyPresenter? = null
    private var mAppendixAdapter: RemoteAppendixAdapter? = null

    /**
     * Stays null when the intent carries no "data" extra, and then no details request is ever
     * made, so the screen keeps the layout's defaults.
     */
    private var mWeeklyId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mBinding = this.bindContentView(R.layout.activity_weekly_details)
        val intent = this.intent
        if (intent != null) {
            this.mWeeklyId = intent.getStringExtra("data")
        }
        // initView must run first: initEvent sets the listener on the adapter and calls the
        // presenter that initView creates, and in the other order both safe calls would quietly do
        // nothing.
        this.initView()
        this.initEvent()
    }

    override fun initView() {
        this.setToolbarTitle(this.getString(R.string.weekly_details_title))
        this.mAppendixAdapter = RemoteAppendixAdapter()
        this.mBinding?.lstAnnexs?.isFocusable = false
        this.mBinding?.lstAnnexs?.isNestedScrollingEnabled = false
        this.mBinding?.lstAnnexs?.setHasFixedSize(true)
        this.mBinding?.lstAnnexs?.layoutManager = LinearLayoutManager(this)
        this.mBinding?.lstAnnexs?.adapter = this.mAppendixAdapter
        this.mPresenter = AddProjectWeeklyPresenter(this)
    }

    override fun initEvent() {
        this.mAppendixAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                // The safe cast gives null for an item that is not an AppendixResponse, and that
                // null is passed to openAppendix unchanged.
                val appendixResponse: AppendixResponse? = adapter.getItem(i) as? AppendixResponse
                AppendixUtils.openAppendix(this@WeeklyDetailsActivity, appendixResponse)
            }
        }
        if (this.mWeeklyId != null) {
            // The !! cannot throw here, because the same field was checked for null just above on
            // the same thread.
            this.mPresenter?.getProjectWeeklyDetails(this.mWeeklyId!!)
        }
    }

    /**
     * A null report changes nothing. Name and the plan and done fields are always overwritten,
     * even with null, while the undone text, remarks and attachment list keep their current
     * content when the report has null for them.
     */
    override fun onProjectWeeklyDetails(data: ProjectWeeklyDetail?) {
        if (data != null) {
            this.mBinding?.tvProjectName?.text = data.projectName
            this.mBinding?.tvWeekPlan?.text = data.planOfWeek
            this.mBinding?.tvWeekDone?.text = data.doneOfWeek
            this.mBinding?.tvNextWeekPlan?.text = data.planOfNextWeek
            val undoneOfWeek = data.undoneOfWeek
            if (undoneOfWeek != null) {
                this.mBinding?.tvWeekUndone?.text = undoneOfWeek
            }
            val remark = data.remarks
            if (remark != null) {
                this.mBinding?.tvRemark?.text = remark
            }
            val appendixList = data.appendix
            if (appendixList != null) {
                this.mAppendixAdapter?.setNewData(appendixList)
            }
        }
    }

    /**
     * This screen only displays a report, so the add-result callback required by the shared view
     * interface does nothing.
     */
    override fun onAddWeeklyResult(msg: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter once the activity is torn down; the call keeps the presenter's
        // own spelling.
        this.mPresenter?.onDestory()
    }
}
