/*
 * Pages through the user's feedback history. Each loadHistory call requests the next page, and
 * netProcessing from BaseViewModel merges the result into historyList and posts the load status to
 * historyData. pageIndex holds the last page requested and is rolled back when a page yields
 * nothing, so the next call asks for the same page again.
 */
package com.zalvarex.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.user.bean.FeedbackBean;

import java.util.List;

import api.ApiService;

import net.ellazo.NetworkClient;

public class FeedbackHistoryVM extends BaseViewModel {
    public List<FeedbackBean> historyList;
    /**
     * Starts at 0, so the first call requests page 1.
     */
    public int pageIndex;

    public MutableLiveData<LoadStatus> historyData = new MutableLiveData<>();

    public void loadHistory(){
        if (StringUtils.isEmptyList(historyList)) {
            // The loading state appears only when nothing has loaded yet, so later pages load
            // without it.
            historyData.postValue(BaseViewModel.LoadStatus.loading);
        }

        PageReq pageReq = PageReq.createMapPage(++pageIndex, "userId", ServiceRouter.getInstance().getUserService().getUserId());
        ApiService apiService = getApi(ApiService.class);

        request(apiService.getFeedbackHistory(pageReq), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                if (null == resultData.getData()) {
                    netProcessing(pageIndex, historyData,
                            historyList, null, resultData.isSuccess());
                    // Null data counts as a failure: the counter goes back so the same page is
                    // requested next time.
                    pageIndex--;
                } else {
                    historyList = netProcessing(pageIndex, historyData,
                            historyList, ((ListData)resultData.getData()).getList(), resultData.isSuccess());
                }
            }

            @Override
            public void onFailure(IResultData resultData) {
                netProcessing(pageIndex, historyData,
                        historyList, null, resultData.isSuccess());
                pageIndex--;
            }
        });
    }
}
