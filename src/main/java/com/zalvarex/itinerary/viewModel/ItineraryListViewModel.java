/*
 * Pages through the user's route plans and toggles or deletes single plans. refreshList requests
 * the page after pageIndex and passes each response to netProcessing with the current items and
 * listState, then keeps the list netProcessing returns as items.
 */
package com.zalvarex.itinerary.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.req.FulfillStrokeReq;

import net.ellazo.NetworkClient;

import java.util.List;

public class ItineraryListViewModel extends BaseViewModel {
    public int pageIndex=0;
    public MutableLiveData<LoadStatus> listState = new MutableLiveData();
    public List items;

    /**
     * XOR with 1 flips the lowest bit, so a status of 0 is sent as 1 and a status of 1 as 0.
     */
    public MutableLiveData<? extends IResultData> updateStrokeStatus(long id, int curStatus) {
        FulfillStrokeReq req = new FulfillStrokeReq();
        req.id=id;
        req.status=curStatus^1;
        return request(getApi(ApiItinerary.class).requestFulfillStroke(req));
    }

    public MutableLiveData<? extends IResultData> deleteStroke(long strokeId) {
        return request(getApi(ApiItinerary.class).requestDelStroke(strokeId));
    }

    public void refreshList(boolean init) {
        // Resetting to 0 makes the next request ask for page 1. The loading state is shown only
        // while no items are held.
        if (init)pageIndex=0;
        boolean empty = StringUtils.isEmptyList(items);
        if (empty) {
            listState.setValue(LoadStatus.loading);
        }
        PageReq req = PageReq.createMapPage(++pageIndex);
        request(getApi(ApiItinerary.class).requestRoutePlantList(req), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                if (data.getData() == null) {
                    listState.postValue(LoadStatus.noData);
                    return;
                }
                items=netProcessing(pageIndex,listState, items,((ListData) data.getData()).getList(),true);
            }

            @Override
            public void onFailure(IResultData data) {
                // The post-decrement passes the failed page number to netProcessing, then steps
                // pageIndex back so the next call asks for the same page. For example, a failure
                // on page 3 leaves pageIndex at 2.
                netProcessing(pageIndex--,listState, items, null,data.isSuccess());
            }
        });
    }
}
