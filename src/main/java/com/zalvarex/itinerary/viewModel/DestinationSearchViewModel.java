/*
 * Pages through guess-you-like results for a scenic name and keeps a short search history.
 * searchGuessLike holds keyword, pageIndex and results between calls, so a repeat with the same
 * keyword asks for the next page, and it cancels the previous request before starting another. The
 * history is cached in historyLiveData once read and is saved as a JSON list under
 * KEY_SEARCH_HISTORY, the key CustomizedLocationSearchViewModel also uses.
 */
package com.zalvarex.itinerary.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.util.JsonUtils;
import com.base.library.util.MmkvStore;
import com.base.library.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;

import io.reactivex.disposables.Disposable;

import net.ellazo.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//目的地搜索
public class DestinationSearchViewModel extends BaseViewModel {
    public String keyword;
    public Disposable searchDisposable;
    public int startPage = 1;
    public int pageIndex = 0;

    public MutableLiveData<LoadStatus> searchState = new MutableLiveData();
    public List<com.zalvarex.itinerary.https.bean.ItineraryBean> results = new ArrayList();
    public MutableLiveData<List<String>> historyLiveData = new MutableLiveData<>();

    //清空历史搜索
    public void clearHistory() {
        // Writes an empty JSON list rather than removing the key, and posts that same empty list.
        List<String> list = new ArrayList<>();
        MmkvStore.getInstance().putString("KEY_SEARCH_HISTORY", JsonUtils.getInstance().toJson(list));
        historyLiveData.postValue(list);
    }

    public String getKeyword() {
        return keyword;
    }

    //搜索猜你喜欢
    public void searchGuessLike(String k, boolean reload) {
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
        // A changed keyword starts over from an empty list, while reload alone keeps the rows and
        // only resets the page.
        if (keyword == null || !keyword.equals(k)) {
            pageIndex = 0;
            results.clear();
        }
        keyword = k;
        if (reload) {
            pageIndex = 0;//强制从第一页加载
        }
        // pageIndex is the page being requested: 1 after a reset, then 2, 3 and so on. A failed
        // page is rolled back, so the next call asks for it again.
        pageIndex++;
        //查询关键字拼接参数；
        Map map = new HashMap();
        map.put("scenicName", k);
        PageReq pageReq = PageReq.createMapPage(pageIndex, map);
        // loading is posted only when there are no rows yet, so further pages do not hide the list
        // already shown.
        if (StringUtils.isEmptyList(results)) {
            searchState.postValue(LoadStatus.loading);
        }
        searchDisposable = request(getApi(ApiItinerary.class).requestGuessLike(pageReq),
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData result) {
                        // Both callbacks clear searchDisposable, so it is null once the request
                        // has ended.
                        searchDisposable = null;
                        if (result.getData() == null) {
                            searchState.postValue(LoadStatus.noData);
                            return;
                        }
                        results = netProcessing(pageIndex, searchState, results, ((ListData) result.getData()).getList(), true);
                    }

                    @Override
                    public void onFailure(IResultData result) {
                        searchDisposable = null;
                        // netProcessing receives the failed page number, and the post-decrement
                        // then takes it back.
                        netProcessing(pageIndex--, searchState, results, null, result.isSuccess());
                    }
                });
    }

    public List getSearchHistory() {
        // Storage is read only while historyLiveData has no value. After that the cached list is
        // returned, and saveHistory changes that same object in place. A string that fails to
        // parse resets the history to empty and removes the stored key.
        if (historyLiveData.getValue() == null) {
            String json = MmkvStore.getInstance().getString("KEY_SEARCH_HISTORY", null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<String> list = (List) JsonUtils.getInstance().fromJson(json, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    historyLiveData.setValue(list);
                } catch (Exception e) {
                    historyLiveData.setValue(new ArrayList<>());
                    MmkvStore.getInstance().remove("KEY_SEARCH_HISTORY");
                    e.printStackTrace();
                }
            } else {
                historyLiveData.setValue(new ArrayList<>());
            }
        }
        return (List) historyLiveData.getValue();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void saveHistory(String text) {
        List<String> list = getSearchHistory();
        // The list is cut to its first five entries before the term is removed and put in front,
        // so at most six entries are stored.
        if (list.size() > 5) {
            for (int i = 5; i < list.size(); ) {
                list.remove(i);
            }
        }
        //为了避免历史记录重复，删除重复的历史记录	
        for (int i = 0; i < list.size(); i++) {
            if (text.equals(list.get(i))) {
                list.remove(i);
            }
        }
        list.add(0, text);
        MmkvStore.getInstance().putString("KEY_SEARCH_HISTORY", JsonUtils.getInstance().toJson(list));
        historyLiveData.postValue(list);
    }
}
