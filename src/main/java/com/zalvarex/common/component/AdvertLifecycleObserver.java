/*
 * Pauses and resumes an AdvertComponent's carousel with the host lifecycle. It starts auto-play on
 * ON_START and stops it on ON_STOP, but only when autoPlay is true and the component's view has
 * been inflated. component must be set before a start or stop event arrives, or the dereference
 * throws.
 */
package com.zalvarex.common.component;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class AdvertLifecycleObserver implements LifecycleEventObserver {

    public AdvertComponent component;
    public boolean autoPlay;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            if (component.binding != null) {
                //页面可见时开始轮播，不可见时暂停，前提是轮播为自动播放
                if (autoPlay) {
                    component.binding.advertPage.startAutoPlay();
                    return;
                }
            }
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (component.binding != null) {
                if (autoPlay) {
                    component.binding.advertPage.stopAutoPlay();
                }
            }
        }
    }
}
