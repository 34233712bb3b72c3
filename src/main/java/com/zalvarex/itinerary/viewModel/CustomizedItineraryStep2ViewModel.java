/*
 * Fetches this month's recommended places for the second step of the custom itinerary screen and
 * exposes them through recommended. loading starts true and refreshing starts false, and neither
 * is changed here.
 */
package com.zalvarex.itinerary.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;

import java.util.ArrayList;

import net.ellazo.NetworkClient;

public class CustomizedItineraryStep2ViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> loading = new MutableLiveData(true);
    public MutableLiveData<Boolean> refreshing = new MutableLiveData(false);
    public MutableLiveData<ArrayList> recommended = new MutableLiveData();

    /**
     * On success the response data is posted to recommended. On failure nothing is posted, so
     * observers keep the last list.
     */
    public void loadMonthRecommended() {
        request(getApi(ApiItinerary.class).searchMonthRecommended(),
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData result) {
                        recommended.postValue((ArrayList) result.getData());
                    }

                    @Override
                    public void onFailure(IResultData result) {

                    }
                });
    }
}
