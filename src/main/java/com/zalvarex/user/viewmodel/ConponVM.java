/*
 * Loads the current user's coupons: the session user id goes into the request map, and the shared
 * request helper returns a LiveData with the ConponInfo result.
 */
package com.zalvarex.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.user.bean.ConponInfo;
import com.zalvarex.common.routeService.ServiceHelper;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;

public class ConponVM extends BaseViewModel {
    public MutableLiveData<IResultData<ConponInfo>> loadCoupons(){
        Map<String, String> map = new HashMap<>();
        map.put("userId", ServiceHelper.getUserId2());

        return request(getApi(ApiService.class).getCoupons(map));
    }
}
