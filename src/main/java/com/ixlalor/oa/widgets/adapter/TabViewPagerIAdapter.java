/*
 * Pairs a list of Fragments with an array of tab titles for a ViewPager; position n shows
 * fragmetLst[n] under the title _titles[n]. A null or empty fragment list gives zero pages, and
 * getItem returns null for out-of-range positions.
 */
package com.ixlalor.oa.widgets.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TabViewPagerIAdapter extends FragmentPagerAdapter {
    private String[] _titles;
    private List<Fragment> fragmetLst = null;

    public TabViewPagerIAdapter(FragmentManager fm, String[] titles, List<Fragment> fragmetLst) {
        super(fm);
        this._titles = titles;

        if (fragmetLst != null) {
            this.fragmetLst = fragmetLst;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmetLst == null || fragmetLst.size() == 0) {
            return null;
        }
        if (position >= fragmetLst.size()) {
            return null;
        }
        return fragmetLst.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        return fragment;
    }

    @Override
    public int getCount() {
        return fragmetLst != null ? fragmetLst.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array needs at least getCount() entries; its length is not checked.
        return _titles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as gone after notifyDataSetChanged,
        // so all pages are rebuilt.
        return POSITION_NONE;
    }
}
