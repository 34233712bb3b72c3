/*
 * Guides the user along a scenic line: starting a line stores it in ScenicLineStore, sets the
 * state to navigating, builds the navigation manager if needed, loads the scenic fence and starts
 * continuous location. Each good fix goes to the navigator, is checked against the fence, and is
 * reported to the server at most once every 5000 ms. The server's reply either ends the line, with
 * an optional spoken closing message, or names the next point to route to. State changes reach
 * ScenicLineStore through postStatus, and route geometry through postNaviPath. Spoken text goes to
 * the caller's TtsListener. release tears everything down and also runs when a LifecycleOwner
 * context is destroyed.
 */
package com.zalvarex.travel.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import util.ViewModelFactories;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.bean.MessageStatusBean;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.travel.bean.NaviPathInfo;
import com.zalvarex.travel.bean.ResetLineNavigationRes;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.http.respond.NavigationPointRes;
import com.zalvarex.travel.repository.ScenicDetailsRepository;
import com.zalvarex.travel.repository.ScenicLineStore;
import com.zalvarex.travel.util.MapBoundsUtil;
import com.zalvarex.travel.util.NavigationManager;

import app.scenic.api.ScenicApi;

import download.BaseView;
import download.ViewHelper;

import net.ellazo.NetworkClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BaseView lets this object be passed as the view to NetworkClient and repository calls, so those
 * requests bind to its CompositeDisposable, error list and toast hook.
 */
public class ScenicNavigationServiceHelper implements BaseView {
    public Context context;
    public NavigationManager navigator;
    public CompositeDisposable compositeDisposable;

    /**
     * State codes are published through setNavState. Only STATUS_NAV allows location reports and
     * route speech, and pause and resume only move between NAV and PAUSE.
     */
    private static final int STATUS_NONE = 0;
    private static final int STATUS_NAV = 1;
    private static final int STATUS_STOP = 2;
    private static final int STATUS_RESET = 3;
    private static final int STATUS_OUT_OF_RANGE = 4;
    private static final int STATUS_PAUSE = 5;

    public int navState = STATUS_NONE;
    public boolean locationStarted = false;
    public ScenicDetailsRepository scenicRepository;
    public ScenicDetailsBean scenicDetails;
    public LatLngBounds fenceBounds;
    /**
     * Counts consecutive fixes outside the fence. An inside fix or a new line sets it back to
     * zero.
     */
    public int offRouteCount = 0;
    public LocationUtil.LocationListener locationCallback;
    /**
     * Time in milliseconds of the last report attempt. Its start value of zero lets the first fix
     * report at once.
     */
    public long lastReportTime = 0;
    /**
     * Set when the server reports the line finished. It blocks later reports and route speech
     * until startNavigation clears it.
     */
    public boolean navigationFinished = false;
    /**
     * Made lazily by getBizId and cleared by startNavigation, so each started line gets a fresh
     * id.
     */
    public String bizId;
    /**
     * The location report in flight. While it is set and not disposed, reportLocation skips new
     * reports, so there is at most one at a time.
     */
    public Disposable pendingRequest;
    public TtsListener ttsListener;

    public ScenicNavigationServiceHelper(Context context) {
        this.context = context;
        initHelper();
    }

