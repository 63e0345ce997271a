/*
 * Hosts three list pages of one fragment type, for the to-be-processed, processed and canceled
 * states, in a tabbed ViewPager. Pages are created once and kept in mFragments, which must stay
 * index-aligned with the tab titles in mTitles. Activity results are forwarded to every page, and
 * the list is cleared on destroy.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentMyTobeProcessBinding

class MyTobeProcessFragment : BaseFragment() {

    private var mBinding: FragmentMyTobeProcessBinding? = null

    private val mFragments = ArrayList<BaseFragment>()
    private val mTitles = ArrayList<String>()

    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater, R.layout.fragment_my_tobe_process)
        initView()
    }

    private fun initView() {
        // Titles are indexed by page position, so this array needs at least three entries, in the
        // same order as the pages added below.
        mTitles.addAll(resources.getStringArray(R.array.my_todo_titles))
        mFragments.add(MyTobeProcessListFragment.newInstance(TYPE_TOBE_PROCESS))
        mFragments.add(MyTobeProcessListFragment.newInstance(TYPE_PROCESSED))
        mFragments.add(MyTobeProcessListFragment.newInstance(TYPE_CANCELED))

        // getItem returns the stored instances instead of creating new ones, so the references in
        // mFragments stay the live pages.
        mBinding?.viewPager?.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return mTitles[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Does not call super, so pages are never destroyed
            }
        }

        mBinding?.tabHeader?.setupWithViewPager(mBinding?.viewPager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mFragments.forEach {
            (it as MyTobeProcessListFragment).onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Drops the page references when this fragment is destroyed.
        mFragments.clear()
        super.onDestroy()
    }
}
