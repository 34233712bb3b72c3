/*
 * Sends payment requests to WeChat through its open SDK. The constructor creates and registers one
 * IWXAPI for the app id that the app service supplies. Both methods send through that IWXAPI and
 * return whether sendReq accepted the request. sendWxPay pays in the app from server-issued JSON,
 * and launchMiniProgram opens a mini program page whose query string carries the order details.
 */
package com.zalvarex.payment.viewmodel;

import com.base.library.application.MainApplication;
import com.base.library.util.JsonUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.payment.bean.WxPayRequest;

import app.tour.AppEnvironment;

public class PayViewModel extends BaseViewModel {
    public IWXAPI wxApi;

    public PayViewModel() {
        String appId = ServiceRouter.getInstance().getAppService().getWxAppId();
        wxApi = WXAPIFactory.createWXAPI(MainApplication.appContext, appId, true);
        wxApi.registerApp(appId);
    }

    public boolean sendWxPay(String payParamsJson) {
        // Copies the seven parsed fields one to one into the SDK's PayReq; packageName fills
        // packageValue.
        WxPayRequest payParams = JsonUtils.getInstance().fromJson(payParamsJson, WxPayRequest.class);

        PayReq req = new PayReq();
        req.appId = payParams.appid;
        req.partnerId = payParams.partnerid;
        req.prepayId = payParams.prepayid;
        req.packageValue = payParams.packageName;
        req.nonceStr = payParams.noncestr;
        req.timeStamp = payParams.timestamp;
        req.sign = payParams.sign;
        return wxApi.sendReq(req);
    }

    public boolean launchMiniProgram(String originalId, String channelCode, String prePayOrderId, String rechargeFee, String payMethod, String configId,
                                     String describeDesc, String token, String rate) {
        // Each value is appended as given, with no encoding, and ENV is added last.
        String pathParam = "/pages/index/index?" +
                "projectType=" + "XiYouTuForAndroid" +
                "&paymentType=" + "in_common_use" +
                "&token=" + token +
                "&rechargeFee=" + rechargeFee +
                "&channelCode=" + channelCode +
                "&prePayOrderId=" + prePayOrderId +
                "&payMethod=" + payMethod +
                "&tenantPayMethodConfigId=" + configId +
                "&describeDesc=" + describeDesc +
                "&rate=" + rate;
        pathParam = pathParam + "&ENV=" + AppEnvironment.getEnvName();

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = pathParam;
        // The SDK's userName field takes the mini program's original id.
        req.userName = originalId;
        // 0 and 2 are the SDK's release and preview program types, so only production opens the
        // released version.
        if (AppEnvironment.isPro()) {
            req.miniprogramType = 0;
        } else {
            req.miniprogramType = 2;
        }
        return wxApi.sendReq(req);
    }
}
