/*
 * Gives TabLayout tabs a visible selection state by changing the custom TextView that
 * setupViewPager creates for each tab.
 */
package com.zalvarex.travel.fragment;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab 选择监听器
 */
public class TourGuideTabListener implements TabLayout.OnTabSelectedListener {
    public final TourGuideFragment tourGuideFragment;

    public TourGuideTabListener(TourGuideFragment tourGuideFragment) {
        this.tourGuideFragment = tourGuideFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab选中时放大字体
        TextView tv = (TextView) tab.getCustomView();
        // The null check skips tabs without a custom view.
        if (tv != null) {
            tv.setTextSize(18);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Tab取消选中时恢复字体
        TextView tv = (TextView) tab.getCustomView();
        if (tv != null) {
            // 16sp, normal weight is the size setupViewPager gives new tabs, so deselecting
            // restores that look.
            tv.setTextSize(16);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
