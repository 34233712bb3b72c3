/*
 * Supplies and memoizes the cache stores the scenic repositories share: one per scenic id, and one
 * per scenic id and signed-in user. Each store is created once per key and reused from the maps
 * afterwards.
 */
package com.zalvarex.travel.repository;

import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.CacheStore;
import com.zalvarex.common.routeService.ServiceHelper;

import java.util.HashMap;
import java.util.Map;

public class ScenicRepositoryBase extends BaseRepository {
    public String userId;
    public Map<String, CacheStore> scenicCaches = new HashMap();
    public Map<String, CacheStore> userScenicCaches = new HashMap();

    public CacheStore getScenicCache(String scenicId) {
        String key = String.format("%s_%s", "MMKV_ID_SCENIC", scenicId);
        CacheStore result;
        if (scenicCaches.containsKey(key)) {
            result = scenicCaches.get(key);
        } else {
            result = new CacheStore(key, key);
            scenicCaches.put(key, result);
        }
        return result;
    }

    public CacheStore getUserScenicCache(String scenicId) {
        String userId = ServiceHelper.getUserId2();
        // When the signed-in user differs from the last one seen, including a change to or from
        // null, all per-user stores are dropped so none of a previous user's stores is returned.
        if ((userId == null && this.userId != null) || (userId != null && !userId.equals(this.userId))) {
            userScenicCaches.clear();
            this.userId = userId;
        }
        // Example: scenic 42 and user u7 give "MMKV_ID_SCENIC_42_u7"; with no user the key ends in
        // an underscore, "MMKV_ID_SCENIC_42_".
        String key = String.format("%s_%s_%s", "MMKV_ID_SCENIC", scenicId, userId == null ? "" : userId);
        CacheStore result;
        if (userScenicCaches.containsKey(key)) {
            result = userScenicCaches.get(key);
        } else {
            result = new CacheStore(key, key);
            userScenicCaches.put(key, result);
        }
        return result;
    }
}
