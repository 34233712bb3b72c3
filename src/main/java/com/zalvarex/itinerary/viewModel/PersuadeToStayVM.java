/*
 * Pages through a guess-you-like itinerary list, optionally filtered by scenicName. Each refresh
 * call builds a page request, and the base class netProcessing merges the returned page into items
 * and sets loadState. Failures are passed to netProcessing with no list.
 */
package com.zalvarex.itinerary.viewModel;

import android.text.TextUtils;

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

public class PersuadeToStayVM extends BaseViewModel {
    /**
     * Last page number requested: 0 before the first request, then counting from 1.
     */
    public int page = 0;
    public String scenicName;
    public MutableLiveData listLiveData = new MutableLiveData<>();
    public MutableLiveData<LoadStatus> loadState = new MutableLiveData<>();
    public List<com.zalvarex.itinerary.https.bean.ItineraryBean> items = new ArrayList<>();

    /**
     * A refresh restarts at page 1; otherwise the next page is asked for. page moves forward
     * before the request and is rolled back when it fails.
     */
    public void refresh(boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        }
        page++;
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(scenicName)) {
            params.put("scenicName", scenicName);
        }
        PageReq pageReq = PageReq.createMapPage(page, params);
        // Loading is shown only while no items exist, so later pages do not replace the list with
        // a loading state.
        if (StringUtils.isEmptyList(items)) {
            loadState.setValue(LoadStatus.loading);
        }
        request(getApi(ApiItinerary.class).requestGuessLike(pageReq), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                // Null data is reported as noData without touching page or items.
                if (resultData.getData() == null) {
                    loadState.postValue(com.zalvarex.common.base.BaseViewModel.LoadStatus.noData);
                    return;
                }
                List list = ((ListData) resultData.getData()).getList();
                items = netProcessing(page, loadState, items, list, true);
            }

            @Override
            public void onFailure(IResultData resultData) {
                // Post-decrement: netProcessing receives the failed page, then page drops back. If
                // page 3 fails, page becomes 2 and the next non-refresh call asks for page 3
                // again.
                netProcessing(page--, loadState, items, null, resultData.isSuccess());
            }
        });
    }
}
