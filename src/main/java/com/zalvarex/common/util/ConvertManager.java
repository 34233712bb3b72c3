/*
 * Sets up the BDConvert conversion SDK and forwards app events to it. init() configures the SDK
 * with automatic launch events, logging off, play sessions, OAID and an Android ID supplied
 * through DeviceIdUtil. It then initializes the SDK against the application and reports an
 * "active" event. reportPurchase and reportRegister each build a JSONObject tagged with an
 * "origin_event" value and send it through reportEvent as a generic onEventV3 event. Each then
 * also calls the matching dedicated ConvertReportHelper method, so every purchase or registration
 * goes out twice in two forms. getInstance hands out the one shared instance.
 */
package com.zalvarex.common.util;

import com.base.library.application.MainApplication;
import com.base.library.util.DeviceIdUtil;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.ads.convert.event.ConvertReportHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertManager {
    private static ConvertManager instance;

    /**
     * Lazily creates the shared instance on first call; because the method holds the class lock,
     * concurrent first calls still produce one object.
     */
    public static synchronized ConvertManager getInstance() {
        if (instance == null) {
            instance = new ConvertManager();
        }
        return instance;
    }

    public static String getAndroidId() {
        return DeviceIdUtil.getAndroidId();
    }

    /**
     * 初始化转化 SDK 并上报激活事件
     */
    public void init() {

        BDConvertConfig config = new BDConvertConfig();
        config.setAutoSendLaunchEvent(true);
        config.setEnableLog(false);
        config.setPlaySessionEnable(true);
        config.setEnableOAID(true);
        // The SDK obtains the Android ID through this callback, which returns the value from
        // DeviceIdUtil.
        config.setCustomAndroidIDCallback(() -> getAndroidId());

        // 初始化接口
        BDConvert.INSTANCE.init(MainApplication.mainApplication, config);

        JSONObject props = new JSONObject();

        try {
            props.put("origin_event", "active");
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, so callers of init need no catch.
            throw new RuntimeException(e);
        }
        this.reportEvent("active", new JSONObject());
    }

    /**
     * 支付上报
     *
     * @param contentType    商品类目
     * @param contentName    商品
     * @param contentId      商品ID
     * @param contentNumber  商品数量
     * @param paymentChannel 支付渠道
     * @param currency       支付货币类型
     * @param isSuccess      是否支付成功
     * @param currencyAmount 支付金额
     */
    public void reportPurchase(String contentType, String contentName, String contentId, int contentNumber, String paymentChannel, String currency, Boolean isSuccess, int currencyAmount) {
        JSONObject props = new JSONObject();
        try {
            props.put("origin_event", "active_pay");
            props.put("contentType", contentType);
            props.put("contentName", contentName);
            props.put("contentId", contentId);
            props.put("contentNumber", contentNumber);
            props.put("paymentChannel", paymentChannel);
            props.put("currency", currency);
            // isSuccess is a boxed Boolean; with JSONObject.put, a null value removes the key
            // instead of storing it.
            props.put("isSuccess", isSuccess);
            props.put("currencyAmount", currencyAmount);


        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        this.reportEvent("active_pay", props);
        // After the generic event, the purchase is reported again through the SDK's dedicated
        // purchase call with the same fields.
        ConvertReportHelper.onEventPurchase(contentType, contentName, contentId, contentNumber, paymentChannel, currency, isSuccess, currencyAmount);
    }

    /**
     * 注册上报
     *
     * @param channel   注册渠道
     * @param isSuccess 是否注册成功
     */
    public void reportRegister(String channel, boolean isSuccess) throws JSONException {
        JSONObject props = new JSONObject();

        try {
            props.put("channel", channel);
            props.put("isSuccess", isSuccess);


            props.put("origin_event", "active_register");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        this.reportEvent("active_register", props);
        // As with purchases, the registration goes out both as the generic "active_register" event
        // and through the dedicated register call.
        ConvertReportHelper.onEventRegister(channel, isSuccess);
    }

    /**
     * 公用上报方式，APP 上报
     *
     * @param eventName 事件名称
     * @param props     对应参数
     */
    public void reportEvent(String eventName, JSONObject props) {
        // Every generic report in this class, including those above, ends here and reaches
        // onEventV3 with the caller's name and properties unchanged.
        ConvertReportHelper.onEventV3(eventName, props);
    }

}
