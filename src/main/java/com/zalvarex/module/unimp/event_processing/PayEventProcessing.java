/*
 * Turns a mini-program pay event into navigation to the native cashier page. It reads the order
 * number, prepay id, amount and business code, builds the url of the page to show afterwards, and
 * passes all of these plus the appid as route extras. The callback fires right after navigation
 * starts.
 */
package com.zalvarex.module.unimp.event_processing;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.base.library.application.MainApplication;
import com.zalvarex.common.routeService.IAppService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

/**
 * 支付
 */
public class PayEventProcessing implements EventProcessing {

    @Override
    public void onProcessing(String appid, String eventName, Object data, DCUniMPJSCallback callback) {

        JSONObject json = (JSONObject) data;

        String orderNo = json.getString("orderNo");
        String prePayId = json.getString("prePayId");
        // fastjson's getFloatValue yields 0 when amount is absent, so a missing amount reaches the
        // cashier as 0.0.
        float amount = json.getFloatValue("amount");
        String bizCode = json.getString("bizCode");
        String unAppId = appid;
        // A null or empty bizCode falls back to MALL_SHOPPING.
        if(TextUtils.isEmpty(bizCode)){
            bizCode = "MALL_SHOPPING";
        }

        IAppService appService = ServiceRouter.getInstance().getAppService();

        Activity activity = MainApplication.mainApplication.getLastActivity();

        // 获取支付后要跳转的页面的url
        String nextUrl = appService.createPageUrl("1002");

        // 跳原生的支付页面
        RouteHelper.navigate(activity,"/payment/Cashier",
                "payScene",bizCode,
                "amount",amount,
                "orderNo",orderNo,
                "prePayId",prePayId,
                "nextPage",nextUrl,
                "unAppId",unAppId,
                "UNMP_APPID_KEY",appid);

        callback.invoke(new JSONObject());
    }
}
