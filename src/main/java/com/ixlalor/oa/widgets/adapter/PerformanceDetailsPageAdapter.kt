/*
 * Pages through ScoreDetailsModel entries, building a new ScoreConfirmFragment for each one with
 * the model and mPerformaceMode in its arguments. updateData sets the list and its tab titles
 * together. Because getItemPosition always reports POSITION_NONE, each notifyDataSetChanged
 * rebuilds the pages.
 */
package com.ixlalor.oa.widgets.adapter

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter

import com.ixlalor.oa.model.performance.ScoreDetailsModel
import com.ixlalor.oa.widgets.fragments.ScoreConfirmFragment

class PerformanceDetailsPageAdapter(val fm: FragmentManager?) : FragmentStatePagerAdapter(fm) {

    private var mCompositeData: MutableList<ScoreDetailsModel>? = null
    private var mTitles = ArrayList<String>()
    var mCurrentYear: String? = null
    var mPerformaceMode = 1

    override fun getItem(position: Int): ScoreConfirmFragment {
        val fragment = ScoreConfirmFragment()
        // mCurrentYear is written onto the stored model itself before it goes to the fragment, so
        // it has to be set before pages are created.
        val mData = mCompositeData?.get(position).apply {
            this?.year=mCurrentYear
        }
        var bundle = Bundle()
        bundle.putSerializable("data", mData)
        bundle.putInt("page_type",mPerformaceMode)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return mCompositeData?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTitles[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun updateTitle(title: Array<String>) {
        for (item in title) {
            mTitles.add(item)
        }
    }

    fun updateData(title: Array<String>, datas: MutableList<ScoreDetailsModel>) {
        if (datas.isNotEmpty()) {
            mTitles.clear()
        }
        for (item in datas) {
            // Titles are chosen by the model's one-based value: value 1 takes title[0], and value
            // 3 takes title[2]. With empty datas, the old titles are kept.
            mTitles.add(title[item.value - 1])
        }
        mCompositeData = datas
        notifyDataSetChanged()
    }

    fun clearData() {
        // Calls refreshData on every fragment the manager holds, each cast to
        // ScoreConfirmFragment, before emptying the data.
        val fragments = fm?.fragments
        fragments?.forEach {
            var fragment = it as ScoreConfirmFragment
            fragment.refreshData()
        }
        mCompositeData?.clear()
        notifyDataSetChanged()
    }
}
