package com.zalvarex.travel.viewModel;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.repository.BaseRepository;

import g6.g_2;

/**
 * Bridges a details request to an emitter. On success it emits the response data and completes.
 * Any failure becomes onError, which ends the refreshSons chain.
 */
public class ScenicDetailsCallback implements BaseRepository.LoadCallback {
    public final AudioScenicVM scenicVM;
    public final g_2 emitter;

    public ScenicDetailsCallback(AudioScenicVM scenicVM, g_2 emitter) {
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
