/*
 * Runs the check-in activity as a foreground location service that is also its own LifecycleOwner.
 * Clients bind to get the instance through ServiceBinder and then call startCheckIn with a line.
 * That stores the line in ScenicActRepository, reloads ActCheckInHelper, starts
 * ActSportsDataHelper tracking and registers a continuous location listener whose successful fixes
 * go to both helpers. stopCheckIn undoes all of this, clears the stored line and point, and stops
 * the service. The helpers are created in onCreate, so the check-in methods rely on it having run.
 */
package com.zalvarex.travel.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.base.library.util.LogUtils;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.travel.bean.ActLineDetailsBean;
import com.zalvarex.travel.helper.ActCheckInHelper;
import com.zalvarex.travel.helper.ActSportsDataHelper;
import com.zalvarex.travel.helper.ScenicCheckInNotificationHelper;
import com.zalvarex.travel.repository.ScenicActRepository;
import com.zalvarex.travel.repository.ScenicLineStore;

/**
 * 打卡服务
 */
public class ActCheckInService extends Service implements LifecycleOwner {
    //生命周期注册器
    public LifecycleRegistry lifecycleRegistry;
    //通知管理器
    public ScenicCheckInNotificationHelper notificationHelper;
    //打卡助手
    public ActCheckInHelper checkInHelper;
    //运动数据助手
    public ActSportsDataHelper sportsHelper;
    /**
     * Guards startLocating so that only one listener is registered at a time; stopLocating resets
     * it.
     */
    public boolean locating;
    public final ServiceBinder binder = new ServiceBinder();
    /**
     * Kept so that stopLocating can unregister the same listener instance.
     */
    public LocationUtil.LocationListener locationListener;

    public final void initHelpers() {
        this.notificationHelper = new ScenicCheckInNotificationHelper(this);
        this.checkInHelper = new ActCheckInHelper();
        this.sportsHelper = new ActSportsDataHelper();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding and starting both move the lifecycle to RESUMED, sending ON_START then ON_RESUME
        // only when it is not there yet, so a service that is both started and bound does not
        // repeat the events.
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.RESUMED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The registry is created first because every lifecycle callback and getLifecycle use it.
        this.lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        ScenicLineStore.getInstance().postStatus(0);
        // Helpers are built before the notification because startForegroundNotification returns
        // without going foreground when notificationHelper is null.
        initHelpers();
        startForegroundNotification();
    }

    @Override
    public void onDestroy() {
        // Check-in is stopped first, releasing helpers and the location listener before ON_DESTROY
        // is dispatched.
        stopCheckIn();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.RESUMED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * 当选择一条活动
     */
    public void onLineSelected(ActLineDetailsBean bean) {
        //开始监控运动
        sportsHelper.startTracking();
    }

    /**
     * 开启打卡服务
     */
    public void startCheckIn(ActLineDetailsBean bean) {
        if (bean == null) return;
        LogUtils.info("开始打卡服务");
        ActLineDetailsBean lineBean = ScenicActRepository.getInstance().getLineDetails();
        // A line with the same id as the stored one is ignored, so repeated calls neither reload
        // the line nor restart tracking.
        if (lineBean == null || !lineBean.getLineId().equals(bean.getLineId())) {
            ScenicActRepository.getInstance().setLineDetails(bean);
            //重置打卡内容
            checkInHelper.loadLine();
            //监控运动数据
            sportsHelper.startTracking();
            //开始定位
            startLocating();
        }
    }

    /**
     * 结束打卡服务
     */
    public void stopCheckIn() {
        LogUtils.info("结束打卡服务");
        if (checkInHelper != null) checkInHelper.release();
        if (sportsHelper != null) sportsHelper.stopTracking();
        //结束监听位置信息
        stopLocating();
        //清空数据
        ScenicActRepository.getInstance().setLineDetails(null);
        ScenicActRepository.getInstance().setLinePoint(null);
        // The service stops itself only after the shared repository data has been cleared.
        stopSelf();
    }

    public final void startForegroundNotification() {
        if (notificationHelper == null) return;
        Notification notification = notificationHelper.buildNotification("旅途熊打卡活动", "服务正在运行中...");
        // From Android Q the location foreground service type is declared; earlier versions use
        // the two-argument form with the same notification id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(10002, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(10002, notification);
        }
    }

    /**
     * 开始定位
     */
    private void startLocating() {
        if (locating) return;
        locating = true;
        // The listener replaces the default option with high accuracy and background location
        // enabled.
        locationListener = new LocationUtil.ThrottledLocationListener(5000) {
            @Override
            public LocationUtil.LocationOption getLocationOption() {
                LocationUtil.LocationOption option = super.getLocationOption();
                option.mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                option.interval = 1000;
                option.backgroundEnabled = true;
                return option;
            }

            @Override
            public void locationChangedListener(AMapLocation location) {
                // Only fixes with error code 0, AMap's success code, are forwarded.
                if (location.getErrorCode() == 0) {
                    //转发定位信息
                    forwardLocation(ActCheckInService.this, location);
                }
            }
        };
        LocationUtil.getInstance().continuousLocation(true, locationListener);
    }

    /**
     * 停止定位
     */
    private void stopLocating() {
        if (locating) {
            locating = false;
        }
        if (locationListener != null) {
            LocationUtil.getInstance().stopContinuousLocation(locationListener);
            locationListener = null;
        }
    }

    public static void forwardLocation(ActCheckInService service, AMapLocation location) {
        service.handleLocation(location);
    }

    private void handleLocation(AMapLocation location) {
        // The check-in helper gets only non-null fixes, while the sports helper is called for
        // every forwarded location.
        if (checkInHelper != null && location != null) {
            checkInHelper.onLocationUpdate(location);
        }
        if (sportsHelper != null) {
            sportsHelper.onLocationUpdate(location);
        }
    }

    public class ServiceBinder extends Binder {
        /**
         * Bound clients receive the service object itself and call its methods directly.
         */
        public ActCheckInService getService() {
            return ActCheckInService.this;
        }
    }
}
