/*
 * Holds the tour guide map screen's state in LiveData: the chosen city, the camera target, the
 * device location, the nearby scenic list and the map style bytes. The constructor picks a
 * starting city from a cached location, then from the city saved under KEY_SELECT_CITY, then from
 * defaultCity. Each camera move runs onCameraChanged into updateCamera, which stores the camera,
 * starts a nearby-scenic request that replaces any still running, and starts a reverse geocode.
 * The geocode answer reaches onRegeocodeResult only if the center has not moved since. The time
 * the user refused location is kept in memory and in MMKV and checked against a 48-hour window.
 */
package com.zalvarex.travel.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.base.library.http.model.IResultData;
import com.base.library.util.JsonUtils;
import com.base.library.util.MmkvStore;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.LocationOptions;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.travel.bean.CityBean;
import com.zalvarex.travel.bean.MapCameraLatlon;
import com.zalvarex.travel.http.request.NearbyScenicReq;
import com.zalvarex.travel.util.AssetLoader;

import app.scenic.api.ScenicApi;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import net.ellazo.NetworkClient;

import java.util.ArrayList;
import java.util.List;

public class TourGuideMapVM extends BaseViewModel {

    public MutableLiveData<CityBean> cityLiveData = new MutableLiveData<>();
    public MutableLiveData<Void> clearCityLiveData = new MutableLiveData<>();
    public MutableLiveData<Void> clearSelectedLiveData = new MutableLiveData<>();
    public MutableLiveData<LatLng> latLngLiveData = new MutableLiveData<>();
    public MutableLiveData<AMapLocation> locationLiveData = new MutableLiveData<>();
    public MutableLiveData<List> scenicListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<byte[]>> mapStyleLiveData = new MutableLiveData<>();
    public boolean mapReady = false;
    /**
     * Handle of the nearby-scenic request in flight. Both callbacks set it back to null, so
     * non-null means a request is still running.
     */
    public io.reactivex.disposables.Disposable scenicRequest;
    /**
     * Last camera passed to updateCamera. The reverse-geocode callback reads it to detect a move.
     * It is null until the first update.
     */
    public MapCameraLatlon cameraLatlon;
    /**
     * -1 means not yet read from storage, 0 means nothing stored or reset, and any other value is
     * a refusal time in epoch milliseconds.
     */
    public long refusePermissionTime = -1;

    public TourGuideMapVM() {
        // A location already held by the app-wide LocationLD is reused, so no new request is made
        // here.
        if (LocationLD.getInstance().getValue() != null) {
            locationLiveData.setValue(LocationLD.getInstance().getValue());
            useLocationCity();
        }
        // setCity uses postValue, so getValue here still returns null even after useLocationCity.
        // This fallback then runs as well, and the posted location city replaces it when it is
        // delivered.
        if (cityLiveData.getValue() == null) {
            //没有定位，使用上次选的城市
            CityBean city = loadSelectedCity();
            if (city != null) {
                cityLiveData.setValue(city);
                latLngLiveData.setValue(new LatLng(city.latitude, city.longitude));
            } else {
                cityLiveData.setValue(defaultCity());
                latLngLiveData.setValue(new LatLng(defaultCity().latitude, defaultCity().longitude));
            }
        }
    }

    public void selectCity(CityBean city) {
        setCity(city, true);
    }

    /**
     * The two clear signals are posted before the new city so observers reset first. The camera
     * target is posted only when animCamera is true, and then city must be non-null. A null city
     * with false, as onRegeocodeResult passes, only clears.
     */
    public void setCity(CityBean city, boolean animCamera) {
        clearCityLiveData.postValue(null);
        clearSelectedLiveData.postValue(null);
        cityLiveData.postValue(city);
        if (animCamera) {
            latLngLiveData.postValue(new LatLng(city.latitude, city.longitude));
        }
    }

    /**
     * 记录当前视图，加载视图内的景点，并对中心点反地码
     */
    public final void updateCamera(MapCameraLatlon camereLatlon) {
        // The camera is stored first because the regeocode callback compares its request center
        // with this field to drop stale answers.
        this.cameraLatlon = camereLatlon;
        loadNearbyScenic(cameraLatlon);
        regeocode(this.cameraLatlon);
    }

