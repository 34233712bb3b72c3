/*
 * Connects a scenic-line navigation screen to a line store and a navigation client. loadLine asks
 * the server for the line's navigation points, adding the device position when one is known. The
 * line, route path and status LiveData come straight from the store for observing. The navigation
 * checks read the store's integer status, where 1 and 5 mean navigating, and compare the stored
 * line's scenicId with the one asked about. Starting navigation puts the line in a Bundle for the
 * client, and the client is unbound when the ViewModel is cleared.
 */
package com.zalvarex.travel.viewModel;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.amap.api.maps.model.LatLng;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.repository.ScenicLineStore;

import app.scenic.api.ScenicApi;
import app.service.ScenicNavigationClient;

import java.util.HashMap;
import java.util.Map;

public class ScenicNavigationVM extends BaseViewModel {

    /**
     * When set, startNavigation writes it onto the line it is given, and isNavigatingCurrentScenic
     * checks against it.
     */
    public String scenicId;
    public String lineId;

    public final ScenicNavigationClient navigationManager = new ScenicNavigationClient();
    /**
     * Fetched through getInstance rather than built here, so the line, route and status below are
     * whatever that store holds.
     */
    public final ScenicLineStore lineRepository = ScenicLineStore.getInstance();


    //----------line --------

    public LiveData loadLine(String lineId) {
        // The position is optional: with no location fix, the request carries only lineId and no
        // coordinates.
        LatLng latLng = LocationLD.getInstance().latLng();
        Map<String, Object> params = new HashMap<>();
        params.put("lineId", lineId);
        if (latLng != null) {
            params.put("latitude", latLng.latitude);
            params.put("longitude", latLng.longitude);
        }
        // The caller observes the returned LiveData for the response.
        return request(getApi(ScenicApi.class).hasNavigationPoint(params));
    }

    public ScenicLineData getLineData() {
        return lineRepository.getScenicLine();
    }

    //----------route --------

    //线路
    public LiveData getLineLiveData() {
        return lineRepository.getScenicLineLiveData();
    }

    public LiveData getRouteLiveData() {
        return lineRepository.getNaviPathLiveData();
    }


    //----------navi --------

    public LiveData getNavigationState() {
        return lineRepository.getStatusLiveData();
    }

    public boolean isNavigating() {
        // A null status, meaning nothing has been posted yet, counts as not navigating, as does
        // any value other than 1 or 5.
        Integer value = lineRepository.getStatusLiveData().getValue();
        if (value == null) return false;
        return value == 1 || value == 5;
    }

    public boolean isNavigatingScenic(String scenicId) {
        // A null id never matches, even while navigation is running.
        if (scenicId == null) return false;

        Integer naviState = lineRepository.getStatusLiveData().getValue();
        if (naviState == null || (naviState != 1 && naviState != 5)) {
            return false;
        }

        ScenicLineData currentLine = lineRepository.getScenicLine();
        // Example: status 5 with a stored line whose scenicId is "A" gives true for "A" and false
        // for "B". A missing stored line gives false.
        return currentLine != null && scenicId.equals(currentLine.scenicId);
    }

    public boolean isNavigatingCurrentScenic() {
        return isNavigatingScenic(scenicId);
    }

    public void startNavigation(Activity activity, ScenicLineData data) {
        if (data == null) return;

        Bundle bundle = new Bundle();
        // The line object passed in is changed, so the caller's own instance carries this
        // ViewModel's scenicId afterwards.
        if (scenicId != null) {
            data.scenicId = scenicId;
        }

        bundle.putParcelable("scenicLineData", data);

        navigationManager.execute(activity, ScenicNavigationClient.NavAction.start, bundle);
    }

    public void stopNavigation(Activity activity) {
        // Stopping needs no payload, so the Bundle argument is null.
        navigationManager.execute(activity, ScenicNavigationClient.NavAction.stop, null);
    }


    //--------------------------------------------------------------
    //                  lifecycle method
    //--------------------------------------------------------------

    @Override
    public void onCleared() {
        super.onCleared();
        if (navigationManager != null) {
            // Ties the client's binding to this ViewModel's lifetime.
            navigationManager.unbind();
        }
    }

}
