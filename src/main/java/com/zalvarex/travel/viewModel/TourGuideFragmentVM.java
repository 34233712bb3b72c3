/*
 * Holds the state of a tour-guide home screen: the selected city, its introduction, its live
 * weather, the latest location fix and a fixed function menu. The city starts as the one stored in
 * MMKV or a built-in default, changes through selectCity, and can follow the device location
 * through locateAndUpdateCity. selectCity persists the new city and clears the old details and
 * weather. Details and weather are fetched by city name and dropped if the selected city changed
 * before they arrived. A stored time of the last refused location permission decides when to ask
 * again.
 */
package com.zalvarex.travel.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.util.JsonUtils;
import com.base.library.util.MmkvStore;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.LocationOptions;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.activity.CheckInActivityListActivity;
import com.zalvarex.travel.activity.MuseumListActivity;
import com.zalvarex.travel.activity.UniversityListActivity;
import com.zalvarex.travel.bean.CityBean;
import com.zalvarex.travel.bean.CityDetailsBean;
import com.zalvarex.travel.bean.WeatherInfo;

import net.ellazo.NetworkClient;

import app.scenic.api.ScenicApi;

import download.RetryOnIoError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TourGuideFragmentVM extends BaseViewModel {
    public MutableLiveData<CityBean> cityLD = new MutableLiveData<>();
    public MutableLiveData<CityDetailsBean> cityDetailsLD = new MutableLiveData<>();
    public MutableLiveData<WeatherInfo> weatherLD = new MutableLiveData<>();
    public MutableLiveData<AMapLocation> locationLD = new MutableLiveData<>();
    public MutableLiveData pathwayLD = new MutableLiveData();
    public MutableLiveData<List<FunctionBean>> functionMenuLD = new MutableLiveData<>();
    public boolean isLocating = false;
    /**
     * Read once when the view model is created and not refreshed later.
     */
    public boolean isChannelReady = ServiceHelper.isLogin2();
    /**
     * -1 means not yet read from storage; 0 means no refusal is recorded.
     */
    public long refusePermissionTime = -1;

    /**
     * cityLD gets its value synchronously here, so observers always start with a city.
     */
    public TourGuideFragmentVM() {
        CityBean City = loadSavedCity();
        if (City != null) {
            cityLD.setValue(City);
        } else {
            cityLD.setValue(defaultCity());
        }
        initFunctionMenu();
    }

    /**
     * Recording the current time makes shouldAskPermissionAgain return false for the next two
     * days.
     */
    public void refreshRefusePermissionTime() {
        saveRefusePermissionTime(System.currentTimeMillis());
    }

    public void saveRefusePermissionTime(long currentTimeMillis) {
        this.refusePermissionTime = currentTimeMillis;
        MmkvStore.getInstance().putLong("KEY_GUID_REFUSE_PERMISSION_TIME", this.refusePermissionTime);
    }

    /**
     * Fallback used when nothing is stored or the location gives no city; this method does not
     * persist it.
     */
    public CityBean defaultCity() {
        CityBean mCityDetails = new CityBean();
        mCityDetails.name = "成都市";
        mCityDetails.province = "四川省";
        mCityDetails.longitude = 104.065749;
        mCityDetails.latitude = 30.657455;
        return mCityDetails;
    }

    /**
     * Details and weather are cleared before the new city is posted, so the view does not show the
     * previous city's data under the new name.
     */
    public void selectCity(CityBean city) {
        MmkvStore.getInstance().putString("KEY_SELECT_CITY", JsonUtils.getInstance().toJson(city));
        cityDetailsLD.postValue(null);
        weatherLD.postValue(null);
        cityLD.postValue(city);
    }

    /**
     * Stores 0, which lies far enough in the past that the next shouldAskPermissionAgain returns
     * true.
     */
    public void resetRefusePermissionTime() {
        this.refusePermissionTime = 0;
        MmkvStore.getInstance().putLong("KEY_GUID_REFUSE_PERMISSION_TIME", this.refusePermissionTime);
    }

    public CityBean getCurrentCity() {
        CityBean city;
        if (cityLD.getValue() == null) {
            city = defaultCity();

        } else {
            city = cityLD.getValue();
        }
        return city;
    }

    /**
     * Reads the stored time lazily on first use. The threshold is 2*24*60*60*1000 = 172,800,000
     * ms, which fits in an int; a stored 0 exceeds it, so a user who never refused is asked. For
     * one specific app channel, a missing record is instead replaced by a time backdated 47 hours,
     * so the first prompt there waits about one more hour.
     */
    public boolean shouldAskPermissionAgain() {
        if (refusePermissionTime == -1) {
            refusePermissionTime = MmkvStore.getInstance().getLong("KEY_GUID_REFUSE_PERMISSION_TIME", 0);
        }
        if ("vivo".equals(ServiceRouter.getInstance().getAppService().getChannel()) && refusePermissionTime == 0) {
            refusePermissionTime = System.currentTimeMillis() - (47 * 60 * 60 * 1000);
            saveRefusePermissionTime(refusePermissionTime);
        }
        if (System.currentTimeMillis() - refusePermissionTime > (2 * 24 * 60 * 60 * 1000)) {
            return true;
        }
        return false;
    }

    /**
     * Each entry has an icon and a label. Three entries open activity classes, and the fourth is
     * given a route path string.
     */
    public void initFunctionMenu() {
        List<FunctionBean> functionMenu = new ArrayList<>();
        FunctionBean DataCollectionList = new FunctionBean(R.mipmap.travel_home_icon_menu_museum, "文博精讲", MuseumListActivity.class, true);
        functionMenu.add(DataCollectionList);
        FunctionBean CheckIn = new FunctionBean(R.mipmap.travel_home_icon_menu_checkin, "打卡活动", CheckInActivityListActivity.class, true);
        functionMenu.add(CheckIn);
        FunctionBean University = new FunctionBean(R.mipmap.travel_home_icon_menu_university, "名校导览", UniversityListActivity.class, true);
        functionMenu.add(University);
        FunctionBean ObjectRecognition = new FunctionBean(R.mipmap.travel_home_icon_menu_objscan, "拍照识物", "/objscan/ObjectScannerActivity", true);
        functionMenu.add(ObjectRecognition);
        functionMenuLD.setValue(functionMenu);
    }

    /**
     * Every fix goes to the shared LocationLD. Only a fix with a city and non-zero coordinates is
     * kept in locationLD, and the city switches only when the fix's city name differs from the
     * current one.
     */
    public void locateAndUpdateCity() {
        LocationUtil.getInstance().onceLocation(new LocationUtil.LocationListener() {
            @Override
            public LocationUtil.LocationOption getLocationOption() {
                return LocationOptions.create(this);
            }

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LocationLD.getInstance().postValue(aMapLocation);
                if (aMapLocation.getCity() != null && aMapLocation.getLatitude() != 0.0 && aMapLocation.getLongitude() != 0.0) {
                    locationLD.setValue(aMapLocation);
                    if (cityLD.getValue() != null && !aMapLocation.getCity().equals(cityLD.getValue().name)) {
                        updateCityFromLocation();
                    }
                }
            }
        });
    }

    /**
     * Builds a CityBean from the last valid fix. Without one, it falls back to the default city,
     * but only when no city is selected at all.
     */
    public void updateCityFromLocation() {
        AMapLocation aMapLocation = locationLD.getValue();
        if (aMapLocation != null && !StringUtils.isBlank(aMapLocation.getCity()) && aMapLocation.getLatitude() != 0.0  && aMapLocation.getLongitude() != 0.0) {
            CityBean city = new CityBean();
            city.name = aMapLocation.getCity();
            city.longitude = aMapLocation.getLongitude();
            city.latitude = aMapLocation.getLatitude();
            city.province = aMapLocation.getProvince();
            selectCity(city);
        } else if (cityLD.getValue() == null) {
            selectCity(defaultCity());
        }
    }

    public void loadCityDetails(final String cityName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", cityName);

        // The call is wrapped in RetryOnIoError(3). Failures are ignored, so the details cleared
        // by selectCity stay empty.
        request(getApi(ScenicApi.class).getAreaIntroduction(params).retryWhen(new RetryOnIoError(3)), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                // Drops a response for a city that is no longer selected, since a later selectCity
                // has already cleared details for the new city.
                if (cityName == null || cityLD.getValue() == null || !cityName.equals(cityLD.getValue().name)) {
                    return;
                }
                ((CityDetailsBean) resultData.getData()).name = cityName + "讲解";
                // The bean posted here has its name set to the city name with a "讲解" suffix.
                cityDetailsLD.postValue((CityDetailsBean) resultData.getData());
            }

            @Override
            public void onFailure(IResultData resultData) {
            }
        });
    }

    /**
     * Returns null when nothing is stored, which makes the constructor fall back to defaultCity.
     */
    public CityBean loadSavedCity() {
        String jsonCity = MmkvStore.getInstance().getString("KEY_SELECT_CITY", null);
        if (TextUtils.isEmpty(jsonCity)) {
            return null;
        }
        return JsonUtils.getInstance().fromJson(jsonCity, CityBean.class);
    }

    /**
     * Asks the map SDK for the live weather of cityName. An empty name does nothing, and a failure
     * to create WeatherSearch is rethrown unchecked.
     */
    public void loadWeather(final String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        WeatherSearchQuery mQueryNew = new WeatherSearchQuery(cityName, 1);//检索参数为城市和天气类型，实时天气为1、天气预报为2
        WeatherSearch mWeatherSearchNew = null;
        try {
            mWeatherSearchNew = new WeatherSearch(MainApplication.mainApplication);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }

        mWeatherSearchNew.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int i) {

                // Drops the result if the selected city changed in the meantime or if no live data
                // came back.
                if (cityName == null || cityLD.getValue() == null || !cityName.equals(cityLD.getValue().name)) {
                    return;
                }
                if (localWeatherLiveResult == null || localWeatherLiveResult.getLiveResult() == null) {
                    return;
                }
                WeatherInfo weatherInfo = new WeatherInfo(localWeatherLiveResult.getLiveResult());
                weatherInfo.city = cityName;
                if (!weatherInfo.city.equals(cityLD.getValue().name)) {
                    return;
                }
                weatherLD.postValue(weatherInfo);
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
            }
        });
        //设置查询条件
        mWeatherSearchNew.setQuery(mQueryNew);
        //异步查询
        mWeatherSearchNew.searchWeatherAsyn();
    }
}
