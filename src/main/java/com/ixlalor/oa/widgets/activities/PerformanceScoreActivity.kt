/*
 * Shows assessment scores in a tabbed pager of score fragments, each built with its own
 * PerformanceRequestInfo, and lets the user narrow them through a slide-in filter panel. Intent
 * extras pick the starting tab and seed the start date, and FilterRulePresenter loads the rule and
 * number choices, which come back through onFilterRules into two spinners. Spinner, date and
 * department choices are kept in activity fields, filled by listeners and by onActivityResult from
 * the calendar and receiver screens, and reach the fragments only when Confirm or Reset is tapped.
 * The panel is inflated once on the first filter tap and kept for the activity's lifetime.
 */
package com.ixlalor.oa.widgets.activities

import android.animation.Animator
import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityPerformanceScoreBinding
import com.ixlalor.oa.databinding.DialogScoreFilterBinding
import com.ixlalor.oa.manager.AppPermissionManager
import com.ixlalor.oa.model.KeyPair
import com.ixlalor.oa.model.org.DepartmentInfo
import com.ixlalor.oa.model.performance.PerformanceRequestInfo
import com.ixlalor.oa.model.performance.RuleInfo
import com.ixlalor.oa.presenter.performance.FilterRulePresenter
import com.ixlalor.oa.presenter.performance.IPerformanceFilterView
import com.ixlalor.oa.widgets.fragments.BaseFragment
import com.ixlalor.oa.widgets.fragments.PerformanceScoreFragment
import com.ixlalor.oa.widgets.views.nicespinner.SpinnerTextFormatter
import java.io.Serializable

class PerformanceScoreActivity : BaseActivity(), IPerformanceFilterView {

    private var mBinding: ActivityPerformanceScoreBinding? = null
    /**
     * Page fragments in tab order; the pager count comes from this list, and an index here matches
     * the same index in mTitles and the tab numbers chosen from mType and mState.
     */
    private val mFragments = ArrayList<BaseFragment>()
    private val mTitles = ArrayList<String>()
    /**
     * Raw "page_type" and "state" intent extras; only the string values "0" and "1" are compared
     * when choosing the first tab.
     */
    var mType: String? = null
    var mState: String? = null

