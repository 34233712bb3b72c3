/*
 * Redeems a VIP activation code. The code goes into a request map under "activeCode", and the
 * shared request helper makes the exchange call and returns a LiveData that carries the VipOrder
 * result.
 */
package com.zalvarex.user.service;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.user.bean.VipOrder;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;

public class VipExchangeVM extends BaseViewModel {
    public MutableLiveData<IResultData<VipOrder>> redeemVipCode(String activeCode){
        Map<String, String> map = new HashMap<>();
        map.put("activeCode", activeCode);

        return request(getApi(ApiService.class).exchangeVipCode(map));
    }
}
