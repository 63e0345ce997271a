/*
 * Pages a ViewPager over ruleDetails, making one PerformanceGridFragment per entry and passing
 * that entry as the "data" argument. The list is assigned from outside, and getCount follows its
 * size, or 0 while it is null.
 */
package com.ixlalor.oa.widgets.adapter

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.ixlalor.oa.model.performance.PerformanceDeatails
import com.ixlalor.oa.widgets.fragments.PerformanceGridFragment

class PerformanceScoreDetailPageAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

    var ruleDetails: MutableList<PerformanceDeatails>? = null


    override fun getItem(position: Int): PerformanceGridFragment {
        val parcel = Bundle()
        parcel.putSerializable("data", ruleDetails?.get(position))
        val fragment = PerformanceGridFragment()
        fragment.arguments = parcel
        return fragment
    }

    override fun getCount(): Int {
        return ruleDetails?.size ?: 0
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so pages
     * built from old entries do not survive a clear or a new list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Empties the assigned list in place and refreshes the pager, which then reports zero pages.
     */
    fun clearData() {
        ruleDetails?.clear()
        notifyDataSetChanged()
    }

}
