package com.zalvarex.itinerary.helper;

/**
 * Redraws only the bottom bar; the edit button stays as it is.
 */
public class ItineraryPlaneUIHelper$TabBarTask implements Runnable {
    public final ItineraryPlaneUIHelper helper;

    public ItineraryPlaneUIHelper$TabBarTask(ItineraryPlaneUIHelper helper2) {
        this.helper = helper2;
    }

    @Override
    public void run() {
        helper.updateBottomBar();
    }
}
