/*
 * Loads the second-level page data of a scenic spot, keeping it in the per-spot shared store from
 * ScenicRepositoryBase rather than in a store of its own. Data and its save time sit under two
 * separate keys, "<prefix>_<id>" and "<prefix>_<id>_time". Both the validity check and the load
 * request read the time from the second key. Entries count as fresh for 24 hours.
 */
package com.zalvarex.travel.repository;

import com.base.library.http.model.IResultData;
import com.base.library.util.LogUtils;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.CacheStore;
import com.zalvarex.travel.bean.ScenicLevel2Bean;
import app.scenic.api.ScenicApi;
import download.BaseView;
import net.ellazo.NetworkClient;

import java.util.HashMap;
import java.util.Map;

public class ScenicLevel2Repository extends ScenicRepositoryBase {
    public static final String KEY_SCENIC_LEVEL_2_DATA = "KEY_SCENIC_LEVEL_2_DATA";


    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, still within int range before widening.
     */
    private static final long TIME_EXPIRED = 24 * 60 * 60 * 1000;

    /**
     * 景点2级页面是否有缓存
     */
    public boolean isLevel2CacheValid(String scenicId) {
        CacheStore scenicCache = getScenicCache(scenicId);
        String cacheKey = String.format("%s_%s", KEY_SCENIC_LEVEL_2_DATA, scenicId);
        String cacheKeyTime = String.format("%s_%s_time", KEY_SCENIC_LEVEL_2_DATA, scenicId);
        // The time comes from the _time key that requestScenicLevel2 passes to saveMapperWithKey,
        // not from the data key.
        long cacheTime = scenicCache.getTime(cacheKeyTime);
        long now = System.currentTimeMillis();
        // Example: a save 25 hours ago gives 90,000,000 ms, above 86,400,000, so false is returned
        // before existence is checked.
        if (now - cacheTime > TIME_EXPIRED) {
            return false;
        }
        return scenicCache.exists(cacheKey);
    }

    /**
     * 获取景点2级页面
     *
     * @param policy    策略
     * @param scenicId  景点id
     * @param iLoadData 请求回调
     */
    public void requestScenicLevel2(final int policy, final String scenicId, BaseView source, final LoadCallback iLoadData) {
        CacheStore scenicCache = getScenicCache(scenicId);
        final String cacheKey = String.format("%s_%s", KEY_SCENIC_LEVEL_2_DATA, scenicId);
        String cacheKeyTime = String.format("%s_%s_time", KEY_SCENIC_LEVEL_2_DATA, scenicId);
        Map map = new HashMap();
        map.put("scenicId", scenicId);


        LoadRequest request = new BaseRepository.LoadRequest();

        request.source = source;
        request.localData = scenicCache.getObjectAsync(cacheKey, ScenicLevel2Bean.class);

        request.remoteData = NetworkClient.getService(ScenicApi.class).getScenicLevel2(map);

        // Both keys are passed so data and time are stored apart, matching what isLevel2CacheValid
        // and cacheTime read.
        request.dataMapper = scenicCache.saveMapperWithKey(cacheKey, cacheKeyTime);

        request.cacheTime = scenicCache.getTime(cacheKeyTime);
        request.expireTime = TIME_EXPIRED;
        request.policy = policy;

        request.callback = new LoadCallback() {
            @Override
            public void onLoadData(int source, IResultData resultData) {
                LogUtils.debugWithTag("BaseRepository", "onLoadData");
                iLoadData.onLoadData(source, resultData);
            }
        };
        queryLocalAndNet(request);
    }

    /**
     * 获取景点2级页面
     *
     * @param refresh   强制刷新
     * @param scenicId  景点id
     */
    public void loadScenicLevel2(boolean refresh, final String scenicId, BaseView source, LoadCallback iLoadData) {
        // refresh true selects policy 3, false selects 2.
        int policy = refresh ? 3 : 2;
        requestScenicLevel2(policy, scenicId, source, iLoadData);
    }

}
