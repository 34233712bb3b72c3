/*
 * Runs the shared cache-then-network load. queryLocalAndNet reads local data on an io thread. On
 * the main thread it uses request.policy and the cache age to decide whether to deliver that data
 * and whether to fetch remotely. It then fetches on io, saves successful remote data through
 * dataMapper when one is set, and delivers the remote result on the main thread. A LoadRequest
 * carries every input plus the completed flag that the decision step sets and the observer reads.
 */
package com.zalvarex.common.repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Publisher;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LogUtils;

import download.BaseView;
import error.ErrorCode;
import app.network.observer.ResultObserver;

public abstract class BaseRepository implements Repository {

    public interface LoadCallback<T> {
        // policy: 1 = result from the network, 2 = result from the local cache
        void onLoadData(int policy,IResultData<T> resultData);
    }

    /**
     * Inputs for one call. Policy 0 (the default): fresh cache alone, or stale cache then network.
     * Policy 1: fresh cache alone, otherwise network. Policy 2: fresh cache plus a network
     * refresh. Policy 3: cache only. Policy 4: network only. cacheTime is the save time in ms and
     * expireTime the allowed age.
     */
    public class LoadRequest {
        public BaseView source;
        public Flowable localData;
        public Flowable remoteData;
        public Function dataMapper;
        public long cacheTime;
        public long expireTime;
        public int policy;
        public LoadCallback callback;
        public boolean completed = false;
    }

    /**
     * Sets no dataMapper, so remote results are not written back here; the policy stays 0.
     */
    public void load(BaseView src, Flowable local, Flowable remote,long cacheTime,long expireTime,LoadCallback callback) {
        LoadRequest request = new LoadRequest();
        request.source = src;
        request.localData = local;
        request.remoteData = remote;
        request.cacheTime = cacheTime;
        request.expireTime = expireTime;
        request.callback = callback;
        queryLocalAndNet(request);
    }

    public void loadDefault(BaseView source, Flowable local, Flowable remote,long cacheTime, LoadCallback callback) {
        // 24*3600000L is 86,400,000 ms, a one-day expiry.
        load(source,local,remote,cacheTime,24*3600000L,callback);
    }

    public Disposable queryLocalAndNet(final LoadRequest request) {
        long current = System.currentTimeMillis();
        // A never-saved entry (cacheTime 0) is expired, and so is one saved 700,000 ms ago with
        // expireTime 600,000.
        final boolean expired = (current - request.cacheTime) > request.expireTime;

        ResultObserver obs = new ResultObserver(request.source) {

            @Override
            public void onSuccess(IResultData data) {
                LogUtils.debugWithTag("queryDataInLocalAndNet", "" + System.currentTimeMillis());
                if (data != null) {
                    // Under policy 2, completed means a fresh cache was already delivered, so the
                    // remote result is not reported; it has still been saved through dataMapper.
                    if (request.policy == 2) {
                        if (!request.completed) {
                            request.callback.onLoadData(1,data);
                        }
                    } else {
                        request.callback.onLoadData(1,data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void dispatchError(IResultData error) {
                super.dispatchError(error);

                // Applies the same policy 2 suppression to errors, after the base class has
                // handled the error.
                if (request.policy == 2) {
                    if (!request.completed) {
                        request.callback.onLoadData(1,error);
                    }
                } else {
                    request.callback.onLoadData(1,error);
                }
            }
        };

        // The dummy item only starts the chain, so the local read runs on an io thread.
        Flowable.just("").subscribeOn(Schedulers.io())
                .flatMap(new Function() {
                    @Override public Publisher apply(Object s) throws Exception {
                        // Policy 4 skips the cache, policies 1 and 2 skip a stale cache, and every
                        // other policy reads it even when stale.
                        switch (request.policy){
                            case 4:
                                return Flowable.just("");
                            case 1:
                            case 2:
                                return expired ? Flowable.just(""):request.localData;
                        }
                        return request.localData;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function() {

                    @Override public Publisher apply(Object o) throws Exception {
                        Publisher result;
                        // An empty string is the no-data marker that CacheStore and
                        // FileStringDataSource emit for missing or unparsable entries.
                        if (o == null || (o instanceof String && "".equals(o))) {
                            LogUtils.debugWithTag("BaseRepository","本地无数据");
                            // Policy 3 never goes to the network, so an empty cache ends the load
                            // with a DATA_NULL error reported as a cache result.
                            if (request.policy == 3) {
                                request.completed = true;
                                request.callback.onLoadData(2,ResponseData.createError(ErrorCode.ERROR_CODE_DATA_NULL));
                                result = Flowable.just(false);
                            } else {
                                result = Flowable.just(true);
                            }
                        } else {
                            LogUtils.debugWithTag("BaseRepository","本地有数据");
                            if (expired) {
                                LogUtils.debugWithTag("BaseRepository","数据过期");
                                // Stale data reaches here only for policy 0, policy 3 or values
                                // outside 0 to 4. Policy 0 shows it and then fetches; policy 3
                                // shows it and stops.
                                if (request.policy == 0) {
                                    request.completed = true;
                                    request.callback.onLoadData(2,ResponseData.createSuccess(o));
                                    result = Flowable.just(true);
                                }else if (request.policy == 3){
                                    request.completed = true;
                                    request.callback.onLoadData(2,ResponseData.createSuccess(o));
                                    result = Flowable.just(false);
                                }
                                else {
                                    result = Flowable.just(true);
                                }
                            } else {
                                LogUtils.debugWithTag("BaseRepository","数据未过期");
                                // With a fresh cache, policies 0, 1 and 3 answer from it alone;
                                // policy 2 answers from it and still fetches, so the cache gets
                                // refreshed.
                                if (request.policy == 0 || request.policy == 1 || request.policy == 3) {
                                    request.completed = true;
                                    request.callback.onLoadData(2,ResponseData.createSuccess(o));
                                    result = Flowable.just(false);
                                }else if (request.policy == 2){
                                    request.completed = true;
                                    request.callback.onLoadData(2,ResponseData.createSuccess(o));
                                    result = Flowable.just(true);
                                }
                                else {
                                    result = Flowable.just(true);
                                }
                            }
                        }
                        return result;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function() {
                    @Override public Publisher apply(Object requestRemote) throws Exception {
                        LogUtils.debugWithTag("queryDataInLocalAndNet", "" + System.currentTimeMillis());
                        // The Boolean from the decision step chooses between the remote Flowable
                        // and an empty stream, which completes with no remote result.
                        return (Boolean) requestRemote ? request.remoteData : Flowable.empty();
                    }
                })
                .flatMap(result -> handleResult(request, result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obs);
        return obs;
    }

    /**
     * Passes the remote result on unchanged; when a dataMapper is set and the IResultData
     * succeeded, its data is saved first.
     */
    public static Publisher handleResult(LoadRequest request, Object result) {
        //remote data
        if (request.dataMapper != null && result != null && result instanceof IResultData) {
            IResultData resultData = (IResultData) result;
            if (resultData.isSuccess()) {
                // The save runs on the current io thread before the result is passed on, and its
                // outcome is ignored.
                Flowable.just(resultData.getData()).flatMap(request.dataMapper).subscribe();
            }
        }
        if (result != null) {
            return Flowable.just(result);
        }
        return Flowable.empty();
    }

    public void release() {
        RepositoryHelper.release(this);
    }

}
