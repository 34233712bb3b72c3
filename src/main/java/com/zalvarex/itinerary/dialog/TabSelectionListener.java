/*
 * Toggles the date-selection dialog between its calendar and its day-count picker when a tab is
 * selected, using the dialog's static binding accessors.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zalvarex.itinerary.databinding.DialogItinearayDataSeletetBinding;

import listener.SimpleTabSelectedListener;

public class TabSelectionListener implements SimpleTabSelectedListener {
    public final ItineraryDateSelectDialog dialog;

    public TabSelectionListener(ItineraryDateSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 is the calendar tab and any other position shows the picker. The picker is
        // hidden with GONE, while the calendar is hidden with INVISIBLE, so the calendar keeps its
        // space.
        if (tab.getPosition() == 0) {
            DialogItinearayDataSeletetBinding tabPickerBinding =
                    (DialogItinearayDataSeletetBinding) ItineraryDateSelectDialog.getTabPickerBinding(dialog);
            tabPickerBinding.daysPicker.setVisibility(View.GONE);
            DialogItinearayDataSeletetBinding dialogItinearayDataSeletetBinding =
                    (DialogItinearayDataSeletetBinding) ItineraryDateSelectDialog.getTabCalendarBinding(dialog);
            dialogItinearayDataSeletetBinding.dateView.setVisibility(View.VISIBLE);
        } else {
            DialogItinearayDataSeletetBinding dialogItinearayDataSeletetBinding =
                    (DialogItinearayDataSeletetBinding) ItineraryDateSelectDialog.getTabNumberBinding(dialog);
            dialogItinearayDataSeletetBinding.daysPicker.setVisibility(View.VISIBLE);
            DialogItinearayDataSeletetBinding binding =
                    (DialogItinearayDataSeletetBinding) ItineraryDateSelectDialog.getTabSelectionBinding(dialog);
            binding.dateView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Body of onTabSelected that the click-tracking aspect proceeds to (see ItineraryDateSelectTabBind).
     */
    public static final void applyTabVisibility(TabSelectionListener listener, TabLayout.Tab tab, org.aspectj.lang.JoinPoint joinPoint) {
        // Forwards to onTabSelected; joinPoint is not read.
        listener.onTabSelected(tab);
    }
}
