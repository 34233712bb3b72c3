/*
 * Task that can be posted to a view: when run with a true flag, it asks the drag helper to fully
 * expand the sheet, and with false it does nothing.
 */
package com.zalvarex.itinerary.helper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 展开
 */
public class ExpandRunnable implements Runnable {


	public final ItineraryPlaneDragHelper helper;
	public final Boolean expanded;

	public ExpandRunnable(ItineraryPlaneDragHelper helper, Boolean expanded) {
		this.helper = helper;
		this.expanded = expanded;
	}

	@Override
	public void run() {
		// Only true acts, so a false value never collapses a sheet that is already open.
		if (expanded) {
			helper.setSheetState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}
}
