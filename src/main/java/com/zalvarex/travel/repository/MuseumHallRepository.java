/*
 * Keeps per-place museum hall state in key-value caches: a day-scoped set of exhibition ids the
 * user has read, the floor list, the hall list, and per-exhibition details. The loaders build the
 * same request shape for the inherited queryLocalAndNet, pairing an async cache read with a
 * ScenicApi call and a mapper that writes the data and its "_time" key. Floors and halls use
 * getUserScenicCache, while read-state and exhibition details use getScenicCache, so
 * isDetailCacheValid checks exactly the keys that loadExhibitionDetails writes.
 */
package com.zalvarex.travel.repository;

import com.base.library.http.model.IResultData;
import com.base.library.util.DateUtils;
import com.base.library.util.LogUtils;
import com.base.library.util.MmkvStore;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.CacheStore;
import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.bean.MuseumHallFloorBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.scenic.api.ScenicApi;
import io.reactivex.disposables.Disposable;
import download.BaseView;
import net.ellazo.NetworkClient;

public class MuseumHallRepository extends ScenicRepositoryBase {
    // The set of read halls is only kept for the current day
    public Set getReadHallIds(String placeId) {
        CacheStore cache = getScenicCache(placeId);
        String timeKey = String.format("%s_time", "MMKV_KEY_MUSEUM_HALL_READ_DATA");
        // A missing timestamp reads as 0, which falls on a different day from now, so a place that
        // was never marked returns an empty set without reading the stored ids.
        long cacheTime = MmkvStore.getInstance().getLong(cache.getTimeKey(), timeKey, 0L);
        if (!DateUtils.isSameDay(cacheTime, System.currentTimeMillis())) {
            return new HashSet();
        }
        Set readIds = MmkvStore.getInstance().getStringSet(cache.getKey(), "MMKV_KEY_MUSEUM_HALL_READ_DATA");
        return readIds != null && !readIds.isEmpty() ? readIds : new HashSet();
    }

    /**
     * Reports whether one exhibition's details can be served from cache: the entry is stale once
     * its age exceeds expireTime, and otherwise it is valid only if the data key exists. For
     * example, with expireTime 10800000 and a timestamp written 7200000 ms ago, the age check
     * passes and cache.exists decides. The key formats here must match those in
     * loadExhibitionDetails.
     */
    public boolean isDetailCacheValid(String placeId, String exhibitionId, long expireTime) {
        CacheStore cache = getScenicCache(placeId);
        String key = String.format("%s_%s", "MMKV_KEY_MUSEUM_HALL_DETAILS", exhibitionId);
        long cacheTime = cache.getTime(String.format("%s_%s_time", "MMKV_KEY_MUSEUM_HALL_DETAILS", exhibitionId));
        if (System.currentTimeMillis() - cacheTime > expireTime) {
            return false;
        }
        return cache.exists(key);
    }

    public void markHallRead(String placeId, String exhibitionId) {
        CacheStore cache = getScenicCache(placeId);
        String timeKey = String.format("%s_time", "MMKV_KEY_MUSEUM_HALL_READ_DATA");
        long cacheTime = MmkvStore.getInstance().getLong(cache.getTimeKey(), timeKey, 0L);
        long now = System.currentTimeMillis();
        Set readIds;
        // On a new day the old ids are replaced, not merged: a fresh set holding only this
        // exhibition overwrites them.
        if (!DateUtils.isSameDay(cacheTime, now)) {
            readIds = new HashSet();
        } else {
            readIds = MmkvStore.getInstance().getStringSet(cache.getKey(), "MMKV_KEY_MUSEUM_HALL_READ_DATA");
        }
        // Covers a same-day timestamp whose set was never stored.
        if (readIds == null) {
            readIds = new HashSet();
        }
        readIds.add(exhibitionId);
        MmkvStore.getInstance().putStringSet(cache.getKey(), "MMKV_KEY_MUSEUM_HALL_READ_DATA", readIds);
        // getReadHallIds trusts the set only while this stamp falls on the current day, so the
        // stamp is rewritten with every mark.
        MmkvStore.getInstance().putLong(cache.getTimeKey(), timeKey, now);
    }

