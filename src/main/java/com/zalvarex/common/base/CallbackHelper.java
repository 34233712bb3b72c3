package com.zalvarex.common.base;

public abstract class CallbackHelper {
    /**
     * Accepts a callback but does nothing with it, so onDone is never called from here.
     */
    public static void setCallback(ScrollToTopCallback callback) {
    }

    /** Told that callback has finished; like setCallback, nothing is kept. */
    public static void onDone(ScrollToTopCallback callback) {
    }
}
