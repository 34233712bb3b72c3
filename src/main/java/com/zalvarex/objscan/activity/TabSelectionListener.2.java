package com.zalvarex.objscan.activity;

import com.google.android.material.tabs.TabLayout;
import com.zalvarex.objscan.model.ObjectScannerType;

/**
 * Keeps the view model's scanner type and the outline frame matched to the chosen tab. Tags must
 * hold the ObjectScannerType set in setupTabs.
 */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    private final ObjectScannerImageActivity activity;

    public TabSelectionListener(ObjectScannerImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ObjectScannerType type = (ObjectScannerType) tab.getTag();
        activity.viewModel.setScannerType(type);
        activity.showOutline(type);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
