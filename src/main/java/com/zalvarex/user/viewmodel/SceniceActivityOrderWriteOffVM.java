/*
 * Verifies the order held in writeOffOrder by sending its id as codeStr. On a successful reply the
 * order is marked locally as verified by the current user at the current time. Every reply,
 * success or failure, is posted to resultLiveData.
 */
package com.zalvarex.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.util.DateUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.user.bean.ActivityWriteOffOrderBean;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;
import net.ellazo.NetworkClient;

public class SceniceActivityOrderWriteOffVM extends BaseViewModel {
    /**
     * Must be set before verifyWriteOff is called; while it is null that call returns at once and
     * posts nothing.
     */
    public ActivityWriteOffOrderBean writeOffOrder;

    /**
     * 核验的结果
     */
    public MutableLiveData<IResultData> resultLiveData = new MutableLiveData<>();

    /**
     * 核验
     */
    public void verifyWriteOff() {
        if (writeOffOrder == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("codeStr", writeOffOrder.id);

        request(getApi(ApiService.class).verifyWriteOff(map), new NetworkClient.ResultCallback() {

            @Override
            public void onSuccess(IResultData data) {
                if (data.isSuccess()) {
                    writeOffOrder.status = 1;
                    writeOffOrder.verifierMobile = ServiceHelper.getUserPhone();
                    // The time comes from the device clock when the reply arrives, formatted as
                    // year.month.day hours:minutes:seconds.
                    writeOffOrder.verifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy.MM.dd HH:mm:ss");
                    writeOffOrder.verifierUid = ServiceHelper.getUserId2();
                }
                resultLiveData.postValue(data);
            }

            @Override
            public void onFailure(IResultData data) {
                resultLiveData.postValue(data);
            }
        });
    }
}
