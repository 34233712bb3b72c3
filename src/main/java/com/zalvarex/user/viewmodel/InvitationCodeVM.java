/*
 * Binds an invitation channel code to the user and attaches a location when one is available.
 * getCurrentLocation prefers the travel service's cached location and otherwise uses the one
 * requestLocation posted to locationData. requestLocation asks the AMap client for a single
 * high-accuracy fix with address and posts either a LocationBean or null. fetchChannelInfo then
 * sends the code plus those location fields.
 */
package com.zalvarex.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.LocationBean;
import com.zalvarex.common.routeService.ITravelService;
import com.zalvarex.common.routeService.ServiceRouter;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;

public class InvitationCodeVM extends BaseViewModel {

    public LocationBean getCurrentLocation() {
        ITravelService travelService = ServiceRouter.getInstance().getTravelService();

        if(travelService.getLocationBean()!=null){
            // The travel service location wins; locationData is read only when that is null, and
            // null comes back if neither is set.
            return travelService.getLocationBean();
        }else if(locationData.getValue()!=null){
            return (LocationBean) locationData.getValue();
        }

        return null;
    }

    /**
     * Holds a LocationBean after a successful fix, or null after a failed one.
     */
    public MutableLiveData locationData = new MutableLiveData();

    public void requestLocation() {
        try {
            AMapLocationClient locationClient = new AMapLocationClient(MainApplication.mainApplication);

            AMapLocationClientOption option = new AMapLocationClientOption();

            /**只定位一次*/
            option.setOnceLocation(true);
            /**需要地址信息*/
            option.setNeedAddress(true);
            /**打开传感器*/
            option.setSensorEnable(true);
            /**设置高精度定位模式*/
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            /**设置定位参数*/
            locationClient.setLocationOption(option);

            locationClient.setLocationListener(new AMapLocationListener() {
                public void onLocationChanged(AMapLocation aMapLocation) {

                    // The client is stopped and destroyed on its first callback, so each
                    // requestLocation call yields one result and leaves no client running.
                    locationClient.stopLocation();
                    locationClient.onDestroy();

                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        locationData.postValue(new LocationBean(aMapLocation));
                    } else {
                        // Posting null on failure still tells observers the request is over;
                        // getCurrentLocation then returns null unless the travel service has a
                        // location.
                        locationData.postValue(null);
                    }
                }
            });

            locationClient.startLocation();

        } catch (Exception e) {
            // Any exception from creating or starting the client is rethrown unchecked to the
            // caller.
            throw new RuntimeException(e);
        }
    }

    public MutableLiveData<IResultData<Boolean>> fetchChannelInfo(String inviteCode, LocationBean locationBean) {
        Map<String, String> map = new HashMap<>();
        map.put("channelCode", inviteCode);
        // With a null location only channelCode is sent; the coordinates are turned into strings
        // by concatenation.
        if (locationBean != null) {
            map.put("latitude", locationBean.latitude + "");
            map.put("longitude", locationBean.longitude + "");
            map.put("address", locationBean.address);
            map.put("city", locationBean.city);
            map.put("district", locationBean.district);
            map.put("province", locationBean.province);
        }

        return request(getApi(ApiService.class).bindChannelCode(map));
    }
}
