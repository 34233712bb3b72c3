/*
 * Holds a single uploading flag for a schedule overview; it starts false and nothing in this class
 * changes it.
 */
package com.zalvarex.itinerary.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.base.BaseViewModel;

public class PlanResultScheduleOverviewViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> uploading = new MutableLiveData<>(false);
    public void setOnUploadListener(UploadListener listener) {
    }

    public interface UploadListener {
    }
}
