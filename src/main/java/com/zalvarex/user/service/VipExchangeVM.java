package com.zalvarex.user.service;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;

public class VipExchangeVM extends BaseViewModel {
    /**
     * Sends the code as the single field activeCode. The outcome arrives through the LiveData that
     * request() returns.
     */
    public MutableLiveData redeemVipCode(String activeCode){
        Map<String, String> map = new HashMap<>();
        map.put("activeCode", activeCode);

        return request(getApi(ApiService.class).exchangeVipCode(map));
    }
}
