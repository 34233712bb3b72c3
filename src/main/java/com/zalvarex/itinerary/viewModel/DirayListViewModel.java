/*
 * Loads the diary list one page at a time into diaries and reports progress through
 * diaryListState.
 */
package com.zalvarex.itinerary.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;

import java.util.List;

import net.ellazo.NetworkClient;

/**
 * Paged diary list. pageIndex holds the last requested page that did not fail.
 */
public class DirayListViewModel extends BaseViewModel {
    public List<com.zalvarex.itinerary.https.bean.DiaryData> diaries;
    public int pageIndex = 0;
    public MutableLiveData<LoadStatus> diaryListState = new MutableLiveData();

    /**
     * start resets paging, so ++pageIndex asks for page 1, and later calls ask for 2, 3 and so on.
     * loading is set only while no diaries are held.
     */
    public void loadDiaryList(boolean start) {
        if (start) pageIndex = 0;
        if (StringUtils.isEmptyList(diaries)) {
            diaryListState.setValue(LoadStatus.loading);
        }
        PageReq pageReq = PageReq.createMapPage(++pageIndex);
        request(getApi(ApiItinerary.class).requestDiaryList(pageReq),
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData result) {
                        // Null data is reported as noData and leaves diaries as they are.
                        if (result.getData() == null) {
                            diaryListState.postValue(LoadStatus.noData);
                            return;
                        }
                        diaries = netProcessing(pageIndex, diaryListState, diaries, ((ListData) result.getData()).getList(), true);
                    }

                    @Override
                    public void onFailure(IResultData result) {
                        // The failed page number goes to netProcessing, and the post-decrement
                        // then rolls pageIndex back. After page 3 fails, pageIndex is 2 and the
                        // next call asks for 3 again.
                        netProcessing(pageIndex--, diaryListState, diaries, null, result.isSuccess());
                    }
                });
    }

}
