/*
 * Searches AMap points of interest by keyword within a city, page by page, converting hits to
 * AmapSearchBean and handing each page to netProcessing together with poiResults and
 * resultLiveData. Repeating a keyword fetches the next page, while a new keyword clears the cached
 * results and starts at page one. An empty keyword searches a fixed keyword with a fixed POI type.
 */
package com.zalvarex.travel.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.base.library.application.MainApplication;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.travel.bean.AmapSearchBean;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanningMapSearchVM extends BaseViewModel {
    public PoiSearchV2 poiSearch;
    public String cityCode;
    public MutableLiveData<LoadStatus> resultLiveData = new MutableLiveData<>();

    public int firstPageIndex = 0;
    public int startPageNum = 1;
    /**
     * Starts at 0 and is incremented before each query, so a fresh search asks for page 1.
     */
    public int pageNum = startPageNum -1;
    public String keyword;

    public AmapSearchBean centerBean;
    public List<AmapSearchBean> poiResults = new ArrayList<>();

    public double cityLatitude, cityLongitude;
    /**
     * Zero-based day of the plan the picked place goes to, and the number of days to choose from.
     */
    public int day, dayCount;

    public void searchPois(String keyword) {
        String type = "";
        if (TextUtils.isEmpty(keyword)) { // 展示热门
            keyword = "热门景区";
            type = "110000";
        }
        // The substituted keyword is what gets compared, so repeated empty searches page through
        // the same list.
        if (!keyword.equals(this.keyword)) { // 新的搜索词,重置状态
            poiResults.clear();
            centerBean = null;
            pageNum = 0;
        }
        this.keyword = keyword;

        // The loading status is posted only when nothing is cached, so loading a further page
        // leaves the shown list in place.
        if (StringUtils.isEmptyList(poiResults)) { // 没有缓存的数据,刷新状态
            resultLiveData.postValue(LoadStatus.loading);
        }
        // 参数依次为搜索关键字、POI搜索类型、城市
        PoiSearchV2.Query query;
        query = new PoiSearchV2.Query(keyword, type, cityCode != null ? cityCode : "");
        query.setShowFields(new PoiSearchV2.ShowFields(-1));
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(++pageNum);// 设置查询页码
        query.setDistanceSort(false);
        // The previous search's listener is detached before a new search object replaces it.
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(null);
        }
        poiSearch = null;
        try {
            poiSearch = new PoiSearchV2(MainApplication.mainApplication, query);
            poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResultV2 poiResult, int resultCode) {
                    List datas = new ArrayList();
                    List<PoiItemV2> pois = poiResult != null ? poiResult.getPois() : null;
                    if (pois != null) {
                        for (PoiItemV2 poiItem : pois) {
                            datas.add(AmapSearchBean.fromPoiItem(poiItem));
                        }
                    }
                    // A null result counts as failure, and pageNum is stepped back so the next
                    // call asks for the same page again.
                    netProcessing(pageNum, resultLiveData, poiResults, datas, pois != null);
                    if (pois == null) pageNum--;
                }

                @Override
                public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // An AMapException from building the search is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Static forwarder to netProcessing; the last argument is passed as given.
     */
    public static List processResults(RoutePlanningMapSearchVM vm, int pageNum, MutableLiveData resultLiveData, List poiResults, List results, boolean override) {
        return vm.netProcessing(pageNum, resultLiveData, poiResults, results, override);
    }
}
