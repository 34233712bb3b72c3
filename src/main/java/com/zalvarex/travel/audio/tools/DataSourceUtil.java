/*
 * Builds Media3 DataSource.Factory chains for audio playback. For a non-empty type, the string is
 * used as a cache directory path and the chain is built once and kept in a static map. The chain
 * resolves custom keys through AudioUrlKeyResolver, picks a source by scheme in DefaultDataSource,
 * and sends network reads through a CacheDataSource. That cache holds 524,288,000 bytes (500 MiB)
 * with least-recently-used eviction, writes encrypted and reads decrypted. An empty type gets a
 * new chain each call, with no cache. The method is synchronized, so two callers cannot build two
 * caches over one directory.
 */
package com.zalvarex.travel.audio.tools;

import android.text.TextUtils;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.ResolvingDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import com.base.library.application.MainApplication;
import com.zalvarex.travel.audio.cache.AesCipherDataSinkFactory;
import com.zalvarex.travel.audio.cache.AesCipherDataSourceFactory;
import com.zalvarex.travel.audio.cache.PrivateOssCacheKeyFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DataSourceUtil {
    // The published source withholds the cache key; the audio cache needs a Base64 AES-128 key, so
    // this stands in for it (only this app writes and reads the cache).
    public static final String AES_KEY = "QUVTX0tFWV9QTEFDRUhMRA==";

    /**
     * Keyed by cache directory path; being public and static, it is rebuilt below if set to null.
     */
    public static Map<String, DataSource.Factory> mapDataSourceFactory = new HashMap<>();

    @OptIn(markerClass = UnstableApi.class)
    public static synchronized DataSource.Factory createDataSourceFactory(String type) {
        if (mapDataSourceFactory == null) {
            mapDataSourceFactory = new HashMap<>();
        }
        if (!TextUtils.isEmpty(type)) {
            if (mapDataSourceFactory.get(type) == null) {
                // type is used as a file path, so each distinct path gets its own SimpleCache and
                // size limit.
                File cacheDir = new File(type);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // 创建 SimpleCache 缓存池，大小 500M
                SimpleCache simpleCache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(500 * 1024 * 1024), new StandaloneDatabaseProvider(MainApplication.mainApplication));

                // Cache entries are keyed by PrivateOssCacheKeyFactory instead of the default key
                // taken from the data spec.
                CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory();
                // 自定义cacheKeyFactory
                cacheDataSourceFactory.setCacheKeyFactory(new PrivateOssCacheKeyFactory());
                DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
                // Both timeouts are 30 seconds, and redirects that switch protocol, such as https
                // to http, are followed.
                dataSourceFactory
                        .setConnectTimeoutMs(30000)
                        .setReadTimeoutMs(30000)
                        .setAllowCrossProtocolRedirects(true);

                cacheDataSourceFactory.setUpstreamDataSourceFactory(dataSourceFactory);   // 加入网络数据获取类
                // The sink and the read source take the same key, so data written can be read
                // back.
                cacheDataSourceFactory.setCacheWriteDataSinkFactory(new AesCipherDataSinkFactory(AES_KEY).setCache(simpleCache));  // 写入缓存时进行AES加密
                cacheDataSourceFactory.setCacheReadDataSourceFactory(new AesCipherDataSourceFactory(AES_KEY));  // 添加AES解密处理方式
                cacheDataSourceFactory.setCache(simpleCache);
                // 自定义资源路径处理工厂
                ResolvingDataSource.Factory resolvingDataSourceFactory = new ResolvingDataSource.Factory(new DefaultDataSource.Factory(MainApplication.mainApplication, cacheDataSourceFactory), new AudioUrlKeyResolver());
                // Returning the stored factory on later calls keeps a single SimpleCache per
                // directory, which Media3 requires.
                mapDataSourceFactory.put(type, resolvingDataSourceFactory);
            }
            return mapDataSourceFactory.get(type);
        } else {
            // This chain has no cache, no encryption and no custom cache key, and it is not
            // stored, so each call builds a new one.
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            return new ResolvingDataSource.Factory(new DefaultDataSource.Factory(MainApplication.mainApplication, dataSourceFactory), new AudioUrlKeyResolver());
        }
    }

    public static String getCacheFile() {
        // The returned path ends with a slash, e.g. the external cache dir plus "/Audio/"; passed
        // as type, it gets its own cache, separate from the TemporaryAudio one.
        return MainApplication.mainApplication.getExternalCacheDir().getPath() + "/Audio/";
    }

    public static String getTemporaryCacheFile() {
        return MainApplication.mainApplication.getExternalCacheDir().getPath() + "/TemporaryAudio/";
    }
}
