/*
 * Posted onto tabMode by onEditModeChanged; it runs updateBottomBar later on the UI thread, after
 * unsaved has changed.
 */
package com.zalvarex.itinerary.helper;

public class ItineraryPlaneUIHelperTabBarTask implements Runnable {
    public final ItineraryPlaneUIHelper helper;

    public ItineraryPlaneUIHelperTabBarTask(ItineraryPlaneUIHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.updateBottomBar();
    }
}
