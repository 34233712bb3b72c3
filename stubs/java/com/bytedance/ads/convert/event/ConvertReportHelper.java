// Stand-in for the ByteDance ad-conversion SDK (com.bytedance.ads.convert, ByteDance's repository
// only). Conversion events are kept in EVENTS (name and parameters) instead of being sent.
package com.bytedance.ads.convert.event;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Appends each conversion event to EVENTS as text, the name followed by the parameters' JSON,
 * instead of sending it to ByteDance's servers.
 */
public class ConvertReportHelper {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void onEventV3(String eventName, JSONObject params) {
        EVENTS.add(eventName + (params == null ? "" : " " + params));
    }

    public static void onEventRegister(String channel, boolean isSuccess) {
        JSONObject params = new JSONObject();
        try {
            params.put("method", channel);
            params.put("is_success", isSuccess);
        } catch (JSONException ignored) {
        }
        onEventV3("register", params);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, Boolean isSuccess, int currencyAmount) {
        JSONObject params = new JSONObject();
        try {
            params.put("content_type", contentType);
            params.put("content_name", contentName);
            params.put("content_id", contentId);
            params.put("content_number", contentNumber);
            params.put("payment_channel", paymentChannel);
            params.put("currency", currency);
            params.put("is_success", isSuccess);
            params.put("currency_amount", currencyAmount);
        } catch (JSONException ignored) {
        }
        onEventV3("purchase", params);
    }
}
