/*
 * Posted onto tabMode by onMapStateChanged; when it runs, it first refreshes the tab and title
 * bars and then fades the edit button for the sheet state.
 */
package com.zalvarex.itinerary.helper;

public class ItineraryPlaneUIHelperTabRefreshTask implements Runnable {
    public final ItineraryPlaneUIHelper helper;

    public ItineraryPlaneUIHelperTabRefreshTask(ItineraryPlaneUIHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.updateBottomBar();
        helper.updateActionVisibility();
    }
}
