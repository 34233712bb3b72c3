/*
 * A single tap on the sheet's drag handle toggles the sheet: near the top it animates to the
 * bottom bound, otherwise to the top. Dragging and flinging come unchanged from
 * SlidingGestureListener.
 */
package com.zalvarex.travel.activity;

import android.view.MotionEvent;

public class TapSlidingGestureListener extends RoutePlanningActivity.SlidingGestureListener {
    public final RoutePlanningActivity host;

    public TapSlidingGestureListener(RoutePlanningActivity host) {
        host.super();
        this.host = host;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (host.isNearTop()) {
            host.animateTopMargin(host.maxTopMargin);
        } else {
            host.animateTopMargin(host.minTopMargin);
        }
        return true;
    }
}
