/*
 * Sends conversion feedback to the backend through AdvertTrackingApi. reportEvent fills a
 * parameter map with whichever device identifiers are available: the IMEI only while
 * ServiceHelper.isLogin2() is true, plus OAID, Android ID and the package channel. It stamps the
 * map with the event type and posts it via NetworkClient. The singleton serves as the BaseView
 * that supplies the CompositeDisposable and error list, and results are ignored. reportPayment
 * turns payment fields into such a map before calling reportEvent.
 */
package com.zalvarex.common.util;

import io.reactivex.disposables.CompositeDisposable;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.util.DeviceIdUtil;
import com.base.library.util.DeviceUtils;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ellazo.AdvertTrackingApi;
import net.ellazo.NetworkClient;
import download.BaseView;
import download.ViewHelper;

public class ReportManager implements BaseView {
    private static ReportManager instance;
    /**
     * Handed to NetworkClient through getCompositeDisposable for the requests this singleton
     * starts.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Creates the shared instance on first use; later calls return the same object.
     */
    public static synchronized ReportManager getInstance() {

        if (instance == null) {

            synchronized (ReportManager.class) {

                if (instance == null) {

                    instance = new ReportManager();

                }

            }

        }

        return instance;

    }


    @Override

    public CompositeDisposable getCompositeDisposable() {

        return compositeDisposable;

    }


    @Override

    public List getErrorIntercept() {

        // The error list used by NetworkClient for this view comes from ViewHelper.
        return ViewHelper.getErrorList(this);

    }

    @Override

    public void showToast(String msg) {

    }

    public void reportEvent(String type, Map map) {
        String imei = null;
        if (ServiceHelper.isLogin2()) {
            imei = DeviceUtils.getImei(MainApplication.mainApplication);
        }
        String oaid = ServiceRouter.getInstance().getAppService().getOAID();
        String android_id = DeviceIdUtil.getAndroidId();
        // A null map is replaced with a fresh one; a supplied map is modified in place, so the
        // caller sees the added keys afterwards.
        if (map == null) {
            map = new HashMap();
        }
        // Each identifier is added only when non-null, so a missing one leaves its key out rather
        // than sending null.
        if (imei != null) {
            map.put("imei", imei);
        }
        if (oaid != null) {
            map.put("oaid", oaid);
        }
        if (android_id != null) {
            map.put("android_id", android_id);
        }
        String channel = ServiceRouter.getInstance().getAppService().getChannel();
        if (channel != null) {
            map.put("packageChannel", channel);
        }
        // "type" is written last, so it replaces any "type" entry the caller put in the map.
        map.put("type", type);
        // The success and failure callbacks are empty, so a failed report is neither retried nor
        // shown.
        NetworkClient.requestWithResult(NetworkClient.getService(AdvertTrackingApi.class).sendConversionFeedback(map),
                this, false, new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData value) {
                    }

                    @Override
                    public void onFailure(IResultData value) {
                    }
                });
    }


    public void reportPayment(String subTotalDiscountAmount, String payAmount, String payNum, String registrationTime) {
        Map map = new HashMap();
        if (subTotalDiscountAmount != null) {
            // The first argument is stored under the key "payOrderId".
            map.put("payOrderId", subTotalDiscountAmount);
        }
        if (payAmount != null) {
            map.put("payAmount", payAmount);
        }
        if (payNum != null) {
            try {
                // The count sent is one more than given, so "3" becomes "4"; text that does not
                // parse as an int is sent unchanged and its stack trace printed.
                int num = Integer.parseInt(payNum) + 1;
                map.put("payNum", num + "");
            } catch (Exception exception) {
                map.put("payNum", payNum);
                exception.printStackTrace();
            }
        }
        if (registrationTime != null) {
            map.put("registrationTime", registrationTime);
        }
        // Null arguments leave their keys out; reportEvent then adds the device identifiers and
        // the type.
        reportEvent("", map);
    }

}
