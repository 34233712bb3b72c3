/*
 * Handles a routing request from a mini-program. It reads msg from the event's fastjson object and
 * asks the app service to route from the most recent activity, tagging the route with the appid.
 * On both paths the callback receives an empty object.
 */
package com.zalvarex.module.unimp.event_processing;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.base.library.application.MainApplication;
import com.base.library.util.StringUtils;
import com.zalvarex.common.routeService.IAppService;
import com.zalvarex.common.routeService.ServiceRouter;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

/**
 * 路由跳转
 */
public class MessageEventProcessing implements EventProcessing {

    @Override
    public void onProcessing(String appid, String eventName, Object data, DCUniMPJSCallback callback) {

        JSONObject json = (JSONObject) data;
        String msg = json.getString("msg");

        IAppService appService = ServiceRouter.getInstance().getAppService();
        Activity topActivity = MainApplication.mainApplication.getLastActivity();
        // With no activity to start from, or with no appid, routing is skipped but the
        // mini-program still gets its reply.
        if (topActivity == null || StringUtils.isEmpty(appid)) {
            callback.invoke(new JSONObject());
            return;
        }

        appService.routeing(topActivity, msg, appid, null);

        callback.invoke(new JSONObject());
    }
}
