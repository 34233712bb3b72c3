/*
 * Loads a list of adverts and a single current advert and exposes each as MutableLiveData for
 * observers. loadAdverts builds a prefixed data type, then sends the request either through the
 * repository's loadAdvert or its loadAdvertRemote depending on preLoad. fetchAdvertInfo requests
 * the present advert through NetworkClient and hands a success to postAdvertInfo. Both paths skip
 * posting when the new value equals the one already held, and both use postValue, so results may
 * arrive from any thread.
 */
package com.zalvarex.common.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.repository.AdvertRepository;
import com.zalvarex.common.repository.BaseRepository;

import java.util.HashMap;
import java.util.List;

import net.ellazo.AdvertTrackingApi;
import net.ellazo.NetworkClient;

public class AdvertViewModel extends BaseViewModel {
    public AdvertRepository advertRepository = new AdvertRepository();
    /**
     * Holds the last posted list; the load callback compares each new result against it.
     */
    public MutableLiveData<List<AdvertInfo>> advertList = new MutableLiveData<>();
    public MutableLiveData<AdvertInfo> advertInfo = new MutableLiveData<>();

    public MutableLiveData<List<AdvertInfo>> getAdvertList() {
        return advertList;
    }

    public MutableLiveData<AdvertInfo> getAdvertInfo() {
        return advertInfo;
    }

    public void loadAdverts(String dataType,String adPage,String adSite,String preLoad) {
        // An empty or null dataType becomes "tour"; any other value is prefixed, so "a" becomes
        // "tour_a".
        if (TextUtils.isEmpty(dataType)){
            dataType="tour";
        }else{
            dataType="tour_"+dataType;
        }
        long start = System.currentTimeMillis();

        BaseRepository.LoadCallback callback =new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int success, IResultData resultBean) {
                // List.equals compares element by element, so an equal list from a later load does
                // not notify observers again. While no value is held, getValue is null and the
                // first successful result is always posted.
                if (resultBean.isSuccess() && !((List) resultBean.getData()).equals(advertList.getValue())){
                    advertList.postValue((List<AdvertInfo>) resultBean.getData());
                }
            }
        };
        // Only preLoad "3" takes loadAdvert, which also receives this view model; every other
        // value, including null, goes to loadAdvertRemote.
        if ("3".equals(preLoad)){
            advertRepository.loadAdvert(this,dataType,adPage,preLoad,adSite,callback);
        }else {
            advertRepository.loadAdvertRemote(dataType,adPage,preLoad,adSite,callback);
        }
    }

    public void fetchAdvertInfo() {
        // The map stays empty, so the request carries no parameters.
        HashMap<String, String> params = new HashMap<>();

        NetworkClient.requestWithListener(
                NetworkClient.getService(AdvertTrackingApi.class)
                        .fetchPresentAd(params), this, false,
                new NetworkClient.ResponseCallback<AdvertInfo>() {
                    @Override
                    public void success(AdvertInfo bean) {
                        postAdvertInfo(bean);
                    }

                    @Override
                    public void error(int code, String message) {

                    }
                });
    }

    // Skips posting when the same advert is already held
    private void postAdvertInfo(AdvertInfo bean){
        // A null bean is always posted, which clears the held advert; a non-null bean is posted
        // only when it differs from the current one.
        if (bean==null||!bean.equals(advertInfo.getValue())) {
            advertInfo.postValue(bean);
        }
    }
}
