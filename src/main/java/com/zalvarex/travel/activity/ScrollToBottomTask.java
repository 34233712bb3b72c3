/*
 * Scrolls the route planning page's scroll view to its bottom when run.
 */
package com.zalvarex.travel.activity;

import android.view.View;

public class ScrollToBottomTask implements Runnable {
    private final RoutePlanningAIActivity activity;

    public ScrollToBottomTask(RoutePlanningAIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.scrollRoot.fullScroll(View.FOCUS_DOWN);

    }
}
