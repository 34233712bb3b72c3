package com.zalvarex.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;

public class ConponVM extends BaseViewModel {
    /**
     * Fetches coupons for the current user only. The user id is read from ServiceHelper each time
     * this is called.
     */
    public MutableLiveData loadCoupons(){
        Map<String, String> map = new HashMap<>();
        map.put("userId", ServiceHelper.getUserId2());

        return request(getApi(ApiService.class).getCoupons(map));
    }
}
