/*
 * Glide model loader that fetches GlideUrl models through an OkHttp Call.Factory. Factory.build
 * returns a new loader that holds the factory's call factory, and each load wraps the GlideUrl in
 * an OkHttpStreamFetcher that uses it. The untyped ModelLoader interface is implemented, so the
 * overrides cast models to GlideUrl.
 */
package com.base.library.util;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import okhttp3.Call;

public class OkHttpUrlLoader implements ModelLoader {
    public final Call.Factory callFactory;

    public OkHttpUrlLoader(Call.Factory client) {
        this.callFactory = client;
    }

    public LoadData createLoadData(
            GlideUrl model, int width, int height, Options options) {
        // Width, height and options are ignored; the GlideUrl itself serves as the cache key.
        return new LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    public boolean handlesUrl(GlideUrl url) {
        return true;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return createLoadData((GlideUrl) model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        // Any model that is not a GlideUrl throws ClassCastException here instead of returning
        // false.
        return handlesUrl((GlideUrl) model);
    }

    public static class Factory implements ModelLoaderFactory {

        public final Call.Factory callFactory;

        public Factory(Call.Factory client) {
            this.callFactory = client;

        }

        @Override
        public ModelLoader build(
                MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(callFactory);
        }

        @Override
        public void teardown() {
        }
    }
}
