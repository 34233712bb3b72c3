/*
 * Loads recommended scenic spots for a city, one page at a time. Each loadNextPage raises
 * pageIndex, requests that page with the city as a condition, retries I/O errors through
 * RetryOnIoError(3), and merges the result into scenicList through netProcessing, which also sets
 * listResult.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import app.scenic.api.ScenicApi;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.travel.bean.ScenicBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import download.RetryOnIoError;
import net.ellazo.NetworkClient;

public class ScenicListVM extends BaseViewModel {
    public String cityCode;
    public List<ScenicBean> scenicList;
    public MutableLiveData<LoadStatus> listResult = new MutableLiveData<>();
    public int pageIndex;

    public void loadNextPage() {
        if (StringUtils.isEmptyList(scenicList)){
            listResult.postValue(LoadStatus.loading);
        }
        Map<String, Object> otherConditions = new HashMap<>();
        otherConditions.put("city", cityCode);
        // The pre-increment means the first call, with pageIndex at 0, asks for page 1.
        PageReq pageReq = PageReq.createMapPage(++pageIndex, otherConditions);
        // The city is captured at request time, so a response can be matched against a cityCode
        // that has changed since.
        String city = cityCode;
        request(getApi(ScenicApi.class).listRecommendScenics(pageReq).retryWhen(new RetryOnIoError(3)), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                // A response for an earlier city, or for no city, is dropped without touching the
                // list or the status.
                if (city == null || !city.equals(cityCode)) return;
                // A null payload reports noData and leaves scenicList as it was.
                if (resultData.getData() == null) {
                    listResult.postValue(LoadStatus.noData);
                }else {
                    scenicList = netProcessing(pageIndex, listResult, scenicList, ((ListData)resultData.getData()).getList(), true);
                }
            }

            @Override
            public void onFailure(IResultData resultData) {
                netProcessing(pageIndex, listResult, scenicList, null, resultData.isSuccess());
                // A failed page is asked for again next time, unless the city has changed since.
                if (city != null && city.equals(cityCode)) pageIndex--;
            }
        });
    }
}
