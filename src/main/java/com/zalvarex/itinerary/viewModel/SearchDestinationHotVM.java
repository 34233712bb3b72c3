/*
 * Pages through a hot destination list using the requestGuessLike endpoint. It follows the same
 * pageNo, list and loadStatus pattern as the route planning list, but without a location refresh.
 * Each call asks for the page after pageNo, and a refresh starts again at page 1.
 */
package com.zalvarex.itinerary.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ellazo.NetworkClient;

public class SearchDestinationHotVM extends BaseViewModel {
    public int pageNo = 0;
    public MutableLiveData hotDataLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseViewModel.LoadStatus> loadStatus = new MutableLiveData<>();
    public List<com.zalvarex.itinerary.https.bean.ItineraryBean> hotList = new ArrayList<>();

    public void loadHotList(boolean isRefresh) {
        if (isRefresh) {
            // Reset to 0 so ++pageNo requests page 1. pageNo advances before the request and is
            // rolled back when it fails.
            pageNo = 0;
        }
        Map<String, Object> map = new HashMap<>();
        PageReq pageReq = PageReq.createMapPage(++pageNo, map);
        // Loading is reported only while hotList is empty, that is, on the first fill.
        if (StringUtils.isEmptyList(hotList)) {
            loadStatus.setValue(BaseViewModel.LoadStatus.loading);
        }

        request(getApi(ApiItinerary.class).requestGuessLike(pageReq), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                if (data.getData() == null) {
                    loadStatus.postValue(BaseViewModel.LoadStatus.noData);
                } else {
                    // netProcessing gets the page just requested, and the list it returns becomes
                    // the new hotList.
                    hotList = netProcessing(pageNo, loadStatus, hotList, ((ListData) data.getData()).getList(), true);
                }
            }

            @Override
            public void onFailure(IResultData data) {
                // pageNo-- passes the failed page to netProcessing and then steps back, so the
                // next call retries that page.
                netProcessing(pageNo--, loadStatus, hotList, null, data.isSuccess());
            }
        });
    }
}
