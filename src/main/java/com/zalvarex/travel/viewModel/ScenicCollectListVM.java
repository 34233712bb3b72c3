/*
 * Loads the current user's collected scenic spots page by page and removes collections in bulk.
 * loadNextPage asks the server for the next page and lets netProcessing from the base class merge
 * the result into collectList and publish the load state through listData. removeCollected sends
 * one cancel request for a set of scenic ids and, on success, drops the matching beans from
 * collectList before posting the raw result to removeResult. Both paths share collectList, so a
 * removal only has effect once some page has loaded.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.travel.bean.ScenicCollectBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;
import download.RetryOnIoError;

/**
 * 景区收藏列表
 * 游览收藏ViewModel
 */
@SuppressWarnings("rawtypes")
public class ScenicCollectListVM extends BaseViewModel {

    /**
     * Number of the last page requested; it is raised before each request and lowered again if
     * that request fails.
     */
    public int page;
    public List<ScenicCollectBean> collectList;
    public List<ScenicCollectBean> selectedList;
    public boolean manageMode;

    public MutableLiveData<LoadStatus> listData = new MutableLiveData<>();
    public MutableLiveData<IResultData> removeResult = new MutableLiveData<>();
    public boolean refreshing = false;


    /**
     * 加载下一页
     */

    public void loadNextPage() {
        // The loading state is posted only while nothing is loaded yet, so a first load shows it
        // and later pages do not.
        if (StringUtils.isEmptyList(collectList)) {
            listData.postValue(LoadStatus.loading);
        }
        // Pre-increment picks the next page: with page at 0 this requests page 1 and leaves page
        // at 1.
        PageReq req = PageReq.createMapPage(++page, "userId", ServiceRouter.getInstance().getUserService().getUserId());
        request(getApi(ScenicApi.class).queryCollectList(req), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData result) {
                // A response without data is handed on as no items, and collectList keeps its
                // current list.
                if (result.getData() == null) {
                    netProcessing(page, listData, collectList, null, result.isSuccess());
                } else {
                    // netProcessing returns the merged list, which replaces collectList.
                    collectList = netProcessing(page, listData, collectList, ((ListData) result.getData()).getList(), result.isSuccess());
                }

            }

            @Override
            public void onFailure(IResultData result) {
                netProcessing(page, listData, collectList, null, result.isSuccess());
                // Rolls the counter back so the next call asks for the same page again; for
                // example, a failed page 2 leaves page at 1, and the retry requests 2.
                page--;
            }
        });
    }

    //取消收藏
    public void removeCollected(List<String> ids) {
        // Without loaded items there is nothing local to prune, so no cancel request is sent.
        if (StringUtils.isEmptyList(collectList)) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("scenicIds", ids);
        request(getApi(ScenicApi.class).cancelCollect(params)
                        .retryWhen(new RetryOnIoError(3)),//重试3次
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData result) {
                        // Matches are gathered first and removed after the loop, because removing
                        // from collectList while iterating it would throw
                        // ConcurrentModificationException.
                        List needDeleteBeans = new ArrayList();
                        for (ScenicCollectBean bean : collectList) {
                            if (ids.contains(bean.scenicId)) {
                                needDeleteBeans.add(bean);
                            }
                        }
                        //移除取消收藏的
                        collectList.removeAll(needDeleteBeans);
                        // Posted after the list is pruned, so an observer that redraws from
                        // collectList sees the items already gone.
                        removeResult.postValue(result);
                    }

                    @Override
                    public void onFailure(IResultData result) {
                        //提示
                        removeResult.postValue(result);
                    }
                });
    }

    public void removeCollectedIds(String... ids) {
        if (StringUtils.isEmptyList(collectList)) return;
        // The varargs array is copied into an ArrayList before being passed on as the id list.
        removeCollected(new ArrayList(Arrays.asList(ids)));
    }
}
