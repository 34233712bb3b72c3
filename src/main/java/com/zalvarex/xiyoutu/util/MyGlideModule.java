/*
 * Registers the app's Glide module, which replaces Glide's default loader for URL streams with one
 * backed by an OkHttp client that has GlideProgressInterceptor added, so URL image loads pass
 * through that interceptor.
 */
package com.zalvarex.xiyoutu.util;

import android.content.Context;

import com.base.library.util.GlideProgressInterceptor;
import com.base.library.util.LogUtils;
import com.base.library.util.OkHttpUrlLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class MyGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Logs at error level when Glide calls this method during its setup.
        LogUtils.errorWithTag("MyGlideModule","MyGlideModule---registerComponents");
        // 使用自定义 OkHttp 客户端
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new GlideProgressInterceptor())
                .build();
        // 替换 Glide 的默认 HTTP 客户端
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

}
