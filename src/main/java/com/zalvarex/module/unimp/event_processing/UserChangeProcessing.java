/*
 * Posts true under BUS_USER_DATA_CHANGE on the app's LiveDataBus, ignoring the event data, and
 * then answers the mini-program with an empty string.
 */
package com.zalvarex.module.unimp.event_processing;

import com.base.library.util.LiveDataBus;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

/**
 * 用户数据变化回调
 */
public class UserChangeProcessing implements EventProcessing {

    @Override
    public void onProcessing(String appid, String eventName, Object data, DCUniMPJSCallback callback) {

        LiveDataBus.getInstance().post("BUS_USER_DATA_CHANGE", true);

        callback.invoke("");
    }
}
