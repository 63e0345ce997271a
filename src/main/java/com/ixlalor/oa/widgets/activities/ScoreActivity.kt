/*
 * Shows one staff member's performance questionnaire as pages of question fragments and, in
 * scoring mode, collects the answers and submits them. The intent supplies the mode flag and the
 * staff record. initView fills the header from that record, builds the pager adapter and asks
 * DoScorePresenter for the questions. The questions come back through onPerformanceQuestionList
 * and are handed to the adapter. The button handlers and the page listener keep the previous, next
 * and commit buttons and the progress bar in step with the current page. Commit checks that every
 * question is answered, shows the truncated total in a confirm dialog, and sends the answers as
 * JSON through the presenter. onCommitSuccess then closes the screen with RESULT_OK.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.gson.Gson
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityScoreBinding
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.KeyPair
import com.ixlalor.oa.model.performance.PerformanceQuestionList
import com.ixlalor.oa.model.performance.PerformanceScoreList
import com.ixlalor.oa.model.performance.Question
import com.ixlalor.oa.model.performance.QuestionComplteRateKeypair
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.presenter.performance.DoScorePresenter
import com.ixlalor.oa.presenter.performance.IDoScoreView
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.QuestionFragmentPageAdapter
import com.ixlalor.oa.widgets.views.AlertDialogFragment
import com.ixlalor.oa.widgets.views.ViewPagerVerTransformAnimation
import java.math.RoundingMode
import java.text.NumberFormat

/**
 * 描述:   绩效评分活动页面
 *
 */
class ScoreActivity : BaseActivity(), IDoScoreView {

    private var mBinding: ActivityScoreBinding? = null
    /**
     * Read from the "state" extra. When false, the commit button is never wired and the page shows
     * the stored score instead.
     */
    private var mModifyScore = false   //是否是绩效评分模式
    var mItemInfo: PerformanceScoreList.PerformanceScoreInfo? = null    //当前考评人信息

