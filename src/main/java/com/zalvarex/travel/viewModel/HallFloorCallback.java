/*
 * Adapts the repository's hall-detail callback to an Rx emitter that can receive two results. A
 * successful code 2 result is forwarded early while the hall's detail cache is valid; any other
 * code emits the result if nothing was emitted yet and then completes. The emitted and completed
 * flags persist between calls, so the final result is not sent twice and code 2 results arriving
 * after completion are dropped.
 */
package com.zalvarex.travel.viewModel;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.bean.MuseumHallBean;

import io.reactivex.ObservableEmitter;

public class HallFloorCallback implements BaseRepository.LoadCallback {
    public boolean emitted;

    public boolean completed;

    public final MuseumHallMapVM owner;

    public final ObservableEmitter emitter;

    public final String hallId;

    public HallFloorCallback(MuseumHallMapVM museumHallMapVM, ObservableEmitter emitter, String str) {
        this.owner = museumHallMapVM;
        this.emitter = emitter;
        this.hallId = str;
        this.emitted = false;
        this.completed = false;
    }

    @Override
    public void onLoadData(int i, IResultData iResultData) {
        if (this.emitter.isDisposed()) {
            return;
        }
        if (i == 2) {
            if (!iResultData.isSuccess() || !this.owner.isHallSubscribed(this.hallId) || this.completed) {
                return;
            }
            this.emitted = true;
            // A map layer of 1 while in scope clears the flag, so the later final result is still
            // emitted after this early one.
            if (((MuseumHallBean) iResultData.getData()).museumMapRes.mapPictureUrlLayer == 1 && this.owner.isInScope()) {
                this.emitted = false;
            }
            this.emitter.onNext(iResultData);
            return;
        }
        this.completed = true;
        if (!this.emitted) {
            this.emitted = true;
            this.emitter.onNext(iResultData);
        }
        this.emitter.onComplete();
    }
}
