/*
 * Drives walking navigation on the AMapNavi singleton, which is fed positions from outside through
 * updateLocation. startNavigationWithName checks the endpoints, stops any running guidance, clears
 * route data and requests a walk route. The SDK then reports back through this listener.
 * onInitNaviSuccess retries a stored request, onCalculateRouteSuccess starts GPS guidance and
 * builds the cumulative-distance table, and onGetNavigationText rewrites voice text.
 * getRemainingDistance projects currentLatLng onto that table. Status codes 1 (routing), 2
 * (guiding), 3 (arrived), -1 (route error) and -2 (init failure) go to the NavigationListener.
 * lock guards routePoints, segmentDistances and naviPath.
 */
package com.zalvarex.travel.util;

import android.location.Location;
import android.text.TextUtils;
import android.util.Pair;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.base.library.application.MainApplication;
import com.base.library.util.LogUtils;
import com.zalvarex.common.bean.MessageStatusBean;

import java.util.Arrays;
import java.util.List;

/**
 * 自动步行导航管理类，满足两个需求：
 * 1. 响应用户手动输入导航指令（startNavigation）
 * 2. 初始化自动启动导航（若提供起终点）
 */
public class NavigationManager implements AMapNaviListener {
    /**
     * Static, so it is shared by every instance. onInitNaviSuccess sets it, and a manager
     * constructed afterwards is active from construction.
     */
    public static volatile boolean naviInited;
    // ================== 核心成员 ==================
    public AMapNavi naviInstance;
    // 统一互斥锁，保护 routePoints / segmentDistances 等难以原子化的复合操作
    public final Object lock = new Object();
    // 导航有效标志
    public volatile boolean navActive = false;//是否支持导航
    public boolean naviStarted = false;
    //当前传入的定位信息
    public LatLng currentLatLng = null;
    /**
     * Replaces the generic destination word in voice text, and is reset to the default when no
     * name is given.
     */
    public String destinationName = "目的地";

    // ================== 状态定义 ==================
    public int status = 0;

    public String routeTag;

    public NavigationManager() {
        try {
            naviInstance = AMapNavi.getInstance(MainApplication.mainApplication);
            if (naviInstance == null) {
                return;
            }
            // 确保只添加一个监听
            naviInstance.removeAMapNaviListener(this);
            naviInstance.addAMapNaviListener(this);

            // The SDK's own voice is turned off. Guidance text arrives only through
            // onGetNavigationText for the listener to voice.
            naviInstance.setUseInnerVoice(false, false);
            naviInstance.stopSpeak();

            // 使用外部定位点
            naviInstance.setIsUseExtraGPSData(true);

            // If the SDK has not reported init success yet, navActive stays false until
            // onInitNaviSuccess runs.
            if (naviInited) {
                navActive = true;
            }
        } catch (AMapException e) {
            e.printStackTrace();
            // No listener can be set during construction, so this failure is only logged and
            // stored as status -2.
            setStatus(-2, "导航组件获取失败");
        }
    }

    /**
     * 停止导航并释放资源
     */
    public void destroy() {
        // navActive is cleared first so that route, failure and text callbacks arriving during
        // teardown return early.
        navActive = false;
        if (naviInstance != null) {
            naviInstance.stopNavi();
            naviInstance.stopSpeak();
            naviInstance.removeAMapNaviListener(this);
        }
        synchronized (lock) {
            routePoints = null;
            segmentDistances = null;
            naviPath = null;
        }
        startPoint = null;
        endPoint = null;
        listener = null;
        // With the instance gone, updateLocation returns early. A later startNavigation fetches
        // the instance again and re-adds this listener.
        naviInstance = null;
    }

    // ================== 状态处理 ==================
    public final void reportError(String message) {
        // This gives the same result as dispatchStatus(-1, message, null), but the log line uses
        // the error prefix.
        status = -1;
        if (listener != null) {
            listener.onStatusChanged(new MessageStatusBean(-1, message, null));
        }
        LogUtils.error("导航异常：" + message);
    }

    public final void setStatus(int status, String message) {
        dispatchStatus(status, message, null);
    }

    /**
     * The status field changes before the listener is told, so isNavigating already reflects the
     * new state inside the callback.
     */
    public final void dispatchStatus(int newStatus, String message, Object obj) {
        this.status = newStatus;
        if (listener != null) {
            listener.onStatusChanged(new MessageStatusBean(newStatus, message, obj));
        }
        LogUtils.error("导航状态变更：" + (message != null ? message : ("status=" + newStatus)));
    }

