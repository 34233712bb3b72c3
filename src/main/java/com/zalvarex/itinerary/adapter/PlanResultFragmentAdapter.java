/*
 * Serves ViewPager2 pages from a prebuilt fragment list: createFragment returns the entry at the
 * position, and the page count is the list size.
 */
package com.zalvarex.itinerary.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * 方案结果Via 容器
 */
public class PlanResultFragmentAdapter extends FragmentStateAdapter {

    /**
     * Must be assigned before ViewPager2 asks for pages. createFragment returns these stored
     * instances and does not build new ones.
     */
    public ArrayList<Fragment> fragments;

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    protected PlanResultFragmentAdapter(Fragment fragment) {
        super(fragment);
    }
}
