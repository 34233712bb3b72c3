/*
 * Loads food data for the city in the city field, which callers set before fetching; a null city
 * is sent as is. fetchFoodsWithLoading posts loading, then passes the response through the
 * inherited netProcessing helper, which also receives loadState, and keeps the helper's result in
 * foodList. fetchFoodRecommends reports no state and posts the street list, or null on failure, to
 * foodLiveData.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalFoodVM extends BaseViewModel
{
    public String city;
    public MutableLiveData<List> foodLiveData = new MutableLiveData();
    public List foodList;
    public MutableLiveData<LoadStatus> loadState = new MutableLiveData<>();

    /**
     * 加载有loading的餐馆数据
     */
    public void fetchFoodsWithLoading()
    {
        this.loadState.postValue(LoadStatus.loading);
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        this.request(this.getApi(ScenicApi.class).listRecommendFoods(map), new NetworkClient.ResultCallback()
        {
            @Override
            public void onSuccess(IResultData data)
            {
                // The previous foodList is passed in and replaced by whatever netProcessing
                // returns.
                foodList = netProcessing(1, loadState, foodList, (List) data.getData(), data.isSuccess());
            }

            @Override
            public void onFailure(IResultData data)
            {
                loadState.postValue(LoadStatus.error);
            }
        });
    }

    /**
     * 获取推荐餐馆列表 不展示loading 失败时发送null
     */
    public void fetchFoodRecommends()
    {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        this.request(this.getApi(ScenicApi.class).listRecommendFoodStreets(map), new NetworkClient.ResultCallback()
        {
            @Override
            public void onSuccess(IResultData data)
            {
                // The data is posted whether or not the response is marked successful.
                foodLiveData.postValue((List) data.getData());
            }

            @Override
            public void onFailure(IResultData data)
            {
                foodLiveData.postValue(null);
            }
        });
    }
}
