/*
 * Receives the outcome of the cache save and forwards the original page number and result to the
 * wrapped listener, whether the save emits a value or fails.
 */
package com.zalvarex.travel.repository;

import com.base.library.http.model.IResultData;

import download.BaseView;
import app.network.observer.WeakViewObserver;

//无论缓存是否写入成功,都回调原始数据
public class HotRecommendSubscriber extends WeakViewObserver {
    public final HotRecommendCallback callback;
    public final int position;
    public final IResultData data;

    public HotRecommendSubscriber(HotRecommendCallback callback, BaseView view, int position, IResultData data) {
        // The view given by HotRecommendCallback is the repository's remoteSource, handed to
        // WeakViewObserver.
        super(view);
        this.callback = callback;
        this.position = position;
        this.data = data;
    }

    public void onResult(Boolean aBoolean) {
        callback.listener.onLoadData(position, data);
    }

    @Override
    public void onError(Throwable e) {
        // A failed save still delivers the data, so caching errors never reach the caller.
        callback.listener.onLoadData(position, data);
    }

    @Override
    public void onNext(Object o) {
        onResult((Boolean) o);
    }

    @Override
    public void onComplete() {
    }
}
