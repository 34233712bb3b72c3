package com.zalvarex.module.unimp.event_processing;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

/**
 * Handles one kind of event a mini program sends to the host; EventProcessingFactory picks the
 * class by event name and MiniProgramManage creates it with its no-argument constructor.
 */
public interface EventProcessing {

    void onProcessing(String appid, String eventName, Object data, DCUniMPJSCallback callback);
}
