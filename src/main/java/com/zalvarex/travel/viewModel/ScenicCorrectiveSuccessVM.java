/*
 * Holds the ids for a submitted feedback and fetches its detail by scenic id and feedback id.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import app.scenic.api.ScenicApi;

public class ScenicCorrectiveSuccessVM extends BaseViewModel {

    public String scenicId;
    public String feedbackId;
    public String feature;
    public String activeCode;

    public MutableLiveData<IResultData> fetchFeedbackDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("scenicId", scenicId);
        param.put("feedbackId", feedbackId);
        // The base class request returns the LiveData that receives the server result, and it is
        // handed straight to the caller.
        MutableLiveData result = request(getApi(ScenicApi.class).queryFeedbackDetail(param));
        return result;
    }
}
