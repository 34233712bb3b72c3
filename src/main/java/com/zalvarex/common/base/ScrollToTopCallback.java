package com.zalvarex.common.base;

/**
 * No-argument callback that returns a screen's content to the top; taken by CallbackHelper.setCallback.
 */
public interface ScrollToTopCallback {
    public void onDone();
}
