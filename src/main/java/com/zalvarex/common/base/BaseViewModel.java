/*
 * Base ViewModel for screens that load data over the network, combining request helpers, toast
 * display and paged-list handling. Each request goes through NetworkClient with this model passed
 * in, so NetworkClient can reach getCompositeDisposable and getErrorIntercept. Paged loads report
 * through netProcessing, which posts a LoadStatus; a screen then turns that status into
 * refresh-layout and page-state calls through one of the two loadStatusChange methods. onCleared
 * disposes the shared CompositeDisposable when the model is cleared.
 */
package com.zalvarex.common.base;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.base.BaseFragmnet;
import com.base.library.http.model.IResultData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import download.BaseView;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import net.ellazo.NetworkClient;
import app.network.observer.ErrorInterceptor;
import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseViewModel extends ViewModel implements BaseView {
    /**
     * Disposed in onCleared; after that, RxJava's CompositeDisposable disposes anything added to
     * it straight away.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }


    public static enum LoadStatus {
        loading, refreshSuccess, refreshError, loadMoreSuccess, loadMoreError, loadMoreComplete, noData, error;

        /**
         * Returns a new array on each call, listing the constants in declaration order.
         */
        public static LoadStatus[] allValues() {
            return new LoadStatus[]{loading, refreshSuccess, refreshError, loadMoreSuccess, loadMoreError, loadMoreComplete, noData, error};
        }
    }

    public static final int PAGE_SIZE = 20;

    /**
     * In the activity form, refreshLayout is used without a null check for every status except
     * loading, so callers must pass a layout unless the status is loading. Every successful or
     * failed finish shows the content view; only noData and error switch to the empty view or the
     * error view.
     */
    public static void loadStatusChange(LoadStatus status, BaseActivity activity, SmartRefreshLayout refreshLayout) {
        switch (status) {
            case loading:
                activity.showLoadingView();
                break;
            case refreshSuccess:
                refreshLayout.finishRefresh(true);
                activity.showSuccess();
                // 刷新状态修改为成功状态
                break;
            case refreshError: //刷新失败
                refreshLayout.finishRefresh(false);
                activity.showSuccess();
                break;
            case loadMoreSuccess: //加载更多成功
                //刷新状态修改为成功状态
                refreshLayout.finishLoadMore(true);
                activity.showSuccess();
                break;
            case loadMoreError: //加载更多失败
                refreshLayout.finishLoadMore(false);
                activity.showSuccess();
                break;
            case loadMoreComplete: //加载到最后一页
                refreshLayout.finishLoadMoreWithNoMoreData();
                activity.showSuccess();
                break;
            case noData: //无数据
                refreshLayout.finishRefresh(false);
                activity.showNoDataView();
                //刷新状态为无数据状态
                break;
            case error: //请求加载错误
                refreshLayout.finishRefresh(false);
                activity.showErrorView();
                //刷新状态为错误状态
                break;
        }
    }

    /**
     * Unlike the activity form, this one accepts a null refreshLayout, in which case only the page
     * state changes.
     */
    public static void loadStatusChange(LoadStatus status, BaseFragmnet activity, SmartRefreshLayout refreshLayout) {
        switch (status) {
            case loading:
                activity.showLoadingCallback();
                break;
            case refreshSuccess:
                if (refreshLayout != null)
                    refreshLayout.finishRefresh(true);
                activity.showSuccessCallback();
                // 刷新状态修改为成功状态
                break;
            case refreshError:
                if (refreshLayout != null)
                    refreshLayout.finishRefresh(false);
                activity.showSuccessCallback();

                break;
            case loadMoreSuccess:
                if (refreshLayout != null)
                    refreshLayout.finishLoadMore(true);
                activity.showSuccessCallback();
                //刷新状态修改为成功状态
                break;
            case loadMoreError:
                if (refreshLayout != null)
                    refreshLayout.finishLoadMore(false);

                activity.showSuccessCallback();

                break;
            case loadMoreComplete:
                if (refreshLayout != null)
                    refreshLayout.finishLoadMoreWithNoMoreData();
                activity.showSuccessCallback();


                break;
            case noData:
                if (refreshLayout != null)
                    refreshLayout.finishRefresh(false);
                activity.showEmptyCallback();
                break;
            case error:
                if (refreshLayout != null)
                    refreshLayout.finishRefresh(false);
                activity.showNetworkError();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getApi(Class<T> serviceClass) {
        return NetworkClient.getService(serviceClass);
    }

    public <T, O> MutableLiveData<IResultData<O>> request(Flowable<T> request) {
        return NetworkClient.requestLiveData(request, this, false);
    }

    @Override
    public void showToast(String msg) {
        // With no tracked activities the toast is shown on the application context; otherwise the
        // last activity in the list is used, so three activities give index 2.
        if (MainApplication.mainApplication.getActivitys() == null ||
                MainApplication.mainApplication.getActivitys().size() <= 0) {

            ToastUtils.showToastIfNotEmpty(MainApplication.mainApplication, msg);
            return;
        }
        int lastIndex = MainApplication.mainApplication.getActivitys().size();
        ToastUtils.showToastIfNotEmpty((Context) MainApplication.mainApplication.getActivitys().get(lastIndex - 1), msg);
    }

    public <T, O> MutableLiveData<IResultData<O>> request(Flowable<T> request, Object mTag) {
        // Same as the one-argument form, but it also passes mTag on to NetworkClient.
        return NetworkClient.requestLiveDataWithTag(request, this, false, mTag);
    }

    public <T, O> Disposable request(Flowable<T> request, NetworkClient.ResultCallback callback) {
        // The callback form returns the Disposable instead of LiveData, so the caller can cancel
        // the request directly.
        return NetworkClient.requestWithResult(request, this, false, callback);
    }

    /**
     * Merges one page of results into dataList and posts the matching status. It returns dataList,
     * which is a new list when null was passed in and the page had items, so callers must keep the
     * returned list.
     */
    public List netProcessing(int pageIndex, MutableLiveData<LoadStatus> loadLiveData, List dataList, List list, boolean success) {
        LoadStatus status;
        // Pages 0 and 1 count as refreshes, and a refresh succeeds only when the page holds at
        // least one item.
        if (pageIndex == 1 || pageIndex == 0) { //刷新
            status = success && list != null && list.size() > 0 ? LoadStatus.refreshSuccess : LoadStatus.refreshError;
        } else { //加载更多
            if (success) {
                // On a successful load-more, an empty or null page marks the end: for example,
                // page 3 with 0 items gives loadMoreComplete, and page 3 with 20 items gives
                // loadMoreSuccess.
                status = success & (list == null || list.size() == 0) ? LoadStatus.loadMoreComplete : LoadStatus.loadMoreSuccess;
            } else { //加载失败
                // pageIndex is a primitive parameter, so this changes only the local value, for
                // example turning page 2 into 1; the caller's page number stays the same.
                pageIndex--;
                status = LoadStatus.loadMoreError;
            }
        }
        // Only page 1 clears old items, and only on success, so a failed refresh keeps what was
        // already shown; page 0 never clears.
        if (pageIndex == 1) {
            if (dataList != null && success)
                dataList.clear();
        }

        if (success && list != null && list.size() > 0) {
            if (dataList == null) {
                dataList = new ArrayList();
            }
            dataList.addAll(list);
        }
        // An empty result list overrides the status: noData on success and error on failure. For
        // example, a failed refresh with nothing loaded posts error, not refreshError. postValue
        // lets this method run off the main thread.
        loadLiveData.postValue(dataList == null || dataList.size() == 0 ?
                success ? LoadStatus.noData : LoadStatus.error : status);
        return dataList;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mCompositeDisposable.dispose();
    }

    @Override
    public List<ErrorInterceptor> getErrorIntercept() {
        // Builds a new list on each call, with the login-expiry check first and the VIP check
        // second.
        List<ErrorInterceptor> interceptors = new ArrayList<>();
        interceptors.add(new LoginExpiredInterceptor());
        interceptors.add(new VipErrorInterceptor());
        return interceptors;
    }

}
