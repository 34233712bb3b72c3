/*
 * Holds the cashier state for one payment and turns it into payment API calls. queryPayServices
 * and queryLowestRate look up options for prePayOrderId. submitSignOrder creates a pre-pay order
 * from the chosen payService, and requestPaySms and confirmPay then act on that order's
 * payOrderId. Most calls return the LiveData built by the base class's request; queryPayBill goes
 * through NetworkClient.requestLiveData instead.
 */
package com.zalvarex.payment.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.payment.PaymentApi;

import com.google.gson.Gson;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.payment.bean.PayService;
import com.zalvarex.payment.bean.PrePayOrder;
import com.zalvarex.payment.bean.PayAmount;
import com.zalvarex.payment.bean.PayOrderStatusRes;
import com.base.library.http.model.IResultData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ellazo.NetworkClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CashierVm extends BaseViewModel {
    public PayService payService;
    public String orderNo;
    public String payUrl;
    public String prePayOrderId;
    public PrePayOrder prePayOrder;
    public float amount;
    public float amountWithoutServiceCharge;
    /**
     * Default pay type. queryLowestRate and queryPayServices both send it, so changing it affects
     * both lookups.
     */
    public String payType = "SU_TONG";
    public String remark;
    public Bundle extras;
    public String returnUrl;
    public String tradeNo;

    /**
     * Status is fetched by the order number passed in, not by any field on this object.
     */
    public LiveData<IResultData<PayOrderStatusRes>> queryPayBill(String paymentOrderNo) {
        return NetworkClient.requestLiveData(NetworkClient.getService(PaymentApi.class).queryPayStatus(paymentOrderNo), this, false);
    }

    /**
     * prePayOrder must be set before this and requestPaySms are called. A null prePayOrder throws
     * here.
     */
    public MutableLiveData<IResultData<Object>> confirmPay(String smsCode) {
        return request(NetworkClient.getService(PaymentApi.class).confirmPay(prePayOrder.getPayOrderId(), smsCode));
    }

    public MutableLiveData<IResultData<Object>> requestPaySms() {
        return request(NetworkClient.getService(PaymentApi.class).requestPaySms(prePayOrder.getPayOrderId()));
    }

    /**
     * payService must be set first. Every value except prePayOrderId and the user id is read from
     * it, so a null payService throws before any request is built.
     */
    public MutableLiveData<IResultData<PrePayOrder>> submitSignOrder() {
        Map params = new HashMap();
        params.put("signOrderNo", payService.getOrderNo());
        params.put("channelCode", payService.getChannelCode());
        params.put("merchantId", payService.getMchId());
        params.put("payMethod", payService.getPayMethod());
        params.put("prePayOrderId", prePayOrderId);
        params.put("serviceRate", payService.getServiceRate());
        params.put("userId", ServiceHelper.getUserId2());
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), strEntity);
        return request(NetworkClient.getService(PaymentApi.class).createPrePay(requestBody));
    }

    /**
     * Passes the same fixed "bus" and "1" arguments as queryPayServices, so the two lookups query
     * with identical constants.
     */
    public MutableLiveData<IResultData<Double>> queryLowestRate() {
        return request(NetworkClient.getService(PaymentApi.class).searchLowestRate("bus", "1", payType, prePayOrderId));
    }

    /**
     * Takes both ids as arguments instead of reading prePayOrderId.
     */
    public MutableLiveData<IResultData<PayAmount>> queryPayAmount(String prePayId, String payMethodConfigId) {
        return request(NetworkClient.getService(PaymentApi.class).searchActAmount(prePayId, payMethodConfigId));
    }

    public MutableLiveData<IResultData<List<PayService>>> queryPayServices() {
        return request(NetworkClient.getService(PaymentApi.class).queryPayServices(ServiceHelper.getUserId2(), "bus", "1", payType, prePayOrderId));
    }
}
