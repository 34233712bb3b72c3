package com.zalvarex.itinerary.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.base.BaseViewModel;

/**
 * Plain state holder. ready, uploading and saving start false, loading starts true, and nothing
 * here changes them.
 */
public class CustomizedItineraryViewModel extends BaseViewModel {
    public MutableLiveData loading = new MutableLiveData(true);
    public MutableLiveData refreshing = new MutableLiveData(false);
    public MutableLiveData ready;
    public MutableLiveData uploading;
    public MutableLiveData saving;

    public CustomizedItineraryViewModel() {
        ready = new MutableLiveData(false);
        uploading = new MutableLiveData(false);
        saving = new MutableLiveData(false);
        Log.d("CustomizedItineraryViewModel", "CustomizedItineraryViewModel init ");
    }
}
