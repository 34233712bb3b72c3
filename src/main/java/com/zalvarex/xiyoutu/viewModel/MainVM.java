/*
 * Holds the main screen's partner-cooperation switch and unread message count as LiveData. The
 * partner flag is read synchronously from a cached system config when the model is built. The
 * message count is fetched from the API only for logged-in users.
 */
package com.zalvarex.xiyoutu.viewModel;

import androidx.lifecycle.MutableLiveData;

import api.ApiService;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.SystemConfig;
import com.zalvarex.common.repository.SystemConfigRepository;
import com.zalvarex.common.routeService.ServiceHelper;

import java.util.HashMap;
import java.util.Map;

import net.ellazo.NetworkClient;

public class MainVM extends BaseViewModel {

    public MutableLiveData<Integer> partnerOpenLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> messageCountLiveData = new MutableLiveData<>();
    public SystemConfigRepository configRepository;

    public MainVM() {
        loadPartnerConfig();
    }

    /**
     * 加载异业合作配置
     */
    public void loadPartnerConfig() {
        configRepository = new SystemConfigRepository();
        SystemConfig config = configRepository.getCachedConfig("partner:open:flag");
        // Only a config whose value is exactly the string "1" turns the switch on; a missing
        // config or any other value gives 0. The message count also starts at 0.
        if (config != null && "1".equals(config.configValue)) {
            partnerOpenLiveData.setValue(1);
        } else {
            partnerOpenLiveData.setValue(0);
        }
        messageCountLiveData.setValue(0);
    }

    /**
     * 加载消息数量
     */
    public void loadMessageCount() {
        // Logged-out users get a count of 0 at once, with no request sent.
        if (!ServiceHelper.isLogin2()) {
            messageCountLiveData.postValue(0);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("source ", "1");
        request(getApi(ApiService.class).getMessageCount(params), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                if (data.isSuccess()) {
                    try {
                        // The payload must be a numeric string. A non-string or unparsable value
                        // is dropped and the previous count kept, and the same happens for
                        // unsuccessful responses and failures.
                        int messageCount = Integer.parseInt((String) data.getData());
                        messageCountLiveData.postValue(messageCount);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onFailure(IResultData data) {
            }
        });
    }

}
