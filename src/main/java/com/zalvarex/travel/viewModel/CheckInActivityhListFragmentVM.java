/*
 * Loads a paged list of check-in activities for the current city, adding the device location when
 * known, and feeds each page through netProcessing into itemList and loadState.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;

import app.scenic.api.ActivityApi;
import net.ellazo.NetworkClient;
import download.RetryOnIoError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInActivityhListFragmentVM extends BaseViewModel {
    public MutableLiveData<LoadStatus> loadState = new MutableLiveData<>();
    /**
     * Last requested page number; 0 before the first request, so numbering starts at 1.
     */
    public int pageNo = 0;
    public String city; //所在城市
    public List itemList;

    public void requestPage(boolean isFirstPage) {
        if (pageNo == 0 && StringUtils.isEmptyList(itemList)) {
            loadState.postValue(LoadStatus.loading);
        }
        if (isFirstPage) {
            pageNo = 0;
        }
        LatLng latLng = LocationLD.getInstance().latLng();
        Map<String, Object> query = new HashMap<>();
        query.put("city", city);
        if (latLng != null) {
            query.put("latitude", latLng.latitude);
            query.put("longitude", latLng.longitude);
        }

        // Pre-incremented: with pageNo 2 and isFirstPage false this asks for page 3; requestedPage
        // remembers that number for the failure path.
        final int requestedPage = ++pageNo;
        PageReq<Map<String, Object>> pageReq = new PageReq<>(requestedPage);
        pageReq.query = query;
        // The city at request time; a reply for a null city, or one arriving after city has
        // changed, is dropped.
        final String currentCity = city;
        if (StringUtils.isEmptyList(itemList)) {
            loadState.postValue(LoadStatus.loading);
        }
        request(getApi(ActivityApi.class).listCheckInActivities(pageReq)
                .retryWhen(new RetryOnIoError(3)), new NetworkClient.ResultCallback<ListData>() {
            @Override
            public void onSuccess(IResultData<ListData> result) {
                //打卡任务，需要判定城市
                if (currentCity == null || !currentCity.equals(city)) {
                    return;
                }
                if (result.getData() == null) {
                    loadState.postValue(LoadStatus.noData);
                } else {
                    itemList = netProcessing(pageNo, loadState, itemList, result.getData().getList(), true);
                }
            }

            @Override
            public void onFailure(IResultData result) {
                netProcessing(pageNo, loadState, itemList, null, result.isSuccess());
                // Rolls back only if no later call moved pageNo meanwhile, so the next call asks
                // for the same page again, e.g. a failed page 3 leaves pageNo 2.
                if (pageNo == requestedPage) {
                    pageNo--;
                }
            }
        });
    }
}
