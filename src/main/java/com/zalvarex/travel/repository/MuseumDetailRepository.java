/*
 * Loads museum detail data for a place by passing one cache-plus-network request to the inherited
 * queryLocalAndNet. The request carries the cached MuseumDetailsBean, the remote visit-guide call,
 * and a mapper that saves fresh results under the detail key and its "_time" companion key. The
 * stored timestamp goes in as cacheTime so the base logic can compare it against expireTime.
 */
package com.zalvarex.travel.repository;

import com.base.library.http.model.IResultData;
import com.base.library.util.LogUtils;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.CacheStore;
import com.zalvarex.travel.bean.MuseumDetailsBean;

import java.util.HashMap;
import java.util.Map;

import app.scenic.api.ScenicApi;
import download.BaseView;
import net.ellazo.NetworkClient;

public class MuseumDetailRepository extends ScenicRepositoryBase {
    public void loadDetails(boolean forceRefresh, String placeId, BaseView lifecycleObserver, BaseRepository.LoadCallback callback) {
        CacheStore cache = getUserScenicCache(placeId);
        String timeKey = String.format("%s_time", "MMKV_KEY_MUSEUM_DETAILS");
        Map<String, String> params = new HashMap<>();
        params.put("museumId", placeId);
        BaseRepository.LoadRequest request = new BaseRepository.LoadRequest();
        request.source = lifecycleObserver;
        request.localData = cache.getObjectAsync("MMKV_KEY_MUSEUM_DETAILS", MuseumDetailsBean.class);
        request.remoteData = NetworkClient.getService(ScenicApi.class).queryVisitGuide(params);
        request.dataMapper = cache.saveMapperWithKey("MMKV_KEY_MUSEUM_DETAILS", timeKey);
        request.cacheTime = cache.getTime(timeKey);
        request.expireTime = 10800000L;
        // forceRefresh selects policy 3 and a normal load selects policy 2; only the inherited
        // query logic interprets these values. The wrapper logs, then passes source and result
        // unchanged to the caller's callback.
        request.policy = forceRefresh ? 3 : 2;
        request.callback = new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int source, IResultData result) {
                LogUtils.debugWithTag("BaseRepository", "onLoadData");
                callback.onLoadData(source, result);
            }
        };
        queryLocalAndNet(request);
    }
}
