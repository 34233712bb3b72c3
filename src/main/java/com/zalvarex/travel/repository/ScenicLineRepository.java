/*
 * Handles tour-line data for a scenic spot: requesting an automatic guided tour, recording per day
 * when that was done, and loading line lists and line details through the base repository's
 * local-and-network query. Each cached request first picks a store. Type "1" uses the shared
 * per-spot store, and every other type, null included, uses the per-user store from
 * ScenicRepositoryBase. Lists and details keep data and save time under separate keys.
 * removeScenicLineList and buildScenicLineDetailsFlow build the same keys, so they act on the
 * entries the request methods read. A successful auto-tour request drops the per-user line-list
 * entries before posting its result.
 */
package com.zalvarex.travel.repository;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.base.library.http.model.IResultData;
import com.base.library.util.DateUtils;
import com.base.library.util.MmkvStore;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.repository.BaseHttpRepository;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.CacheStore;
import com.zalvarex.travel.bean.ScenicLineData;
import app.scenic.api.ScenicApi;
import download.BaseView;
import net.ellazo.NetworkClient;

import java.util.HashMap;
import java.util.Map;

public class ScenicLineRepository extends ScenicRepositoryBase {

    public static final String KEY_SCENIC_LINE_LIST = "MMKV_KEY_SCENIC_LINE_LIST";
    public static final String KEY_SCENIC_LINE_AUTO_INSTRUCTIONS_TIME = "MMKV_KEY_SCENIC_LINE_AUTO_INSTRUCTIONS_TIME";
    public static final String KEY_SCENIC_LINE_DETAILS = "MMKV_KEY_SCENIC_LINE_DETAILS";
    /**
     * 3 hours in milliseconds, used for both line lists and line details.
     */
    private static final long TIME_EXPIRED = 3 * 60 * 60 * 1000;

    public BaseHttpRepository requestExecutor = new BaseHttpRepository();

