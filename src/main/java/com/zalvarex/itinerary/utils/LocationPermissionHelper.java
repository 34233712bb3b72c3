/*
 * Checks and requests location permissions, and runs a one-shot AMap location fix. The static
 * methods check fine and coarse location, and background location too when isGlobe is true, then
 * request that set through PermissionHelper. When a denial comes back within 500 ms, they show a
 * dialog whose positive button opens the app's system settings page. An instance made by create
 * holds a high-accuracy option and an AMapLocationClient; startLocation configures one fix that
 * includes an address and reports it to the given listener.
 */
package com.zalvarex.itinerary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.library.R;
import com.base.library.application.MainApplication;
import com.base.library.util.PermissionHelper;

import span.SpanUtil;

import app.ui.DialogUtils;

public class LocationPermissionHelper {

    // 定位参数
    public AMapLocationClientOption locationOption = null;

    // 定位客户端
    public AMapLocationClient locationClient = null;


    public LocationPermissionHelper(Context context) {

        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式 
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // A failure to build the client is rethrown unchecked, so create fails instead of
        // returning a helper without a client.
        try {
            locationClient = new AMapLocationClient(context);
        } catch (Exception t) {
            throw new RuntimeException(t);
        }
    }

    public void startLocation(AMapLocationListener listener) {
        // The single-fix and address options are set on the shared option object each time, just
        // before the client is started.
        if (null != locationClient) {
            // 设置是否返回地址信息
            locationOption.setNeedAddress(true);
            // 设置是否只定位一次
            locationOption.setOnceLocation(true);
            //设置定位监听 
            locationClient.setLocationListener(listener);
            //给定位客户端对象设置定位参数 
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    /**
     * Example: with fine and coarse location granted but background location denied, this returns
     * true when isGlobe is false and false when it is true. The checks use the application
     * context, so no Activity is needed.
     */
    public static boolean hasLocationPermission(boolean isGlobe) {
        boolean isFinePermi = ContextCompat.checkSelfPermission(MainApplication.mainApplication, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean isCoarsePermi = ContextCompat.checkSelfPermission(MainApplication.mainApplication, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean isBackgroundPermi = ContextCompat.checkSelfPermission(MainApplication.mainApplication, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        return isFinePermi && isCoarsePermi && (!isGlobe || isBackgroundPermi);
    }

    public static LocationPermissionHelper create(Context context) {
        return new LocationPermissionHelper(context);
    }

    public static void requestLocationPermission(Activity context, boolean isGlobe, PermissionCallback callback) {
        PermissionHelper mPermissionCheckHelper = new PermissionHelper(context);
        // The start time is taken before the request so that handlePermissionResult can measure
        // how quickly the answer came back.
        long startTime = System.currentTimeMillis();
        // When isGlobe is true, background location is added to the requested set, matching what
        // hasLocationPermission later checks.
        mPermissionCheckHelper.requestWithExplain(context, "", isGlobe ? new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION} :
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
                .subscribe(granted -> handlePermissionResult(isGlobe, callback, startTime, context, granted)
        );
    }

    public static void handlePermissionResult(boolean isGlobe, PermissionCallback callback, long startTime, Activity context, Boolean granted) {
        // The granted flag from the request is not used; the outcome is checked again with
        // hasLocationPermission, so a partial grant counts as a denial.
        if (hasLocationPermission(isGlobe)) {
            callback.onResult(true);
        } else {
            // 请求在极短时间内返回时，视为已被系统拒绝，引导用户去设置页
            boolean isCurDo = (System.currentTimeMillis() - startTime) < 500;
            // Example: an answer after 120 ms shows the settings dialog and the callback is not
            // called at all, while an answer after 2 s reports false to the callback.
            if (isCurDo) {
                showPermissionDialog(context, isGlobe);
            } else {
                callback.onResult(false);
            }
        }
    }

    public static void openAppSettings(Activity context, DialogInterface dialog, int which) {
        // Only the positive button leads to the settings screen.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The "package:" URI built from the application id points the settings intent at this
            // app's own details page.
            Uri packageURI = Uri.parse("package:" + MainApplication.getApplicationId());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            context.startActivity(intent);
        }
    }

    public static void showPermissionDialog(Activity context, boolean isGlobe) {
        String requestPermi = isGlobe ? "" : "";
        SpannableString spText = new SpannableString("为校正您的定位以实时播报对应景点讲解，请打开授权并设置为" + requestPermi);
        // The highlight colour comes from the base library's mainColor resource.
        SpanUtil.highlightText(spText, context.getResources().getColor(R.color.mainColor), requestPermi);
        DialogUtils.showDialog(context, "", spText, "", "", (dialog, which) -> openAppSettings( context, dialog, which));
    }

    /**
     * Receives the final outcome, and is not called when the settings dialog is shown instead.
     */
    public interface PermissionCallback {
        void onResult(boolean granted);
    }
}
