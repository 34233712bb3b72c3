/*
 * Sends a delete request for a stroke from the planning failure screen and ignores both outcomes;
 * errors is not written in this class.
 */
package com.zalvarex.itinerary.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;

import net.ellazo.NetworkClient;

/**
 * @name 规划日记失败ViewModel
 */
public class ItineraryPlanningErrorViewModel  extends BaseViewModel {

    /**
     * Raw, untyped LiveData that nothing in this class sets.
     */
    public MutableLiveData errors = new MutableLiveData<>();

    public void deleteStroke(long strokeId) {
        request(getApi(ApiItinerary.class).requestDelStroke(strokeId), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {

            }

            @Override
            public void onFailure(IResultData resultData) {

            }
        });
    }
}
