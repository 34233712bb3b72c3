/*
 * Loads two lists, usage guides and scenic guides, each with its own request and its own
 * LoadStatus LiveData. Each reply is passed with page 1 and the current list to netProcessing, and
 * its return value replaces the stored list.
 */
package com.zalvarex.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.user.bean.InstructionsBean;
import com.zalvarex.user.bean.UsageGuideBean;

import java.util.List;

import api.ApiService;
import net.ellazo.NetworkClient;

public class UsageGuideVM extends BaseViewModel {
    public List<UsageGuideBean> guideList;
    public List<InstructionsBean> scenicGuideList;

    /**
     * guideState is posted only by loadGuides, and scenicGuideState only by loadScenicGuides.
     */
    public MutableLiveData<LoadStatus> guideState = new MutableLiveData<>();

    public MutableLiveData<LoadStatus> scenicGuideState = new MutableLiveData<>();

    /**
     * 景区导览
     */
    public void loadScenicGuides() {
        // Loading is posted only while no list is held yet, so reloading over a filled list posts
        // no loading state.
        if (StringUtils.isEmptyList(scenicGuideList)) {
            scenicGuideState.postValue(LoadStatus.loading);
        }
        request(getApi(ApiService.class).getScenicGuideList(""), new NetworkClient.ResultCallback()
        {
            @Override
            public void onSuccess(IResultData data) {
                scenicGuideList = netProcessing(1, scenicGuideState, scenicGuideList, (List) data.getData(), true);
            }

            @Override
            public void onFailure(IResultData data) {
                scenicGuideState.postValue(LoadStatus.error);
            }
        });
    }

    public void loadGuides() {
        //加载中
        if (StringUtils.isEmptyList(guideList)) {
            guideState.postValue(LoadStatus.loading);
        }

        request(getApi(ApiService.class).getUsageGuideList(""), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // Unlike loadScenicGuides, this method reports a null payload as noData instead of
                // passing it to netProcessing.
                if (data.getData() == null) {
                    guideState.postValue(LoadStatus.noData);
                } else {
                    guideList = netProcessing(1, guideState, guideList, (List) data.getData(), true);
                }
            }

            @Override
            public void onFailure(IResultData data) {
                guideState.postValue(LoadStatus.error);
            }
        });

    }
}
