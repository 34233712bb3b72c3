/*
 * Answers a uni-app request for the device location through the AMap location client. getLocation
 * stores the caller's callback and asks for fine location permission through PermissionsRequest.
 * On grant, mlocation starts a one-shot fix whose listener saves lastLocation and calls invoke,
 * which turns it into JSON for the callback. A refusal calls invoke at once with whatever
 * lastLocation holds. Calls within one second of the last request start reuse lastLocation, and
 * the activity's permission results must be passed on through onRequestPermissionsResult for a
 * request to finish.
 */
package com.zalvarex.module.unimp.unimodule;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.library.application.MainApplication;
import com.zalvarex.module.unimp.util.PermissionsRequest;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

/**
 * 定位
 */
public class LocationModule extends BaseUniModule {
    public static final int REQ_PERMISSIONS_LOCATION = 2;
    public static final String TAG = "LocationModule";

    /**
     * The callback that invoke answers; getLocation sets it for each full request.
     */
    UniJSCallback locationCallBack;
    PermissionsRequest permissionsRequest;
    /**
     * The last result from the location listener, or null before the first fix; in that case
     * invoke sends null.
     */
    AMapLocation lastLocation;
    long lastLocationTime;

    /**
     * 供uniapp调用的方法，获取定位信息
     */
    @UniJSMethod(uiThread = true)
    public void getLocation(JSONObject data, UniJSCallback locationCallBack) {
        Log.e(TAG,"getLocation");
        // lastLocationTime is 0 only before the first request. A call 800 ms after the previous
        // request start skips the request and replays lastLocation to the callback passed here.
        if (lastLocationTime!=0&&System.currentTimeMillis()-lastLocationTime<=1000){
            //一秒内重复获取，直接返回上次结果
            UniJSCallback pendingCallBack = this.locationCallBack;
            this.locationCallBack = locationCallBack;
            invoke();
            this.locationCallBack = pendingCallBack;
        }else{
            Log.e(TAG,"获取定位");
            // Stamped when the request starts, not when the fix arrives, so the one-second window
            // counts from here.
            lastLocationTime=System.currentTimeMillis();
            this.locationCallBack = locationCallBack;
            Activity context = (Activity) this.mUniSDKInstance.getContext();
            permissionsRequest = new PermissionsRequest();
            String[] permissions = {
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            permissionsRequest.requestPermissions(
                    context,
                    permissions,
                    "定位权限说明:\n" +
                            "为了提供更贴近您本地的资讯及所在区域的信息服务。我们需要获取您设备的所在区域信息。",
                    REQ_PERMISSIONS_LOCATION,

                    aBoolean -> {
                        if (aBoolean) {
                            try {
                                mlocation();
                            } catch (Exception e) {
                                // mlocation declares a checked Exception; here any failure it
                                // raises is rethrown unchecked.
                                throw new RuntimeException(e);
                            }
                        } else {
                            invoke();
                        }
                    });
        }

    }

    /**
     * 获取到地址信息并返回给uniapp
     */
    public void invoke() {
        // With lastLocation null the caller gets null rather than an object, so the JS side must
        // handle both.
        if (lastLocation != null) {
            JSONObject result = new JSONObject();
            result.put("province", lastLocation.getProvince());
            result.put("city", lastLocation.getCity());
            result.put("district", lastLocation.getDistrict());
            result.put("address", lastLocation.getAddress());
            result.put("lat", lastLocation.getLatitude());
            result.put("lon", lastLocation.getLongitude());
            locationCallBack.invoke(result);
            Log.e(TAG,"invoke("+result.toJSONString()+")");
        } else {
            Log.e(TAG,"invoke(null)");
            locationCallBack.invoke(null);
        }

    }

    /**
     * 定位
     */
    public void mlocation() throws Exception {
        Log.e(TAG,"mlocation");
        // A new client is built for each request and destroyed in its own listener after the first
        // update, so no client outlives one fix.
        AMapLocationClient mLocationClient = new AMapLocationClient(MainApplication.mainApplication);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // One-shot mode with address lookup, so the single update carries province, city, district
        // and address.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setSensorEnable(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation mapLocation) {
                lastLocation = mapLocation;
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                invoke();
            }
        });
        mLocationClient.startLocation();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionsRequest stays null until the first full getLocation call, so results that
        // arrive earlier are ignored here.
        if (permissionsRequest != null) {
            permissionsRequest.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
