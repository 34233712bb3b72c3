/*
 * Reports image download progress by URL. Callers register a ProgressListener in the shared static
 * map, intercept wraps every response body in a GlideProgressResponseBody keyed by the request
 * URL, and that body looks the listener up as bytes are read. The map is concurrent because
 * callers write to it while bodies being downloaded read from it.
 */
package com.base.library.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide加载图片时的进度回调
 */
public class GlideProgressInterceptor implements Interceptor {
    public static final Map<String, ProgressListener> LISTENER_MAP = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener lis) {
        LISTENER_MAP.put(url, lis);
    }

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }

    /**
     * With an owner, the listener is removed and the observer detached when the owner is
     * destroyed; with a null owner the listener stays until removeListener is called.
     */
    public static void addListener(LifecycleOwner owner, String url, ProgressListener lis) {
        LISTENER_MAP.put(url, lis);
        if (owner != null) {
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    removeListener(url);
                    owner.getLifecycle().removeObserver(this);
                }
            });
        }
    }

    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // A listener registered under a string other than request.url().toString() never receives
        // progress.
        String key = request.url().toString();
        ResponseBody body = response.body();
        return response.newBuilder().body(new GlideProgressResponseBody(key, body)).build();
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
