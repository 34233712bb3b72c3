/*
 * Loads one activity order's details into orderData, moving from a loading state to either the
 * converted response or an error with the response's code and message; getOrderDetails reads the
 * payload back and gives null before any load.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import app.scenic.api.ActivityApi;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.ResourceData;
import com.zalvarex.travel.bean.ActOrderDetailsBean;

import net.ellazo.NetworkClient;

import java.util.HashMap;

public class ScenicActPlaySuccessVM extends BaseViewModel {
    public MutableLiveData<ResourceData<ActOrderDetailsBean>> orderData = new MutableLiveData<>();

    public ActOrderDetailsBean getOrderDetails() {
        if (orderData.getValue() == null) return null;
        return orderData.getValue().data;
    }

    public void loadOrder(String orderRecordId) {
        // The loading state is set synchronously before the request, so observers see it even when
        // the request fails at once.
        orderData.setValue(ResourceData.createLoading());
        request(getApi(ActivityApi.class).getActOrderDetails(orderRecordId, new HashMap<>()), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                orderData.setValue(ResourceData.convert(data));
            }

            @Override
            public void onFailure(IResultData data) {
                orderData.setValue(ResourceData.createError(data.getCode(), data.getMessage()));
            }
        });
    }
}