    /**
     * The flag makes repeated calls register only one continuous-location listener.
     */
    private void startLocation() {
        if (locationStarted)
            return;
        locationStarted = true;
        // The options ask for high-accuracy fixes every 1000 ms, with background location on.
        locationCallback = new LocationUtil.ThrottledLocationListener(5000) {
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
                // Fixes with a non-zero error code are dropped, so the navigator, fence check and
                // reports only see good fixes.
                if (location.getErrorCode() == 0) {
                    handleLocation(location);
                }
            }
        };
        LocationUtil.getInstance().continuousLocation(true, locationCallback);
    }

    /**
     * The navigator is updated first. If the fence check stops navigation, the method returns
     * before reporting. Example: last report at 10000 ms; a fix at 14000 (gap 4000) is skipped, a
     * fix at 15001 (gap 5001) reports. The timestamp moves even when reportLocation leaves early
     * through its own guards.
     */
    private void handleLocation(AMapLocation location) {
        updateNavigatorLocation(location);
        if (checkOffRoute(location)) {
            stopNavigation();
            return;
        }
        if (System.currentTimeMillis() - lastReportTime > 5000) {
            reportLocation(location);
            lastReportTime = System.currentTimeMillis();
        }
    }

    private void stopLocation() {
        if (locationStarted) {
            locationStarted = false;
        }
        // The listener reference is kept after stopping, so a repeated call issues the stop again
        // with the same listener.
        if (locationCallback != null)
            LocationUtil.getInstance().stopContinuousLocation(locationCallback);
    }

    private String getBizId() {
        if (bizId == null)
            bizId = ViewModelFactories.generateId();
        return bizId;
    }

    private ScenicLineData getCurrentLine() {
        return ScenicLineStore.getInstance().getScenicLine();
    }

    /**
     * The observer calls release when the owner is destroyed, then removes itself so it runs only
     * once.
     */
    private void initHelper() {
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    release();
                    owner.getLifecycle().removeObserver(this);
                }
            });
        }
        scenicRepository = new ScenicDetailsRepository();

    }

    /**
     * speakText passes false and null. speakThenRun passes true and the callback that is meant to
     * follow the speech.
     */
    public interface TtsListener {
        void onSpeak(String text, boolean waitIfBusy, Runnable onFinish);
    }

    public void setOnTTSListener(TtsListener listener) {
        ttsListener = listener;
    }

    /**
     * A line with the same lineId as the stored one returns at once, leaving the current
     * navigation as is. A different line clears the posted path first. Navigator, counters, the
     * pending report and bizId are then reset before the new line is stored.
     */
    public void startNavigation(ScenicLineData lineData) {
        if (lineData == null)
            return;
        // 路线变更清除轨迹和导航
        if (ScenicLineStore.getInstance().getScenicLine() != null) {
            if (ScenicLineStore.getInstance().getScenicLine().lineId.equals(lineData.lineId)) {
                return;
            } else {
                ScenicLineStore.getInstance().postNaviPath(null);
            }
        }
        if (navigator != null && navigator.isNavigating()) {
            navigator.reset();
        }
        navigationFinished = false;
        offRouteCount = 0;
        cancelPendingRequest();
        bizId = null;
        // The line is stored before the state change and the reset-line report, because observers
        // and getCurrentLine read it from the store.
        ScenicLineStore.getInstance().setScenicLine(lineData);
        // 更新状态为导航信息
        setNavState(STATUS_NAV);
        // The navigator is built only once per helper. release sets it to null, so a later start
        // builds a new one.
        if (navigator == null)
            initNavigator();
        if (!TextUtils.isEmpty(lineData.scenicId))
            loadScenicDetails(lineData.scenicId);
        reportResetLine();
        startLocation();
    }

    // 停止导航
    public void stopNavigation() {
        if (navigator != null)
            navigator.reset();
        cancelPendingRequest();
        stopLocation();

        // 更新状态为停止
        setNavState(STATUS_STOP);
        ScenicLineStore.getInstance().postNaviPath(null);
        ScenicLineStore.getInstance().setScenicLine(null);
    }

    /**
     * While paused, location keeps running and the navigator and fence are still updated and
     * checked, but reports are skipped and speech is dropped.
     */
    public void pauseNavigation() {
        if (navState != STATUS_NAV)
            return;
        setNavState(STATUS_PAUSE);
    }

    public void resumeNavigation() {
        if (navState != STATUS_PAUSE)
            return;
        setNavState(STATUS_NAV);
    }

    /**
     * Disposing the composite cancels requests bound to this view. The navigator is destroyed, not
     * just reset, and the state goes back to NONE.
     */
    public void release() {
        if (compositeDisposable != null)
            compositeDisposable.dispose();
        if (navigator != null) {
            navigator.destroy();
            navigator = null;
        }
        stopLocation();
        cancelPendingRequest();
        ScenicLineStore.getInstance().setScenicLine(null);
        // 更新状态为解绑
        setNavState(STATUS_NONE);
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null)
            compositeDisposable = new CompositeDisposable();
        return compositeDisposable;
    }

    @Override
    public List getErrorIntercept() {
        return ViewHelper.getErrorList(this);
    }

    @Override
    public void showToast(String message) {
        ViewHelper.showMessage(this, message);
    }

    public void updateNavigatorLocation(AMapLocation location) {
        if (navigator == null || !navigator.isNavigating())
            return;
        navigator.updateLocation(location);
    }

    public final void cancelPendingRequest() {
        if (pendingRequest != null && !pendingRequest.isDisposed()) {
            pendingRequest.dispose();
        }
        pendingRequest = null;
    }

    /**
     * Posts only real changes, so setting the same state twice sends one update.
     */
    public final void setNavState(int state) {
        if (navState == state)
            return;
        navState = state;
        ScenicLineStore.getInstance().postStatus(navState);
    }

    /**
     * Skips a null location, any state other than NAV, a report already in flight, and a finished
     * line. The payload always carries bizId, coordinates, accuracy, lineId and the navigating
     * flag.
     */
    public final void reportLocation(AMapLocation location) {
        if (location == null)
            return;
        if (navState != STATUS_NAV)
            return;
        if (pendingRequest != null && !pendingRequest.isDisposed())
            return;
        if (navigationFinished)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("bizId", getBizId());
        params.put("latitude", location.getLatitude() + "");
        params.put("longitude", location.getLongitude() + "");
        params.put("accuracy", location.getAccuracy() + "");
        params.put("lineId", getCurrentLine().lineId);
        params.put("navigating", navigator.isNavigating() + "");
        // Remaining distance and the route tag are added only while routing with a tag set. A
        // negative distance leaves this nested block out.
        if (navigator.isNavigating() && !StringUtils.isEmpty(navigator.getRouteTag())) {
            int distance = navigator.getRemainingDistance(false);
            if (distance >= 0) {
                Map<String, String> nav = new HashMap<>();
                nav.put("distance", distance + "");
                nav.put("scenicId", navigator.getRouteTag());
                params.put("navigationScenicRes", nav);
            }
        }

        ScenicApi api = NetworkClient.getService(ScenicApi.class);
        pendingRequest = NetworkClient.requestWithResult(api.getLineNavigation(params), this, false,
                new NetworkClient.ResultCallback<NavigationPointRes>() {
                    @Override
                    public void onSuccess(IResultData<NavigationPointRes> result) {
                        // Both callbacks clear the request, so the next fix older than the 5000 ms
                        // gap can report again.
                        pendingRequest = null;
                        if (result.isSuccess()) {
                            // A finish reply is handled by handleNavigationFinish. Any other
                            // successful reply is treated as the next point to route to.
                            if (!handleNavigationFinish(result.getData())) {
                                startNavigationTo(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(IResultData result) {
                        pendingRequest = null;
                    }
                });
    }

    /**
     * On success the details are stored and fenceBounds is derived from the fence, expanded by 0.
     * With no fence it becomes null and isWithinFence uses the distance check. A failed load keeps
     * the earlier values.
     */
    public final void loadScenicDetails(String scenicId) {
        scenicRepository.refreshScenicDetails(scenicId, this,
                new BaseRepository.LoadCallback<ScenicDetailsBean>() {
                    @Override
                    public void onLoadData(int loadType, IResultData<ScenicDetailsBean> result) {
                        if (result.isSuccess()) {
                            scenicDetails = result.getData();
                            if (scenicDetails != null && scenicDetails.getFence() != null)
                                fenceBounds = MapBoundsUtil.expandBounds(scenicDetails.getFence(), 0);
                            else
                                fenceBounds = null;
                        }
                    }
                });
    }

    /**
     * Initializes the navigation manager and installs the shared listener that forwards route-ready flow data, spoken text, and status changes to the navigation
     * service callbacks.
     */
    public final void initNavigator() {
        // Replaces any earlier manager. The listener reads navState and the store at each
        // callback, not at setup.
        navigator = new NavigationManager();
        navigator.setOnNavigationListener(new NavigationManager.NavigationListener() {
            @Override
            public void onRouteReady(AMapNaviPath path) {
                // Routes that arrive outside NAV are not posted. The posted start is the latest
                // LocationLD point, the end comes from the navigator when it has one, and the tag
                // is the current line's scenicId.
                if (navState != STATUS_NAV)
                    return;
                NaviPathInfo naviPathInfo = new NaviPathInfo();
                naviPathInfo.setId(navigator.getRouteTag());
                naviPathInfo.setStartPoint(LocationLD.getInstance().latLng());
                if (navigator.getEndPoint() != null) {
                    naviPathInfo.setEndPoint(new LatLng(
                            navigator.getEndPoint().getLatitude(), navigator.getEndPoint().getLongitude()));
                }
                naviPathInfo.setMapNaviPath(path);
                if (getCurrentLine() != null)
                    naviPathInfo.setTag(getCurrentLine().scenicId);
                ScenicLineStore.getInstance().postNaviPath(naviPathInfo);
            }

            @Override
            public void onNavigationText(String text) {
                // Guidance text is silenced outside NAV and once the server has reported the line
                // finished.
                if (navState != STATUS_NAV || navigationFinished)
                    return;
                speakText(text);
            }

            @Override
            public void onStatusChanged(MessageStatusBean statusBean) {
                // Only status -2 is handled. It posts RESET, then stopNavigation posts STOP.
                if (statusBean.getStatus() == -2) {
                    setNavState(STATUS_RESET);
                    stopNavigation();
                }
            }
        });
    }

    /**
     * Empty text and the paused state drop the text. With no listener set, nothing is spoken.
     */
    public final void speakText(String text) {
        if (StringUtils.isEmpty(text) || navState == STATUS_PAUSE) {
            return;
        }
        if (ttsListener != null) {
            ttsListener.onSpeak(text, false, null);
        }
    }

    /**
     * onFinish runs right away when the text is empty, the state is paused or no listener is set.
     * Otherwise the listener gets the callback and waitIfBusy set to true.
     */
    public final void speakThenRun(String text, Runnable onFinish) {
        if (StringUtils.isEmpty(text) || navState == STATUS_PAUSE) {
            if (onFinish != null) {
                onFinish.run();
            }
            return;
        }
        if (ttsListener != null) {
            ttsListener.onSpeak(text, true, onFinish);
            return;
        }
        if (onFinish != null) {
            onFinish.run();
        }
    }

    /**
     * Replies marked finish, or with a missing coordinate, do nothing. A new route starts only
     * when the point's scenicId differs from the route tag or the navigator is idle, so repeated
     * replies for the same point keep the current route. A bad number or a null current location
     * lands in the catch, and no route starts.
     */
    public final void startNavigationTo(NavigationPointRes data) {
        if (data == null || data.finish)
            return;

        if (TextUtils.isEmpty(data.latitude) || TextUtils.isEmpty(data.longitude))
            return;

        try {
            LatLng startPoint = LocationLD.getInstance().latLng();
            double destinationLatitude = Double.parseDouble(data.latitude);
            double destinationLongitude = Double.parseDouble(data.longitude);

            // 如果有新的点则继续导航
            if (navigator.getRouteTag() == null || !navigator.getRouteTag().equals(data.scenicId) || !navigator.isNavigating()) {
                navigator.setRouteTag(data.scenicId);
                navigator.startNavigation(new NaviLatLng(startPoint.latitude, startPoint.longitude), new NaviLatLng(destinationLatitude, destinationLongitude));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: five outside fixes raise the count to 5 and return false. A sixth outside fix finds
     * the count at 5, posts OUT_OF_RANGE, stops and returns true. Any inside fix on the way sets
     * the count back to 0.
     */
    public final boolean checkOffRoute(AMapLocation location) {
        boolean inFence = isWithinFence(location);
        if (!inFence && offRouteCount >= 5) {
            setNavState(STATUS_OUT_OF_RANGE);
            stopNavigation();
            return true;
        }
        if (!inFence)
            offRouteCount++;
        else
            offRouteCount = 0;
        return false;
    }

    /**
     * Nothing is sent when LocationLD has no point yet. Results go to handleResetLine, and errors
     * are ignored.
     */
    public final void reportResetLine() {
        LatLng location = LocationLD.getInstance().latLng();
        if (location == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("lineId", getCurrentLine().lineId);
        params.put("latitude", location.latitude + "");
        params.put("longitude", location.longitude + "");
        ScenicApi api = NetworkClient.getService(ScenicApi.class);
        NetworkClient.requestWithListener(api.queryNavigationPoint(params), this, false,
                new NetworkClient.ResponseCallback<ResetLineNavigationRes>() {
                    @Override
                    public void success(ResetLineNavigationRes result) {
                        handleResetLine(result);
                    }

                    @Override
                    public void error(int code, String message) {
                    }
                });
    }

    private void handleResetLine(ResetLineNavigationRes result) {
    }

    /**
     * Returns false only when the reply is not a finish. Otherwise it marks the line finished.
     * With no closing text it stops at once. With closing text it speaks and then stops, but only
     * while in NAV.
     */
    public final boolean handleNavigationFinish(NavigationPointRes data) {
        if (data == null || !data.finish)
            return false;
        navigationFinished = true;
        ScenicLineData currentLine = ScenicLineStore.getInstance().getScenicLine();
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                stopNavigation();
            }
        };
        if (currentLine == null || currentLine.lineDescription == null ||
                TextUtils.isEmpty(currentLine.lineDescription.endVoiceContent)) {
            finish.run();
            return true;
        }
        if (navState == STATUS_NAV) {
            speakThenRun(currentLine.lineDescription.endVoiceContent, finish);
        }
        return true;
    }

    /**
     * Returns whether the location is still inside the scenic fence, falling back to a 10 kilometer distance check when fence bounds are unavailable.
     * @param location 当前定位
     * @return 是否在围栏内
     */
    public boolean isWithinFence(AMapLocation location) {
        // Before the details load, every fix counts as inside, so off-route counting starts only
        // after loadScenicDetails succeeds. A null location counts as outside.
        if (scenicDetails == null)
            return true;
        if (location == null)
            return false;
        if (fenceBounds != null) {
            return fenceBounds.contains(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        // Distance in metres from the scenic position. For example, 9800 counts as inside and
        // 10200 as outside.
        float distance = AMapUtils.calculateLineDistance(scenicDetails.getPosition(), new LatLng(location.getLatitude(), location.getLongitude()));
        return distance <= 10000;
    }
}
