/*
 * An EventProcessing handler whose onProcessing does nothing, and it never invokes the callback.
 */
package com.zalvarex.module.unimp.event_processing;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

public class AppResultEventProcessing implements EventProcessing {

    @Override
    public void onProcessing(String appid, String eventName, Object data, DCUniMPJSCallback callback) {
    }
}
