/*
 * Bridges the shared RoutePlanningSSEUtil stream to LiveData for a route planning screen. The
 * constructor registers a status listener and either opens a fresh connection, clearing the shared
 * planning list, or, when already connected, shows the list gathered so far. Successful events
 * carrying the scenic list marker publish the current list, while the end marker and every failure
 * go to endResult. onCleared unregisters the listener and disconnects. deleteStroke sends a delete
 * request for strokeId and ignores its outcome.
 */
package com.zalvarex.itinerary.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.utils.RoutePlanningSSEUtil;

import java.util.ArrayList;

import net.ellazo.NetworkClient;

//ItineraryPlaneViewmodel.java
public class ItineraryPlaneViewmodel extends BaseViewModel {
    /**
     * Must be set before deleteStroke; it defaults to 0.
     */
    public long strokeId;
    public MutableLiveData<java.util.ArrayList<com.zalvarex.itinerary.https.bean.PlaningBean>> scenicList = new MutableLiveData<>();
    public MutableLiveData<ResponseData> endResult = new MutableLiveData<>();
    public RoutePlanningSSEUtil.StatusChangeListener statusListener;


    public ItineraryPlaneViewmodel() {
        observeRouteStatus();
    }

    /**
     * The listener is added before connect so that events sent right after connecting are not
     * missed.
     */
    private void observeRouteStatus() {
        statusListener = new RoutePlanningSSEUtil.StatusChangeListener() {
            @Override
            public void onStatusChanged(ResponseData responseData) {
                // Successful events with any other data value are ignored.
                if (responseData.isSuccess() && "stream-plant-scenic-list".equals(responseData.getData())) {
                    scenicList.postValue(RoutePlanningSSEUtil.getInstance().getPlanningList());
                } else if (responseData.isSuccess() && "stream-plant-end".equals(responseData.getData())) {
                    endResult.postValue(responseData);
                } else if (!responseData.isSuccess()) {
                    // Failures share endResult with the end marker, so observers must check
                    // isSuccess to tell them apart.
                    endResult.postValue(responseData);
                }
            }
        };
        RoutePlanningSSEUtil.getInstance().addOnStatusChangeListener(statusListener);
        if (!RoutePlanningSSEUtil.getInstance().isConnected()) {
            RoutePlanningSSEUtil.getInstance().clearPlanningList();
            RoutePlanningSSEUtil.getInstance().connect();
        } else {
            // Resuming an open connection shows what has already arrived; setValue assumes the
            // model is built on the main thread.
            ArrayList currList = RoutePlanningSSEUtil.getInstance().getPlanningList();
            if (currList != null) {
                scenicList.setValue(currList);
            }
        }
    }

    public void deleteStroke() {
        request(getApi(ApiItinerary.class).requestDelStroke(strokeId), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {

            }

            @Override
            public void onFailure(IResultData resultData) {

            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        RoutePlanningSSEUtil.getInstance().removeOnStatusChangeListener(statusListener);
        // The shared connection is closed whenever this model is cleared, including one it found
        // already open.
        RoutePlanningSSEUtil.getInstance().disconnect();
    }
}
