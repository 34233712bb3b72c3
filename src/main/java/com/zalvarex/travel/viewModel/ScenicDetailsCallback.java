/*
 * Adapts a repository reply for spot details into a single Flowable emission. On success the
 * reply's data is emitted and the stream completes; otherwise the stream ends with an error, which
 * refreshSons turns into refreshError.
 */
package com.zalvarex.travel.viewModel;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.repository.BaseRepository;

import io.reactivex.FlowableEmitter;

public class ScenicDetailsCallback implements BaseRepository.LoadCallback {
    public final AudioScenicVM scenicVM;
    public final FlowableEmitter emitter;

    public ScenicDetailsCallback(AudioScenicVM scenicVM, FlowableEmitter emitter) {
        this.scenicVM = scenicVM;
        this.emitter = emitter;
    }

    @Override
    public void onLoadData(int requestCode, IResultData responseData) {
        if (responseData.isSuccess()) {
            emitter.onNext(responseData.getData());
            emitter.onComplete();
        } else {
            emitter.onError(new Exception("Failed to load scenic details"));
        }
    }
}
