/*
 * Holds only state flags for the custom itinerary screen and has no requests or methods of its
 * own. loading starts true, while refreshing, ready, uploading, saving and the four selection
 * flags start false.
 */
package com.zalvarex.itinerary.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.base.BaseViewModel;

public class CustomizedItineraryViewModel extends BaseViewModel {
    public MutableLiveData loading = new MutableLiveData(true);
    public MutableLiveData refreshing = new MutableLiveData(false);
    public MutableLiveData ready;
    public MutableLiveData uploading;
    public MutableLiveData saving;
    // Selection states the activity_customizeditinerary binding reads; all start unselected.
    public MutableLiveData<Boolean> hislorTextSelected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> hislorIconSelected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> scheduleIconSelected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> subtitleSelected = new MutableLiveData<>(false);

    /**
     * Like loading and refreshing, these three are raw MutableLiveData, so observers receive
     * Object values and must cast them. The log line marks each construction.
     */
    public CustomizedItineraryViewModel() {
        ready = new MutableLiveData(false);
        uploading = new MutableLiveData(false);
        saving = new MutableLiveData(false);
        Log.d("CustomizedItineraryViewModel", "CustomizedItineraryViewModel init ");
    }
}
