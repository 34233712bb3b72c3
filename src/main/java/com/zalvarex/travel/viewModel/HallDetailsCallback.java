/*
 * Adapts a repository load callback to an Rx emitter for museum details. A failed result, or one
 * with null data, ends the stream with an error carrying the result's message. Otherwise the data
 * is cached on the owning view model, emitted once, and the stream completes.
 */
package com.zalvarex.travel.viewModel;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.bean.MuseumDetailsBean;

import io.reactivex.ObservableEmitter;

public class HallDetailsCallback implements BaseRepository.LoadCallback {
    public final MuseumHallMapVM owner;

    public final ObservableEmitter emitter;

    public HallDetailsCallback(MuseumHallMapVM museumHallMapVM, ObservableEmitter emitter) {
        this.owner = museumHallMapVM;
        this.emitter = emitter;
    }

    @Override
    public void onLoadData(int i, IResultData iResultData) {
        if (!iResultData.isSuccess() || iResultData.getData() == null) {
            this.emitter.onError(new Exception(iResultData.getMessage()));
            return;
        }
        this.owner.details = (MuseumDetailsBean) iResultData.getData();
        this.emitter.onNext(this.owner.details);
        this.emitter.onComplete();
    }
}
