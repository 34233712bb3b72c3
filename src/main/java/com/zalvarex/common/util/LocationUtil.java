/*
 * Keeps one shared AMap location client for the app and passes its fixes to registered
 * LocationListener objects. continuousLocation registers a listener and starts, rebuilds or reuses
 * the client. startClient configures the client with the shortest interval and the most accurate
 * mode any listener asks for. stopContinuousLocation removes a listener and either destroys the
 * client or restarts it with the remaining listeners' settings. Each fix passes through
 * onLocationChanged, which drops errors and early fixes and smooths the position when a listener
 * has backgroundEnabled. It then publishes the result to LocationLD and calls every listener.
 * Permission handling, one-shot fixes, reverse geocoding and a throttling listener base sit
 * alongside.
 */
package com.zalvarex.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.base.library.R;
import com.base.library.application.MainApplication;
import com.base.library.util.LogUtils;
import com.base.library.util.PermissionHelper;
import com.base.library.util.StringUtils;
import com.zalvarex.common.dialog.LocationPermissonsDialog;
import com.zalvarex.common.livedata.LocationLD;

import span.SpanUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationUtil implements AMapLocationListener {
    /**
     * Created from the first fix while smoothing is active, and dropped whenever no listener has
     * backgroundEnabled, so smoothing starts over from scratch.
     */
    public LocationKalmanFilter kalmanFilter;
    /**
     * Time in milliseconds of the last fix passed to listeners; it is set to 0 when a client
     * starts, so the new client's first fix passes the spacing check.
     */
    public long lastLocationTime;
    /**
     * Null until the first registration; listeners stay referenced here until
     * stopContinuousLocation removes them.
     */
    public List<LocationListener> listeners;
    // 单例实例，使用volatile保证可见性
    public static volatile LocationUtil instance;
    public AMapLocationClient locationClient = null;
    /**
     * The interval the running client was started with; it is 0 after a stop, which makes
     * continuousLocation rebuild any remaining client.
     */
    public int updateInterval =5000;
    /**
     * The lowest interval in milliseconds that a listener may request.
     */
    public int minInterval =1000;
    public LocationUtil() {
        // 防止反射攻击
        if (instance != null) {
            throw new IllegalStateException("Singleton instance already exists!");
        }
    }
    // 双重检查锁定获取单例
    public static LocationUtil getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (LocationUtil.class) {
                if (instance == null) {
                    instance = new LocationUtil();
                }
            }
        }
        return instance;
    }
    /**
     * Fine and coarse location must both be granted, and background location as well when
     * isBackground is true; checks use the application context.
     */
    public boolean hasLocationPermission(boolean isBackground) {
        boolean fineLocationGranted = ContextCompat.checkSelfPermission(MainApplication.mainApplication, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocationGranted = ContextCompat.checkSelfPermission(MainApplication.mainApplication, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean backgroundLocationGranted = ContextCompat.checkSelfPermission(MainApplication.mainApplication, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (fineLocationGranted && coarseLocationGranted) {
            if (isBackground) {
                //  后台定位需要额外的后台定位权限
                return backgroundLocationGranted;
            }
            // 前台定位只需要前台定位权限
            return true;
        }
        return false;
    }

    /**
     * The foreground form of continuousLocation.
     */
    public void continuousLocation(LocationListener locationListener) {
        continuousLocation(false, locationListener);
    }

    /**
     * Registers the listener and decides whether the current client can be reused. The client is
     * destroyed and recreated when updateInterval is 0 or above the listener's interval. It is
     * also recreated whenever isBackground is true, or when the listener's mode differs from the
     * combined mode. A reused, running client keeps its settings, and the new listener immediately
     * gets the last fix published to LocationLD.
     */
    public void continuousLocation(boolean isBackground,LocationListener locationListener) {
        try {
            //间隔和后台
            LocationOption locationOption = locationListener.getLocationOption();
            // Raises a too-small request to minInterval in the option object just returned, so an
            // interval of 500 becomes 1000.
            if(locationOption.interval<minInterval)
                locationOption.interval=minInterval;
            //如果范围间隔更改了就重新开启定位
            if (locationClient!=null&&(updateInterval<=0||updateInterval>locationOption.interval)) {
                LogUtils.info("LocationUtil---continuousLocation  stopLocation");
                locationClient.stopLocation();
                locationClient.onDestroy();
                locationClient = null;
            }else {
                // A background request always rebuilds the client, even when its interval and mode
                // already fit.
                if (isBackground){
                    if(locationClient!=null){
                        LogUtils.info("LocationUtil---continuousLocation  stopLocation");
                        locationClient.stopLocation();
                        locationClient.onDestroy();
                        locationClient = null;
                    }
                } else {
                    // The mode is compared with the combined mode of the listeners registered so
                    // far, because this listener is only added further down.
                    if(locationClient!=null&&locationOption.mode!=getLocationMode()){
                        LogUtils.info("LocationUtil---continuousLocation  stopLocation");
                        locationClient.stopLocation();
                        locationClient.onDestroy();
                        locationClient = null;
                    }
                }
            }
            if (locationClient == null) {
                locationClient = new AMapLocationClient(MainApplication.mainApplication);
            }
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            // contains uses equals, so registering the same listener twice keeps one entry.
            if (!listeners.contains(locationListener)) {
                listeners.add(locationListener);
            }
            // locationClient is non-null here, so isStarted decides. Without foreground
            // permission, the new client is destroyed while the listener stays registered and gets
            // no fixes.
            if (locationClient == null || !locationClient.isStarted()) {
                LogUtils.info("LocationUtil---continuousLocation  startLocation");
                // Resetting the timestamp lets the new client's first fix pass the spacing filter
                // in onLocationChanged.
                lastLocationTime = 0;
                boolean hasLocationPermission = hasLocationPermission(false);
                if (hasLocationPermission) {
                    startClient(locationClient);
                } else {
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                    locationClient = null;
                }
            } else {
                // Replays the last published fix, so a listener joining a running client does not
                // wait a full interval for its first fix.
                if (LocationLD.getInstance().getValue() != null) {
                    locationListener.onLocationChanged(LocationLD.getInstance().getValue());
                }
            }
        } catch (Exception e) {
            // Any exception, including a failure to construct the client, is rethrown unchecked to
            // the caller.
            throw new RuntimeException(e);
        }
    }

    /**
     * Makes the given client the shared one and applies options taken from getInterval and
     * getLocationMode, recording the interval in updateInterval. A different existing client is
     * destroyed first; the same client is stopped before the new options are set. This object is
     * the client's listener, so every fix arrives at onLocationChanged.
     */
    public final void startClient(AMapLocationClient acMapLocation) {
        if(locationClient!=null&&locationClient!=acMapLocation){
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }else {
            acMapLocation.stopLocation();
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setSensorEnable(true);
        option.setNeedAddress(true);
        option.setLocationMode(getLocationMode());
        option.setInterval(getInterval());
        updateInterval =getInterval();
        locationClient = acMapLocation;
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }
    /**
     * Removes the listener. If none remain and the client is running, the client is destroyed and
     * updateInterval is cleared. Otherwise, if the removed listener's interval or mode differs
     * from the combined settings of the rest, the client is rebuilt through restartIfNeeded.
     * Example: with listeners at 2000 and 5000 ms, removing the 2000 ms one restarts the client at
     * 5000 ms.
     */
    public void stopContinuousLocation(LocationListener locationListener) {
        try {
            if (listeners != null) {
                listeners.remove(locationListener);
            }
            if(StringUtils.isEmptyList(listeners)&&locationClient != null && locationClient.isStarted()){
                LogUtils.info("LocationUtil---continuousLocation  stopLocation");
                locationClient.stopLocation();
                locationClient.onDestroy();
                locationClient = null;
                updateInterval=0;
            }else if(locationListener.getLocationOption()!=null&&locationClient!=null){
                LocationOption locationOption = locationListener.getLocationOption();
                if(getInterval()!=locationOption.interval||locationOption.mode!=getLocationMode()){
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                    locationClient = null;
                    updateInterval=0;
                    restartIfNeeded();
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Starts a fresh client only when listeners remain, no client is running and foreground
     * location is granted; otherwise it does nothing.
     */
    public void restartIfNeeded() {
        LogUtils.info("");
        if(!StringUtils.isEmptyList(listeners)&&!isClientStarted()){
            boolean b = hasLocationPermission(false);
            if (b){
                LogUtils.info("");
                try {
                    startClient(new AMapLocationClient(MainApplication.mainApplication));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
    /**
     * Hight_Accuracy is chosen if any listener option asks for it; otherwise Battery_Saving, which
     * is also the result with no listeners or only null options.
     */
    public AMapLocationClientOption.AMapLocationMode getLocationMode() {
        if(StringUtils.isEmptyList(listeners)){
            return AMapLocationClientOption.AMapLocationMode.Battery_Saving;
        }else {
            AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Battery_Saving;
            for (LocationListener listener : listeners) {
                //有一个为高精度定位就高精度定位
                if(listener.getLocationOption()!=null&&listener.getLocationOption().mode== AMapLocationClientOption.AMapLocationMode.Hight_Accuracy){
                    mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                }
            }
            return mode;
        }
    }

    /**
     * Returns the smallest interval among the listener options, starting from 100000 ms, or 5000
     * when no listeners exist. Example: options of 3000 and 8000 give 3000, while listeners with
     * only null options leave 100000.
     */
    public int getInterval() {
        if(StringUtils.isEmptyList(listeners)){
            return 5000;
        }else {
            int count=100000;
            for (LocationListener listener : listeners) {
                if(listener.getLocationOption()!=null){
                    count=Math.min(count,listener.getLocationOption().interval);
                }
            }
            return count;
        }
    }
    public final boolean isClientStarted() {
        if(locationClient==null)
            return false;
        return locationClient.isStarted();
    }

    /**
     * Asks for the permissions through PermissionHelper and hands the result to
     * handlePermissionResult; the start time l lets that method measure how fast the answer came
     * back.
     */
    public void requestLocationPermission(Activity activity, boolean isBackground, PermissionCallback permissionCallback) {
        String[] permissions;
        String explain = "";
        long l = System.currentTimeMillis();
        // From Android 11 a request that holds background location together with foreground location is ignored
        // as a whole, so foreground location is asked first and background location then on its own.
        if (isBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !hasLocationPermission(false)) {
            // The nested call asks for foreground location only. If that is granted, the method
            // runs again with isBackground, and this branch is then skipped because foreground
            // permission is held.
            requestLocationPermission(activity, false, granted -> {
                if (granted) {
                    requestLocationPermission(activity, true, permissionCallback);
                } else {
                    permissionCallback.onResult(false);
                }
            });
            return;
        }
        if (isBackground) {
            // Reached before Android 11, or when foreground location is already held, so
            // background location can be requested in the same call.
            permissions = new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        new PermissionHelper(activity)
                .requestWithExplain(activity, explain,permissions)
                .subscribe(aBoolean -> handlePermissionResult(isBackground, permissionCallback, l, activity, aBoolean));
    }

    /**
     * Decides by checking the actual grants again rather than trusting the reported flag. A denial
     * that comes back within 500 ms of the request shows the settings dialog and does not call the
     * callback. A later denial reports false.
     */
    public final void handlePermissionResult(boolean isBackground, PermissionCallback permissionCallback, long requestTime, Activity activity, Boolean granted) {
        boolean hasLocationPermission = hasLocationPermission(isBackground);
        if (hasLocationPermission) {
            permissionCallback.onResult(true);
        } else {
            if (System.currentTimeMillis()-requestTime<500){
                showPermissionDialog(activity, isBackground);
            }else {
                permissionCallback.onResult(false);
            }
        }
    }

    /**
     * Builds a separate one-shot, high-accuracy client that does not touch the shared one. Its
     * first callback is forwarded whatever its error code, then the client is destroyed; that fix
     * skips correction and is not posted to LocationLD.
     */
    public void onceLocation(LocationListener locationListener) {
        try {
            AMapLocationClient acMapLocation = new AMapLocationClient(MainApplication.mainApplication);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            option.setSensorEnable(true);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            acMapLocation.setLocationOption(option);
            acMapLocation.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    locationListener.onLocationChanged(aMapLocation);
                    acMapLocation.stopLocation();
                    acMapLocation.onDestroy();
                }
            });
            acMapLocation.startLocation();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * The entry point for correcting a fix; all of the work is in applyCorrection.
     */
    public AMapLocation correctLocation(AMapLocation amapLocation) {
        return applyCorrection(amapLocation);
    }
    /**
     * Smoothing applies only while some listener has backgroundEnabled. Otherwise the filter is
     * discarded and the raw fix is returned, so enabling smoothing again starts a new filter. The
     * first fix seeds the filter. Each later fix runs predict with the milliseconds since
     * lastLocationTime, then update with the fix's accuracy.
     */
    public AMapLocation applyCorrection(AMapLocation amapLocation) {
        if(!hasBackgroundListener()){
            if(kalmanFilter!=null)
                kalmanFilter=null;
            return amapLocation;
        }
        if (kalmanFilter == null) {
            kalmanFilter = new LocationKalmanFilter(amapLocation.getLatitude(), amapLocation.getLongitude());
        } else {
            long currentTime = System.currentTimeMillis();
            // lastLocationTime still holds the previous fix's time here, because onLocationChanged
            // updates it only after this correction returns.
            double deltaTime = currentTime - lastLocationTime;
            // 更新滤波器
            kalmanFilter.predict(deltaTime);
            kalmanFilter.update(amapLocation.getLatitude(), amapLocation.getLongitude(), amapLocation.getAccuracy());
        }
        LogUtils.info("LocationUtil---onLocationChanged  定位修正前:" + amapLocation.getLatitude() + "," + amapLocation.getLongitude());
        double[] doubles = kalmanFilter.getPosition();
        AMapLocation correctedLocation = new AMapLocation(amapLocation);
        correctedLocation.setLatitude(doubles[0]);
        correctedLocation.setLongitude(doubles[1]);
        LogUtils.info("LocationUtil---onLocationChanged  定位修正后:" + correctedLocation.getLatitude() + "," + correctedLocation.getLongitude());
        // The exact comparison only chooses a log line; the corrected copy is returned in both
        // cases.
        if (correctedLocation.getLatitude()==amapLocation.getLatitude()&&correctedLocation.getLongitude()==amapLocation.getLongitude()){
            LogUtils.info("LocationUtil---onLocationChanged  修正数据前后一致");
        }else {
            LogUtils.info("LocationUtil---onLocationChanged  修正数据前后不一致");
        }
        return correctedLocation;
    }

    /**
     * Stops at the first listener option with backgroundEnabled; returns false when there are no
     * listeners.
     */
    public boolean hasBackgroundListener() {
        if(StringUtils.isEmptyList(listeners)){
            return false;
        }else {
            //是否有后台定位的监听
            boolean hasBackgroundListener=false;
            for (LocationListener listener : listeners) {
                if(listener.getLocationOption()!=null&&listener.getLocationOption().backgroundEnabled){
                    hasBackgroundListener=true;
                    break;
                }
            }
            return hasBackgroundListener;
        }
    }

    // 显示权限请求对话框
    public void showPermissionDialog(Activity activity, boolean isBackground) {
        String permissionName;
        if (isBackground) {
            permissionName = "";
        } else {
            permissionName = "";
        }
            SpannableString message = new SpannableString(String.format("为校正您的定位以实时播报对应景点讲解，请开启%s", permissionName));
            // Colours the permissionName text inside the message with the app's main colour.
            SpanUtil.setTextColor(message, activity.getResources().getColor(R.color.mainColor), permissionName);
            LocationPermissonsDialog dialog = new LocationPermissonsDialog(activity);
            //权限拒绝 > 提示框提醒
            dialog.setMessage(message);
            // Only the positive button acts, opening this app's system settings page; other
            // buttons do nothing in this handler.
            dialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(@NonNull DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        //去设置
                        Uri packageURI = Uri.parse("package:" + MainApplication.getApplicationId());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        activity.startActivity(intent);
                    }
                }
            });
            dialog.show();
    }

    /**
     * Fixes with a non-success error code are dropped before any timing state changes. A fix
     * arriving sooner than updateInterval minus 500 ms after the last delivered one is also
     * dropped. At 5000 ms, a fix 4400 ms after the previous one is ignored, while one at 4600 ms
     * is delivered.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // 定位失败
        if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        //两次有较小的间隔，进行过滤
        if((System.currentTimeMillis()-lastLocationTime)<(updateInterval-500)){
            return;
        }
        // The correction measures the time since the previous fix, so it runs before the time is updated.
        AMapLocation lastLocation = correctLocation(aMapLocation);
        lastLocationTime=System.currentTimeMillis();
        LocationLD.getInstance().postValue(lastLocation);
        if (listeners != null) {
            // Iterating over a copy lets a listener add or remove listeners from inside its
            // callback without breaking the loop.
            for (LocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(lastLocation);
            }
        }
    }
    // 定位监听接口
    public interface LocationListener {
        void onLocationChanged(AMapLocation amapLocation);

        /**
         * May return null: getLocationMode, getInterval and hasBackgroundListener skip null
         * options, but continuousLocation reads the option without a null check.
         */
        LocationOption getLocationOption();
    }

    public interface PermissionCallback {
        void onResult(boolean hasPermission);
    }
    public interface RegeocodeCallback {
        void onAddress(RegeocodeAddress regeocodeAddress);
    }
    /**
     * Runs an asynchronous reverse geocode within 200 m using AMap coordinates. A null callback is
     * skipped, and a null result reaches the callback as a null address. Construction failures are
     * rethrown unchecked.
     */
    public void reverseGeocode(double latitude, double longitude, RegeocodeCallback callback) {
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(MainApplication.mainApplication.getApplicationContext());
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (callback != null) {
                        if (regeocodeResult == null) {
                            callback.onAddress(null);
                        } else {
                            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                            callback.onAddress(regeocodeAddress);
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            int searchRadius = 200;
            String latLonType = GeocodeSearch.AMAP;
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), searchRadius, latLonType);
            geocodeSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }
    // 定位配置类
    public static class LocationOption {
        /**
         * The interval in milliseconds; continuousLocation raises it to minInterval when it is
         * lower.
         */
        public int interval = 5000; // 默认5秒
        /**
         * Any one listener with this set turns on Kalman smoothing for the fixes every listener
         * receives.
         */
        public boolean backgroundEnabled = false;
        public AMapLocationClientOption.AMapLocationMode mode=AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
    }
    /**
     * Forwards a fix to locationChangedListener only when at least interval ms have passed since
     * the last one it forwarded. Its option comes from LocationOptions, so it asks the client for
     * the defaults rather than its own interval.
     */
    public static abstract class ThrottledLocationListener implements LocationListener {
        int DEFAULT_LOCATION_INTERVAL = 0;
        long lastLocationChanged =0;
        int interval=DEFAULT_LOCATION_INTERVAL;
        public ThrottledLocationListener(int interval){
            this.interval=interval;
        }

        @Override
        public LocationOption getLocationOption() {
            return LocationOptions.create(this);
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Example: with interval 10000 and the shared client at 5000 ms, roughly every other
            // fix is forwarded.
            if(System.currentTimeMillis()-lastLocationChanged<interval)
                return;
            lastLocationChanged=System.currentTimeMillis();
            locationChangedListener(aMapLocation);
        }
        public abstract void locationChangedListener(AMapLocation aMapLocation);
    }
}