    public void onCameraChanged(MapCameraLatlon camereLatlon) {
        if (camereLatlon == null) {
            return;
        }
        updateCamera(camereLatlon);
    }

    /**
     * 用户不再允许定位了
     */
    public void refusePermission() {
        saveRefusePermissionTime(System.currentTimeMillis());
    }

    public void saveRefusePermissionTime(long time) {
        refusePermissionTime = time;
        MmkvStore.getInstance().putLong("KEY_GUID_REFUSE_PERMISSION_TIME", refusePermissionTime);
    }

    public boolean isPermissionRefuseExpired() {
        // The stored value is loaded on the first call only, and a missing key reads as 0.
        if (refusePermissionTime == -1) {
            refusePermissionTime = MmkvStore.getInstance().getLong("KEY_GUID_REFUSE_PERMISSION_TIME", 0);
        }
        // For this one channel with nothing stored, the time is backdated by 47 hours and saved.
        // The check below then stays false for about one more hour, because 47 h is 169,200,000
        // ms, under the 172,800,000 ms limit.
        if ("vivo".equals(ServiceRouter.getInstance().getAppService().getChannel()) && refusePermissionTime == 0) {
            refusePermissionTime = System.currentTimeMillis() - 47 * 3600 * 1000;
            saveRefusePermissionTime(refusePermissionTime);
        }
        // A stored 0 on any other channel counts as expired at once, since now minus 0 far exceeds
        // the limit. The product 172,800,000 fits in an int.
        return System.currentTimeMillis() - refusePermissionTime > 48 * 3600 * 1000; //大于48小时
    }

