/*
 * Loads scenic-spot details and a parent spot's child list through the base repository's combined
 * local-and-network query. Each kind of result is cached per scenic id in its own key-value store.
 * The request methods build a LoadRequest from a cached-read flow, a remote API flow, a mapper
 * bound to the same cache key, the stored cache time and a 3-hour expiry. They then hand it to
 * queryLocalAndNet, which uses the policy to decide what to load. The load and refresh wrappers
 * only choose that policy: 2 for a normal load, 3 for a forced refresh.
 */
package com.zalvarex.travel.repository;

import com.base.library.http.model.IResultData;
import com.base.library.util.LogUtils;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.CacheStore;
import com.zalvarex.common.repository.FileStringDataSource;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import app.scenic.api.ScenicApi;
import download.BaseView;
import net.ellazo.NetworkClient;

import java.util.HashMap;
import java.util.Map;

public class ScenicDetailsRepository extends BaseRepository {

    public FileStringDataSource requestHelper = new FileStringDataSource();

    /**
     * Store for details; entries are named "MMKV_ID_SCENIC_DETAILS_<scenicId>", and their save
     * time is looked up under that same key.
     */
    public CacheStore detailsCache = new CacheStore("MMKV_ID_SCENIC_DETAILS");
    public CacheStore sonListCache = new CacheStore("MMKV_ID_SCENIC_SON_LIST");
    public CacheStore lineCache = new CacheStore("MMKV_ID_SCENIC_LINE", "MMKV_ID_SCENIC_LINE_TIME");

    private static final String KEY_SCENIC_DETAILS = "MMKV_ID_SCENIC_DETAILS";
    private static final String KEY_SCENIC_SON_LIST = "MMKV_ID_SCENIC_SON_LIST";

    /**
     * 3 hours in milliseconds: 3 × 60 × 60 × 1000 = 10,800,000, which fits in an int before
     * widening to long.
     */
    private static final long TIME_EXPIRED = 3 * 60 * 60 * 1000;

    /**
     * 景点详情是否有缓存
     */
    public boolean isDetailsCacheValid(String scenicId) {
        String cacheKey = String.format("%s_%s", KEY_SCENIC_DETAILS, scenicId);
        long cacheTime = detailsCache.getTime(cacheKey);
        long now = System.currentTimeMillis();
        // Example: a cache saved 2 hours ago gives 7,200,000 ms, not above the limit, so the
        // result falls to the existence check; one saved 4 hours ago returns false without that
        // check.
        if (now - cacheTime > TIME_EXPIRED) {
            return false;
        }
        return detailsCache.exists(cacheKey);
    }

    /**
     * 获取景点详情
     *
     * @param policy    策略
     * @param scenicId  景点id
     * @param iLoadData 请求回调
     */
    public void requestScenicDetails(final int policy, final String scenicId, BaseView source, final LoadCallback iLoadData) {
        Map map = new HashMap();
        map.put("scenicId", scenicId);
        // Must match the key built in isDetailsCacheValid so both read the same entry.
        final String cacheKey = String.format("%s_%s", KEY_SCENIC_DETAILS, scenicId);

        LoadRequest request = new BaseRepository.LoadRequest();

        request.source = source;
        request.localData = detailsCache.getObjectAsync(cacheKey, ScenicDetailsBean.class);
        request.remoteData = NetworkClient.getService(ScenicApi.class).getScenicDetails(map);
        // The mapper for remote data is bound to the same cacheKey the local read and cacheTime
        // use.
        request.dataMapper = detailsCache.saveMapper(cacheKey);
        request.cacheTime = detailsCache.getTime(cacheKey);
        request.expireTime = TIME_EXPIRED;
        request.policy = policy;

        // The int source in this callback shadows the BaseView parameter and is forwarded
        // unchanged with the result; the wrapper only adds a debug log.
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
     * 获取景点详情
     */
    public void loadScenicDetails(String scenicId, BaseView source, LoadCallback iLoadData) {
        loadScenicDetailsByPolicy(false, scenicId, source, iLoadData);
    }

    /**
     * 获取景点详情
     *
     * @param refresh   强制刷新
     * @param scenicId  景点id
     */
    public void loadScenicDetailsByPolicy(boolean refresh, final String scenicId, BaseView source, final LoadCallback iLoadData) {
        // Example: refresh true gives policy 3, false gives 2; no other value reaches
        // requestScenicDetails through these wrappers.
        int policy = refresh ? 3 : 2;
        requestScenicDetails(policy, scenicId, source, iLoadData);
    }

    /**
     * 获取景点详情
     */
    public void refreshScenicDetails(String scenicId, BaseView source, LoadCallback iLoadData) {
        loadScenicDetailsByPolicy(true, scenicId, source, iLoadData);
    }

    /**
     * 获取父景点的子列表
     *
     * @param policy    策略
     * @param scenicId  景点id
     * @param iLoadData 请求回调
     */
    public void requestScenicSonList(final int policy, final String scenicId, BaseView source, final LoadCallback iLoadData) {
        Map map = new HashMap();
        map.put("scenicId", scenicId);
        // Son-list entries use their own prefix and store, so they never collide with the details
        // entry for the same scenic id.
        final String cacheKey = String.format("%s_%s", KEY_SCENIC_SON_LIST, scenicId);
        BaseRepository.LoadRequest request = new BaseRepository.LoadRequest();

        request.source = source;
        // Read as a list of ScenicDetailsBean, unlike the single object read in
        // requestScenicDetails.
        request.localData = sonListCache.getListAsync(cacheKey, ScenicDetailsBean.class);
        request.remoteData = NetworkClient.getService(ScenicApi.class).getScenicSonList(map);
        request.dataMapper = sonListCache.saveMapper(cacheKey);
        request.cacheTime = sonListCache.getTime(cacheKey);
        request.expireTime = TIME_EXPIRED;
        request.policy = policy;

        request.callback = new LoadCallback() {
            @Override
            public void onLoadData(int source, IResultData resultData) {
                iLoadData.onLoadData(source, resultData);
            }
        };
        queryLocalAndNet(request);
    }

    /**
     * 获取父景点的子列表
     */
    public void loadScenicSonList(String scenicId, BaseView source, LoadCallback iLoadData) {
        loadScenicSonListByPolicy(false, scenicId, source, iLoadData);
    }


    /**
     * 获取父景点的子列表
     *
     * @param refresh   强制刷新
     */
    public void loadScenicSonListByPolicy(boolean refresh, final String scenicId, BaseView source, final LoadCallback iLoadData) {
        // Same policy mapping as the details wrappers: 3 on refresh, 2 otherwise.
        int policy = refresh ? 3 : 2;
        requestScenicSonList(policy, scenicId, source, iLoadData);
    }

    /**
     * 获取父景点的子列表
     */
    public void refreshScenicSonList(String scenicId, BaseView source, LoadCallback iLoadData) {
        loadScenicSonListByPolicy(true, scenicId, source, iLoadData);
    }

}
