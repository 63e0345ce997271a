/*
 * Supplies training-list pages to a tabbed ViewPager, titled from the array passed in. Each page
 * is a TrainingListFragment whose "data" argument selects the list: 1 for position 0, 2 for
 * position 1, and 3 for any later position. The page count and titles both come from title, so a
 * fourth title would add a page that also receives 3.
 */
package com.ixlalor.oa.widgets.adapter

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

import com.ixlalor.oa.widgets.fragments.TrainingListFragment

class TrainRecordPageAdapter(fm: FragmentManager, private val title: Array<String>) :
        FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): TrainingListFragment {
        val bundle = Bundle()
        // The when only chooses the argument value; every branch builds a fresh fragment the same
        // way.
        return when (position) {
            0 -> {
                bundle.putInt("data", 1)
                val fragment = TrainingListFragment()
                fragment.arguments = bundle
                fragment
            }
            1 -> {
                bundle.putInt("data", 2)
                val fragment = TrainingListFragment()
                fragment.arguments = bundle
                fragment
            }
            else -> {
                bundle.putInt("data", 3)
                val fragment = TrainingListFragment()
                fragment.arguments = bundle
                fragment
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return title[position]
    }


    override fun getCount(): Int {
        return title.size
    }

    /**
     * Since pages stay attached, FragmentPagerAdapter finds the existing fragment by its tag when
     * a page returns, instead of calling getItem again for that position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // super is not called, so pages are never destroyed
    }
}
