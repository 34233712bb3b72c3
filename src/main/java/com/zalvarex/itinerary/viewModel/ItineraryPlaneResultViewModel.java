/*
 * Holds state for a plan result screen: a copy-plan request and three tab selection flags.
 * copyPlan calls the itinerary API and reports success or failure through copyResult, keeping any
 * returned details in planDetails. selectTab keeps exactly one tab flag true for positions 0 to 2.
 */
package com.zalvarex.itinerary.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;

import net.ellazo.NetworkClient;

public class ItineraryPlaneResultViewModel extends BaseViewModel {
    /**
     * Set only by a successful copy that returns data; otherwise it keeps its previous value,
     * possibly null.
     */
    public PlanningDetailsBean planDetails;
    /**
     * Starts true and is not changed in this class.
     */
    public MutableLiveData<Boolean> initialTabSelected = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> copyResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> tabOneSelected = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> tabTwoSelected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> tabThreeSelected = new MutableLiveData<>(false);

    public void copyPlan(String planId) {
        request(getApi(ApiItinerary.class).requestCopyPlant(planId), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                Log.i("TAG", "requestCopyPlant Success");
                copyResult.postValue(true);
                if(null!=resultData.getData()){
                    Log.i("TAG", "2");
                    // The cast assumes the copy response carries PlanningDetailsBean data; any
                    // other type throws here.
                    planDetails = (PlanningDetailsBean) resultData.getData();
                }
            }

            @Override
            public void onFailure(IResultData resultData) {
                Log.i("TAG", "requestCopyPlant Error");
                copyResult.postValue(false);
            }
        });
    }

    /**
     * Positions outside 0 to 2 change no flag; postValue lets this be called from any thread, with
     * observers updated later on the main thread.
     */
    public void selectTab(int position) {
        switch (position) {
            case 0:
                tabOneSelected.postValue(true);
                tabTwoSelected.postValue(false);
                tabThreeSelected.postValue(false);
                break;
            case 1:
                tabOneSelected.postValue(false);
                tabTwoSelected.postValue(true);
                tabThreeSelected.postValue(false);
                break;
            case 2:
                tabOneSelected.postValue(false);
                tabTwoSelected.postValue(false);
                tabThreeSelected.postValue(true);
                break;
        }
    }
}
