/*
 * Keeps one app-wide LiveData holding the most recent successful AMap location fix. getInstance
 * lazily creates the shared instance under the class lock. The read helpers fall back to 0 or null
 * while no value is held. postValue discards null or failed fixes, and copies the previous
 * province, city and district onto a fix that arrives without a province.
 */
package com.zalvarex.common.livedata;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.base.library.util.StringUtils;

/**
 * 我的位置
 */
public class LocationLD extends MutableLiveData<AMapLocation> {

    public static LocationLD instance;

    public static synchronized LocationLD getInstance(){
        if (instance ==null){
            instance = new LocationLD();
        }
        return instance;
    }

    public double latitude() {
        if (getValue() !=null){
            return getValue().getLatitude();

        }
        return 0;
    }

    public LatLng latLng(){
        if (getValue() !=null){
            return new LatLng(getValue().getLatitude(),getValue().getLongitude());
        }
        return null;
    }

    /**
     * 经度
     */
    public double longitude(){
        if (getValue() !=null){
            return getValue().getLongitude();

        }
        return 0;
    }

    @Override
    public void postValue(AMapLocation value) {
        // Only fixes whose error code equals LOCATION_SUCCESS reach observers; others are dropped,
        // so the held value stays the last good fix.
        if (value !=null && value.getErrorCode() == AMapLocation.LOCATION_SUCCESS){
            if (getValue() !=null){
                if (StringUtils.isEmpty(value.getProvince())){
                    //获取上一次的
                    value.setProvince(getValue().getProvince());
                    value.setCity(getValue().getCity());
                    value.setDistrict(getValue().getDistrict());
                }
            }

            super.postValue(value);
        }


    }


}
