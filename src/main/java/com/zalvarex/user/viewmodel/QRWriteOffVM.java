/*
 * Looks up a write-off order by a scanned code and passes the server reply to the caller through a
 * new LiveData. On success the code is stored on the returned order bean as its id, which
 * SceniceActivityOrderWriteOffVM later sends back as codeStr when verifying.
 */
package com.zalvarex.user.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.user.bean.ActivityWriteOffOrderBean;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;
import net.ellazo.NetworkClient;

public class QRWriteOffVM extends BaseViewModel {
    /**
     * Each call creates its own LiveData, so observers of an earlier call never receive this
     * result.
     */
    public LiveData writeOff(String code) {
        MutableLiveData<IResultData> result = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        map.put("codeStr", code);
        request(getApi(ApiService.class).queryWriteOffOrder(map), new NetworkClient.ResultCallback()
        {
            @Override
            public void onSuccess(IResultData data) {
                // A successful reply is cast to ActivityWriteOffOrderBean here; a failed reply
                // skips this and is posted as received.
                if (data.isSuccess()) {
                    ((ActivityWriteOffOrderBean) data.getData()).id = code;
                }
                result.postValue(data);
            }

            @Override
            public void onFailure(IResultData data) {
                result.postValue(data);
            }
        });
        return result;
    }
}
