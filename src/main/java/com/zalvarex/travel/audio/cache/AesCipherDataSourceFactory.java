/*
 * Creates data sources that read local files through an AesCipherDataSource, decrypting them with
 * a key decoded once from Base64 in the constructor.
 */
package com.zalvarex.travel.audio.cache;

import android.util.Base64;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.AesCipherDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.FileDataSource;

@UnstableApi
public class AesCipherDataSourceFactory implements DataSource.Factory {

    private final static String TAG = "AesCipherDataSourceFactory";
    DataSource.Factory factory;
    byte[] key;

    public AesCipherDataSourceFactory(String key) {
        factory = new FileDataSource.Factory();
        this.key = Base64.decode(key, Base64.DEFAULT);
    }


    @Override
    public DataSource createDataSource() {
        // Each call gets its own FileDataSource, so returned sources do not share open files or
        // read positions.
        DataSource dataSource = factory.createDataSource();
        return new AesCipherDataSource(this.key, dataSource);
    }

}
