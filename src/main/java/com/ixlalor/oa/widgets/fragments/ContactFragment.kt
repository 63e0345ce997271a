/*
 * Shows the contacts page with two mode buttons that switch between an index-mode fragment and an
 * organization-tree fragment inside fragContactLst. setContentView inflates the layout, wires the
 * buttons, marks index mode as selected and shows its child fragment. onClick then swaps the
 * selected flags and calls switchFragment, which adds each child once by tag and hides the other
 * one. Key events are passed on only to the index-mode child.
 */
package com.ixlalor.oa.widgets.fragments

import android.support.v4.app.Fragment
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentContactBinding

class ContactFragment : BaseFragment(), View.OnClickListener {

    private var mBinding: FragmentContactBinding? = null

    companion object {
        /**
         * Tags under which the children are stored in childFragmentManager, so switchFragment
         * finds an existing instance instead of adding another.
         */
        const val INDEX_MODE_TAG = "index_mode_fragment"
        const val TREE_MODE_TAG = "tree_mode_framgment"
    }

    private var mCurrentFragment: Fragment? = null

    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater, R.layout.fragment_contact)
        initEvent()
        mBinding?.imgContactIndexMode?.isSelected = true
        switchFragment(INDEX_MODE_TAG)
    }

    private fun initEvent() {
        mBinding?.imgContactIndexMode?.setOnClickListener(this)
        mBinding?.imgContactTreeMode?.setOnClickListener(this)
    }

    /**
     * 切换通讯录模式Fragment
     */
    private fun switchFragment(showTag: String) {
        val fragmentManager = childFragmentManager.beginTransaction()
        var currentFragment = childFragmentManager.findFragmentByTag(showTag)
        if (currentFragment == null) {
            if (showTag == TREE_MODE_TAG) {
                currentFragment = ContactOrgStructureFragment()
                fragmentManager.add(R.id.fragContactLst, currentFragment, TREE_MODE_TAG)
            } else if (showTag == INDEX_MODE_TAG) {
                currentFragment = ContactIndexModeFragment()
                fragmentManager.add(R.id.fragContactLst, currentFragment, INDEX_MODE_TAG)
            }
        }

        // The previous child is hidden through mCurrentFragment or, when that is null as on the
        // first call, by looking up the other tag; e.g. the first INDEX_MODE_TAG call finds no
        // tree fragment and hides nothing, and a later tree click adds the tree child, shows it
        // and hides the index child.
        fragmentManager.show(currentFragment!!)
        (mCurrentFragment ?: childFragmentManager.findFragmentByTag(
                if (showTag == TREE_MODE_TAG) INDEX_MODE_TAG else TREE_MODE_TAG))?.let { fragmentManager.hide(it) }
        mCurrentFragment = currentFragment
        // commitAllowingStateLoss does not throw if the state is already saved, but the switch may
        // then be lost when the state is restored.
        fragmentManager.commitAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgContactTreeMode -> {
                // Clicking the button that is already selected does nothing, so switchFragment
                // only runs on a real mode change.
                if (!mBinding?.imgContactTreeMode?.isSelected!!) {
                    mBinding?.imgContactTreeMode?.isSelected = true
                    mBinding?.imgContactIndexMode?.isSelected = false
                    switchFragment(TREE_MODE_TAG)
                }
            }
            R.id.imgContactIndexMode -> {
                if (!mBinding?.imgContactIndexMode?.isSelected!!) {
                    mBinding?.imgContactTreeMode?.isSelected = false
                    mBinding?.imgContactIndexMode?.isSelected = true
                    switchFragment(INDEX_MODE_TAG)
                }
            }
            else -> {
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the index-mode child receives key events; while the tree child is shown the key is
        // reported as not consumed.
        return when (mCurrentFragment) {
            is ContactIndexModeFragment -> (mCurrentFragment as ContactIndexModeFragment).onKeyDown(keyCode, event)
            else -> false
        }
    }
}