    public void loadFloors(boolean forceRefresh, String placeId, BaseView lifecycleObserver, BaseRepository.LoadCallback callback) {
        CacheStore cache = getUserScenicCache(placeId);
        String timeKey = String.format("%s_time", "MMKV_KEY_MUSEUM_HALL_FLOOR_DATA");
        Map<String, String> params = new HashMap<>();
        params.put("museumId", placeId);
        BaseRepository.LoadRequest request = new BaseRepository.LoadRequest();
        request.source = lifecycleObserver;
        request.localData = cache.getObjectAsync("MMKV_KEY_MUSEUM_HALL_FLOOR_DATA", MuseumHallFloorBean.class);
        request.remoteData = NetworkClient.getService(ScenicApi.class).listExhibitionFloors(params);
        request.dataMapper = cache.saveMapperWithKey("MMKV_KEY_MUSEUM_HALL_FLOOR_DATA", timeKey);
        request.cacheTime = cache.getTime(timeKey);
        // 10800000 ms is three hours, since this class compares cache timestamps with
        // System.currentTimeMillis. Floors, halls and details share the same expiry.
        request.expireTime = 10800000L;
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

    public void loadHall(boolean forceRefresh, String placeId, BaseView lifecycleObserver, BaseRepository.LoadCallback callback) {
        CacheStore cache = getUserScenicCache(placeId);
        String timeKey = String.format("%s_time", "MMKV_KEY_MUSEUM_HALL_DATA");
        Map<String, String> params = new HashMap<>();
        params.put("museumId", placeId);
        BaseRepository.LoadRequest request = new BaseRepository.LoadRequest();
        request.source = lifecycleObserver;
        request.localData = cache.getObjectAsync("MMKV_KEY_MUSEUM_HALL_DATA", MuseumHallBean.class);
        request.remoteData = NetworkClient.getService(ScenicApi.class).queryExhibition(params);
        request.dataMapper = cache.saveMapperWithKey("MMKV_KEY_MUSEUM_HALL_DATA", timeKey);
        request.cacheTime = cache.getTime(timeKey);
        request.expireTime = 10800000L;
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

    /**
     * Unlike loadFloors and loadHall, the caller chooses the policy and gets back the Disposable
     * from queryLocalAndNet, so the request can be cancelled. Cached data is read as a list of
     * MuseumHallBean under a key that embeds exhibitionId. For example, id "7" gives
     * "MMKV_KEY_MUSEUM_HALL_DETAILS_7" and "MMKV_KEY_MUSEUM_HALL_DETAILS_7_time".
     */
    public Disposable loadExhibitionDetails(int policy, String placeId, String exhibitionId, Map params, BaseView lifecycleObserver, BaseRepository.LoadCallback callback) {
        CacheStore cache = getScenicCache(placeId);
        String key = String.format("%s_%s", "MMKV_KEY_MUSEUM_HALL_DETAILS", exhibitionId);
        String timeKey = String.format("%s_%s_time", "MMKV_KEY_MUSEUM_HALL_DETAILS", exhibitionId);
        // The put below modifies a caller's map in place; a null map is replaced so that
        // exhibitionId can still be added.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("exhibitionId", exhibitionId);
        BaseRepository.LoadRequest request = new BaseRepository.LoadRequest();
        request.source = lifecycleObserver;
        request.localData = cache.getListAsync(key, MuseumHallBean.class);
        request.remoteData = NetworkClient.getService(ScenicApi.class).getExhibitionDetail(params);
        request.dataMapper = cache.saveMapperWithKey(key, timeKey);
        request.cacheTime = cache.getTime(timeKey);
        // Policy 0 is paired with a zero expiry, and any other policy with the shared 10800000.
        if (policy == 0) {
            request.expireTime = 0L;
        } else {
            request.expireTime = 10800000L;
        }
        request.policy = policy;
        request.callback = new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int source, IResultData result) {
                LogUtils.debugWithTag("BaseRepository", "onLoadData");
                callback.onLoadData(source, result);
            }
        };
        return queryLocalAndNet(request);
    }
}
