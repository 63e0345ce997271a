/*
 * Pages a ViewPager over questions, building a QuestionFragment per position. Its arguments carry
 * the grid flag, the write flag, the score rule list and the Question at that position. The page
 * count comes from mCount, not from the list, so the two are set separately.
 */
package com.ixlalor.oa.widgets.adapter

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.ixlalor.oa.model.performance.Question
import com.ixlalor.oa.widgets.fragments.QuestionFragment

class QuestionFragmentPageAdapter(fm: FragmentManager,
                                  private val showGrid: Boolean,
                                  private val canWrite: Boolean = true) :
        FragmentStatePagerAdapter(fm) {

    var mDataSource: List<Question>? = null
    /**
     * mCount must not exceed mDataSource's size, because getItem calls get(position) on the list
     * for every position up to mCount.
     */
    var mCount = 0
    /**
     * The same list is passed to every page under "rule_name", and a null value is stored as null.
     */
    var mScoreRule: ArrayList<Int>? = null

    override fun getItem(position: Int): QuestionFragment {
        val bundle = Bundle()
        bundle.putBoolean("GridView", showGrid)
        bundle.putBoolean("can_write", canWrite)
        bundle.putIntegerArrayList("rule_name", mScoreRule)
        bundle.putSerializable("data", mDataSource?.get(position))
        val fragment = QuestionFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return mCount
    }
}
