/*
 * Backs a scenic-spot search screen with a list of hot spots, a paged name search, a stored search
 * history and a one-shot device location. searchScenic keeps keyword, pageIndex and searchResults
 * across calls so later calls append further pages, and it cancels any request still in flight
 * through searchDisposable. The history is a JSON list of strings in MMKV under
 * KEY_SEARCH_HISTORY, the same key DestinationSearchViewModel reads and writes. onceLocation
 * creates the location helper on first use and forwards each fix to locationLiveData.
 */
package com.zalvarex.itinerary.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.PageReq;
import com.base.library.util.JsonUtils;
import com.base.library.util.MmkvStore;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.SearchBean;
import com.zalvarex.itinerary.utils.LocationPermissionHelper;

import io.reactivex.disposables.Disposable;

import net.ellazo.NetworkClient;

import java.util.ArrayList;
import java.util.List;

public class CustomizedLocationSearchViewModel extends BaseViewModel {
    public Disposable searchDisposable;
    public MutableLiveData<IResultData> hotScenicResult = new MutableLiveData();
    public MutableLiveData<Boolean> loading = new MutableLiveData(false);
    public ArrayList hotScenics = new ArrayList();
    //景点搜索-------------------start-----------------------------
    public int pageIndex = 0;
    public String keyword;
    public MutableLiveData<LoadStatus> searchState = new MutableLiveData();
    public List<SearchBean.SearchInfo> searchResults = new ArrayList();
    //景点搜索-------------------end-----------------------------
    public MutableLiveData<List<String>> historyLiveData = new MutableLiveData<>();
    public MutableLiveData<AMapLocation> locationLiveData = new MutableLiveData<>();
    public LocationPermissionHelper locationHelper;


    /**
     * hotScenics is replaced only when the result reports success. The whole result is posted in
     * both callbacks so the view can tell the cases apart.
     */
    public void loadHotScenic() {
        request(getApi(ApiItinerary.class).searchHotScenic(),
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData result) {
                        if (result.isSuccess()) {
                            hotScenics = (ArrayList) result.getData();
                        }
                        hotScenicResult.postValue(result);
                    }

                    @Override
                    public void onFailure(IResultData result) {
                        hotScenicResult.postValue(result);
                    }
                });
    }

    /**
     * 清空历史搜索
     */
    public void clearHistory() {
        // Removes the stored key instead of writing an empty list, so getSearchHistory then sees
        // an empty string and returns a new empty list.
        MmkvStore.getInstance().remove("KEY_SEARCH_HISTORY");
        historyLiveData.postValue(new ArrayList());
    }

    /**
     * 按名称搜索景点
     *
     * @param k      页面搜索内容
     * @param reload 是否从第一页重新搜索
     */
    public void searchScenic(String k, boolean reload) {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // A new or first keyword starts over at page 0 with no results, while reload with the same
        // keyword resets only the page. For example, searching "a" twice asks for pages 1 and 2,
        // and then searching "b" asks for page 1 with the old rows cleared.
        if (this.keyword == null || !this.keyword.equals(k)) {
            pageIndex = 0;
            searchResults.clear();
        }
        keyword = k;
        if (reload) {
            pageIndex = 0;
        }
        PageReq pageReq = PageReq.createMapPage(++pageIndex, "name", k, "streetFlag", "true");
        // loading is posted only when no rows are shown, so later pages load without replacing the
        // list.
        if (searchResults.isEmpty()) {
            searchState.postValue(LoadStatus.loading);
        }
        searchDisposable = request(getApi(ApiItinerary.class).requestScenicSimpleList(pageReq),
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData result) {
                        if (result.getData() == null || ((SearchBean) result.getData()).getData() == null) {
                            searchState.postValue(LoadStatus.noData);
                            return;
                        }
                        searchResults = netProcessing(pageIndex, searchState, searchResults, ((SearchBean) result.getData()).getData(), true);
                    }

                    @Override
                    public void onFailure(IResultData result) {
                        // The post-decrement passes the failed page number and then rolls
                        // pageIndex back, so the next call requests that page again.
                        netProcessing(pageIndex--, searchState, searchResults, null, false);
                    }
                });
    }

    public final void postLocation(AMapLocation aMapLocation) {
        locationLiveData.postValue(aMapLocation);
    }

    public List getSearchHistory() {
        String json = MmkvStore.getInstance().getString("KEY_SEARCH_HISTORY", "");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            list = (List) JsonUtils.getInstance().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        // Storage is read on every call, and historyLiveData is set with setValue, which LiveData
        // allows only on the main thread.
        historyLiveData.setValue(list);
        return list;
    }

    public void onceLocation() {
        if (locationHelper == null)
            locationHelper = LocationPermissionHelper.create(MainApplication.mainApplication);
        locationHelper.startLocation(location -> {
            postLocation(location);
        });
    }

    public void saveHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }
        // An existing entry is moved to the front rather than duplicated, and at most ten are
        // kept. With ten stored and a new term added, the oldest is dropped.
        List<String> list = getSearchHistory();
        list.remove(history);
        list.add(0, history);
        if (list.size() > 10) {
            list = list.subList(0, 10);
        }
        String json = JsonUtils.getInstance().toJson(list);
        MmkvStore.getInstance().putString("KEY_SEARCH_HISTORY", json);
        historyLiveData.postValue(list);
    }

}