    /**
     * 获取导览
     *
     * @param scenicId
     * @param playHour 娱乐时长
     */
    public MutableLiveData requestAutoInstructions(final String scenicId, float playHour) {
        Map<String, Object> params = new HashMap<>();
        params.put("playHours", playHour);
        params.put("scenicId", scenicId);
        // With no known location, 0 is sent for both coordinates instead of leaving them out.
        LatLng location = LocationLD.getInstance().latLng();
        if (location != null) {
            params.put("latitude", location.latitude);
            params.put("longitude", location.longitude);
        } else {
            params.put("latitude", 0);
            params.put("longitude", 0);
        }
        final MutableLiveData result = new MutableLiveData();
        // This call goes through requestExecutor rather than queryLocalAndNet, so nothing is
        // cached; the returned LiveData receives the result on success and failure alike, and
        // postValue lets the callback run off the main thread.
        requestExecutor.requestWith(((ScenicApi) requestExecutor.createApi(ScenicApi.class)).getAutoInstructions(params), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                //请求成功后清除线路列表缓存
                removeScenicLineList(scenicId, null);
                // Type "2" and null both resolve to the per-user store, so these two calls remove
                // "MMKV_KEY_SCENIC_LINE_LIST" and "MMKV_KEY_SCENIC_LINE_LIST_2" there; a type "1"
                // list in the shared store is left untouched.
                removeScenicLineList(scenicId, "2");
                result.postValue(resultData);
            }

            @Override
            public void onFailure(IResultData resultData) {
                result.postValue(resultData);
            }
        });
        return result;
    }

    /**
     * 保存导览请求时间
     */
    public void saveAutoInstructionsTime(String scenicId, String type) {
        // The time is written straight into the per-user store's namespace via cache.getKey(),
        // under "<time prefix>_<type>", so each user, spot and line type keeps its own timestamp.
        CacheStore cache = getUserScenicCache(scenicId);
        String timeKey = String.format("%s_%s", KEY_SCENIC_LINE_AUTO_INSTRUCTIONS_TIME, type);
        MmkvStore.getInstance().putLong(cache.getKey(), timeKey, System.currentTimeMillis());

    }

    /**
     * 一键导览是否过期
     *
     * @param scenicId 景点id
     * @param type     线路类型
     * @return true:已过期 false:未过期
     */
    public boolean isAutoInstructionsOutdated(String scenicId, String type) {
        CacheStore cache = getUserScenicCache(scenicId);
        String timeKey = String.format("%s_%s", KEY_SCENIC_LINE_AUTO_INSTRUCTIONS_TIME, type);
        // Falls back to 0 when no time was ever saved for this type.
        long time = MmkvStore.getInstance().getLong(cache.getKey(), timeKey, 0L);
        //如果不是当天
        return DateUtils.compareDay(time, System.currentTimeMillis()) != 0;
    }

    /**
     * 获取线路详情
     *
     * @param policy   策略
     * @param scenicId 景点id
     * @param type     线路类型
     */
    public void requestScenicLineDetails(int policy, final String scenicId, final String lineId, final String type, BaseView source, LoadCallback iLoadData) {
        Map map = new HashMap();
        map.put("lineId", lineId);
        map.put("type", type);
        // Detail keys come from the line id only; the scenic id just selects which store holds
        // them.
        final String cacheKey = String.format("%s_%s", KEY_SCENIC_LINE_DETAILS, lineId);
        final String cacheKeyTime = String.format("%s_%s_time", KEY_SCENIC_LINE_DETAILS, lineId);
        CacheStore scenicCache;
        // Type "1" goes to the shared store, any other type to the current user's store;
        // buildScenicLineDetailsFlow writes to the user store with these same keys.
        if ("1".equals(type)) {
            scenicCache = getScenicCache(scenicId);
        } else {
            scenicCache = getUserScenicCache(scenicId);
        }

        LoadRequest request = new BaseRepository.LoadRequest();

        request.source = source;
        request.localData = scenicCache.getObjectAsync(cacheKey, ScenicLineData.class);

        request.remoteData = NetworkClient.getService(ScenicApi.class).getScenicLineDetails(map);

        request.dataMapper = scenicCache.saveMapperWithKey(cacheKey, cacheKeyTime);

        request.cacheTime = scenicCache.getTime(cacheKeyTime);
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
     * 获取线路列表
     *
     * @param scenicId 景点id
     * @param type     线路类型
     */
    public void requestScenicLineList(String scenicId, String type, BaseView source, LoadCallback iLoadData) {
        Map map = new HashMap();
        String cacheKey;
        String keyTime;
        // Example: type "2" sends type=2 and uses "MMKV_KEY_SCENIC_LINE_LIST_2" with
        // "MMKV_KEY_SCENIC_LINE_LIST_2_time"; null sends no type and uses the bare prefix with
        // "MMKV_KEY_SCENIC_LINE_LIST_time".
        if (type != null) {
            map.put("type", type);
            cacheKey = String.format("%s_%s", KEY_SCENIC_LINE_LIST, type);
            keyTime = String.format("%s_%s_time", KEY_SCENIC_LINE_LIST, type);
        } else {
            cacheKey = String.format("%s", KEY_SCENIC_LINE_LIST);
            keyTime = String.format("%s_time", KEY_SCENIC_LINE_LIST);
        }
        map.put("scenicId", scenicId);
        CacheStore scenicCache;
        if ("1".equals(type)) {
            scenicCache = getScenicCache(scenicId);
        } else {
            scenicCache = getUserScenicCache(scenicId);
        }

        LoadRequest request = new BaseRepository.LoadRequest();

        request.source = source;
        request.localData = scenicCache.getObjectAsync(cacheKey, ScenicLineData.class);

        request.remoteData = NetworkClient.getService(ScenicApi.class).getScenicLineList(map);

        request.dataMapper = scenicCache.saveMapperWithKey(cacheKey, keyTime);

        request.cacheTime = scenicCache.getTime(keyTime);
        request.expireTime = TIME_EXPIRED;
        // Unlike the details request, the list always uses policy 2; callers cannot pass another,
        // but removeScenicLineList can drop the cached entry first.
        request.policy = 2;

        request.callback = new LoadCallback() {
            @Override
            public void onLoadData(int source, IResultData resultData) {
                iLoadData.onLoadData(source, resultData);
            }
        };
        queryLocalAndNet(request);
    }

    /**
     * 删除电子导览列表缓存
     */
    public void removeScenicLineList(String scenicId, String type) {
        CacheStore scenicCache;
        // Store and key are chosen exactly as in requestScenicLineList, so this removes the entry
        // that method reads for the same scenic id and type.
        if ("1".equals(type)) {
            scenicCache = getScenicCache(scenicId);
        } else {
            scenicCache = getUserScenicCache(scenicId);
        }
        String cacheKey;
        if (type != null) {
            cacheKey = String.format("%s_%s", KEY_SCENIC_LINE_LIST, type);
        } else {
            cacheKey = String.format("%s", KEY_SCENIC_LINE_LIST);
        }
        scenicCache.remove(cacheKey);
    }


    /**
     * 把线路数据存入线路详情缓存，并返回该数据
     */
    public io.reactivex.Flowable buildScenicLineDetailsFlow(final String scenicId, final String lineId, ScenicLineData localData) {

        // Same key layout as requestScenicLineDetails, so a later details load for this line with
        // a type other than "1" can find this data locally.
        final String cacheKey = String.format("%s_%s", KEY_SCENIC_LINE_DETAILS, lineId);
        final String cacheKeyTime = String.format("%s_%s_time", KEY_SCENIC_LINE_DETAILS, lineId);

        //添加到个人缓存里
        CacheStore userScenicCache = getUserScenicCache(scenicId);

        // Saving happens inside flatMap, so nothing is written until the returned Flowable is
        // subscribed; subscribers receive what the save mapper emits.
        return io.reactivex.Flowable.just(localData)
                //将缓存存起来
                .flatMap(userScenicCache.saveMapperWithKey(cacheKey, cacheKeyTime));
    }

}
