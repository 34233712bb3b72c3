/*
 * Gesture listener for touches on the coordinator. Its onScroll just defers to
 * SlidingGestureListener, so dragging there moves the sheet margin exactly as it does on the drag
 * strip.
 */
package com.zalvarex.travel.activity;

import android.view.MotionEvent;

public class TouchSlidingGestureListener extends RoutePlanningActivity.SlidingGestureListener {
    public final RoutePlanningActivity host;

    public TouchSlidingGestureListener(RoutePlanningActivity host) {
        host.super();
        this.host = host;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
