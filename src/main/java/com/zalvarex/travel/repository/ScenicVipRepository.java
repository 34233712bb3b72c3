/*
 * Tracks whether the signed-in user has VIP status for scenic spots at two levels: a static
 * in-memory map shared by every instance, and a persisted per-user store. Each query first calls
 * refreshUserId, which clears the map and switches the store when the user changes. It then
 * returns false, or reports an error, when nobody is logged in. requestVipStatus reads the
 * persisted flag as local data and otherwise asks the server. It writes the server answer back
 * through VipUpdateCallable and copies successful results into the in-memory map.
 */
package com.zalvarex.travel.repository;

import android.text.TextUtils;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.CacheStore;
import com.zalvarex.common.routeService.ServiceHelper;
import app.scenic.api.ScenicApi;
import download.BaseView;
import error.ErrorCode;
import net.ellazo.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class ScenicVipRepository extends BaseRepository {

    public static String vipCacheKey;
    public CacheStore vipStore;
    /**
     * Static, so every instance, setVip and requestVipStatus share it; values are per scenic id
     * for the current user only.
     */
    public static final Map<String, Boolean> vipCache = new HashMap<>();
    public static String userId;


    public static Map<String, Boolean> getVipCache() {
        return vipCache;
    }

    public ScenicVipRepository() {
        refreshUserId();
        // refreshUserId builds a store only when the user id changed and is not empty, so this
        // covers a user already recorded by an earlier instance and leaves vipStore non-null after
        // construction.
        if (vipStore == null) {

            vipCacheKey = "MMKV_ID_SCENIC_VIP_USER:" + userId;
            String vipCacheTimeKey = "MMKV_ID_SCENIC_VIP_TIME_USER_:" + userId;
            vipStore = new CacheStore(vipCacheKey, vipCacheTimeKey);
        }
        refreshUserId();
    }

    /**
     * 刷新userId
     */
    public final void refreshUserId() {
        String newUserId = ServiceHelper.getUserId2();
        // Example: recorded user "a", now "b": the map is cleared and the store is rebuilt for
        // "b". While the recorded id is empty, every call clears the map again.
        if (TextUtils.isEmpty(userId) || !userId.equals(newUserId)) {
            vipCache.clear();
            userId = ServiceHelper.getUserId2();
            if (!TextUtils.isEmpty(userId)) {
                vipCacheKey = "MMKV_ID_SCENIC_VIP_USER:" + userId;
                String vipCacheTimeKey = "MMKV_ID_SCENIC_VIP_TIME_USER_:" + userId;
                vipStore = new CacheStore(vipCacheKey, vipCacheTimeKey);
            }
        }
    }

    /**
     * 是否有vip记录
     *
     * @param scenicId 景点id
     * @return true：有记录，false：没有记录
     */
    public boolean hasVipEntry(String scenicId) {
        refreshUserId();
        if (!ServiceHelper.isLogin2()) {
            return false;
        }
        // Any entry counts, including false values put by setVip.
        Boolean is = vipCache.get(scenicId);
        return is != null;
    }

    /**
     * 是否vip
     *
     * @param scenicId 景点id
     * @return true：是vip，false：不是vip
     */
    public boolean isVip(String scenicId) {
        refreshUserId();
        if (!ServiceHelper.isLogin2()) {
            return false;
        }
        // A missing entry reads as false.
        Boolean vipValue = false;
        if (vipCache.get(scenicId) != null) {
            vipValue = vipCache.get(scenicId);
        }
        return vipValue;
    }

    public final io.reactivex.Flowable createVipFlow(String vipCacheKey, Object result) {
        // defer postpones the store writes until the returned Flowable is subscribed.
        return io.reactivex.Flowable.defer(new VipUpdateCallable(this, (Map) result, vipCacheKey));
    }

    /**
     * 设置VIP列表
     *
     * @param scenicId 景点id
     * @param isVip    是否是VIP
     */
    public void setVip(String scenicId, boolean isVip) {
        refreshUserId();
        if (!ServiceHelper.isLogin2()) {
            return;
        }
        vipCache.put(scenicId, isVip);
    }

    /**
     * 检查是否是vip
     */
    public void checkVip(BaseView source, String scenicId, LoadCallback callback) {
        requestVipStatus(false, source, scenicId, callback);
    }

    public void requestVipStatus(boolean force, BaseView source, String scenicId, LoadCallback callback) {
        refreshUserId();
        if (!ServiceHelper.isLogin2()) {
            // When nobody is logged in, the callback gets an error at once with source 2 and no
            // request is made.
            callback.onLoadData(2, ResponseData.createError(ErrorCode.ERROR_CODE_SYSTEM));
            return;
        }
        List<String> scenicIdList = new ArrayList<>();
        scenicIdList.add(scenicId);
        Map<String, List<String>> map = new HashMap<>();
        map.put("scenicIds", scenicIdList);
        // Persisted key inside the user's store, one per scenic id.
        String vipKey = "KEY_SCENIC_VIP:" + scenicId;

        LoadRequest request = new LoadRequest();

        request.source = source;
        // Only a stored "1" yields a result map; any other value emits an empty string instead.
        request.localData = io.reactivex.Flowable.defer((Callable) () -> {
            String checkVipResult = vipStore.get(vipKey);
            if ("1".equals(checkVipResult)) {
                Map<String, Boolean> resultPark = new HashMap<>();
                resultPark.put(scenicId, true);
                return io.reactivex.Flowable.just(resultPark);
            } else {
                return io.reactivex.Flowable.just("");
            }
        });

        request.remoteData = NetworkClient.getService(ScenicApi.class).checkSingleScenics(map);
        request.dataMapper = data -> createVipFlow(vipKey, data);
        request.cacheTime = vipStore.getTime(vipKey);
        // 1 hour: 3,600,000 ms, shorter than the 3-hour limits used by the other repositories.
        request.expireTime = 1 * 60 * 60 * 1000;
        // force selects policy 4, otherwise 1.
        request.policy = force ? 4 : 1;

        request.callback = new LoadCallback() {
            @Override
            public void onLoadData(int source, IResultData resultData) {
                if (resultData.isSuccess()) {
                    Map<String, Boolean> result = (Map<String, Boolean>) resultData.getData();
                    // Mirrors the result into the shared map: true entries are stored and false
                    // ones removed, so isVip can later read them without a request.
                    for (String scenicId : result.keySet()) {
                        if (result.get(scenicId)) {
                            getVipCache().put(scenicId, result.get(scenicId));
                        } else {
                            //不是vip则删除
                            getVipCache().remove(scenicId);
                        }
                    }
                }
                callback.onLoadData(source, resultData);
            }
        };
        queryLocalAndNet(request);
    }

}
