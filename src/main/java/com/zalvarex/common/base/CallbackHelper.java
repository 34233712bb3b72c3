package com.zalvarex.common.base;

public abstract class CallbackHelper {
    /**
     * Accepts a callback but does nothing with it, so onDone is never called from here.
     */
    public static void setCallback(Callback2 callback2) {
    }

    /** Told that callback2 has finished; like setCallback, nothing is kept. */
    public static void onDone(Callback2 callback2) {
    }
}
