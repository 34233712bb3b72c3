package com.base.library.viewListener;

import android.view.View;

/**
 * Click listener that drops a click arriving within MIN_CLICK_DELAY_TIME ms of the last one it
 * passed on, so a double tap runs the action once. Subclasses override onPreventDoubleClick or,
 * equivalently, onSingleClick.
 */
public abstract class OnPreventDoubleClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_DELAY_TIME = 500L;

    private long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onPreventDoubleClick(v);
        }
    }

    public void onPreventDoubleClick(View v) {
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
    }
}
