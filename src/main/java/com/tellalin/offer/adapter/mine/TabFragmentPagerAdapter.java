/*
 * Supplies a ViewPager with a fixed list of fragments, page i being the list's i-th fragment. The
 * pager asks getItem only for pages its FragmentManager does not already hold.
 */
package com.tellalin.offer.adapter.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * description：Tab页 Fragment适配器
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;// 页面

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
