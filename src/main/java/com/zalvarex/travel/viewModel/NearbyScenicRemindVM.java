/*
 * Decides once per calendar day per user whether to offer a nearby-scenic prompt, and fetches
 * nearby scenic spots for a location into nearbyScenicList. The daily check reads a timestamp that
 * markNearbyDialogShown writes under the user's cache key, so the caller should mark the prompt as
 * shown after showing it. latitude and longitude hold the last searched position and let
 * loadNearbyScenics skip repeat searches.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.base.library.http.model.IResultData;
import com.base.library.util.DateUtils;
import com.base.library.util.MmkvStore;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.travel.repository.ScenicRepositoryBase;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyScenicRemindVM extends BaseViewModel {
    /**
     * Last position sent to the server; both stay 0 until the first search.
     */
    public double latitude,longitude;
    public MutableLiveData<List<ScenicDetailsBean>> nearbyScenicList = new MutableLiveData<>();
    public ScenicRepositoryBase scenicRepository = new ScenicRepositoryBase();

    //今天是否还未显示过附近景区弹窗
    public boolean shouldShowNearbyDialog(String currentUserId) {
        String cacheKey = scenicRepository.getUserScenicCache(currentUserId).getKey();
        // Defaults to 0 when the prompt was never marked for this user, which is never the same
        // day as now, so the method returns true.
        long lastVisitToScenic = MmkvStore.getInstance().getLong(cacheKey, "KEY_SCENIC_SHOW_NEARBY_DIALOG_TIME", 0L);
        boolean isSameDay = DateUtils.isSameDay(lastVisitToScenic, System.currentTimeMillis());
        return !isSameDay;
    }

    public void loadNearbyScenics(double latitude, double longitude) {
        // Only once a previous position exists: a new position with a zero coordinate is ignored,
        // and one within 50 m is skipped; e.g. 49.8 m truncates to 49 and is skipped.
        if (this.latitude != 0 && this.longitude != 0) {
            if (latitude == 0 || longitude == 0)
                return;
            LatLng currentLatLng = new LatLng(this.latitude,this.longitude);
            LatLng resultLatLng = new LatLng(latitude, longitude);
            //两次结果相近为50m内,则不重复搜索
            boolean locationNear = (int) AMapUtils.calculateLineDistance(currentLatLng, resultLatLng) < 50;
            if(locationNear){
                return;
            }
        }
        // Stored before the request, so a later position near this one is skipped even if this
        // request fails.
        this.latitude = latitude;
        this.longitude = longitude;

        Map<String, String> params = new HashMap<>();
        params.put("latitude", "" + latitude);
        params.put("longitude", "" + longitude);
        request(getApi(ScenicApi.class).listNearbyScenicDetails(params), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData iResultData) {
                // Only a successful result is posted; failures leave the list unchanged.
                if (iResultData.isSuccess()) {
                    nearbyScenicList.postValue((List) iResultData.getData());
                }
            }

            @Override
            public void onFailure(IResultData iResultData) {
            }
        });
    }

    public void markNearbyDialogShown(String currentUserId) {
        String cacheKey = scenicRepository.getUserScenicCache(currentUserId).getKey();
        MmkvStore.getInstance().putLong(cacheKey, "KEY_SCENIC_SHOW_NEARBY_DIALOG_TIME", System.currentTimeMillis());
    }
}
