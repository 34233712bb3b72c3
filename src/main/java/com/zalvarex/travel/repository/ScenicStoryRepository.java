/*
 * Loads a scenic spot's story list through the base repository's local-and-network query, caching
 * it under "MMKV_ID_SCENIC_STORY_LIST_<scenicId>" with a 3-hour expiry.
 */
package com.zalvarex.travel.repository;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.CacheStore;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import app.scenic.api.ScenicApi;
import download.BaseView;
import net.ellazo.NetworkClient;

import java.util.HashMap;
import java.util.Map;

public class ScenicStoryRepository extends BaseRepository {
    public static final long TIME_EXPIRED = 3 * 60 * 60 * 1000;

    public CacheStore storyCache = new CacheStore("MMKV_ID_SCENIC_STORY_LIST");


    /**
     * 获取景区故事列表.
     *
     * @param force             是否强制刷新
     */
    public void loadScenicStory(final boolean force, final String scenicId, BaseView source, final LoadCallback iLoadData) {
        Map map = new HashMap();
        map.put("scenicId", scenicId);

        // Concatenation gives the same form as the String.format keys elsewhere; data and save
        // time share this one key.
        final String key = "MMKV_ID_SCENIC_STORY_LIST_" + scenicId;

        LoadRequest request = new BaseRepository.LoadRequest();

        request.source = source;
        request.localData = storyCache.getObjectAsync(key, ScenicDetailsBean.class);
        request.remoteData = NetworkClient.getService(ScenicApi.class).getScenicStoryList(map);
        request.dataMapper = storyCache.saveMapper(key);
        request.cacheTime = storyCache.getTime(key);
        request.expireTime = TIME_EXPIRED;
        // force true selects policy 3, otherwise 2, the same mapping as the other scenic
        // repositories.
        request.policy = force ? 3 : 2;

        request.callback = new LoadCallback() {
            @Override
            public void onLoadData(int source, IResultData resultData) {
                // Forwards the int source and the result unchanged.
                iLoadData.onLoadData(source, resultData);
            }
        };
        queryLocalAndNet(request);
    }

}
