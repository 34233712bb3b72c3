/*
 * Holds the state for picking points of interest to add to an itinerary. It runs paged map POI
 * searches into a shared list, tracks the user's picks, and turns those picks into planning
 * entries. searchPoi feeds pois and loadState through netProcessing. toggleSelected keeps
 * selectedIds and the list in selectedItems in step, and starts an overview fetch for each newly
 * picked POI. buildPlanningInfos later merges each pick's POI data with any overview that has
 * already arrived in scenicOverviews; overviews still in flight are simply absent from its result.
 */
package com.zalvarex.itinerary.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.https.bean.ScenicOverviewInfo;
import com.zalvarex.travel.bean.ScenicPhoto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ellazo.NetworkClient;

public class ItineraryPlanAddSpotVM extends BaseViewModel {

    /**
     * Last requested result page. searchPoi increments it before each query, so the first page
     * sent is 1.
     */
    public int pageNum = 0;
    public MutableLiveData<LoadStatus> loadState = new MutableLiveData<>();

    /**
     * Accumulated search results shared with netProcessing; they are cleared whenever the keyword
     * changes.
     */
    public List pois = new ArrayList<PoiItemV2>();
    public MutableLiveData selectedItems = new MutableLiveData(new ArrayList<PoiItemV2>());

    /**
     * POI ids of the current picks, kept in step with the list in selectedItems. Selection tests
     * compare these ids rather than item equality.
     */
    public ArrayList selectedIds = new ArrayList();
    public String city;
    public String keyword;
    /**
     * Scenic overview info keyed by POI id, filled only by successful overview requests.
     */
    public Map scenicOverviews = new HashMap();
    /**
     * Ids whose overview has been requested. Only the failure callback removes an id, so after a
     * success the id stays here and the overview is not fetched again on a later pick.
     */
    public Set pendingScenicIds = new HashSet();

    /**
     * Toggles by POI id: an already picked id is dropped from both collections, while a new one is
     * appended and triggers the overview fetch. The same list instance is then reposted so
     * observers hear of the change.
     */
    public void toggleSelected(PoiItemV2 item) {
        ArrayList<PoiItemV2> temp = (ArrayList<PoiItemV2>) selectedItems.getValue();
        if (selectedIds.contains(item.getPoiId())) {
            selectedIds.remove(item.getPoiId());
            temp.remove(item);
        } else {
            selectedIds.add(item.getPoiId());
            temp.add(item);
            loadScenicOverview(item.getPoiId());
        }
        selectedItems.postValue(temp);
    }

    /**
     * Builds one planning entry per picked POI, in pick order, and returns an empty list when
     * selectedItems holds null. Fields come first from the map POI and are then overwritten by the
     * scenic overview wherever it has usable values.
     */
    public ArrayList buildPlanningInfos() {
        ArrayList<PlaningBean.Info> result = new ArrayList<>();
        ArrayList<PoiItemV2> items = (ArrayList<PoiItemV2>) selectedItems.getValue();
        if (items == null) return result;
        for (PoiItemV2 item : items) {
            PlaningBean.Info info = new PlaningBean.Info();
            ScenicOverviewInfo overview = (ScenicOverviewInfo) scenicOverviews.get(item.getPoiId());
            info.setScenicId(item.getPoiId());
            info.setScenicName(item.getTitle());
            info.setCity(item.getCityName());
            info.setProvince(item.getProvinceName());
            info.setDistrict(item.getAdName());
            info.setAddress(item.getSnippet());
            if (item.getLatLonPoint() != null) {
                info.setLatitude(item.getLatLonPoint().getLatitude());
                info.setLongitude(item.getLatLonPoint().getLongitude());
                // Location is written longitude first; for example, lat 39.9 and lon 116.4 give
                // "116.4,39.9".
                info.setLocation(item.getLatLonPoint().getLongitude() + "," + item.getLatLonPoint().getLatitude());
            }
            ArrayList<ScenicPhoto> photoList = new ArrayList<>();
            if (item.getPhotos() != null) {
                for (Photo photo : item.getPhotos()) {
                    photoList.add(new ScenicPhoto(photo.getUrl()));
                }
            }
            info.setPhotos(photoList);
            // Business fields are copied only when non-empty, so blank strings leave the entry's
            // defaults as they were.
            if (item.getBusiness() != null) {
                if (!TextUtils.isEmpty(item.getBusiness().getOpentimeToday())) {
                    info.setOpenTime(item.getBusiness().getOpentimeToday());
                }
                if (!TextUtils.isEmpty(item.getBusiness().getCost())) {
                    info.setCost(item.getBusiness().getCost());
                }
                if (!TextUtils.isEmpty(item.getBusiness().getmRating())) {
                    info.setRating(item.getBusiness().getmRating());
                }
                if (!TextUtils.isEmpty(item.getBusiness().getTag())) {
                    info.setKeytag(item.getBusiness().getTag());
                }
                if (!TextUtils.isEmpty(item.getBusiness().getTel())) {
                    info.setTel(item.getBusiness().getTel());
                }
            }
            // When an overview is present, the entry is flagged as having scenic data, and the
            // overview's non-empty values override the POI values set above.
            if (overview != null) {
                info.setHaveScenic(true);
                if (overview.photosJson != null && !overview.photosJson.isEmpty()) {
                    info.setPhotos(new ArrayList<>(overview.photosJson));
                }
                // Overview coordinates replace the POI's only when both latitude and longitude are
                // non-zero.
                if (overview.latitude != 0.0d && overview.longitude != 0.0d) {
                    info.setLatitude(overview.latitude);
                    info.setLongitude(overview.longitude);
                    info.setLocation(overview.longitude + "," + overview.latitude);
                }
                if (!TextUtils.isEmpty(overview.province)) {
                    info.setProvince(overview.province);
                }
                if (!TextUtils.isEmpty(overview.city)) {
                    info.setCity(overview.city);
                }
                if (!TextUtils.isEmpty(overview.district)) {
                    info.setDistrict(overview.district);
                }
                if (!TextUtils.isEmpty(overview.address)) {
                    info.setAddress(overview.address);
                }
                // Whenever an overview is present, the rating is taken from it, replacing any
                // business rating set above.
                info.setRating(String.valueOf(overview.rating));
                info.setScenicTag1(overview.scenicTag);
                if (!TextUtils.isEmpty(overview.opentimeWeek)) {
                    info.setOpenTime(overview.opentimeWeek);
                }
                // Play time and its unit are copied together, gated only on play time being
                // non-empty.
                if (!TextUtils.isEmpty(overview.playTime)) {
                    info.setPlayTime(overview.playTime);
                    info.setPlayTimeUnit(overview.playTimeUnit);
                }
            } else {
                info.setHaveScenic(false);
            }
            // Category comes from the type code prefix: "110202" gives "1", a code starting "10"
            // gives "2", and one starting "05" gives "3". Any other prefix, or a null code, leaves
            // it unset.
            String typeCode = item.getTypeCode();
            if (typeCode != null) {
                if (typeCode.startsWith("11")) {
                    info.setCategory("1");
                } else if (typeCode.startsWith("10")) {
                    info.setCategory("2");
                } else if (typeCode.startsWith("05")) {
                    info.setCategory("3");
                }
            }
            result.add(info);
        }
        return result;
    }

