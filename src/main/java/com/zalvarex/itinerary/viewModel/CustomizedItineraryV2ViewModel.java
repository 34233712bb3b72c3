/*
 * Keeps the places a user has picked for a custom itinerary, plus two remote lists to choose more
 * from. addLocation, removeLocation and clearLocations each change the one list held in
 * selectedLocations in place, then set it again so observers fire. They use setValue and so belong
 * on the main thread. loadMonthRecommended fills nearbyScenics, while loadNearbyScenic fills
 * monthRecommended for a given place and remembers that place in lastLocation.
 */
package com.zalvarex.itinerary.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.LocationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.ellazo.NetworkClient;

public class CustomizedItineraryV2ViewModel extends BaseViewModel {

    /**
     * 已选定点列表
     */
    public MutableLiveData<ArrayList<LocationBean>> selectedLocations;
    /**
     * Starts at 0 and is changed through selectIndex, which posts, so it may be called from any
     * thread.
     */
    public MutableLiveData<Integer> selectedIndex;
    public MutableLiveData<Boolean> refreshing;
    // The screen shows nearbyScenics in its recommendation grid (this month's picks) and
    // monthRecommended in its hot list (the places near the first chosen one).
    public MutableLiveData<ArrayList<LocationBean>> monthRecommended;
    public MutableLiveData<ArrayList<LocationBean>> nearbyScenics;

    public CustomizedItineraryV2ViewModel() {
        selectedIndex = new MutableLiveData(0);
        refreshing = new MutableLiveData(false);
        selectedLocations = new MutableLiveData(new ArrayList<>());
        monthRecommended = new MutableLiveData();
        nearbyScenics = new MutableLiveData();
    }

    /**
     * Places are matched by name, so a second place with the same name is ignored and no update is
     * sent.
     */
    public void addLocation(LocationBean location) {
        ArrayList<LocationBean> locations = getLocations();
        //去重
        for (LocationBean bean : locations) {
            if (bean.getName().equals(location.getName())) {
                return;
            }
        }
        locations.add(location);
        selectedLocations.setValue(locations);
    }

    public void selectIndex(int index) {
        selectedIndex.postValue(index);
    }


    public void clearLocations() {
        ArrayList<LocationBean> locations = getLocations();
        locations.clear();
        selectedLocations.setValue(locations);
    }

    /**
     * Returns a new empty list when no value is set. That list is stored only if a caller passes
     * it to setValue, as addLocation and clearLocations do.
     */
    public ArrayList<LocationBean> getLocations() {
        ArrayList<LocationBean> list = selectedLocations.getValue();
        return list == null ? new ArrayList<>() : list;
    }

    public void removeLocation(LocationBean bean) {
        ArrayList<LocationBean> locations = getLocations();
        // Removal first tries equals. If no entry matches, the first entry with the same name is
        // removed instead. If no entry has that name, the method returns without notifying
        // observers.
        if (!locations.remove(bean)) {
            for (int i = 0; ; i++) {
                if (i >= locations.size()) {
                    return;
                }
                if (locations.get(i).getName().equals(bean.getName())) {
                    locations.remove(i);
                    break;
                }
            }
        }
        selectedLocations.setValue(locations);
    }

    public void loadMonthRecommended() {
        request(getApi(ApiItinerary.class).searchMonthRecommended(),
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData result) {
                        nearbyScenics.postValue((ArrayList) result.getData());
                    }

                    @Override
                    public void onFailure(IResultData result) {

                    }
                });
    }



    public LocationBean lastLocation;//上次查询附近景点的经纬度

    public void loadNearbyScenic(LocationBean location) {
        if (location == null) return;
        // Coordinates are compared as strings. lastLocation is set before the request, so a later
        // call with the same latitude and longitude returns early whatever the earlier outcome
        // was.
        if (lastLocation != null && location.getLatitude().equals(lastLocation.getLatitude()) && location.getLongitude().equals(lastLocation.getLongitude())) {
            return;
        }
        // The old list is cleared at once, before the new request runs, and a failure posts null
        // as well.
        monthRecommended.setValue(null);
        lastLocation = location;
        Map<String, String> map = new HashMap<>();
        map.put("latitude", location.getLatitude());
        map.put("longitude", location.getLongitude());
        map.put("scenicId", location.getScenicId());
        request(getApi(ApiItinerary.class).searchQueryNearlyScenic(map),
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData result) {
                        monthRecommended.postValue((ArrayList) result.getData());
                    }

                    @Override
                    public void onFailure(IResultData result) {
                        monthRecommended.postValue(null);
                    }
                });
    }

}