    private var mPresenter: FilterRulePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_performance_score) as ActivityPerformanceScoreBinding?
        initView()
        initEvent()
    }

    // the filter panel is inflated into the modal window layout
    override fun showModelWindow(): Boolean {
        return true
    }

    override fun initView() {
        setToolbarTitle(R.string.assessment_score)
        setToolbarBGColor(R.color.app_primary_color5, R.color.app_primary_color1)
        // Read before the fragments are built because the "datetime" extra becomes the minTime of
        // the fourth tab and also pre-fills the filter's start date until Reset or a calendar
        // result replaces it.
        intent?.let {
            mType = it.getStringExtra("page_type")
            mState = it.getStringExtra("state")
            mStartDT = it.getStringExtra("datetime")
        }

        val tabs = resources.getStringArray(R.array.assessment_tab_titles)
        mTitles.addAll(tabs)
        // Tab 0 has type and state null, tab 1 type 0 and state 0, tab 2 type 0 and state 1; a new
        // request object is built for each tab instead of changing one already passed to
        // newInstance.
        var mReq = PerformanceRequestInfo()
        mReq.type = null
        mReq.state = null

        mFragments.add(PerformanceScoreFragment.newInstance(mReq))
        mReq = PerformanceRequestInfo()
        mReq.type = 0
        mReq.state = 0
        mFragments.add(PerformanceScoreFragment.newInstance(mReq))
        mReq = PerformanceRequestInfo()
        mReq.type = 0
        mReq.state = 1
        mFragments.add(PerformanceScoreFragment.newInstance(mReq))

        // The fourth tab exists only with this permission, so the list holds three or four
        // fragments, while mTitles holds every title in the array.
        if (AppPermissionManager.instance.hasPublishAnnoucePermission("achieve:achieveAssessmentScoreConfirm:handle")) {
            mReq = PerformanceRequestInfo()
            mReq.type = 1
            mReq.state = null
            mReq.minTime = mStartDT
            mFragments.add(PerformanceScoreFragment.newInstance(mReq))
        }


        mBinding?.viewPager?.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return mTitles[position]
            }

            // Left empty, so the base adapter's removal of the page fragment is skipped and pages
            // that scroll out of range keep their fragment attached.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }
        }
        mBinding?.viewPager?.offscreenPageLimit = 1
        mBinding?.tabHeaders?.setupWithViewPager(mBinding?.viewPager)

        // Created before any filter tap, since the filter button calls getFilteRuleInfo and the
        // answer returns through onFilterRules.
        mPresenter = FilterRulePresenter(this)
        try {
            // Type "1" selects index 3; otherwise state "0" selects 1 and any other non-null state
            // selects 2; with a null type the pager stays on tab 0.
            mType?.let {
                if (it == "1") {
                    mBinding?.viewPager?.currentItem = 3
                } else {
                    mState?.let {
                        if (it == "0") {
                            mBinding?.viewPager?.currentItem = 1
                        } else {
                            mBinding?.viewPager?.currentItem = 2
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun initEvent() {
        setToolbarRightTxt(R.string.score_confirm, View.OnClickListener {
            startActivity(Intent(this@PerformanceScoreActivity, PerformanceConfirmActivity::class.java))
        })

        mBinding?.imgFilter?.setOnClickListener {
            // The panel and all its listeners are set up on the first tap only; later taps reuse
            // the same binding.
            if (mScoreFilterBinding == null) {
                initScoreFilter()
            }

            mModelWindowLayout?.visibility = View.VISIBLE
            // The appeal filter only applies to the first and the fourth tab
            if (mBinding?.viewPager?.currentItem == 3 || mBinding?.viewPager?.currentItem == 0) {
                mScoreFilterBinding?.spnerAppealSelect?.visibility = View.VISIBLE
                mScoreFilterBinding?.tvAppealName?.visibility = View.VISIBLE
            } else {
                // Clearing mAppealState and putting the spinner back on index 0 stops a hidden
                // appeal choice from being sent on Confirm while tab 1 or 2 is showing.
                mAppealState = null
                if (mScoreFilterBinding?.spnerAppealSelect != null && mScoreFilterBinding!!.spnerAppealSelect.selectedItem !== null) {
                    mScoreFilterBinding!!.spnerAppealSelect.setSelectedIndex(0)
                }
                mScoreFilterBinding?.spnerAppealSelect?.visibility = View.GONE
                mScoreFilterBinding?.tvAppealName?.visibility = View.GONE
            }

            mScoreFilterBinding?.root?.startAnimation(AnimationUtils.loadAnimation(this@PerformanceScoreActivity, R.anim.right_in_anim))
            AnimatorInflater.loadAnimator(this@PerformanceScoreActivity,
                    R.animator.background_show_anim).also { it.setTarget(mModelWindowLayout) }.start()

            // Rules are requested again on each opening until a response carries at least one
            // entry, because onFilterRules leaves mHasFilterData false for an empty result.
            if (!mHasFilterData) {
                mPresenter?.getFilteRuleInfo()
            }
        }
        // A tap on the modal layout itself closes the panel.
        mModelWindowLayout?.setOnClickListener { closeModelWindow() }

        // Repeats the tab choice made in initView, but here a state other than "0" or "1" leaves
        // the current tab unchanged.
        when (mType) {
            "0" -> {
                mState?.let {
                    if (it == "0") {
                        mBinding?.viewPager?.currentItem = 1
                    } else if (it == "1") {
                        mBinding?.viewPager?.currentItem = 2
                    }
                }
            }
            "1" -> {
                mBinding?.viewPager?.currentItem = 3
            }
        }
    }

    /**
     * Current filter choices, where null means no filter for that field; they persist between
     * openings of the panel and are read on Confirm.
     */
    var mRuleName: KeyPair? = null
    var mGridNum: KeyPair? = null
    var mAppealState: KeyPair? = null
    var mStartDT: String? = null
    var mEndDT: String? = null
    var mReceiverIds: String? = null
    private var mScoreFilterBinding: DialogScoreFilterBinding? = null
    private var mHasFilterData = false
    private var mOrgStructInfo: ArrayList<DepartmentInfo>? = null

    private fun initScoreFilter() {
        mScoreFilterBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_score_filter, mModelWindowLayout, true)
        // Every spinner shows a KeyPair by its value text.
        val textFormatter = SpinnerTextFormatter<KeyPair> { SpannableString(it.value) }
        mScoreFilterBinding?.spnerScoreGridSelect?.setSpinnerTextFormatter(textFormatter)
        mScoreFilterBinding?.spnerScoreGridSelect?.setSelectedTextFormatter(textFormatter)
        mScoreFilterBinding?.spnerScoreRuleSelect?.setSpinnerTextFormatter(textFormatter)
        mScoreFilterBinding?.spnerScoreRuleSelect?.setSelectedTextFormatter(textFormatter)
        mScoreFilterBinding?.spnerAppealSelect?.setSpinnerTextFormatter(textFormatter)
        mScoreFilterBinding?.spnerAppealSelect?.setSelectedTextFormatter(textFormatter)

        val appealState = resources.getStringArray(R.array.appeal_state)
        // Appeal entries get keys from "1" upward by position, so the first array entry is "1" and
        // the third is "3".
        val appealStateList = appealState.mapIndexed { index, s ->
            KeyPair().apply {
                key = (index + 1).toString()
                value = s
            }
        }
        mScoreFilterBinding?.spnerAppealSelect?.attachDataSource(appealStateList)

        // Both rule spinners map the "-1" placeholder added in onFilterRules back to null, so an
        // untouched spinner sends no key.
        mScoreFilterBinding?.spnerScoreGridSelect?.setOnSpinnerItemSelectedListener { _, _, _, _ ->
            val grid = mScoreFilterBinding?.spnerScoreGridSelect?.selectedItem as KeyPair
            mRuleName = if (grid.key == "-1") {
                null
            } else {
                grid
            }
        }
        mScoreFilterBinding?.spnerScoreRuleSelect?.setOnSpinnerItemSelectedListener { _, _, _, _ ->
            val rule = mScoreFilterBinding?.spnerScoreRuleSelect?.selectedItem as KeyPair
            mGridNum = if (rule.key == "-1") {
                null
            } else {
                rule
            }
        }
        mScoreFilterBinding?.spnerAppealSelect?.setOnSpinnerItemSelectedListener { _, _, _, _ ->
            val rule = mScoreFilterBinding?.spnerAppealSelect?.selectedItem as KeyPair
            // Index 0 of the appeal list has key "1", so picking the first entry clears the appeal
            // filter.
            mAppealState = if (rule.key == "1") {
                null
            } else {
                rule
            }
        }
        // Clears every choice and label, puts each spinner back on index 0, and reloads every
        // fragment at once with an all-null request without closing the panel.
        mScoreFilterBinding?.btnReset?.setOnClickListener {
            mRuleName = null
            mGridNum = null
            mAppealState = null
            if (mScoreFilterBinding?.spnerScoreGridSelect != null && mScoreFilterBinding!!.spnerScoreGridSelect.selectedItem !== null) {
                mScoreFilterBinding!!.spnerScoreGridSelect.setSelectedIndex(0)
            }
            if (mScoreFilterBinding?.spnerScoreRuleSelect != null && mScoreFilterBinding!!.spnerScoreRuleSelect.selectedItem !== null) {
                mScoreFilterBinding!!.spnerScoreRuleSelect.setSelectedIndex(0)
            }
            if (mScoreFilterBinding?.spnerAppealSelect != null && mScoreFilterBinding!!.spnerAppealSelect.selectedItem !== null) {
                mScoreFilterBinding!!.spnerAppealSelect.setSelectedIndex(0)
            }
            mScoreFilterBinding?.tvEndDTSelect?.text = getString(R.string.global_select)
            mEndDT = null
            mScoreFilterBinding?.tvStartDTSelect?.text = getString(R.string.global_select)
            mStartDT = null
            mScoreFilterBinding?.tvDepartmentSelect?.text = getString(R.string.global_select)
            mReceiverIds = null
            val mReq = PerformanceRequestInfo()
            mReq.minTime = null
            mReq.maxTime = null
            mReq.ruleNameId = null
            mReq.deptIds = null
            mReq.ruleNumberId = null
            mReq.appealState = null

            for (fragment in mFragments) {
                (fragment as? PerformanceScoreFragment)?.RefreshData(mReq)
            }
        }
        // Every fragment receives the same key and date strings, so one filter applies to all tabs
        // at once.
        mScoreFilterBinding?.btnConfirm?.setOnClickListener {
            for (fragment in mFragments) {
                (fragment as? PerformanceScoreFragment)?.let {
                    it.onDialogConfirm(mRuleName?.key, mReceiverIds, mGridNum?.key, mAppealState?.key, mStartDT, mEndDT)
                }
            }
            closeModelWindow()
        }
        mScoreFilterBinding?.layoutDepartment?.setOnClickListener {
            val intent = Intent(this@PerformanceScoreActivity, ReceiverActivity::class.java)
            intent.putExtra("title", getString(R.string.department_select))
            // 258 serves both as the page_type extra and as the request code handled in
            // onActivityResult; the previous tree with its selected flags is sent along when one
            // exists.
            intent.putExtra("page_type", 258)
            if (mOrgStructInfo != null) {
                intent.putExtra("data", mOrgStructInfo!! as Serializable)
            }
            startActivityForResult(intent, 258)
        }
        mScoreFilterBinding?.layoutStartDT?.setOnClickListener {
            val intent = Intent(this@PerformanceScoreActivity, CalendarViewActivity::class.java)
            // Request codes 1001 and 1002 tell start and end date results apart; both return a
            // string under "data".
            startActivityForResult(intent, 1001)
        }
        mScoreFilterBinding?.layoutEndDT?.setOnClickListener {
            val intent = Intent(this@PerformanceScoreActivity, CalendarViewActivity::class.java)
            startActivityForResult(intent, 1002)
        }
    }

    /**
     * The modal layout goes GONE only when the background animator ends, so it stays VISIBLE while
     * the slide-out runs and onBackPressed still treats the panel as open.
     */
    private fun closeModelWindow() {
        mScoreFilterBinding?.root?.startAnimation(AnimationUtils.loadAnimation(this@PerformanceScoreActivity, R.anim.right_out_anim))
        AnimatorInflater.loadAnimator(this@PerformanceScoreActivity,
                R.animator.background_hide_anim).also {
            it.setTarget(mModelWindowLayout)
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    mModelWindowLayout?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }.start()
    }

    override fun onFilterRules(data: RuleInfo) {
        // A response with both lists empty still gets the placeholder, leaving each spinner with a
        // single "-1" entry.
        if (data.ruleName.size > 0 || data.ruleNumber.size > 0) {
            mHasFilterData = true
        }
        // The placeholder sits at index 0 so the setSelectedIndex(0) calls in Reset and the filter
        // button land on it.
        data.ruleNumber.add(0, KeyPair().apply {
            key = "-1"
            value = "请选择"
        })
        mScoreFilterBinding?.spnerScoreGridSelect?.attachDataSource(data.ruleNumber)
        data.ruleName.add(0, KeyPair().apply {
            key = "-1"
            value = "请选择"
        })
        mScoreFilterBinding?.spnerScoreRuleSelect?.attachDataSource(data.ruleName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result changes nothing, including the date and department labels.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Codes 210 and 272 make every fragment reload with a null request.
            210, 272 -> {
                for (fragment in mFragments) {
                    (fragment as? PerformanceScoreFragment)?.RefreshData(null)
                }
            }
            1001 -> {
                // A missing date string clears the start value and restores the placeholder label.
                mStartDT = data?.getStringExtra("data")
                if (mStartDT == null) {
                    mScoreFilterBinding?.tvStartDTSelect?.text = getString(R.string.global_select)
                } else {
                    mScoreFilterBinding?.tvStartDTSelect?.text = mStartDT
                }
            }
            1002 -> {
                mEndDT = data?.getStringExtra("data")
                if (mEndDT == null) {
                    mScoreFilterBinding?.tvEndDTSelect?.text = getString(R.string.global_select)
                } else {
                    mScoreFilterBinding?.tvEndDTSelect?.text = mEndDT
                }
            }
            258 -> {
                data?.let {
                    var departmentsName = ""
                    // The returned tree replaces mOrgStructInfo and is sent again on the next
                    // department tap; mTmpReceiverIds is emptied first because
                    // readAllNameFromOrgStuct appends to it.
                    mOrgStructInfo = it.getSerializableExtra("data") as ArrayList<DepartmentInfo>?
                    mOrgStructInfo?.let {
                        mTmpReceiverIds = ""
                        departmentsName = readAllNameFromOrgStuct(it)
                        if (departmentsName.isNotEmpty()) {
                            // Drop the trailing separators
                            departmentsName = departmentsName.removeRange(departmentsName.lastIndexOf(";")..departmentsName.length - 1)
                            // Names and ids are appended in pairs, so the id string is non-empty
                            // whenever the name string is; for example "A;B;" and "3,7," become
                            // "A;B" and "3,7".
                            mTmpReceiverIds = mTmpReceiverIds.removeRange(mTmpReceiverIds.lastIndexOf(",")..mTmpReceiverIds.length - 1)
                        }
                    }
                    if (departmentsName.isNotEmpty()) {
                        mScoreFilterBinding?.tvDepartmentSelect?.text = departmentsName
                        mReceiverIds = mTmpReceiverIds
                    } else {
                        mScoreFilterBinding?.tvDepartmentSelect?.text = getString(R.string.global_select)
                        // With no department selected the ids become an empty string here, while
                        // Reset sets them to null.
                        mReceiverIds = ""
                    }
                }
            }
        }
    }

    private var mTmpReceiverIds = ""
    /**
     * Walks the tree depth first: a selected node adds its name with ";" and its id with "," and
     * its children are not visited, while an unselected node adds only what its selected
     * descendants add. Names come back as the return value and ids pile up in mTmpReceiverIds.
     */
    private fun readAllNameFromOrgStuct(data: ArrayList<DepartmentInfo>): String {
        var result = ""
        data.forEach {
            if (it.selected) {
                result += "${it.name};"
                mTmpReceiverIds += "${it.id},"
            } else {
                it.children?.let { children ->
                    result += readAllNameFromOrgStuct(children)
                }
            }
        }
        return result
    }

    override fun onBackPressed() {
        // Back closes an open filter panel first and leaves the activity only when the panel is
        // hidden.
        if (mModelWindowLayout?.visibility == View.VISIBLE) {
            closeModelWindow()
            return
        }

        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter cleanup runs after the base class has finished its own teardown.
        mPresenter?.onDestory()
    }
}
