/*
 * Pages through the user's route plans from the server and watches the first unfinished one. When
 * page 1 arrives, the first unfinished plan among the first five starts a five-second poll. Once a
 * poll reports that plan finished, polling stops, pageNum resets and the list reloads from page 1,
 * which may start polling the next unfinished plan. startPolling always stops any earlier poll
 * first, so at most one poll runs.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.http.model.ResponseData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.travel.bean.RoutePlanningBean;
import app.scenic.api.ChatApi;
import net.ellazo.NetworkClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Publisher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ItineraryVM extends BaseViewModel {
    public MutableLiveData<LoadStatus> loadState = new MutableLiveData<>();
    public List<RoutePlanningBean> plans;
    public Disposable pollingDisposable;
    /**
     * Incremented before each request, so 0 means the next load fetches page 1.
     */
    public int pageNum;

    public LiveData<IResultData<Object>> fetchRouteDetail(String planId) {
        Map map = new HashMap();
        return request(getApi(ChatApi.class).getRouteDetail(planId, map));
    }

    public String getFirstUnfinishedId() {
        // Scans at most five plans: after i = 4, index becomes 5 and the loop breaks, so an
        // unfinished sixth plan yields null.
        int index = 0;
        for (int i = 0; i < plans.size(); i++) {
            RoutePlanningBean bean = plans.get(i);
            if (!bean.finish) {
                return bean.id;
            }
            index = i + 1;
            if (index >= 5) break;
        }
        return null;
    }

    public final void onPollResponse(ResponseData result) {
        // Failed responses and unfinished plans leave the poll running.
        if (result.isSuccess()) {
            RoutePlanningBean bean = (RoutePlanningBean) result.data;
            if (bean.finish) {
                stopPolling();
                this.pageNum = 0;
                loadNextPage();
            }
        }
    }

    public LiveData<IResultData<Object>> fetchPlanStatus(String planId) {
        Map map = new HashMap();
        return request(getApi(ChatApi.class).getPlanStatus(planId, map));
    }

    // Polls the plan every 5 seconds and reloads the list once it is finished
    public void startPolling(String planId) {
        stopPolling();
        // The first tick comes after 5 seconds, then one every 5; a failing request becomes an
        // empty stream, so the interval keeps going instead of ending.
        pollingDisposable = Flowable.interval(5, 5, TimeUnit.SECONDS)
                .flatMap(new Function<Long, Publisher<ResponseData<RoutePlanningBean>>>() {
                    @Override
                    public Publisher<ResponseData<RoutePlanningBean>> apply(Long value) {
                        return ItineraryVM.this.getApi(ChatApi.class).getPlanning(planId, new HashMap())
                                .onErrorResumeNext(Flowable.<ResponseData<RoutePlanningBean>>empty());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPollResponse((ResponseData) result),
                        throwable -> ignoreError(throwable));
    }

    public static void ignoreError(Throwable throwable) {
    }

    public void loadNextPage() {
        // The loading state is posted only for a first load with no plans yet, not for later
        // pages.
        if (StringUtils.isEmptyList(this.plans)) {
            this.loadState.postValue(BaseViewModel.LoadStatus.loading);
        }
        this.pageNum++;
        PageReq req = PageReq.createMapPage(this.pageNum, "userId", ServiceRouter.getInstance().getUserService().getUserId());
        request(getApi(ChatApi.class).getPlanPage(req), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData result) {
                // A null payload still goes through netProcessing for the status update, but plans
                // is left unchanged.
                if (result.getData() == null) {
                    netProcessing(pageNum, loadState, plans, null, result.isSuccess());
                } else {
                    plans = netProcessing(pageNum, loadState, plans, ((ListData) result.getData()).getList(), result.isSuccess());
                    // Polling starts only from page 1, so loading further pages never restarts it.
                    if (pageNum == 1) {
                        String firstId = getFirstUnfinishedId();
                        if (firstId != null) {
                            startPolling(firstId);
                        }
                    }
                }
            }

            @Override
            public void onFailure(IResultData result) {
                netProcessing(pageNum, loadState, plans, null, result.isSuccess());
            }
        });
    }

    public void stopPolling() {
        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            pollingDisposable.dispose();
            // Cleared so that a later stop finds nothing to dispose.
            pollingDisposable = null;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the interval so that it no longer calls back into this view model.
        stopPolling();
    }
}
