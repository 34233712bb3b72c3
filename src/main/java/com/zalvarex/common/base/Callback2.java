package com.zalvarex.common.base;

/**
 * No-argument completion callback taken by CallbackHelper.setCallback.
 */
public interface Callback2 {
    public void onDone();
}