    /**
     * 传入定位信息，同时也将定位方向传入高德
     */
    public void updateLocation(Location location){
        if(naviInstance == null){
            return;
        }
        // currentLatLng is also overwritten by onLocationChange, so whichever source wrote last is
        // what getRemainingDistance uses.
        currentLatLng = new LatLng(location.getLatitude(),location.getLongitude());
        naviInstance.setExtraGPSData(2,location);
    }

    public void setRouteTag(String routeTag) {
        this.routeTag = routeTag;
    }


    // ================== 导航状态 ==================
    public NaviLatLng startPoint;     // 起点
    public NaviLatLng endPoint;  // 终点

    public NaviLatLng getEndPoint() {
        return endPoint;
    }

    public String getRouteTag() {
        return routeTag;
    }

    // ================== 导航监听 ==================
    public NavigationListener listener;

    //======================工具状态=====================
    public AMapNaviPath naviPath;//当前规划路径
    /**
     * A fixed-size list of LatLng wrapped around the array built in onCalculateRouteSuccess. It is
     * null until a route with at least two points succeeds.
     */
    public List routePoints;
    // 路径段长数组：segmentDistances[i] = i→終点的剩余距离
    public float[] segmentDistances;


    /**
     * 获取当前位置沿规划路线到终点的剩余距离（米），无法计算时返回 -1
     */
    public int getRemainingDistance(boolean isFront) {
        // The whole computation holds lock, so a route being rebuilt or cleared at the same time
        // cannot mix old and new arrays. Any exception yields -1.
        synchronized (lock) {
            if (routePoints == null || segmentDistances == null || currentLatLng == null) {
                return -1;
            }
            try {
                // 1. 找到当前位置在路线上的垂足
                Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(routePoints, currentLatLng);
                if (pair == null) {
                    // AMap API 返回 null 的极端情况，兜底
                    return -1;
                }

                // 2.pair.first 是 Integer，需要安全解包
                Object firstObj = pair.first;
                Object secondObj = pair.second;

                if (firstObj == null || secondObj == null) {
                    return -1;
                }

                int idx;
                if (!(firstObj instanceof Integer)) {
                    return -1;
                }
                idx = (Integer) firstObj;

                LatLng footPoint;
                if (!(secondObj instanceof LatLng)) {
                    return -1;
                }
                footPoint = (LatLng) secondObj;

                // 3. 计算“垂足到下一段点的直线距离”+“下一段点到終点的完整段长”
                float distToFoot = 0f;
                float remainFromNext = 0f;
                // idx is the route vertex before the foot point. Example: points P0, P1, P2 with
                // segmentDistances [150, 100, 0], and the foot on P0–P1 30 from P1, gives idx 0
                // and 30+100=130. With isFront and the position 8 away from the route, the result
                // is 138.
                if (idx + 1 < routePoints.size()) {
                    // 当前点在路径中途：先算直线距离到下一个顶点
                    distToFoot = AMapUtils.calculateLineDistance(footPoint, (LatLng) routePoints.get(idx + 1));
                    // 再加上『下一段点到終点』的剩余段长
                    if (idx + 1 < segmentDistances.length) {
                        remainFromNext = segmentDistances[idx + 1];
                    }
                } else {
                    // 当前点已经在或超越最后一个顶点：剩余直线距离到終点
                    if (endPoint != null) {
                        LatLng endLatLng = new LatLng(endPoint.getLatitude(), endPoint.getLongitude());
                        // 直接算当前点到終点的直线距离
                        distToFoot = AMapUtils.calculateLineDistance(currentLatLng, endLatLng);
                        // At or past the last vertex, the straight-line distance to endPoint is
                        // returned as it is, and isFront is not applied.
                        return (int) distToFoot; // 直接返回即可
                    } else {
                        // 若 endPoint 为空，剩余段长按 0 计
                        distToFoot = 0f;
                        remainFromNext = 0f;
                    }
                }

                float remainMeters = distToFoot + remainFromNext;

                // 4. 如果需要“从当前位置再走一段到垂足”，就加上「当前点→垂足」距离
                if (isFront) {
                    // isFront adds the off-route gap from the current position to its projection
                    // on the route.
                    float gapToFoot = AMapUtils.calculateLineDistance(currentLatLng, footPoint);
                    remainMeters += gapToFoot;
                }

                return (int) remainMeters;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }

    public boolean isNavigating() {
        // Status 1 is set as soon as routing begins, so this is already true while the route is
        // still being computed.
        return status == 1 || status ==2;
    }

    // ================== 导航控制 ==================
    public void startNavigation(NaviLatLng naviLatLng, NaviLatLng endLngLat) {
        startNavigationWithName(naviLatLng, endLngLat, null);
    }

    public void startNavigationWithName(NaviLatLng naviLatLng, NaviLatLng endLngLat, String destName) {


        // 1. 组件是否已初始化
        if (!navActive || naviInstance == null) {
            // Re-acquiring the instance here does not set navActive, so route results are only
            // used once the constructor or onInitNaviSuccess has made the manager active.
            try {
                naviInstance = AMapNavi.getInstance(MainApplication.mainApplication);
                if (naviInstance == null) {
                    LogUtils.errorWithTag("NavigationUtil", "startNavigation: 组件未初始化且获取失败");
                    return;
                }
                naviInstance.addAMapNaviListener(this);
            } catch (Exception e) {
                return;
            }
        }
        // Stopping happens before validation, so a request rejected below still ends any guidance
        // already running.
        naviInstance.stopNavi();

        // 2. 经纬度非空校验（null/0/NaN）
        if (naviLatLng == null || endLngLat == null) {
            LogUtils.errorWithTag("NavigationUtil", "startNavigation: 起点或终点为空，取消导航");
            return;
        }
        if (!isValidLatLng(naviLatLng) || !isValidLatLng(endLngLat)) {
            LogUtils.errorWithTag("NavigationUtil", "startNavigation: 经纬度非法(0或NaN)，取消导航");
            return;
        }

        // The endpoints are kept even if the SDK is not ready yet, so onInitNaviSuccess can start
        // the same request later.
        startPoint = naviLatLng;
        endPoint = endLngLat;

        // 3. 名称处理
        String name = TextUtils.isEmpty(destName) ? "目的地" : destName;
        this.destinationName = name;

        // 清空旧点列表
        synchronized (lock) {
            // Old route data is cleared before the new route arrives, so getRemainingDistance
            // returns -1 in between.
            routePoints = null;
            segmentDistances = null;
        }

        setStatus(1, "正在计算路线");

        // The route result comes back asynchronously through onCalculateRouteSuccess or
        // onCalculateRouteFailure.
        naviInstance.calculateWalkRoute(startPoint, endPoint);
    }

    /**
     * Either coordinate exactly 0.0 or NaN makes the point invalid. Any other value passes.
     */
    public final boolean isValidLatLng(NaviLatLng lngLat) {
        // 常识性校验：非0、非NaN
        return lngLat.getLatitude() != 0.0
                && lngLat.getLongitude() != 0.0
                && !Double.isNaN(lngLat.getLatitude())
                && !Double.isNaN(lngLat.getLongitude());
    }

    /**
     * 重置状态
     */
    public void reset() {
        // naviPath, the listener, status and destinationName are left as they are. Only the
        // endpoints and the distance data are cleared.
        startPoint = null;
        endPoint = null;
        synchronized (lock) {
            routePoints = null;
            segmentDistances = null;
        }
        if (naviInstance != null) {
            naviInstance.stopNavi();
        }
    }

    // ================== 导航监听 ==================
    public interface NavigationListener {
        void onStatusChanged(MessageStatusBean statusBean);
        // 导航语音播报文案（已做“目的地”替换）
        void onNavigationText(String text);

        /**
         * 路线规划完成后回调全程路径（高德原始对象）
         * 注意：
         * 1) 当前实现中，本回调在 AMap 算路成功后、startNavi(1) 之后触发
         * 2) 返回对象为 AMapNaviPath（高德 SDK 模型），可能为 null
         */
        void onRouteReady(AMapNaviPath path);
    }

    /**
     * The listener is called on whatever thread delivers the SDK callbacks or the caller's own
     * calls.
     */
    public void setOnNavigationListener(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * From here through onTrafficStatusUpdate, the interface callbacks ignore their events. This
     * includes the int-based onCalculateRouteFailure and the int[]-based onCalculateRouteSuccess
     * overloads, and route results are handled by the AMapCalcRouteResult overloads further down.
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    // ================== 实现监听方法 ================//

    @Override
    public void onInitNaviFailure() {
        // The failure is reported as status -2, the same code the constructor uses when the
        // instance cannot be obtained.
        setStatus(-2, "初始化导航组件失败");
    }

    @Override
    public void onInitNaviSuccess() {
        // naviInited is set before the retry so that managers built from now on start active.
        naviInited = true;
        navActive = true;
        // The walking mode (AMapTravelInfo(3) in older SDKs) comes from calculateWalkRoute in
        // navi 10.x, which has no setTravelInfo.
        // 初始化成功后：若已提供起终点，自动发起路线计算
        if (startPoint != null && endPoint != null) {
            // The retry repeats the whole start sequence, including validation and clearing of
            // route data.
            startNavigation(startPoint, endPoint);
        }
    }

    @Override
    public void onStartNavi(int i) {
        // Status 2 marks guidance as running. It is reached only after a successful route starts
        // navigation.
        setStatus(2, "正在导航中");
    }

    @Override
    public void onArriveDestination() {
        setStatus(3, "到达目的地");
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult errorInfo) {
        // While inactive, failures are dropped. Otherwise they become status -1 with the SDK's
        // description and code.
        if (!navActive) return;
        reportError(errorInfo.getErrorDescription() + "(" + errorInfo.getErrorCode() + ")");
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        // A result that arrives after destroy or reset finds the endpoints null or the manager
        // inactive, and is discarded.
        if (!navActive || naviInstance == null || startPoint == null || endPoint == null) {
            LogUtils.errorWithTag("NavigationUtil", "onCalculateRouteSuccess: 导航已销毁或停止，丢弃算路结果");
            return;
        }
        try {
            // Guidance starts before the listener hears about the route. The success message is
            // sent straight to the listener with code 1, without changing the status field.
            naviInstance.startNavi(1); // 开启GPS导航
            if(listener !=null) {
                MessageStatusBean bean = new MessageStatusBean(1,"算路成功", result);
                listener.onStatusChanged(bean);
            }
            // 首先拿到全部轨迹点，然后构建 segmentDistances 剩余到终点的数组
            synchronized (lock) {
                naviPath = naviInstance.getNaviPath();
                if(naviPath != null){
                    List<NaviLatLng> coords = naviPath.getCoordList();
                    if (coords != null && !coords.isEmpty()) {
                        // With fewer than two coordinates, no table is built, and routePoints and
                        // segmentDistances stay null from the start request.
                        int n = coords.size();
                        if (n >= 2) {
                            // segmentDistances[i] 表示 i→終点的剩余段长（单位：米）
                            segmentDistances = new float[n];
                            LatLng[] pts = new LatLng[n];
                            // 初始化末尾
                            pts[n - 1] = new LatLng(coords.get(n - 1).getLatitude(), coords.get(n - 1).getLongitude());
                            // The table is built from the back. Example: points A, B, C with AB=40
                            // and BC=60 give segmentDistances [100, 60, 0].
                            segmentDistances[n - 1] = 0f;

                            // 从后往前累积“各段长”
                            for (int i = n - 2; i >= 0; i--) {
                                pts[i] = new LatLng(coords.get(i).getLatitude(), coords.get(i).getLongitude());
                                float segLen = AMapUtils.calculateLineDistance(pts[i], pts[i + 1]);
                                segmentDistances[i] = segmentDistances[i + 1] + segLen;
                            }
                            // 转为列表用于 SpatialRelationUtil
                            routePoints = Arrays.asList(pts);
                        }
                    }
                }
            }
            //回调全程路径
            if(listener!=null){
                // This runs outside lock and may pass null when the SDK had no path. An exception
                // in any earlier step skips it, because of the Throwable catch.
                listener.onRouteReady(naviPath);
            }

        } catch (Throwable e) {
            LogUtils.errorWithTag("NavigationUtil", "onCalculateRouteSuccess 异常: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // SDK-reported positions also refresh currentLatLng, alongside the fixes given to
        // updateLocation.
        if(aMapNaviLocation.getCoord()!=null) {
            currentLatLng = new LatLng(aMapNaviLocation.getCoord().getLatitude(), aMapNaviLocation.getCoord().getLongitude());
        }
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        LogUtils.error("onGetNavigationText:" + type + ":" + text);
        // Text is logged before this check, so it is logged even while the manager is inactive.
        if (!navActive) return;
        // Type 4 text is never passed on.
        if(type == 4){
            //类型4的文案不播报
            return;
        }

        String message = text;

        // For type 3, the generic destination word becomes destinationName. If that word is
        // missing, a fixed arrival sentence replaces the whole text.
        if(type == 3){
            if(message.contains("目的地")){
                message = message.replace("目的地",destinationName);
            }else{
                message = "前方到达目的地";
            }
        }else if(type == 2){
            // Type 2 text is always replaced by a fixed greeting.
            message = "行旅猫开始为您导航";
        }else if(type == 1){
            // For type 1, the start phrase is removed and the name is substituted. A text holding
            // the end phrase becomes an arrival sentence with the name.
            if(message.contains("步行导航开始")){
                message = message.replace("步行导航开始","");
            }
            if(message.contains("目的地")){
                message = message.replace("目的地",destinationName);
            }
            if(message.contains("步行导航结束")){
                message = "您已到达"+destinationName;
            }
        }
        // Types not handled above go to the listener unchanged.
        if (listener != null) listener.onNavigationText(message);
    }

}
