/*
 * Builds cache-writing sinks that AES-encrypt data before it reaches the media3 cache: each sink
 * wraps a CacheDataSink in an AesCipherDataSink using the key decoded from Base64. setCache should
 * be called before createDataSink so the inner factory has a cache to write to.
 */
package com.zalvarex.travel.audio.cache;

import android.util.Base64;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.AesCipherDataSink;
import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSink;

@UnstableApi
public class AesCipherDataSinkFactory implements DataSink.Factory {

    CacheDataSink.Factory factory;
    byte[] key;

    public AesCipherDataSinkFactory(String key) {
        this.key = Base64.decode(key, Base64.DEFAULT);
        factory = new CacheDataSink.Factory();
    }

    @Override
    public DataSink createDataSink() {
        DataSink dataSink = factory.createDataSink();
        // A new scratch buffer per sink, so concurrently created sinks never share encryption
        // workspace.
        byte[] scratch = new byte[1024];
        return new AesCipherDataSink(this.key, dataSink, scratch);
    }

    public DataSink.Factory setCache(Cache cache)
    {
        this.factory.setCache(cache);
        return this;
    }

}