    public void requestLocation() {
        LocationUtil.getInstance().onceLocation(new LocationUtil.LocationListener() {
            @Override
            public LocationUtil.LocationOption getLocationOption() {
                return LocationOptions.create(this);
            }

            @Override
            public void onLocationChanged(AMapLocation location) {
                // Every fix is published to the app-wide LocationLD before the validity check
                // below, including unusable ones.
                LocationLD.getInstance().postValue(location);
                if (location.getCity() == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
                    return;
                }
                locationLiveData.setValue(location);
                //没有选择城市或与定位城市不同时切换到定位城市，否则移动center
                if (cityLiveData.getValue() == null || !location.getCity().equals(cityLiveData.getValue().name)) {
                    // Names are compared with equals here, unlike the containment match in
                    // onRegeocodeResult. For example, "成都" against a current "成都市" switches city
                    // and moves the camera.
                    useLocationCity();
                } else {
                    latLngLiveData.postValue(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }
        });
    }

    public void useLocationCity() {
        // locationLiveData must already hold a value, because it is dereferenced without a null
        // check.
        AMapLocation location = locationLiveData.getValue();
        if (location.getCity() == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            //定位结果无效
            if (cityLiveData.getValue() == null) {
                // Any city already set is kept, and only an empty city falls back to the default.
                selectCity(defaultCity());
            }
            return;
        }
        // The new city takes the device position as its coordinates, and selectCity moves the
        // camera there.
        CityBean city = new CityBean();
        city.name = location.getCity();
        city.longitude = location.getLongitude();
        city.latitude = location.getLatitude();
        city.province = location.getProvince();
        selectCity(city);
    }

    /**
     * 读取地图样式文件
     */
    public void loadMapStyle() {
        // Both asset files are read on the io scheduler and delivered on the main thread as one
        // two-element list, with style.data first.
        Flowable.create((FlowableOnSubscribe<List<byte[]>>) emitter -> {
            AssetLoader style = new AssetLoader();
            byte[] style1 = style.readAsset("map/style/style.data");
            byte[] style2 = style.readAsset("map/style/style_extra.data");
            List<byte[]> styles = new ArrayList<>();
            styles.add(style1);
            styles.add(style2);
            emitter.onNext(styles);
            emitter.onComplete();
        }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.subscribers.DisposableSubscriber<List<byte[]>>() {
            @Override
            public void onNext(List<byte[]> o) {
                postStyles(o);
            }

            public void postStyles(List<byte[]> o) {
                mapStyleLiveData.postValue(o);
            }

            @Override
            public void onComplete() {
            }

            // Errors are ignored, so a failed read leaves mapStyleLiveData unset.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 反地码获取真实城市的名称，结果只在地图中心未变化时使用
     */
    public final void regeocode(MapCameraLatlon camera) {
        // The center is captured now so the callback can compare it with the camera as it is when
        // the answer arrives.
        LatLng center = camera.cententLatlon;
        LocationUtil.getInstance().reverseGeocode(center.latitude, center.longitude, new LocationUtil.RegeocodeCallback() {
            @Override
            public void onAddress(RegeocodeAddress regeocodeAddress) {
                LatLng nowCenter = cameraLatlon.cententLatlon;
                // Exact double equality means any camera move before the answer, however small,
                // discards the result. A null address is discarded as well.
                if (regeocodeAddress != null && center.latitude == nowCenter.latitude && center.longitude == nowCenter.longitude) {
                    onRegeocodeResult(regeocodeAddress, nowCenter);
                }
            }
        });
    }

    public final void loadNearbyScenic(MapCameraLatlon camera) {
        // Disposing the older request means only the request for the latest camera can post a
        // list.
        if (scenicRequest != null) {
            scenicRequest.dispose();
            scenicRequest = null;
        }
        // The area sent is the visible region's far-right and near-left corners (bottomRightLatlon holds
        // nearLeft), a diagonal of the map, plus the zoom.
        LatLng c1 = camera.topRightLatlon;
        LatLng c2 = camera.bottomRightLatlon;
        NearbyScenicReq req = new NearbyScenicReq(c1.latitude, c1.longitude, c2.latitude, c2.longitude, camera.zoom);
        scenicRequest = request(getApi(ScenicApi.class).listNearbyScenics(req), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData result) {
                scenicRequest = null;
                // A null result posts nothing, leaving the previous list value in place.
                if (result != null) {
                    scenicListLiveData.postValue((List) result.getData());
                }
            }

            @Override
            public void onFailure(IResultData result) {
                scenicRequest = null;
            }
        });
    }

    /**
     * 默认展示成都
     */
    public CityBean defaultCity() {
        // A new instance is returned on each call, so callers may change it.
        CityBean city = new CityBean();
        city.name = "成都市";
        city.province = "四川省";
        city.longitude = 104.065749;
        city.latitude = 30.657455;
        return city;
    }

    public CityBean loadSelectedCity() {
        // A null or empty stored string means no saved city. Otherwise the JSON is parsed into a
        // CityBean.
        String idsJson = MmkvStore.getInstance().getString("KEY_SELECT_CITY", null);
        if (TextUtils.isEmpty(idsJson)) {
            return null;
        }
        return JsonUtils.getInstance().fromJson(idsJson, CityBean.class);
    }

    /**
     * 根据反地码结果更新当前城市
     *
     * @param info      反地码结果
     * @param nowCenter 当前地图中心点
     */
    public void onRegeocodeResult(RegeocodeAddress info, LatLng nowCenter) {
        // A missing geocoded city or a zero center posts a null city through setCity, which also
        // sends both clear signals.
        if (info.getCity() == null || nowCenter.latitude == 0 || nowCenter.longitude == 0) {
            setCity(null, false);
            return;
        }
        // With no current city the geocoded city is used. Names match when either contains the other, such as a name with
        // and without a trailing "市". An empty geocoded name also keeps the current city.
        String city = info.getCity();
        CityBean current = cityLiveData.getValue();
        String currentCity = current == null ? null : current.name;
        //在城市内
        if (!TextUtils.isEmpty(currentCity) && (currentCity.indexOf(city) >= 0 || city.indexOf(currentCity) >= 0 || TextUtils.isEmpty(city))) {
            return;
        }
        //自动设置页面的城市，入口是反地码
        CityBean target = new CityBean();
        // The new city takes the map center as its coordinates and is set without animation, so
        // the camera stays where the user left it. For example, a current 成都市 and a geocoded 重庆市
        // contain neither other, so 重庆市 replaces it.
        target.name = info.getCity();
        target.longitude = nowCenter.longitude;
        target.latitude = nowCenter.latitude;
        target.province = info.getProvince();
        setCity(target, false);
    }

    public void resetRefusePermission() {
        // Zero makes isPermissionRefuseExpired report expired on its next call, except on the one
        // channel it backdates.
        refusePermissionTime = 0;
        MmkvStore.getInstance().putLong("KEY_GUID_REFUSE_PERMISSION_TIME", refusePermissionTime);
    }
}