    var mDoScorePresenter: DoScorePresenter? = null
    /**
     * Stays null until the presenter delivers the questions, and the commit listener does nothing
     * while it is null.
     */
    var mDataSource: List<Question>? = null //获取的评分题列表数据
    private var mFragmentQuestionAdapter: QuestionFragmentPageAdapter? = null //填充数据源的适配器
    var mPropmtDialg: AlertDialogFragment? = null   //当结束测评前的提示信息弹窗
    var mDialogPropmtMsg: TextView? = null      //提示信息对话框的提示信息
    var mDialogCommitBtn: Button? = null        //提示信息对话框的确认提交按钮
    /**
     * Holds the adapter's standard list after it has been sorted from highest to lowest in
     * onPerformanceQuestionList.
     */
    private var mScoreRule: ArrayList<Int>? = null   //当前题目的评分规则

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_score) as ActivityScoreBinding?
        mDoScorePresenter = DoScorePresenter(this)
        initView()
        initEvent()
    }

    override fun initView() {
        val title = getString(R.string.do_score_title)
        setToolbarTitle(title)
        setToolbarBGColor(R.color.app_primary_color5, R.color.app_primary_color1)
        // The field's current value, false, is the default when the extra is missing.
        mModifyScore = intent.getBooleanExtra("state", mModifyScore) //判断是否是绩效评分模式
        //获取当前列表数据
        mItemInfo = intent.getSerializableExtra("data") as PerformanceScoreList.PerformanceScoreInfo

        if (mItemInfo != null) {
            // The avatar is fetched from the API host over plain HTTP, with the login cookie
            // attached as a request header.
            val path = "http://" + RetrofitHelper.BASE_URL + mItemInfo?.avatar
            val header = LazyHeaders.Builder().addHeader("Cookie", LoginManager.mCookieValue).build()
            val url = GlideUrl(path, header)
            val request = Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.user_avatar)
                    .dontAnimate()
            request.into(mBinding?.imgUserAvatar)
            mBinding?.tvUserName?.text = mItemInfo?.staffName
            mBinding?.tvStaffLevel?.text = mItemInfo?.stationName
            mBinding?.tvDepartment?.text = mItemInfo?.deptName
            mBinding?.tvItemTitle?.text = mItemInfo?.ruleName
        }

        // True when achieveJudgeId is "0". The same test in the commit listener chooses the
        // QuestionComplteRateKeypair answer format over KeyPair.
        val judgeId = mItemInfo?.achieveJudgeId!!.equals("0")

        mFragmentQuestionAdapter = QuestionFragmentPageAdapter(supportFragmentManager, judgeId, mModifyScore)
        mBinding?.viewPager?.adapter = mFragmentQuestionAdapter
        mBinding?.viewPager?.addOnPageChangeListener(pageChangeLister)
        // Keeps one question fragment alive on each side of the current one.
        mBinding?.viewPager?.offscreenPageLimit = 1
        mBinding?.viewPager?.setPageTransformer(true, ViewPagerVerTransformAnimation())

        loadData()
    }

    override fun initEvent() {
        mBinding?.tvNext?.setOnClickListener(nextQuestion)
        mBinding?.tvPreItem?.setOnClickListener(preItemListener)
        if (mModifyScore) {
            mBinding?.tvCommit?.setOnClickListener(onCommitListener)
        }
    }

    /**
     * ViewPager页面选中事件监听
     */
    private val pageChangeLister = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Pages are counted from zero and progress from one, so selecting page 2 of 5 shows
            // progress 3 of a maximum of 5.
            mBinding?.progressbar?.progress = position + 1
            // The first page hides Previous. The last page hides Next and, in scoring mode, shows
            // Commit. Any middle page shows both arrows and hides Commit again.
            if (position == 0) {
                mBinding?.tvPreItem?.visibility = View.INVISIBLE
                mBinding?.tvNext?.visibility = View.VISIBLE
            } else if (position == mDataSource!!.size - 1) {
                mBinding?.tvNext?.visibility = View.INVISIBLE
                mBinding?.tvPreItem?.visibility = View.VISIBLE
                if (mModifyScore) {
                    mBinding?.tvCommit?.visibility = View.VISIBLE
                }
            } else {
                mBinding?.tvPreItem?.visibility = View.VISIBLE
                mBinding?.tvNext?.visibility = View.VISIBLE
                if (mModifyScore) {
                    mBinding?.tvCommit?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * 提交考评得分到服务端
     */
    private val onCommitListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (mDataSource == null) {
                return
            }
            var isCompltte = false  //是否有题目未作答
            var customScore = 0f    //累计得分
            // Decides which answer shape is built for every question and which of the two lists is
            // later serialized.
            val isCustomScore = mItemInfo?.achieveJudgeId.equals("0")
            val list1 = ArrayList<QuestionComplteRateKeypair>()   //保存作答选项的答案
            val list2 = ArrayList<KeyPair>()   //保存作答选项的答案

            // Stops at the first unanswered question. The flag then blocks submission, so a
            // partial total is never shown.
            for (question in mDataSource!!) {
                if (!question.selected) {     //只要有一个问题未答案则标记整个答案未提交
                    isCompltte = true
                    break
                }
                // Each answered question's scoreValue adds to the total, for example 30.5 + 40 +
                // 17.456 = 87.956.
                customScore += question.scoreValue
                val key = question.autoId.toString()
                if (isCustomScore) {
                    val custom = QuestionComplteRateKeypair()
                    custom.key = key
                    // Takes the first selected option in A, B, C, D order, or an empty string when
                    // none is marked. otherInt carries the actual accomplishment alongside it.
                    custom.value = if (question.achieveA.selected) question.achieveA.value else if (question.achieveB.selected) question.achieveB.value else if (question.achieveC.selected) question.achieveC.value else if (question.achieveD.selected) question.achieveD.value else ""
                    custom.otherInt = question.actualAccomplishment.toString()
                    list1.add(custom)
                } else {
                    val item = KeyPair()
                    item.key = key
                    // Uses the same A-to-D order as the custom branch, but assigns nothing when no
                    // option is selected.
                    if (question.achieveA.selected) {
                        item.value = question.achieveA.value
                    } else if (question.achieveB.selected) {
                        item.value = question.achieveB.value
                    } else if (question.achieveC.selected) {
                        item.value = question.achieveC.value
                    } else if (question.achieveD.selected) {
                        item.value = question.achieveD.value
                    }
                    list2.add(item)
                }
            }
            //答案不完整则提示答案不完整
            if (isCompltte) {
                ToastUtils.showToastWithIcon("请完成所有绩效评分再提交", mWarningDrawable)
                return
            }

            // The dialog is built once and reused on later commits.
            if (mPropmtDialg == null) {
                createPropmtDialog()
            }

            /*
             * 测评结果的分数最多保留两位小数,多余部分舍去
             */
            val numberFormat = NumberFormat.getNumberInstance()
            numberFormat.maximumFractionDigits = 2
            numberFormat.roundingMode = RoundingMode.DOWN
            // With at most two fraction digits and RoundingMode.DOWN, 87.956 becomes 87.95, not
            // 87.96. Grouping separators follow the default locale.
            val resultData = numberFormat.format(customScore.toDouble())
            val displayStr = "合计${resultData}分"
            // The confirm handler is replaced on every commit so it captures the lists from this
            // click. The JSON is built only when the user confirms.
            mDialogCommitBtn?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val resultStr = Gson().toJson(if (isCustomScore) list1 else list2)
                    mPropmtDialg?.dismiss()
                    mDoScorePresenter?.onCommitPerformanceScore(resultStr)
                }
            })
            mDialogPropmtMsg?.text = displayStr
            mPropmtDialg?.show(supportFragmentManager, "propmtDialog")
        }
    }

    /**
     * 跳入到下一题
     */
    private val nextQuestion = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val current = mBinding?.viewPager?.currentItem
            if (current != null) {
                // Advances one page from the current item.
                if (current <= mDataSource!!.size) {
                    mBinding?.viewPager?.currentItem = current + 1
                }
            }
        }
    }

    /**
     * 返回到上一题
     */
    private val preItemListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val current = mBinding?.viewPager?.currentItem
            if (current != null) {
                // Does nothing on the first page.
                if (current > 0) {
                    mBinding?.viewPager?.currentItem = current - 1
                }
            }
        }
    }

    /**
     * 获取评分列表
     */
    private fun loadData() {
        // Nothing is requested if the record or its id is null. The questions arrive through
        // onPerformanceQuestionList.
        mItemInfo?.id?.let { mDoScorePresenter?.getDoScoreList(it) }
    }

    /**
     * 绩效评分试卷获取成功
     */
    override fun onPerformanceQuestionList(data: PerformanceQuestionList) {
        mBinding?.tvAssessmentDT?.text = String.format(getString(R.string.assessment_score_dt), data.assessmentTimeFrame)
        mBinding?.tvTips?.text = data.describe
         // A null total is shown as "0".
         mBinding?.tvAssessmentResultScore?.text = data.scoreTotal ?: "0"
        mBinding?.tvAssessmentResultScore?.visibility = View.VISIBLE
        //如果非绩效评分则显示分数
        if (!mModifyScore) {
            mBinding?.tvScoreValue?.text = "得分：${data.scoreValueTotal ?: 0}分"
        }
        mDataSource = data.list
        if (mFragmentQuestionAdapter != null) {
            //对评分规则进行处理,从大到小排列
            val scoreRule = data.standard
            // Sorting by it - 1 gives the same order as sorting by it, so a standard list of [60,
            // 100, 80] becomes [100, 80, 60]. The list is sorted in place.
            if (scoreRule.size > 1) {
                scoreRule.sortByDescending { it - 1 }
            }
            mFragmentQuestionAdapter!!.mScoreRule = scoreRule
        }
        mScoreRule = mFragmentQuestionAdapter?.mScoreRule
        mFragmentQuestionAdapter?.mDataSource = mDataSource
        if (mDataSource != null) {
            if (mDataSource!!.size > 0) {
                // Progress runs from 1 to the question count, which matches the position + 1 set
                // in onPageSelected.
                mBinding?.progressbar?.max = mDataSource!!.size
                mFragmentQuestionAdapter?.mCount = mDataSource!!.size
                mFragmentQuestionAdapter?.notifyDataSetChanged()
                mBinding?.progressbar?.visibility = View.VISIBLE
                mBinding?.progressbar?.progress = 1
            }
            // The first page's button state is set here because the page listener only reacts to
            // later selections. A single question is also the last one, so Commit appears at once
            // and the progress bar is hidden.
            if (mDataSource!!.size == 1) {
                if (mModifyScore) {
                    mBinding?.tvCommit?.visibility = View.VISIBLE
                }
                mBinding?.progressbar?.visibility = View.INVISIBLE
            } else if (mDataSource!!.size > 1) {
                if (mModifyScore) {
                    mBinding?.tvCommit?.visibility = View.INVISIBLE
                }
                mBinding?.progressbar?.visibility = View.VISIBLE
                mBinding?.tvNext?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 提交作答结果成功
     */
    override fun onCommitSuccess() {
        ToastUtils.showToastWithIcon("提交信息成功", mSuccessDrawable)
        // Reports success to the activity that started this screen before closing it.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * 创建对话框
     */
    fun createPropmtDialog() {
        // Inflated without a parent, so the dialog fragment holds the view.
        val dialogView = layoutInflater.inflate(R.layout.dialog_score_result, null, false)
        mDialogPropmtMsg = dialogView.findViewById(R.id.txtScoreResult) as TextView?
        val builder = AlertDialogFragment.Builder()
        // The cancel button only dismisses the dialog. The confirm button is stored without a
        // handler and is wired in the commit listener.
        mPropmtDialg = builder.setContentView(dialogView).create()
        val dialogCancelBtn = dialogView.findViewById<View>(R.id.btnCancel) as Button
        dialogCancelBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPropmtDialg?.dismiss()
            }
        })
        //确认提交得分
        mDialogCommitBtn = dialogView.findViewById(R.id.btnConfirm) as Button?
    }

    override fun onDestroy() {
        super.onDestroy()
        // Notifies the presenter after the activity's own teardown.
        mDoScorePresenter?.onDestory()
    }
}
