/*
 * Shows a performance score summary passed in the fragment arguments, then asks a presenter for
 * per-rule score details and pages them in a ViewPager with a row of radio-button dots.
 * setContentView inflates the binding and runs initView, which reads the arguments, fills the
 * header text, wires the pager listener, creates the presenter and calls loadData. The
 * onScoredDetails view callback rebuilds the dots and hands the list to the adapter.
 */
package com.ixlalor.oa.widgets.fragments

import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentScoreConfirmBinding
import com.ixlalor.oa.model.performance.PerformanceDeatails
import com.ixlalor.oa.model.performance.ScoreDetailsModel
import com.ixlalor.oa.presenter.performance.IPerformanceConfirmView
import com.ixlalor.oa.presenter.performance.PerformanceConfirmPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.adapter.PerformanceScoreDetailPageAdapter

/**
 * 绩效考核 分数详情
 */
class ScoreConfirmFragment : BaseFragment(), IPerformanceConfirmView {

    private var mPerformaceMode:Int = 1

    private var mCompositeData: ScoreDetailsModel? = null

    private var mBinding: FragmentScoreConfirmBinding? = null

    private var mDataPresenter: PerformanceConfirmPresenter? = null

    private var mPageAdpater:PerformanceScoreDetailPageAdapter? = null

    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater,R.layout.fragment_score_confirm) as FragmentScoreConfirmBinding?
        initView()
    }

    private fun initView(){
        arguments?.let {
            // The mode is forwarded unchanged to the presenter request in loadData.
            mPerformaceMode = it.getInt("page_type")
            mCompositeData = it["data"] as ScoreDetailsModel
        }

        mBinding?.tvTitle?.text = mCompositeData?.evaluationFormName
        mBinding?.tvScoreLevel?.text = mCompositeData?.gradeStandard
        // The level flag and the rate label are only made visible when their values are non-null;
        // otherwise they keep the visibility set in the layout.
        mCompositeData?.hierarchicalExpression?.let {
            mBinding?.tvScoreLevelFlag?.visibility = View.VISIBLE
            mBinding?.tvScoreLevelFlag?.text = it
        }
        mCompositeData?.calculateProportion?.let {
            mBinding?.tvComplexRate?.visibility = View.VISIBLE
            mBinding?.tvComplexRate?.text = it
        }
        mBinding?.tvAssessmentDT?.text = mCompositeData?.assessmentTimeRang
        mBinding?.tvScoreValue?.text = mCompositeData?.compositeScore

        mPageAdpater = PerformanceScoreDetailPageAdapter(childFragmentManager)
        mBinding?.viewPagerQuestion?.adapter = mPageAdpater
        mBinding?.viewPagerQuestion?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Checks the dot at the same index as the selected page, so the indicator follows
            // swipes.
            override fun onPageSelected(position: Int) {
                (mBinding?.radIndicator?.getChildAt(position) as RadioButton).isChecked = true
            }

        })

        mDataPresenter = PerformanceConfirmPresenter(this)

        loadData()
    }

    /**
     * The period argument is the year, a dash and the value padded to two digits, so a value of 3
     * becomes "03". Nothing is requested when no summary was passed in.
     */
    private fun loadData(){
        mCompositeData?.let {data->
            mDataPresenter?.getScoredDetails(mPerformaceMode,data.year + "-" + String.format("%02d",data.value))
        }
    }

    override fun onScoredCompositeData(datas: List<ScoreDetailsModel>) {

    }

    override fun onScoredDetails(data: List<PerformanceDeatails>) {
        val size = data.size

        // Old dots are cleared first so that repeated callbacks do not stack extra indicators.
        mBinding?.radIndicator?.removeAllViews()

        // Dots are only built when there are at least two pages; an empty or single-item list
        // leaves the indicator empty.
        if(size > 1){
            val applicationContext = Global.instance.mApp?.applicationContext
            val padingSize = applicationContext?.resources?.getDimension(R.dimen.gloabl_lr_small_padding)

            for(i in 0 until size){
                val mediaIndicator = RadioButton(applicationContext)
                mediaIndicator.setButtonDrawable(R.drawable.selector_circle_indicator)
                // Falls back to 10 pixels of left padding when the dimension cannot be read.
                mediaIndicator.setPadding(padingSize?.toInt() ?: 10,0,0,0)
                mBinding?.radIndicator?.addView(mediaIndicator)
                // The first dot is checked to match the pager's starting page 0.
                if(i == 0){
                    mediaIndicator.isChecked = true
                }
            }

        }

        // The adapter receives a mutable copy, and notifyDataSetChanged makes the pager ask again
        // for its page count.
        mPageAdpater?.ruleDetails = data.toMutableList()
        mPageAdpater?.notifyDataSetChanged()
    }

    fun refreshData(){
        // Only the adapter's pages are cleared; the indicator dots stay until the next
        // onScoredDetails.
        mPageAdpater?.clearData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataPresenter?.onDestory()
    }
}
