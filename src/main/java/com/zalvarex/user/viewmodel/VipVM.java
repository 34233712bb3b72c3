/*
 * Issues VIP requests and owns a VipRepository, which it releases when the view model is cleared.
 */
package com.zalvarex.user.viewmodel;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import account.VipRepository;
import api.ApiService;

public class VipVM extends BaseViewModel {
    public int vipLevel;
    public boolean vipActive;
    public String memberCode;

    public VipRepository vipRepository = new VipRepository();

    /**
     * Sends user as presentMemberId and returns the LiveData from request unchanged.
     */
    public LiveData<IResultData<Boolean>> queryPresentMember(String user) {
        Map map = new HashMap<>();
        map.put("presentMemberId", user);
        return request(getApi(ApiService.class).presentMember(map));
    }

    public LiveData<IResultData<Map<String, String>>> queryVipResource() {
        Map map = new HashMap();
        map.put("resource", "6");
        return request(getApi(ApiService.class).getVipResource(map));
    }

    public String presentMemberId;


    @Override
    public void onCleared() {
        // The repository is released after the base cleanup, when the view model is no longer in
        // use.
        super.onCleared();
        vipRepository.release();
    }
}
