/*
 * Base for remote data sources that also acts as the BaseView handed to
 * NetworkClient.requestWithResult. It exposes its CompositeDisposable through
 * getCompositeDisposable, returns the login-expired and VIP error interceptors, and shows toast
 * messages. request adapts a Flowable to a LoadCallback.
 */
package com.zalvarex.common.repository;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;
import android.content.Context;

import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;

import java.util.ArrayList;
import java.util.List;

import net.ellazo.NetworkClient;
import download.BaseView;
import app.ui.ToastUtils;

import com.zalvarex.common.base.LoginExpiredInterceptor;
import com.zalvarex.common.base.VipErrorInterceptor;

public class BaseHttpRepository implements Repository, BaseView {
    
    public CompositeDisposable disposables = new CompositeDisposable();

    public void dispose() {
        // A disposed CompositeDisposable disposes anything added to it afterwards at once, so call
        // this only when the source is finished with.
        disposables.dispose();
    }

    public Object createApi(Class clazz) {
        return NetworkClient.getService(clazz);
    }

    /**
     * Success and failure are both reported with policy 1, so the callback must check isSuccess
     * itself.
     */
    public Disposable request(Flowable source, final BaseRepository.LoadCallback callback) {
        return NetworkClient.requestWithResult(source, this, false, new NetworkClient.ResultCallback() {
            @Override public void onSuccess(IResultData data) {
                callback.onLoadData(1,data);
            }

            @Override public void onFailure(IResultData error) {
                callback.onLoadData(1,error);
            }
        });
    }

    public Disposable requestWith(Flowable source, NetworkClient.ResultCallback callback) {
        return NetworkClient.requestWithResult(source, this, false, callback);
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    @Override
    public List getErrorIntercept() {
        // A new list is built on every call, in this order.
        ArrayList interceptors = new ArrayList<>();
        interceptors.add(new LoginExpiredInterceptor());
        interceptors.add(new VipErrorInterceptor());
        return interceptors;
    }

    @Override
    public void showToast(String msg) {
        // Uses the last entry of the application's activity list as the toast context, falling
        // back to the application when the list is null or empty.
        if (MainApplication.mainApplication.getActivitys() != null && MainApplication.mainApplication.getActivitys().size() > 0) {
            int position = MainApplication.mainApplication.getActivitys().size() -1;
            ToastUtils.showToastIfNotEmpty((Context) MainApplication.mainApplication.getActivitys().get(position),msg);
        } else {
            ToastUtils.showToastIfNotEmpty(MainApplication.mainApplication,msg);
        }
    }
}
