/*
 * RecyclerView smooth scroller that scrolls at a fixed 20 ms per inch on any screen and lines the
 * target item up with the top of the list.
 */
package com.zalvarex.itinerary.viewModel;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class LocationSearchSmoothScroller extends LinearSmoothScroller {
    public LocationSearchSmoothScroller(Context context) {
        super(context);
    }


    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: at 480 dpi this is 20/480 ≈ 0.042 ms, so 1000 px takes about 42
        // ms.
        return 20f / displayMetrics.densityDpi;
    }


    @Override
    public int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
