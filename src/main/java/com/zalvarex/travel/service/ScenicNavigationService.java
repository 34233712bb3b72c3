/*
 * Foreground Android service that keeps scenic-area navigation running. onCreate builds the
 * navigation, TTS and notification helpers, starts the foreground notification, and observes the
 * shared navigation status and the user account. Bound clients call the start, pause, resume and
 * stop methods, which mostly delegate to ScenicNavigationServiceHelper; the helper's speech
 * requests come back through speak to the TTS helper. A listener registered with the audio
 * coordinator pauses, stops, resumes or resets navigation speech when other audio interrupts. A
 * status of 2 from ScenicLineStore tears everything down and stops the service.
 */
package com.zalvarex.travel.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import app.audio.floating.NavigationController;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.travel.audio.strategy.AudioCoordinatorManage;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.helper.ScenicNavNotificationHelper;
import com.zalvarex.travel.helper.ScenicNavigationServiceHelper;
import com.zalvarex.travel.helper.ScenicNavigationServiceTTSHelper;
import com.zalvarex.travel.repository.ScenicLineStore;

/**
 * 业务管理者：负责启动、停止和前台服务通知
 */
public class ScenicNavigationService extends Service implements LifecycleOwner {

    public ScenicNavigationServiceHelper helper;

    public ScenicNavigationServiceTTSHelper ttsHelper;
    public ScenicNavNotificationHelper notificationHelper;

    public LifecycleRegistry lifecycleRegistry;
    public class ScenicBinder extends Binder {
        public ScenicNavigationService getService() {
            return ScenicNavigationService.this;
        }
    }

    public final ScenicBinder binder = new ScenicBinder();
    /**
     * Created on the first startNavigation and reused, so repeated starts re-add the same object;
     * cleanup removes it.
     */
    public AudioCoordinatorManage.OnForcedInterruption interruptionListener;

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Status 0 is posted before observeData subscribes, so the service starts from the idle
        // value.
        ScenicLineStore.getInstance().postStatus(0);
        // 1. 初始化子助手
        initHelpers();
        // 2. 启动前台通知
        startForegroundNotification();

        // Observation starts after the helpers exist, because the handlers stop navigation through
        // the helper.
        observeData();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.RESUMED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        // START_STICKY lets the system recreate the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        //移除前台通知
        cleanup();
        // Navigation is stopped after cleanup has removed the notification and the interruption
        // listener.
        if (helper != null) helper.stopNavigation();
        super.onDestroy();
    }
    @Override
    public IBinder onBind(Intent intent) {
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.RESUMED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        return binder;
    }

    private void initHelpers() {
        helper = new ScenicNavigationServiceHelper(this);
        ttsHelper = new ScenicNavigationServiceTTSHelper(this);
        notificationHelper = new ScenicNavNotificationHelper(this);
        // Speech requested by the navigation helper is routed through speak to the TTS helper.
        helper.setOnTTSListener((text, isInterrupt, onStart) -> speak(text, isInterrupt, onStart));
    }

    private void startForegroundNotification() {
        if (notificationHelper == null) return;

        // 使用 Helper 构建通知
        Notification notification = notificationHelper.buildNotification(
                "西游兔景区导航", "服务正在运行中...");
        // Android 10 (Q) 及以上需要指定前台服务类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The same notification id is used on every version; from Android 10 the service is
            // declared as location type.
            startForeground(10001, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(10001, notification);
        }
    }

    public final void cleanup() {
        // true also removes the notification itself.
        stopForeground(true);
        AudioCoordinatorManage.getInstance().removeOnForcedInterruption(interruptionListener);
        NavigationController.getInstance().stop();
        ScenicLineStore.getInstance().postStatus(0);
    }

    // ================= Public API (供 Binder 调用) =================

    public void startNavigation(ScenicLineData data) {
        // Null data is ignored. The listener and notification are set up before the helper starts,
        // so interruptions during start are handled.
        if (data == null) return;
        registerInterruptionListener();
        startForegroundNotification();
        NavigationController.getInstance().start();
        if (helper != null) {
            helper.startNavigation(data);
        }
    }

    public void stopNavigation() {
        if (helper != null) helper.stopNavigation();
    }

    public void pauseNavigation() {
        if (helper != null) helper.pauseNavigation();
    }

    public void resumeNavigation() {
        if (helper != null) helper.resumeNavigation();
    }

    // ================= Internal =================

    public void registerInterruptionListener() {
        if (interruptionListener == null) {
            interruptionListener = new AudioCoordinatorManage.OnForcedInterruption() {
                @Override
                public void onForcedInterruption(String interruptSourceId, String interruptAudioId, int priority) {
                    // Only events with a null audio id or the navigation TTS id are handled.
                    if (interruptAudioId != null && !interruptAudioId.equals("id_nav_tts")) {
                        return;
                    }
                    // Priority 3 resets the TTS helper; priority 2 pauses unless the source is
                    // "id_scenic"; any other priority stops navigation, but only when the audio id
                    // is non-null. For example, priority 1 with a null id does nothing.
                    if (3 == priority) {
                        ttsHelper.reset();
                    } else if (2 == priority) {
                        if (!"id_scenic".equals(interruptSourceId)) {
                            pauseNavigation();
                        }
                    } else if (interruptAudioId != null) {
                        stopNavigation();
                    }

                }
                @Override
                public void onForcedInterruptionResume(String interruptAudioId) {
                      // Navigation resumes whenever the interrupting audio ends, whatever caused
                      // the interruption.
                      resumeNavigation();
                }
            };
        }
        AudioCoordinatorManage.getInstance().addOnForcedInterruption(interruptionListener);
    }

    public final void observeData() {
        //监听导航状态变化
        ScenicLineStore.getInstance().getStatusLiveData().observe(this, (Observer<Integer>) this::onStateChanged);
        //监听账号切换
        ServiceRouter.getInstance().getUserService().observerUser(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Any user change that leaves no one logged in stops navigation.
                if (!ServiceHelper.isLogin2()) {
                    stopNavigation();
                }
            }
        });
    }

    public final void onStateChanged(Integer integer) {
        // Only status 2 is acted on: the service cleans up and stops itself; other values are
        // ignored.
        switch (integer) {
                case 2:
                    cleanup();
                    stopSelf();
                break;
        }
    }

    public final void speak(String content, boolean isInterrupt, Runnable onStart) {
        if (ttsHelper != null) {
            ttsHelper.speak(content, isInterrupt, onStart);
        } else {
            // Without a TTS helper, onStart still runs so callers waiting on it carry on.
            if (onStart != null) onStart.run();
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
