/*
 * Loads administrative boundary data for a city, trying a local cache that is valid for 24 hours
 * and falling back to an asynchronous AMap district search. requestBoundaries reads the cache on
 * an IO thread and passes the result to handleLoadResult on the main thread; a cache miss or an
 * error calls searchDistrict instead. searchDistrict stores the callback in pendingCallbacks,
 * keyed by city name, before it starts the search. onDistrictSearched takes that callback back out
 * using the query keywords, collects the boundary arrays, saves them to the cache in the
 * background and reports the result. releaseSearch detaches the listener and drops all pending
 * callbacks.
 */
package com.zalvarex.itinerary.repository;

import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.base.library.application.MainApplication;
import com.base.library.http.model.ResponseData;
import com.base.library.util.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.CacheStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 城市边界数据仓库
 * <p>
 * 负责获取和管理城市边界数据，并提供缓存机制。
 * 实现了 OnDistrictSearchListener 接口以处理高德地图的行政区划查询结果。
 */
public class CityBoundariesRepository extends BaseRepository implements DistrictSearch.OnDistrictSearchListener {

    // 行政区划查询的搜索客户端
    public DistrictSearch searchClient;
    // 管理各区域对应的异步加载回调
    public final Map<String, LoadCallback> pendingCallbacks = new ConcurrentHashMap<>();
    // 缓存存储实例，用于持久化边界数据
    public CacheStore cache;

    /**
     * 构造函数
     * 初始化缓存存储并设置搜索客户端
     */
    public CityBoundariesRepository() {
        // 初始化缓存存储
        cache = new CacheStore("city_boundaries", "city_boundaries_time");

        // 初始化行政区划查询客户端
        initSearchClient();
    }

