/*
 * Loads the user's feedback history for one feature page by page, merging each page into
 * historyList through netProcessing and publishing the load state on listData. The page counter
 * rises before each request and falls back when a request fails, so the next call asks for the
 * same page again.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.travel.bean.ScenicFeedbackBean;

import java.util.List;

import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;

//景区反馈历史
@SuppressWarnings("rawtypes")
public class ScenicFeedbackHistoryVM extends BaseViewModel {

    public String feature;
    public MutableLiveData<LoadStatus> listData = new MutableLiveData<>();

    public List<ScenicFeedbackBean> historyList;
    public int page;

    public void loadNextPage() {
        // The loading state is shown only for the first load, while nothing is listed yet.
        if (StringUtils.isEmptyList(historyList)) {
            listData.postValue(LoadStatus.loading);
        }
        String featureTxt = feature;
        // The scenic-area and museum features share one history, so either one queries both values
        // joined with a comma; any other feature is sent unchanged.
        if ("博物馆".equals(feature) || "景区".equals(feature)) {
            featureTxt = String.format("%s,%s", "景区", "博物馆");
        }

        PageReq req = PageReq.createMapPage(++page, "feature", featureTxt, "userId", ServiceRouter.getInstance().getUserService().getUserId());

        request(getApi(ScenicApi.class).queryFeedbackHistory(req), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData result) {
                if (result.getData() == null) {
                    netProcessing(page, listData, historyList, null, result.isSuccess());
                } else {
                    historyList = netProcessing(page, listData, historyList, ((ListData) result.getData()).getList(), result.isSuccess());
                }
            }

            @Override
            public void onFailure(IResultData result) {
                netProcessing(page, listData, historyList, null, result.isSuccess());
                // Undoes the increment so a failed page, for example 3, is requested again on the
                // next call.
                page--;
            }
        });
    }
}
