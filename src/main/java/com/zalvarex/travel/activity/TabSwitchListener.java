/*
 * Receives selection, unselection and reselection callbacks for the audio player's tabs, keeping
 * the owning activity, though none of its three callbacks acts on the tab.
 */
package com.zalvarex.travel.activity;

import com.google.android.material.tabs.TabLayout;

public class TabSwitchListener implements TabLayout.OnTabSelectedListener {
    private final AudioPlayerActivity activity;

    public TabSwitchListener(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
