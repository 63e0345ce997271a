/*
 * Shows the performance assessment screen: a styled toolbar, a ViewPager and a tab strip bound to
 * that pager. Tab titles come from the score_type string array, and the pages come from the pagers
 * list, which the adapter receives.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityScoreConfirmDetailsBinding
import com.ixlalor.oa.widgets.adapter.TabViewPagerIAdapter

/**
 * <pre>
 *     desc   : 绩效考核项
 * </pre>
 */
class ScoreConfirmDetailsActivity : BaseActivity() {
    private var mBinding: ActivityScoreConfirmDetailsBinding? = null
    private val pagers = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView<ActivityScoreConfirmDetailsBinding>(R.layout.activity_score_confirm_details)

        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(R.string.score_confirm)
        setToolbarBGColor(R.color.app_primary_color5, R.color.app_primary_color1)
        val titles: Array<String> = resources.getStringArray(R.array.score_type)

        mBinding?.viewPager?.adapter = TabViewPagerIAdapter(supportFragmentManager, titles, pagers)
        // Keeps one page on each side of the current one alive in the pager.
        mBinding?.viewPager?.offscreenPageLimit = 1


        // The tab strip is styled first and then attached to the pager with setViewPager, using
        // the custom tab layout and spreading tabs evenly across the width.
        mBinding?.tabHeaders?.apply {
            //indicator
            setSelectedIndicatorColors(resources.getColor(R.color.app_aide_color2))
            //under line
            setUnderLineDefaultColor(resources.getColor(R.color.app_aide_color2))
            setTitleColor(resources.getColor(R.color.normal_txt_color))
            setCustomTabView(R.layout.include_public_tab_title, R.id.tabItemTitle)
            setDistributeEvenly(true)
            setViewPager(mBinding?.viewPager)
        }

    }


    override fun initEvent() {
        setToolbarRightTxt(R.string.appeal, View.OnClickListener {

        })
    }
}
