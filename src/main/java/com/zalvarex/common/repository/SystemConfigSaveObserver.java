/*
 * Waits for the config save to end, then hands the original network result and policy to the
 * wrapped callback, whether the save emitted its value or failed. The emitted Boolean is ignored
 * and onComplete does nothing, so the single item from saveWithTime forwards the result once.
 */
package com.zalvarex.common.repository;

import com.base.library.http.model.IResultData;

import download.BaseView;
import app.network.observer.WeakViewObserver;

public class SystemConfigSaveObserver extends WeakViewObserver {
    public final IResultData data;
    public final SystemConfigCallback owner;
    public final int status;

    public void notifyResult(Boolean result) {
        this.owner.callback.onLoadData(this.status, this.data);
    }

    public SystemConfigSaveObserver(SystemConfigCallback owner, BaseView view, int status, IResultData data) {
        super(view);
        this.owner = owner;
        this.status = status;
        this.data = data;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        this.owner.callback.onLoadData(this.status, this.data);
    }

    @Override
    public void onNext(Object o) {
        notifyResult((Boolean) o);
    }
}
