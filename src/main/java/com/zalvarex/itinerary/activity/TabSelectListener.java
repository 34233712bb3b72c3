/*
 * Switches the date picker between the day-count wheel (tab 0) and the range calendar (tab 1),
 * writing the mode and summary back into CustomizedItineraryActivityV2's package-private fields.
 */
package com.zalvarex.itinerary.activity;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import listener.TabCallback;

public class TabSelectListener implements TabCallback {

    private final CustomizedItineraryActivityV2 activity;

    public TabSelectListener(CustomizedItineraryActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // 选中的Tab

        activity.selectedTab = tab.getPosition();
        // On the range tab an incomplete range returns early, leaving days and the summary
        // unchanged. A complete one sets days to 0 (range mode) and shows "start-end".
        if (tab.getPosition() == 1) {
            activity.binding.includeDate.wheelView.setVisibility(View.GONE);
            activity.binding.includeDate.selectionDateView.setVisibility(View.VISIBLE);
            if (activity.binding.includeDate.selectionDateView.getStartDate() == null || activity.binding.includeDate.selectionDateView.getEndDate() == null) {
                return;
            }

            String startDate = activity.binding.includeDate.selectionDateView.getStartDate();
            String endDate = activity.binding.includeDate.selectionDateView.getEndDate();

            activity.days = 0;
            activity.binding.includeDate.tvDays.setText(String.format("%s-%s", startDate, endDate));
        } else {
            activity.binding.includeDate.wheelView.setVisibility(View.VISIBLE);
            activity.binding.includeDate.selectionDateView.setVisibility(View.INVISIBLE);
            // On the wheel tab the wheel's current item becomes the day count, for example 3 →
            // "3天". The calendar is made INVISIBLE, so it keeps its space.
            activity.days = activity.binding.includeDate.wheelView.getCurrentItem();
            activity.binding.includeDate.tvDays.setText(activity.days + "天");
        }
    }

}