    /**
     * Requests the overview asynchronously. A result is stored only if the response succeeds with
     * data, and nothing is posted to observers.
     */
    public void loadScenicOverview(String scenicId) {
        if (pendingScenicIds.contains(scenicId)) return;
        pendingScenicIds.add(scenicId);
        Map<String, String> params = new HashMap<>();
        params.put("scenicId", scenicId);
        request(getApi(ApiItinerary.class).queryScenicOverview(params), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData response) {
                if (response.isSuccess() && response.getData() != null) {
                    scenicOverviews.put(scenicId, (ScenicOverviewInfo) response.getData());
                }
            }

            @Override
            public void onFailure(IResultData response) {
                pendingScenicIds.remove(scenicId);
            }
        });
    }


    public String getKeyword() {
        return keyword;
    }

    /**
     * Returns the list object held by selectedItems itself, so changes to it affect the selection.
     */
    public ArrayList getSelectedItems() {
        return (ArrayList) selectedItems.getValue();
    }


    public boolean isSelected(PoiItemV2 item) {
        return selectedIds.contains(item.getPoiId());
    }

    /**
     * Current search object; searchPoi replaces it on every call.
     */
    public PoiSearchV2 poiSearch;

    // 请求附近数据 或 搜索的数据
    public void searchPoi(String text, boolean reset) {
        // A null text is treated as an empty keyword, which switches the query to a type-code
        // search below.
        String keyword = text;
        if (keyword == null) {
            keyword = "";
        }
        // Detaches the previous search's listener so its late results are not fed into
        // netProcessing alongside those of the new query.
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(null);
            poiSearch = null;
        }
        // A changed keyword restarts paging and clears the results, while reset restarts paging
        // but keeps the list. For example, keyword "park" on page 2 with reset false requests page
        // 3, whereas a new keyword requests page 1.
        if (this.keyword == null || !this.keyword.equals(keyword)) {
            pageNum = 0;
            pois.clear();
        }
        this.keyword = keyword;
        if (reset) {
            pageNum = 0;
        }
        pageNum++;
        PoiSearchV2.Query query;
        // An empty keyword searches by a fixed set of type codes in the city instead of by text.
        if (TextUtils.isEmpty(keyword)) {
            query = new PoiSearchV2.Query(null, "110000|140100|140200", city);
        } else {
            query = new PoiSearchV2.Query(keyword, null, city);
        }
        query.setShowFields(new PoiSearchV2.ShowFields(-1));
        query.setPageSize(20);
        query.setPageNum(pageNum);
        // The city is passed but not enforced, so results may lie outside it.
        query.setCityLimit(false);

        // Loading is posted only while no results are held, so requests for later pages do not
        // post it.
        if (StringUtils.isEmptyList(pois)) {
            loadState.postValue(LoadStatus.loading);
        }
        try {
            poiSearch = new PoiSearchV2(MainApplication.mainApplication, query);
            poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResultV2 poiResultV2, int rcode) {
                    // A failed code or a null result goes to netProcessing with no items and the
                    // failure flag. The listener reads pageNum when the callback fires.
                    if (rcode != AMapException.CODE_AMAP_SUCCESS || poiResultV2 == null) {
                        netProcessing(pageNum, loadState, pois, null, false);
                        return;
                    }
                    netProcessing(pageNum, loadState, pois, poiResultV2.getPois(), true);
                }

                @Override
                public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            loadState.postValue(LoadStatus.error);
        }

    }


}
