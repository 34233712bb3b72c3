/*
 * Keeps one scenic spot's collected flag in sync with the server while letting the user toggle it
 * instantly. toggleCollect flips the local flag, shows it at once and calls scheduleSync, which
 * waits 500 ms before sending; a new toggle within that time cancels the earlier callback, so two
 * quick taps return to the server state and send nothing. Only one add or cancel request runs at a
 * time, and each callback calls scheduleSync again, so a change made while a request was running
 * is sent afterwards. onCleared sends any last unsent change and holds back disposal until a
 * running request has finished.
 */
package com.zalvarex.travel.viewModel;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.util.LiveDataBus;
import com.zalvarex.common.base.BaseViewModel;

import java.util.HashMap;

import app.scenic.api.ScenicApi;
import app.scenic.config.BusKeys;
import net.ellazo.NetworkClient;
import download.RetryOnIoError;
import app.ui.ToastUtils;

/**
 * 景区收藏
 */
public class ScenicCollectVM extends BaseViewModel {

    /**
     * State the user wants, which is also the state shown.
     */
    public boolean collected = false;
    /**
     * Last state the server confirmed; a request is sent only while this differs from collected.
     */
    public boolean serverCollected = false;
    /**
     * True while an add or cancel request is running; it blocks both starting another request and
     * scheduling one.
     */
    public boolean requesting = false;
    /**
     * Set when a sync is asked for during a request; the next scheduleSync then syncs immediately
     * instead of waiting 500 ms.
     */
    public boolean pendingRefresh;
    /**
     * Set by onCleared when a request is still running, so resetRequesting disposes once that
     * request returns.
     */
    public boolean disposeOnDone = false;

    public String scenicId;
    public MutableLiveData<Boolean> collectState = new MutableLiveData<>();
    /**
     * Created without a Looper argument, so delayed syncs run on the thread that built this
     * ViewModel.
     */
    public Handler handler = new Handler();
    public Runnable pendingUpdate;

    public void fetchCollectState() {
        if(TextUtils.isEmpty(scenicId)) return;
        HashMap hashMap = new HashMap();
        hashMap.put("scenicId", scenicId);
        request(getApi(ScenicApi.class).queryCollectState(hashMap)
                .retryWhen(new RetryOnIoError(3)) ,
                new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData result) {
                // Only a successful answer changes state; a failed query leaves both flags as they
                // were.
                if (result != null && result.isSuccess()) {
                    // Both flags take the server value, so right after a query there is no
                    // difference left to sync.
                    serverCollected = (boolean) result.getData();
                    collected = (boolean) result.getData();
                    postCollectState(collected);
                }
            }

            @Override
            public void onFailure(IResultData result) {

            }
        });
    }

    public void setScenicId(String scenicId){
        this.scenicId = scenicId;
        // Setting the id always starts a fresh state query.
        fetchCollectState();
    }

    @Override
    public void onCleared() {
        // The delayed sync is dropped and the change is sent straight away, since the ViewModel is
        // going away.
        if (this.pendingUpdate != null) {
            this.handler.removeCallbacks(this.pendingUpdate);
        }
        if (!this.requesting) {
            syncCollect(false);
        }
        // requesting is read again here because syncCollect above may just have started a request;
        // disposal is then deferred instead of cancelling that request.
        if (this.requesting) {
            disposeOnDone = true;
        } else {
            disposeRequests();
        }
    }

    public void toggleCollect() {
        if(TextUtils.isEmpty(this.scenicId)) {
            ToastUtils.showToastOnTopActivity("景区信息异常");
            return;
        }
        this.collected = !this.collected;
        postCollectState(collected);
        scheduleSync();
    }

    /**
     * Takes a state from outside as already confirmed by the server, so both flags are set and the
     * pending delayed sync is cancelled. An equal value returns early without touching
     * serverCollected.
     */
    public void applyCollectState(boolean collected) {
        if (TextUtils.isEmpty(this.scenicId)) {
            return;
        }
        if (this.collected == collected) {
            return;
        }
        this.collected = collected;
        this.serverCollected = collected;
        postCollectState(collected);
        if (this.pendingUpdate != null) {
            this.handler.removeCallbacks(this.pendingUpdate);
        }
    }

    public void scheduleSync() {
        // Nothing is scheduled while a request runs, because its callback calls this method again.
        if (this.requesting) {
            return;
        }
        if (this.pendingUpdate != null) {
            this.handler.removeCallbacks(this.pendingUpdate);
        }
        if (this.pendingRefresh) {
            syncCollect(true);
            this.pendingRefresh = false;
        } else if (this.collected != this.serverCollected) {
            this.pendingUpdate = this::runDelayedSync;
            this.handler.postDelayed(this.pendingUpdate, (long) 500);
        }
    }

    public final void runDelayedSync() {
        syncCollect(false);
    }

    public void syncCollect(boolean refresh) {
        if (this.requesting) {
            // Only the latest wish is kept, so a later call with false clears an earlier true.
            this.pendingRefresh = refresh;
            return;
        }
        boolean wantCollected = this.collected;
        if (wantCollected != this.serverCollected) {
            // Set before the request is sent, so calls that arrive before the answer are turned
            // away.
            this.requesting = true;
            if (wantCollected) {
                sendCollect();
            } else {
                cancelCollect();
            }
        }
    }

    public final void sendCollect() {
        HashMap hashMap = new HashMap();
        hashMap.put("scenicId", scenicId);

        request(getApi(ScenicApi.class).addCollect(hashMap)
                .retryWhen(new RetryOnIoError(3)) ,//重试3次
                new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData result) {
                // Cleared first, because scheduleSync returns at once while requesting is still
                // true.
                resetRequesting();
                if (result != null && result.isSuccess()) {
                    // On failure serverCollected keeps its old value, so scheduleSync still sees a
                    // difference and tries again after 500 ms.
                    serverCollected = true;
                }
                scheduleSync();
            }

            @Override
            public void onFailure(IResultData result) {
                resetRequesting();
                scheduleSync();
            }
        });
    }

    public final void cancelCollect() {
        HashMap hashMap = new HashMap();
        // The cancel endpoint takes a list of ids, so the single id is wrapped in an array.
        hashMap.put("scenicIds", new String[]{scenicId});
        request(getApi(ScenicApi.class).cancelCollect(hashMap)
                        .retryWhen(new RetryOnIoError(3)),//重试3次
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData result) {
                        resetRequesting();
                        if (result != null && result.isSuccess()) {
                            serverCollected = false;
                        }
                        scheduleSync();
                    }

                    @Override
                    public void onFailure(IResultData result) {
                        resetRequesting();
                        scheduleSync();
                    }
                });
    }

    public final void resetRequesting() {
        this.requesting = false;
        if (this.disposeOnDone) {
            this.disposeOnDone = false;
            disposeRequests();
        }
    }

    public final void disposeRequests() {
        if (this.mCompositeDisposable != null) {
            // Disposes the base class's composite disposable, which ends this ViewModel's
            // outstanding request subscriptions.
            this.mCompositeDisposable.dispose();
        }
    }

    public final void postCollectState(boolean collected) {
        collectState.postValue(collected);
        //发送事件通知此景区收藏状态改变
        LiveDataBus.getInstance().post(BusKeys.scenicCollectKey(scenicId), collected);
    }

    public LiveData<Boolean> getCollectState() {
        return collectState;
    }
}
