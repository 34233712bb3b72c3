/*
 * Holds one activity line's details in lineData, either fetched by lineId through the repository
 * or supplied directly with publishLine as a success.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.ResourceData;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.bean.ActLineDetailsBean;
import com.zalvarex.travel.repository.ActivityRepository;

public class ScenicActivityLineVM extends BaseViewModel {
    public MutableLiveData<ResourceData<ActLineDetailsBean>> lineData = new MutableLiveData<>();

    public ActivityRepository repository = new ActivityRepository();

    public String lineTitle;
    public String lineId;
    public boolean pending;


    public ActLineDetailsBean getLineDetails() {
        return lineData.getValue() != null ? lineData.getValue().data : null;
    }

    public void loadLine() {
        // The loading state carries the previous value, so an existing line stays readable through
        // getLineDetails while it refreshes.
        lineData.setValue(ResourceData.createLoading(lineData.getValue()));

        repository.loadLine(lineId, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int requestCode, IResultData data) {
                // postValue is used, so the repository may call back on any thread.
                lineData.postValue(ResourceData.convert(data));
            }
        });
    }

    public void publishLine(ActLineDetailsBean lineDetailsBean) {
        lineData.postValue(ResourceData.createSuccess(lineDetailsBean));
    }

}
