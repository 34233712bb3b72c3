/*
 * Wraps a caller's LoadCallback so that a successful network result carrying a SystemConfig is
 * first written to the repository's configCache. The write runs on an io thread through
 * SystemConfigToJson, and SystemConfigSaveObserver forwards the result afterwards on the main
 * thread. Cache results, failures and null data go straight to the caller.
 */
package com.zalvarex.common.repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.bean.SystemConfig;

public class SystemConfigCallback implements BaseRepository.LoadCallback {
    public final BaseRepository.LoadCallback callback;
    public final String key;
    public final SystemConfigRepository repository;

    public SystemConfigCallback(SystemConfigRepository repository, String key, BaseRepository.LoadCallback callback) {
        this.repository = repository;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onLoadData(int policy, IResultData resultData) {
        // Policy 1 marks a network result, so a config delivered from the cache is never re-saved
        // here.
        if (policy == 1 && resultData.isSuccess()) {
            SystemConfig data = (SystemConfig) resultData.getData();
            if (data != null) {
                Flowable.just(data).concatMap(new SystemConfigToJson(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SystemConfigSaveObserver(this, this.repository.configSource, policy, resultData));
                return;
            }
        }
        this.callback.onLoadData(policy, resultData);
    }
}
