/*
 * Fills the detail sections of LocalFoodFragment for the selected dish tab. The tab position
 * indexes foodViewModel.foodList, and each of the three sections (making method, history, feature)
 * is shown with its text only when the matching field is non-empty, otherwise hidden. Unselecting
 * and reselecting a tab do nothing.
 */
package com.zalvarex.travel.fragment;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zalvarex.travel.bean.Foodinfo;

public class TabSelectListener implements TabLayout.OnTabSelectedListener {
    /**
     * Kept to reach the fragment's public binding and foodViewModel.
     */
    private final LocalFoodFragment fragment;

    public TabSelectListener(LocalFoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Foodinfo foodinfo;
        // A position past the end of the list yields null, which hides all three sections.
        // Example: a list of size 2 and a tab at position 3 hides all of them.
        if (tab.getPosition() < fragment.foodViewModel.foodList.size()) {
            foodinfo = (Foodinfo) fragment.foodViewModel.foodList.get(tab.getPosition());
        } else {
            foodinfo = null;
        }
        if (foodinfo != null && !TextUtils.isEmpty(foodinfo.getMakeMethod())) {
            fragment.binding.includeMakeMethod.getRoot().setVisibility(View.VISIBLE);
            fragment.binding.includeMakeMethod.tvContent.setText(foodinfo.getMakeMethod());
        } else {
            fragment.binding.includeMakeMethod.getRoot().setVisibility(View.GONE);
        }
        if (foodinfo != null && !TextUtils.isEmpty(foodinfo.getHistory())) {
            fragment.binding.includeHistory.getRoot().setVisibility(View.VISIBLE);
            fragment.binding.includeHistory.tvContent.setText(foodinfo.getHistory());
        } else {
            fragment.binding.includeHistory.getRoot().setVisibility(View.GONE);
        }
        if (foodinfo != null && !TextUtils.isEmpty(foodinfo.getFeature())) {
            fragment.binding.includeFeature.getRoot().setVisibility(View.VISIBLE);
            fragment.binding.includeFeature.tvContent.setText(foodinfo.getFeature());
        } else {
            fragment.binding.includeFeature.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
