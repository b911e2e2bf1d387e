/*
 * Shows the user's collected items as three swipeable pages, one list fragment each, under a fixed
 * tab strip that stays in step with a ViewPager. initData builds the tab titles and the fragment
 * list in the same order, gives the fragments to the pager adapter and selects the first page.
 * initListener keeps the two views in step both ways: a page swipe selects the tab at that
 * position, and a tab tap moves the pager to the index of the tab's text in the title list. The
 * title bar's back image closes the activity.
 */
package com.tellalin.offer.ui.activity.mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.ui.fragment.collection.CollectionAccessoriesListFragment;
import com.tellalin.offer.ui.fragment.collection.CollectionCircleListFragment;
import com.tellalin.offer.ui.fragment.collection.CollectionEquipmentListFragment;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_tab_classification)
    TabLayout mTabClassification;
    @BindView(R.id.id_view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles in display order. The tab listener maps a tab back to a page by finding its text
     * here, so the titles must stay distinct and in the same order as the fragments list.
     */
    List<String> mTitleDatas = new ArrayList<>();
    private ArrayList<TabLayout.Tab> mTabList;
    private ArrayList<Fragment> fragments;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("我的收藏");
    }

    @Override
    protected void initData() {
        mTitleDatas.add("配件");
        mTitleDatas.add("设备");
        mTitleDatas.add("圈子");
        mTabList = new ArrayList<>();
        fragments = new ArrayList<>();
        // Each tab is also kept in mTabList so the page listener can select a tab by page
        // position.
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        // Fragment order must match the title order above, because page i is shown for tab i.
        fragments.add(new CollectionAccessoriesListFragment());
        fragments.add(new CollectionEquipmentListFragment());
        fragments.add(new CollectionCircleListFragment());
        setTabFragmentPagerAdapter();
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        mTabClassification.selectTab(mTabList.get(0));
        mViewPager.setCurrentItem(0);
    }

    private void setTabFragmentPagerAdapter() {
        // viewpager加载adapter
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(tabFragmentPagerAdapter);
    }

    @Override
    protected void initListener() {
        //设置viewPage页码切换监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a tab that is already selected is reported as a reselect, not a new
                // selection, so this listener and the tab listener below don't keep calling each
                // other.
                mTabClassification.selectTab(mTabList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //添加tab切换监听器
        mTabClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String categoryName = tab.getText().toString();
                // The page comes from the tab text, not the tab's position. For example, tapping
                // the second tab finds its text at index 1 and shows the equipment fragment.
                mViewPager.setCurrentItem(mTitleDatas.indexOf(categoryName));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void onClick(View v) {
        // The title bar's back image is the only view given this listener, so any click closes the
        // screen.
        finish();
    }
}
