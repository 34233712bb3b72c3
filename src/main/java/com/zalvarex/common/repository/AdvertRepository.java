/*
 * Loads advert lists through the shared cache-then-network flow, keying each entry in the "advert"
 * MMKV namespace by the request arguments. loadAdvert reads the cached list, fetches remotely when
 * the policy calls for it and saves successful results back through saveMapper. loadAdvertRemote
 * skips the cache and reports every outcome as a network result.
 */
package com.zalvarex.common.repository;

import android.text.TextUtils;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.bean.AdvertInfo;

import net.ellazo.NetworkClient;
import download.BaseView;

public class AdvertRepository extends BaseRepository {
    public CacheStore advertCache = new CacheStore("advert");
    public AdvertRemoteDataSource advertSource = new AdvertRemoteDataSource();

    /**
     * Joins with underscores in the order showApp, str3, str, str2, skipping an empty str or str2;
     * buildKey("app","","c","banner") gives "app_banner_c".
     */
    public String buildKey(String showApp, String str, String str2, String str3) {
        String key = showApp + "_" + str3;
        if (!TextUtils.isEmpty(str)) {
            key = key + "_" + str;
        }
        if (!TextUtils.isEmpty(str2)) {
            return key + "_" + str2;
        }
        return key;
    }

    public void loadAdvert(BaseView source, String str, String str2, String str3, String showType, BaseRepository.LoadCallback loadCallback) {
        // Argument order differs between the key and the request:
        // loadAdvert(v,"app","gd","sz","1",cb) keys "app_1_gd_sz", while the request sends
        // province gd, type sz and city 1.
        String buildKey = buildKey(str, str2, str3, showType);
        LoadRequest request = new LoadRequest();
        request.source = source;
        request.localData = this.advertCache.getListAsync(buildKey, AdvertInfo.class);
        request.remoteData = this.advertSource.fetchAdvert(str, str2, str3, showType);
        request.dataMapper = this.advertCache.saveMapper(buildKey);
        request.cacheTime = this.advertCache.getTime(buildKey);
        // 600,000 ms, so a saved list stays fresh for ten minutes; the policy stays 0.
        request.expireTime = 600000;
        request.callback = new LoadCallback() {
            @Override
            public void onLoadData(int i, IResultData resultData) {
                loadCallback.onLoadData(i, resultData);
            }
        };
        queryLocalAndNet(request);
    }

    public void loadAdvertRemote(String str, String str2, String str3, String showType, BaseRepository.LoadCallback loadCallback) {
        NetworkClient.requestWithResult(this.advertSource.fetchAdvert(str, str2, str3, showType), this.advertSource, false, new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                loadCallback.onLoadData(1, resultData);
            }

            @Override
            public void onFailure(IResultData resultData) {
                loadCallback.onLoadData(1, resultData);
            }
        });
    }
}
