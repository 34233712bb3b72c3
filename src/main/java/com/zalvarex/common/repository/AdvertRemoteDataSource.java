/*
 * Builds the advert list request and returns it as a Flowable whose errors are handled by
 * retryWhen with RetryOnIoError(3).
 */
package com.zalvarex.common.repository;

import io.reactivex.Flowable;
import android.text.TextUtils;

import java.util.HashMap;

import net.ellazo.AdvertTrackingApi;
import net.ellazo.NetworkClient;
import download.RetryOnIoError;

public class AdvertRemoteDataSource extends BaseHttpRepository {
    public Flowable fetchAdvert(String showApp, String type, String showType, String showParam) {
        HashMap<String, String> params = new HashMap<>();
        params.put("showApp", showApp);
        params.put("toType", "app");
        params.put("type", showType);
        // The type argument is sent as province and showParam as city, each only when non-empty;
        // showType goes out as type.
        if (!TextUtils.isEmpty(type)) {
            params.put("province", type);
        }
        if (!TextUtils.isEmpty(showParam)) {
            params.put("city", showParam);
        }
        AdvertTrackingApi advertTrackingApi = NetworkClient.getService(AdvertTrackingApi.class);
        return advertTrackingApi.listAdverts(params).retryWhen(new RetryOnIoError(3));
    }
}
