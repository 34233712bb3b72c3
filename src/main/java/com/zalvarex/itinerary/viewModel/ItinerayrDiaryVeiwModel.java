/*
 * Loads diary details by id and publishes the raw result to diaryDetail on success and failure
 * alike, so observers must check the result themselves.
 */
package com.zalvarex.itinerary.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;

import net.ellazo.NetworkClient;

/**
 * @name 日记详情ViewModel
 */
public class ItinerayrDiaryVeiwModel extends BaseViewModel {
    public MutableLiveData<IResultData> diaryDetail = new MutableLiveData<>();

    public void loadDiaryDetails(String routePlantId) {
        request(getApi(ApiItinerary.class).requestDiaryDetails(routePlantId), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                // setValue works only if request delivers its callbacks on the main thread.
                diaryDetail.setValue(resultData);
            }

            @Override
            public void onFailure(IResultData resultData) {
                diaryDetail.setValue(resultData);
            }
        });
    }


}