    /**
     * 初始化行政区划查询客户端
     * 配置高德地图的 DistrictSearch 组件
     */
    public final void initSearchClient() {
        // If the DistrictSearch constructor throws, searchClient stays null, so every later
        // searchDistrict call returns without searching and without invoking its callback.
        try {
            // 创建行政区划查询实例
            searchClient = new DistrictSearch(MainApplication.mainApplication);
            // 设置查询监听器
            searchClient.setOnDistrictSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives, on the main thread, the value that getCachedBoundaries produced. A cache hit is
     * delivered with the value 2, whereas onDistrictSearched uses 1 for network results. Any error
     * response, such as "no_cache", falls through to a network search with the same callback.
     */
    public final void handleLoadResult(LoadCallback callback, String cityName, ResponseData<List<String[]>> data) {
        if (data.isSuccess()) {
            if (callback != null) {
                callback.onLoadData(2, data);
            }
        } else {
            // 缓存未命中，继续从网络获取数据
            searchDistrict(cityName, callback);
        }
    }
    
    /**
     * An exception thrown during the cache read, for example from JSON parsing, is handled like a
     * cache miss and the throwable is not passed on to the caller.
     */
    public final void handleLoadError(String cityName, LoadCallback callback, Throwable throwable) {
        // 出错时尝试从网络获取数据
        searchDistrict(cityName, callback);
    }
    
    /**
     * 请求指定城市的边界数据
     * 
     * @param cityName 城市名称
     * @param loadCallback 数据加载回调
     */
    public void requestBoundaries(final String cityName, LoadCallback loadCallback) {
        // A null or empty name returns at once, so the callback is never invoked for it.
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        
        // The cache read and JSON parsing run on the IO scheduler; the result is observed on the
        // main thread, so both the callback and a fallback search are driven from there.
        io.reactivex.Flowable.just(cityName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // 首先尝试从缓存中获取数据
                .map(variable -> getCachedBoundaries(cityName))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(variable -> handleLoadResult(loadCallback, cityName, variable)
                , throwable -> handleLoadError(cityName, loadCallback, throwable));
    }

    /**
     * 异步将边界数据保存到缓存
     */
    public final void saveBoundariesAsync(String cityName, List<String[]> boundaries) {
        // Null or empty lists are not written, so a search that yields no boundaries leaves any
        // older cache entry in place; observeOn moves the write onto an IO thread.
        if (boundaries != null && !boundaries.isEmpty()) {
            io.reactivex.Flowable.just(boundaries)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                    data -> saveBoundaryCache(cityName, data),
                    CityBoundariesRepository::logError
                );
        }
    }

    // 忽略保存缓存时的异常
    public static void logError(Throwable throwable) {
    }

    /**
     * 从缓存中获取指定城市的边界数据
     * 
     * @param cityName 城市名称
     * @return 包含边界数据的ResponseData对象，如果缓存不可用或已过期，则返回错误响应
     */
    public final ResponseData<List<String[]>> getCachedBoundaries(String cityName) {
        // 获取缓存数据的时间戳
        long cacheTime = cache.getTime(cityName);
        // Example: data cached at time T and read at T + 23h gives a difference of 82,800,000 ms,
        // which is within 86,400,000, so the stored JSON is used; at T + 25h the same entry counts
        // as a miss.
        long currentTime = System.currentTimeMillis();

        // 检查缓存是否仍然有效（24小时有效期）
        if (currentTime - cacheTime <= 24 * 60 * 60 * 1000) {
            String cachedJson = cache.get(cityName);
            // A time stamp that is still in range but has no stored string is also a miss and gets
            // the -1 "no_cache" error.
            if (!TextUtils.isEmpty(cachedJson)) {
                // 从缓存中解析边界数据
                List<String[]> boundaries = JsonUtils.getInstance().fromJson(cachedJson,
                        new TypeToken<List<String[]>>() {
                        }.getType());

                // 返回包含缓存数据的成功响应
                return ResponseData.createSuccess(boundaries).setIsNet(false);
            }
        }

        // 缓存不可用或已过期
        return ResponseData.createError(-1, "no_cache");
    }

    /**
     * 将边界数据保存到缓存
     * 
     * @param cityName 城市名称
     * @param boundaries 边界数据列表
     */
    public final void saveBoundaryCache(String cityName, List<String[]> boundaries) {
        // The whole list is stored as one JSON string under the city name, the same key that
        // getCachedBoundaries reads back with a matching TypeToken.
        String json = JsonUtils.getInstance().toJson(boundaries);
        cache.saveString(cityName, json);
    }

    /**
     * 执行行政区划搜索
     * <p>
     * 使用高德地图 SDK 查询指定城市的行政区划边界信息。
     * 搜索结果将通过回调方法返回给调用者。
     *
     * @param cityName      要搜索的城市名称
     * @param loadCallback  异步加载回调，用于返回查询结果
     */
    public final void searchDistrict(String cityName, LoadCallback loadCallback) {
        // Without a client, because construction failed or releaseSearch has run, the request is
        // dropped and the callback never fires.
        if (searchClient == null) {
            return;
        }

        // 将回调关联到城市关键词，以便在结果返回时能找到对应的回调
        if (loadCallback != null) {
            // Only one callback is kept per city name: a second request for the same name before
            // the result arrives replaces the earlier callback, which onDistrictSearched then
            // never calls.
            pendingCallbacks.put(cityName, loadCallback);
        }

        // 构建查询参数
        DistrictSearchQuery query = new DistrictSearchQuery();

        // 设置查询关键词为城市名称
        query.setKeywords(cityName);

        // 设置返回结果包含详细的边界数据
        query.setShowBoundary(true);

        // 设置查询参数并执行异步搜索
        searchClient.setQuery(query);
        // The single client's query is overwritten on every call, and results are matched to
        // callbacks through the keywords returned in DistrictResult rather than by call order.
        searchClient.searchDistrictAsyn();
    }

    /**
     * 处理行政区划查询结果回调
     * <p>
     * 当行政区划搜索完成时由高德地图 SDK 调用，
     * 此方法会解析搜索结果并通过回调返回边界数据，同时保存到缓存。
     *
     * @param districtResult 行政区划搜索结果，包含边界数据和详细信息
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // 验证查询结果有效性
        if (districtResult == null || districtResult.getQuery() == null) {
            // A result without its query cannot be matched to a callback, so it is dropped and any
            // pending entry for it stays in the map.
            return;
        }

        // 获取查询关键词，并移除对应的回调
        String keywords = districtResult.getQuery().getKeywords();
        // Removing the entry means each result is delivered at most once; keywords with no entry,
        // because the callback was already served or cleared, are ignored.
        LoadCallback callback = pendingCallbacks.remove(keywords);
        if (callback == null) {
            return; // 没有对应的回调，不处理结果
        }

        // 检查查询状态是否成功（错误代码1000表示成功）
        if (districtResult.getAMapException().getErrorCode() == 1000) {
            // 获取行政区划列表
            List<DistrictItem> districtItems = districtResult.getDistrict();
            // An empty district list, or an error code other than 1000, falls through to the
            // "search_failed" response below.
            if (districtItems != null && !districtItems.isEmpty()) {
                // 创建边界数据列表用于保存坐标点数组
                List<String[]> boundaries = new ArrayList<>();

                // 遍历行政区划项，提取边界信息
                for (DistrictItem item : districtItems) {
                    // Items without a boundary are skipped, so the list can be empty even when
                    // districts were found; such an empty list is still reported as a success but
                    // is not cached.
                    String[] boundary = item.districtBoundary();
                    if (boundary != null) {
                        boundaries.add(boundary);
                    }
                }
                
                // 保存网络数据到缓存
                saveBoundariesAsync(keywords, boundaries);
                
                // 返回成功结果给回调，标记为网络数据
                ResponseData<List<String[]>> response = ResponseData.createSuccess(boundaries);
                // Network results carry setIsNet(true) and the value 1, while cache hits carry
                // setIsNet(false) and the value 2.
                response.setIsNet(true);
                callback.onLoadData(1, response);
                return;
            }
        }
        
        // 查询失败或数据为空，返回错误响应
        callback.onLoadData(1, 
                ResponseData.createError(-1, "search_failed"));
    }
    
    /**
     * After this call, searches still in flight are not delivered, and later searchDistrict calls
     * return early because searchClient is null.
     */
    public void releaseSearch() {
        // 移除监听器并清理资源
        if (searchClient != null) {
            searchClient.setOnDistrictSearchListener(null);
            searchClient = null;
        }
        pendingCallbacks.clear();
    }
}
