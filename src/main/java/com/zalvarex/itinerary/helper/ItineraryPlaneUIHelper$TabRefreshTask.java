package com.zalvarex.itinerary.helper;

/**
 * Redraws the bottom bar, then sets the edit button's visibility.
 */
public class ItineraryPlaneUIHelper$TabRefreshTask implements Runnable {
    public final ItineraryPlaneUIHelper helper;

    public ItineraryPlaneUIHelper$TabRefreshTask(ItineraryPlaneUIHelper helper2) {
        this.helper = helper2;
    }

    @Override
    public void run() {
        helper.updateBottomBar();
        helper.updateActionVisibility();
    }
}
