/*
 * Shows one of four fragments in a single container, switched by four bottom tabs. onCreate binds
 * the layout, then initView hides any fragments the manager already holds and shows the current
 * one, and initEvent wires each tab to switchFragment. switchFragment finds a fragment by its tag
 * or creates and adds it, hides the previously shown one, shows the new one and highlights the
 * matching tab. mCurrentFragmentTag is the shared state: it selects what to hide on the next
 * switch and which fragment onActivityResult forwards results to.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityApproverBinding
import com.ixlalor.oa.widgets.fragments.ApproveTimeoutFragment
import com.ixlalor.oa.widgets.fragments.MyApplyFragment
import com.ixlalor.oa.widgets.fragments.MyTobeProcessFragment
import com.ixlalor.oa.widgets.fragments.NewApplyFragment

/**
 * description : 报批报告
 */

class ApprovalActivity : BaseActivity() {

    /**
     * Null until onCreate binds the layout, so every use goes through safe calls.
     */
    private var mBinding: ActivityApproverBinding? = null

    //当前显示的fragment
    private var mCurrentFragmentTag = ApprovalActivity.NEW_APPLY_FRAGMENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView and initEvent, since both reach the tabs through this binding.
        mBinding = bindContentView(R.layout.activity_approver)
        initView()
        initEvent()
    }
    override fun initView() {
        val titleToolbar = getString(R.string.approve_title)
        setToolbarTitle(titleToolbar)
        //显示当前fragment
        val fragments = supportFragmentManager.fragments
        // Fragments the manager already holds, such as those restored after the activity is
        // recreated, are hidden here so that only the one shown next stays visible.
        val ft = supportFragmentManager.beginTransaction()
        fragments.forEach {
            ft.hide(it)
        }
        ft.commitAllowingStateLoss()
        // The hide tag is null because everything was just hidden above.
        switchFragment(mCurrentFragmentTag, null)
    }

    override fun initEvent() {
        // The current tag is passed as the one to hide. Clicking the tab that is already shown
        // hides and then shows the same fragment in one transaction, so it stays visible.
        mBinding?.tabNewApply?.setOnClickListener { switchFragment(NEW_APPLY_FRAGMENT, mCurrentFragmentTag) }
        mBinding?.tabMyToBeProcess?.setOnClickListener { switchFragment(MY_TO_BE_PROCESS_FRAGMENT, mCurrentFragmentTag) }
        mBinding?.tabMyApply?.setOnClickListener { switchFragment(MY_APPLY_FRAGMENT, mCurrentFragmentTag) }
        mBinding?.tabApproveTimeout?.setOnClickListener { switchFragment(APPROVE_FRAGMENT, mCurrentFragmentTag) }
    }
    /**
     * 切换Fragment
     * @param showTag 需要显示的Fragment
     * @param hideTag 需要隐藏的Fragment
     */
    private fun switchFragment(showTag: String, hideTag: String?) {
        val ft = supportFragmentManager.beginTransaction()
        // Looking up by tag reuses an existing fragment and its state. A new instance is created
        // and added only when none carries this tag.
        var showFrag: Fragment? = supportFragmentManager.findFragmentByTag(showTag)
        if (showFrag == null) {
            when (showTag) {
                APPROVE_FRAGMENT ->
                    showFrag = ApproveTimeoutFragment()
                NEW_APPLY_FRAGMENT ->
                    showFrag = NewApplyFragment()
                MY_TO_BE_PROCESS_FRAGMENT ->
                    showFrag = MyTobeProcessFragment()
                MY_APPLY_FRAGMENT ->
                    showFrag = MyApplyFragment()
            }
            // A tag with no matching branch leaves showFrag null, so nothing is added, shown or
            // committed, and the current tag stays as it was.
            if (showFrag != null){
                ft.add(R.id.frameContent, showFrag, showTag)
            }
        }
        if (showFrag != null) {
            hideTag?.let {
                val hideFrag = supportFragmentManager.findFragmentByTag(hideTag)
                if (hideFrag != null)
                    ft.hide(hideFrag)
            }
            // Stored before the commit so that the next tab click hides this fragment.
            mCurrentFragmentTag = showTag
            ft.show(showFrag)
            // Allows the commit even after the activity state has been saved. The change can then
            // be lost if that saved state is restored.
            ft.commitAllowingStateLoss()
            //更改底部按钮布局
            setTabItemSelected(showTag)
        }
    }
    /*更改底部按钮布局*/
    private fun setTabItemSelected(showTag: String) {
        // Every branch sets all four tabs, so exactly one ends up selected and none keeps a stale
        // highlight.
        when (showTag) {
            ApprovalActivity.APPROVE_FRAGMENT -> {
                mBinding?.tabNewApply?.setSelected(false)
                mBinding?.tabMyToBeProcess?.setSelected(false)
                mBinding?.tabMyApply?.setSelected(false)
                mBinding?.tabApproveTimeout?.setSelected(true)
            }
            ApprovalActivity.NEW_APPLY_FRAGMENT -> {
                mBinding?.tabNewApply?.setSelected(true)
                mBinding?.tabMyToBeProcess?.setSelected(false)
                mBinding?.tabMyApply?.setSelected(false)
                mBinding?.tabApproveTimeout?.setSelected(false)
            }
            ApprovalActivity.MY_TO_BE_PROCESS_FRAGMENT -> {
                mBinding?.tabNewApply?.setSelected(false)
                mBinding?.tabMyToBeProcess?.setSelected(true)
                mBinding?.tabMyApply?.setSelected(false)
                mBinding?.tabApproveTimeout?.setSelected(false)
            }
            ApprovalActivity.MY_APPLY_FRAGMENT -> {
                mBinding?.tabNewApply?.setSelected(false)
                mBinding?.tabMyToBeProcess?.setSelected(false)
                mBinding?.tabMyApply?.setSelected(true)
                mBinding?.tabApproveTimeout?.setSelected(false)
            }
        }
    }

    /*将成功的结果转发给当前显示的fragment*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results are forwarded. There is no branch for the new-apply tag, so
        // results that arrive while that tab is shown are not passed on here.
        if (resultCode == Activity.RESULT_OK) {
            when(mCurrentFragmentTag) {
                APPROVE_FRAGMENT -> {
                    // The safe cast yields null when the tag is missing or holds another type, and
                    // the call is then skipped.
                    val fragment = supportFragmentManager.findFragmentByTag(APPROVE_FRAGMENT) as? ApproveTimeoutFragment
                    fragment?.onActivityResult(requestCode, resultCode, data)
                }
                MY_TO_BE_PROCESS_FRAGMENT -> {
                    val fragment = supportFragmentManager.findFragmentByTag(MY_TO_BE_PROCESS_FRAGMENT) as? MyTobeProcessFragment
                    fragment?.onActivityResult(requestCode, resultCode, data)
                }
                MY_APPLY_FRAGMENT -> {
                    val fragment = supportFragmentManager.findFragmentByTag(MY_APPLY_FRAGMENT) as? MyApplyFragment
                    fragment?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
        // Runs for every result, whether or not it was forwarded.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each tag serves both as the fragment manager tag and as the key that switchFragment,
     * setTabItemSelected and onActivityResult branch on.
     */
    companion object {
        //新申请的fragment
        const val NEW_APPLY_FRAGMENT = "new_apply_fragment"
        //待处理的fragment
        const val MY_TO_BE_PROCESS_FRAGMENT = "my_to_be_process_fragment"
        //我的申请的fragment
        const val MY_APPLY_FRAGMENT = "my_apply_fragment"
        //审批超时的fragment
        const val APPROVE_FRAGMENT = "approve_fragment"
    }
}
