/*
 * Runs a three-step project form as fragments in R.id.layoutContent, tagged PROJECT_BASIC,
 * PROJECT_ANALYSIS1 and PROJECT_ANALYSIS2. The type and page variant come from the launching
 * intent and go only to the first step. Each step advances by calling onNext with a
 * ProjectBuildInfo. Back navigation walks the steps in reverse until the first one, where the
 * activity closes normally. mCurrentFragmentTag drives both back handling and the add-annex
 * toolbar text, which is shown only on the last step.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.model.project.ProjectBuildInfo
import com.ixlalor.oa.widgets.fragments.BaseFragment
import com.ixlalor.oa.widgets.fragments.OnFragmentSkipListener
import com.ixlalor.oa.widgets.fragments.ProjectCreateAnalysis2Fragment
import com.ixlalor.oa.widgets.fragments.ProjectCreateAnalysis3Fragment
import com.ixlalor.oa.widgets.fragments.ProjectCreateAnalysisFragment

/**
<b>Description</b><br>
项目开展
 */
class ProjectCreateActivity : BaseActivity(), OnFragmentSkipListener {
    private var mProjectType = "0"
    private var pageType = "110"
    /**
     * Tag of the step currently on screen; both onBackPressed and the toolbar right-text click
     * read it.
     */
    private var mCurrentFragmentTag = PROJECT_BASIC

    companion object {
        const val PROJECT_BASIC: String = "project_basic"
        const val PROJECT_ANALYSIS1: String = "project_analysis1"
        const val PROJECT_ANALYSIS2: String = "project_analysis2"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentViewWithoutBinding(R.layout.activity_project_create)
        initView()
        initEvent()
    }

    override fun initView() {
        val pageTitle = getString(R.string.project_create_analysis_title)
        setToolbarTitle(pageTitle)
        intent?.also {
            // A missing extra keeps its default, "0" or "110".
            mProjectType = it.getStringExtra("data") ?: mProjectType
            pageType = it.getStringExtra("page_type") ?: pageType
        }
    }

    override fun initEvent() {
        setToolbarLeftIconEvent(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        switchFragment(PROJECT_BASIC)
    }

    private fun switchFragment(showTag:String,params:ProjectBuildInfo? = null){
        var transaction = supportFragmentManager.beginTransaction()
        var tempFragment: Fragment? = supportFragmentManager.findFragmentByTag(showTag)
        // A fragment is created only the first time its tag is shown, so params reach a step only
        // then. Going back and advancing again reuses the existing fragment and ignores any new
        // params.
        if (tempFragment == null) {
            tempFragment = when (showTag) {
                PROJECT_BASIC -> ProjectCreateAnalysisFragment.newInstance(mProjectType, pageType)
                PROJECT_ANALYSIS1 -> ProjectCreateAnalysis2Fragment.newInstance(params)
                else -> {
                    val okTxt = getString(R.string.global_add_annex)
                    // The right-text listener is installed once, when the last step is first
                    // created. It forwards clicks to that fragment with 0, but only while that
                    // fragment is the current step.
                    setToolbarRightTxt(okTxt, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (mCurrentFragmentTag == PROJECT_ANALYSIS2) {
                                val fragmentTag = supportFragmentManager.findFragmentByTag(mCurrentFragmentTag)
                                (fragmentTag as? BaseFragment)?.onToolbarRightTxtClick(0)
                            }
                        }
                    })
                    ProjectCreateAnalysis3Fragment.newInstance(params)
                }
            }
            transaction.add(R.id.layoutContent, tempFragment,showTag)
        }

        // Every other added fragment is hidden rather than removed, so earlier steps keep their
        // views and input when revisited.
        supportFragmentManager.fragments.forEach {
            if (it != tempFragment) {
                transaction.hide(it)
            }
        }

        mCurrentFragmentTag = showTag
        if(mCurrentFragmentTag == PROJECT_ANALYSIS2){
            setToolbarRightTxtVisibility(true)
        }
        transaction.show(tempFragment)
        // Commits even if the activity state has already been saved, accepting that this change
        // may be lost when the state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun <T> onNext(pageNumb: Int, params: T) {
        // Page numbers other than 1 and 2 are ignored.
        when(pageNumb){
            1 -> switchFragment(PROJECT_ANALYSIS1,params as? ProjectBuildInfo)
            2 -> switchFragment(PROJECT_ANALYSIS2,params as? ProjectBuildInfo)
        }
    }

    override fun onBackPressed() {
        when (mCurrentFragmentTag) {
            PROJECT_BASIC -> {
                super.onBackPressed()
            }
            PROJECT_ANALYSIS1 -> {
                switchFragment(PROJECT_BASIC)
            }
            PROJECT_ANALYSIS2 -> {
                // Hides the add-annex text before leaving the last step, because switchFragment
                // only ever turns it on.
                setToolbarRightTxtVisibility(false)
                switchFragment(PROJECT_ANALYSIS1)
            }
        }
    }
}
