/*
 * Loads system config entries by configKey, cached in MMKV under SYSTEM_CONFIG_MMKV_ID with save
 * times under SYSTEM_CONFIG_MMKV_ID_TIME. loadConfig runs policy 0 with a one-minute expiry and
 * saves network results through SystemConfigCallback. loadConfigWithCache runs policy 1 with a
 * one-day expiry and saves through saveMapper. getCachedConfig reads the stored JSON
 * synchronously.
 */
package com.zalvarex.common.repository;

import org.reactivestreams.Publisher;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import android.text.TextUtils;

import com.base.library.http.model.IResultData;
import com.base.library.util.JsonUtils;
import com.base.library.util.LogUtils;
import com.zalvarex.common.bean.SystemConfig;

import java.util.HashMap;

import net.ellazo.CustomerServiceApi;
import net.ellazo.NetworkClient;
import download.BaseView;

public class SystemConfigRepository extends BaseRepository {
    public CacheStore configCache = new CacheStore("SYSTEM_CONFIG_MMKV_ID", "SYSTEM_CONFIG_MMKV_ID_TIME");
    public ConfigRemoteDataSource configSource = new ConfigRemoteDataSource();

    public void loadConfig(String configKey, BaseRepository.LoadCallback callback) {
        long saveTime = this.configCache.getTime(configKey);
        // Empty or unparsable entries, and those that parse to null, become "", which
        // BaseRepository reads as no local data.
        Flowable localData = this.configCache.getAsync(configKey).concatMap(new Function() {
            @Override
            public Publisher apply(Object o) throws Exception {
                SystemConfig info;
                String json = (String) o;
                if (!TextUtils.isEmpty(json)) {
                    try {
                        info = JsonUtils.getInstance().fromJson(json, SystemConfig.class);
                    } catch (Exception e) {
                        return Flowable.just("");
                    }
                } else {
                    return Flowable.just("");
                }
                if (info == null) {
                    return Flowable.just("");
                }
                return Flowable.just(info);
            }
        });
        Flowable remoteData = this.configSource.fetchConfig(configKey);
        SystemConfigCallback systemConfigCallback = new SystemConfigCallback(this, configKey, callback);
        // Policy 0 with 60,000 ms: an entry saved 30,000 ms ago answers alone, while one saved
        // 90,000 ms ago is delivered as a cache result and then refetched.
        load(this.configSource, localData, remoteData, saveTime, 60000, systemConfigCallback);
    }

    public void loadConfigWithCache(String configKey, BaseView source, BaseRepository.LoadCallback loadCallback) {
        LoadRequest request = new LoadRequest();
        request.source = source;
        // Reads the entry back as the one SystemConfig that saveMapper wrote.
        request.localData = this.configCache.getObjectAsync(configKey, SystemConfig.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("configKey", configKey);
        // Sends the same configKey parameter that ConfigRemoteDataSource.fetchConfig sends.
        request.remoteData = NetworkClient.getService(CustomerServiceApi.class).getSystemConfig(params);
        request.dataMapper = this.configCache.saveMapper(configKey);
        request.cacheTime = this.configCache.getTime(configKey);
        // 86,400,000 ms is one day.
        request.expireTime = 86400000;
        request.callback = new LoadCallback() {
            @Override
            public void onLoadData(int policy, IResultData resultData) {
                LogUtils.debugWithTag("BaseRepository","onLoadData");
                loadCallback.onLoadData(policy, resultData);
            }
        };
        // Policy 1: a fresh entry answers alone; a stale or missing entry is skipped and only the
        // network result is delivered.
        request.policy = 1;
        queryLocalAndNet(request);
    }

    public SystemConfig getCachedConfig(String configKey) {
        // Runs on the calling thread and parses whatever get returns, which is "" when the entry
        // is missing.
        return JsonUtils.getInstance().fromJson(this.configCache.get(configKey), SystemConfig.class);
    }
}
