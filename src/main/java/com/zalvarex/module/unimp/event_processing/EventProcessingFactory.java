/*
 * Maps a mini-program event name to the class that handles it, and builds the standard success
 * reply object.
 */
package com.zalvarex.module.unimp.event_processing;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventProcessingFactory {

    public static Class<? extends EventProcessing> getEventProcessing(String appid, String eventName){

        // The map is rebuilt on every call and appid is not consulted. An unknown or null event
        // name returns null, so callers must cope with having no handler.
        Map<String,Class<? extends EventProcessing>> eventMap = new HashMap<>();
        eventMap.put("xyt-message-event", MessageEventProcessing.class);
        eventMap.put("uni_get_token", UserTokenProcessing.class);
        eventMap.put("user_info_event", UserEventInfoProcessing.class);
        eventMap.put("pay_event", PayEventProcessing.class);
        eventMap.put("user_change", UserChangeProcessing.class);

        return eventMap.get(eventName);
    }

    public static JSONObject createSuccessJson() {

        try {
            JSONObject successJson = new JSONObject();
            successJson.put("code", "200");
            return successJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only if a put fails, and it returns an empty object instead.
        return new JSONObject();
    }
}
