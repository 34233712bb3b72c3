/*
 * Backs a search screen. It runs paged keyword searches through either the map SDK's POI search or
 * the app's scenic API, chosen by isThirdMap. It also keeps a persisted search history, a hot
 * recommendation list, a list of pathway strings and a one-shot location. Both search paths share
 * lastSearchText, lastSearchType, searchPage and listSearch: calling search again with the same
 * text and type asks for the next page, while a new text or type starts again at page 1. Results,
 * failures and loading state are handed to netProcessing together with the LiveData the view
 * observes.
 */
package com.zalvarex.travel.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.util.JsonUtils;
import com.base.library.util.MmkvStore;
import com.base.library.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.util.LocationOptions;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.travel.bean.HotRecommendType;
import com.zalvarex.travel.bean.SearchBean;
import com.zalvarex.travel.http.request.SearchReq;
import com.zalvarex.travel.repository.SearchHotRepository;
import com.zalvarex.travel.util.OrderedMap;

import net.ellazo.NetworkClient;

import app.scenic.api.ScenicApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchVM extends BaseViewModel {

    /**
     * lastSearchText and lastSearchType hold the previous query, so repeating the same query loads
     * the next page instead of starting over. searchPage is the last page requested that did not
     * fail, with 0 meaning none yet.
     */
    public String lastSearchText;
    public int lastSearchType;
    public int searchType = 0;
    public int searchPage = 0;

    /**
     * When true, search goes to the map SDK's POI search; when false, it goes to the scenic API
     * through searchForYX.
     */
    public boolean isThirdMap;
    public boolean isShowLocation;
    public boolean isReturn;

    /**
     * Both flags are passed unchanged in every SearchReq that searchForYX builds.
     */
    public boolean districtFlag;
    public boolean streetFlag;

    public MutableLiveData<LoadStatus> ldSearchStatus = new MutableLiveData<>();
    public MutableLiveData<List<String>> ldSearchHistory = new MutableLiveData<>();
    public MutableLiveData<List<String>> ldPathway = new MutableLiveData<>();

    public List<HotRecommendType> listHot;
    public MutableLiveData<LoadStatus> ldHotStatus = new MutableLiveData<>();
    /**
     * Protected so that a subclass can swap in a repository with a different cache tag; it is
     * released in onCleared.
     */
    protected SearchHotRepository hotRepository = new SearchHotRepository("SEARCH_HOT_TAG_DATA_HOT_SCENIC");

    public MutableLiveData<AMapLocation> ldLocation = new MutableLiveData<>();

    /**
     * Only the scenic-API path sets this. It is disposed before each new request there, so an
     * older query's response cannot arrive, and it is reset to null once a response comes back.
     */
    io.reactivex.disposables.Disposable searchDisposable;

    public List<SearchBean> listSearch = new ArrayList<>();
    public OrderedMap mapSelectSearch = new OrderedMap();

    /**
     * Appends pathway to the list held by ldPathway, creating the list when there is none. It
     * returns false, without posting, when an equal string is already present. The existing list
     * is changed in place and posted again, so observers see the same instance grow.
     */
    public boolean addPathway(String pathway) {
        List<String> tempList = ldPathway.getValue();
        if (ldPathway.getValue() == null) {
            tempList = new ArrayList<>();
        }
        for (int i = 0; i < tempList.size(); i++) {
            if (pathway.equals(tempList.get(i))) {
                return false;
            }
        }
        tempList.add(pathway);
        ldPathway.postValue(tempList);
        return true;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        hotRepository.release();
    }

    /**
     * Requests a single location fix and posts it to ldLocation; postValue lets the callback run
     * on any thread.
     */
    public void onceLocation() {
        LocationUtil.getInstance().onceLocation(new LocationUtil.LocationListener() {
            @Override
            public LocationUtil.LocationOption getLocationOption() {
                return LocationOptions.create(this);
            }

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                ldLocation.postValue(aMapLocation);
            }
        });
    }

    /**
     * Persists an empty JSON array rather than removing the key, so a later getSearchHistory
     * parses an empty list.
     */
    public void clearHistory() {
        List<String> searchHistory = new ArrayList<>();
        MmkvStore.getInstance().putString("KEY_SEARCH_HISTORY", JsonUtils.getInstance().toJson(searchHistory));
        ldSearchHistory.postValue(searchHistory);
    }

    /**
     * Loads the history lazily: it reads MMKV only while ldSearchHistory has no value. Unparsable
     * JSON becomes an empty list and is removed from storage. It uses setValue, so the first call
     * must run on the main thread. The returned list is the one held by the LiveData, so callers
     * who change it change the cached history.
     */
    public List<String> getSearchHistory() {
        if (ldSearchHistory.getValue() == null) {
            String jsonHistories = MmkvStore.getInstance().getString("KEY_SEARCH_HISTORY", null);
            if (!TextUtils.isEmpty(jsonHistories)) {
                try {
                    List<String> stringHistories = JsonUtils.getInstance().fromJson(jsonHistories, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    ldSearchHistory.setValue(stringHistories);
                } catch (Exception e) {
                    ldSearchHistory.setValue(new ArrayList<>());
                    MmkvStore.getInstance().remove("KEY_SEARCH_HISTORY");
                    e.printStackTrace();
                }
            } else {
                ldSearchHistory.setValue(new ArrayList<>());
            }
        }
        return ldSearchHistory.getValue();
    }

    /**
     * Works in place on the cached list from getSearchHistory. It drops an earlier equal entry,
     * puts the new one at index 0 so the history reads newest first, and persists the whole list
     * as JSON before posting it.
     */
    public void saveHistory(String history) {
        List<String> searchHistory = getSearchHistory();
        if (searchHistory.size() > 5) {
            for (int i = 5; i < searchHistory.size(); i++) {
                searchHistory.remove(i);
            }
        }
        for (int i = 0; i < searchHistory.size(); i++) {
            if (history.equals(searchHistory.get(i))) {
                searchHistory.remove(i);
            }
        }
        searchHistory.add(0, history);
        MmkvStore.getInstance().putString("KEY_SEARCH_HISTORY", JsonUtils.getInstance().toJson(searchHistory));
        ldSearchHistory.postValue(searchHistory);
    }

    /**
     * Shows the loading state only when nothing is displayed yet, so a refresh keeps the current
     * hot list on screen.
     */
    public void queryHotScenic() {
        if (StringUtils.isEmptyList(listHot)) {
            ldHotStatus.setValue(LoadStatus.loading);
        }
        hotRepository.queryHotRecommend(new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int repositoryCode, IResultData data) {
                if (data.getData() != null) {
                    for (int i = 0; i < ((List) data.getData()).size(); i++) {
                        HotRecommendType hotRecommendType = (HotRecommendType) ((List) data.getData()).get(i);
                        // Moves the first entry named "热门" to the front of the returned list, then
                        // stops looking.
                        if ("热门".equals(hotRecommendType.name)) {
                            ((List) data.getData()).remove(hotRecommendType);
                            ((List) data.getData()).add(0, hotRecommendType);
                            break;
                        }
                    }
                }
                // Passing page 1 makes netProcessing treat this result as a first page.
                listHot = netProcessing(1, ldHotStatus, listHot, (List) data.getData(), data.isSuccess());
            }
        });
    }

    /**
     * Same reordering as queryHotScenic, but fetched directly from the scenic API rather than from
     * the repository. On failure, null data is passed for page 1.
     */
    public void queryHotCity() {
        if (StringUtils.isEmptyList(listHot)) {
            ldHotStatus.setValue(LoadStatus.loading);
        }
        request(getApi(ScenicApi.class).listHotCities(new HashMap<>()), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                if (resultData.getData() != null) {
                    for (int i = 0; i < ((List) resultData.getData()).size(); i++) {
                        HotRecommendType hotRecommendType = (HotRecommendType) ((List) resultData.getData()).get(i);
                        if ("热门".equals(hotRecommendType.name)) {
                            ((List) resultData.getData()).remove(hotRecommendType);
                            ((List) resultData.getData()).add(0, hotRecommendType);
                            break;
                        }
                    }
                }
                listHot = netProcessing(1, ldHotStatus, listHot, (List) resultData.getData(), resultData.isSuccess());
            }

            @Override
            public void onFailure(IResultData resultData) {
                listHot = netProcessing(1, ldHotStatus, listHot, null, resultData.isSuccess());
            }
        });
    }

    /**
     * Text that is blank or only whitespace is ignored; otherwise the trimmed text goes to one of
     * the two search back ends.
     */
    public void search(String text, int type) {
        text = text.trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (isThirdMap) {
            searchForAmap(text, type);
        } else {
            searchForYX(text, type);
        }
    }

    private void searchForAmap(String text, int type) {
        // A different text or type clears the list and resets the page counter, so the
        // pre-increment below asks for page 1. The same text and type keep both, so a repeat call
        // asks for the next page.
        if (!text.equals(lastSearchText) || lastSearchType != type) {
            listSearch.clear();
            searchPage = 0;
        }
        lastSearchText = text;
        lastSearchType = type;
        // The loading state is shown only for a first page; later pages keep the current list on
        // screen.
        if (StringUtils.isEmptyList(listSearch)) {
            ldSearchStatus.postValue(LoadStatus.loading);
        }
        String city = "";
        // Type 1 and type 2 each select a fixed city code, and any other type leaves the city
        // empty. setCityLimit(true) keeps results inside that city.
        if (type == 1) {
            city = "110000";
        } else if (type == 2) {
            city = "190000";
        }
        PoiSearch.Query query = new PoiSearch.Query(text, city, "");
        query.setExtensions("all");
        query.setCityLimit(true);
        query.setPageSize(20);
        // On a new search, searchPage goes from 0 to 1, so page 1 is requested and searchPage then
        // names the page in flight.
        query.setPageNum(++searchPage);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(MainApplication.mainApplication, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    // Drops the answer if a newer text or type has since been searched, because
                    // the shared list and page counter now belong to that query.
                    if (!text.equals(lastSearchText) || type != lastSearchType) {
                        return;
                    }
                    if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPois() == null) {
                        netProcessing(searchPage, ldSearchStatus, listSearch, null, false);
                        // Steps the counter back after a failed page so the next call requests
                        // that page again. For example, if page 3 fails, searchPage returns to 2
                        // and the retry asks for 3.
                        searchPage--;
                        return;
                    }
                    List<SearchBean> listSearchResult = new ArrayList<>();
                    for (PoiItem poiItem : result.getPois()) {
                        SearchBean bean = new SearchBean();
                        bean.name = poiItem.getTitle();
                        bean.cityname = poiItem.getCityName();
                        bean.pname = poiItem.getProvinceName();
                        listSearchResult.add(bean);
                    }
                    netProcessing(searchPage, ldSearchStatus, listSearch, listSearchResult, true);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // The AMapException raised while creating PoiSearch is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same paging rules as searchForAmap, but it queries the scenic API and first cancels any
     * request still in flight.
     */
    private void searchForYX(String text, int type) {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (!text.equals(lastSearchText) || lastSearchType != type) {
            listSearch.clear();
            searchPage = 0;
        }
        lastSearchText = text;
        lastSearchType = type;
        if (StringUtils.isEmptyList(listSearch)) {
            ldSearchStatus.postValue(LoadStatus.loading);
        }
        // Type 0 is sent as null, meaning no type filter; any other type is sent as its decimal
        // string, so 3 becomes "3".
        SearchReq searchReq = new SearchReq(++searchPage, lastSearchText, lastSearchType == 0 ? null : "" + lastSearchType, districtFlag, streetFlag);
        searchDisposable = request(getApi(ScenicApi.class).listSimpleScenics(searchReq), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                if (resultData.getData() == null) {
                    netProcessing(searchPage, ldSearchStatus, listSearch, null, resultData.isSuccess());
                } else {
                    netProcessing(searchPage, ldSearchStatus, listSearch, ((ListData) resultData.getData()).getList(), resultData.isSuccess());
                }
                searchDisposable = null;
            }

            @Override
            public void onFailure(IResultData resultData) {
                netProcessing(searchPage, ldSearchStatus, listSearch, null, resultData.isSuccess());
                // Same step back as the map path, so a retry repeats the failed page.
                searchPage--;
                searchDisposable = null;
            }
        });
    }
}
