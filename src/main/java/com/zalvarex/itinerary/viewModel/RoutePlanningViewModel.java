/*
 * Loads two separately observed parts of the route planning screen: a paged list from
 * requestGuessLike and the latest trip, which goes into lastTravelData. loadGuessLike keeps the
 * paging state in pageNo and guessLikeList, advancing it on each call and resetting it on refresh,
 * and reports loading and empty states through loadStatus. A refresh also reads locationCity again
 * before the page request is built.
 */
package com.zalvarex.itinerary.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.LastTravelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ellazo.NetworkClient;

public class RoutePlanningViewModel extends BaseViewModel {

    public int pageNo = 0;
    public MutableLiveData guessLikeData = new MutableLiveData<>();
    public MutableLiveData<LastTravelBean> lastTravelData = new MutableLiveData<>();
    public MutableLiveData<LoadStatus> loadStatus = new MutableLiveData<>();
    public String locationCity;
    public List<com.zalvarex.itinerary.https.bean.ItineraryBean> guessLikeList = new ArrayList<>();

    /**
     * A null from the travel service leaves the previous locationCity in place, so a failed lookup
     * does not erase a known city.
     */
    public void loadLocationCity() {
        String city = ServiceRouter.getInstance().getTravelService().getLocationCity();
        if (city != null) {
            locationCity = city;
        }
    }


    public void loadGuessLike(boolean isRefresh) {
        if (isRefresh) {
            // With pageNo reset to 0, the pre-increment below requests page 1. pageNo advances
            // before the request and is rolled back when the request fails.
            pageNo = 0;
            loadLocationCity();
        }
        Map<String, Object> map = new HashMap<>();
        PageReq pageReq = PageReq.createMapPage(++pageNo, map);
        // Only an empty list reports loading, so the first fill shows it and later pages do not.
        if (StringUtils.isEmptyList(guessLikeList)) {
            loadStatus.setValue(LoadStatus.loading);
        }

        request(getApi(ApiItinerary.class).requestGuessLike(pageReq), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                if (data.getData() == null) {
                    loadStatus.postValue(LoadStatus.noData);
                } else {
                    // The list that netProcessing returns replaces guessLikeList; pageNo still
                    // holds the page just requested.
                    guessLikeList = netProcessing(pageNo, loadStatus, guessLikeList, ((ListData) data.getData()).getList(), true);
                }
            }

            @Override
            public void onFailure(IResultData data) {
                // The post-decrement passes the failed page number to netProcessing and then steps
                // pageNo back, so the next call asks for that page again; e.g. a failed page 3
                // leaves pageNo at 2, and ++pageNo retries page 3.
                netProcessing(pageNo--, loadStatus, guessLikeList, null, data.isSuccess());
            }
        });
    }

    public void loadLastTravel(boolean refresh) {
        request(getApi(ApiItinerary.class).requestLastTravel(refresh), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // An unsuccessful or empty result posts null, so observers can clear the last
                // trip; onFailure posts nothing and the previous value stays.
                if (data.isSuccess() && data.getData() != null) {
                    lastTravelData.postValue((LastTravelBean) data.getData());
                } else {
                    lastTravelData.postValue(null);
                }
            }

            @Override
            public void onFailure(IResultData data) {
            }
        });
    }
}
