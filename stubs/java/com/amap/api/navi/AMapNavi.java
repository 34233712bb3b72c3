/*
 * Stand-in for AMap's AMapNavi: the real one plans and follows routes in the native navigation core
 * (libAMapSDK_NAVI) with AMap's route servers and GPS. This one plans a walking route as the straight
 * line between the two points, and once navigation starts it follows the positions it is given
 * (setExtraGPSData, or the stand-in location source when extra GPS data is off): each one is reported
 * back with the distance and time left, and arriving (within 20 m of the end) ends the navigation.
 * Spoken prompts go to the listeners' onGetNavigationText; all callbacks arrive on the main looper.
 */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.navi.enums.NaviTTSType;
import com.amap.api.navi.enums.PathPlanningErrCode;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {

    /** Walking pace used for the time left, in metres per second. */
    private static final double WALK_SPEED = 1.2;
    /** Distance to the end at which the walk counts as arrived, in metres. */
    private static final double ARRIVAL_METERS = 20;

    private static AMapNavi instance;
    private static int routeIds;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private boolean useExtraGps;
    private AMapNaviPath path;
    private List<LatLng> pathPoints;
    private boolean navigating;
    private int naviType;
    private AMapLocationClient gps;

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * This stub does no privacy-consent check and never throws, while the SDK throws AMapException
     * here when privacy consent has not been given.
     */
    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            final AMapNavi navi = new AMapNavi(context);
            instance = navi;
            // The navigation core reports it is ready to the listeners present then.
            navi.main.post(new Runnable() {
                @Override
                public void run() {
                    for (AMapNaviListener l : navi.listeners) {
                        l.onInitNaviSuccess();
                    }
                }
            });
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopNavi();
            instance.listeners.clear();
            instance = null;
        }
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** No voice is synthesised here; the prompts always go to onGetNavigationText. */
    public void setUseInnerVoice(boolean isUseInnerVoice, boolean isCallBackText) {
    }

    /**
     * Empty in this stub, because nothing is spoken; in the SDK it stops the built-in voice
     * broadcast.
     */
    public void stopSpeak() {
    }

    public void setIsUseExtraGPSData(boolean isUseExtraGPSData) {
        useExtraGps = isUseExtraGPSData;
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        if (from == null || to == null) {
            return false;
        }
        if (!valid(from) || !valid(to)) {
            final int code = valid(from) ? PathPlanningErrCode.ERROR_ENDPOINT : PathPlanningErrCode.ERROR_STARTPOINT;
            post(new Runnable() {
                @Override
                public void run() {
                    AMapCalcRouteResult result = new AMapCalcRouteResult();
                    result.setErrorCode(code);
                    result.setErrorDescription(code == PathPlanningErrCode.ERROR_STARTPOINT ? "起点错误" : "终点错误");
                    for (AMapNaviListener l : listeners) {
                        l.onCalculateRouteFailure(result);
                        l.onCalculateRouteFailure(code);
                    }
                }
            });
            return true;
        }
        stopNavi();
        final List<NaviLatLng> coords = Collections.unmodifiableList(Arrays.asList(from, to));
        final int length = Math.round(AMapUtils.calculateLineDistance(latLng(from), latLng(to)));
        final int time = (int) Math.round(length / WALK_SPEED);
        final int routeId = ++routeIds;
        path = new AMapNaviPath() {
            @Override
            public List<NaviLatLng> getCoordList() {
                return coords;
            }

            @Override
            public NaviLatLng getStartPoint() {
                return coords.get(0);
            }

            @Override
            public NaviLatLng getEndPoint() {
                return coords.get(coords.size() - 1);
            }

            @Override
            public int getAllLength() {
                return length;
            }

            @Override
            public int getAllTime() {
                return time;
            }
        };
        pathPoints = new ArrayList<>();
        for (NaviLatLng c : coords) {
            pathPoints.add(latLng(c));
        }
        post(new Runnable() {
            @Override
            public void run() {
                AMapCalcRouteResult result = new AMapCalcRouteResult();
                result.setErrorCode(0);
                result.setRouteid(new int[]{routeId});
                for (AMapNaviListener l : listeners) {
                    l.onCalculateRouteSuccess(result);
                    l.onCalculateRouteSuccess(new int[]{routeId});
                }
            }
        });
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    /**
     * The type is only passed on to onStartNavi and NaviInfo. Emulator navigation, which in the
     * SDK moves a simulated position along the route by itself, moves nothing here, so it too
     * waits for positions.
     */
    public boolean startNavi(final int type) {
        if (path == null) {
            return false;
        }
        navigating = true;
        naviType = type;
        final int length = path.getAllLength();
        post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : listeners) {
                    l.onStartNavi(type);
                }
                speak(NaviTTSType.NAVI_START_TEXT, "开始导航");
                speak(NaviTTSType.NAVIINFO_TEXT, "步行导航开始，沿直线步行" + length + "米到达目的地");
            }
        });
        if (!useExtraGps) {
            followStandInLocation();
        }
        return true;
    }

    public void stopNavi() {
        navigating = false;
        if (gps != null) {
            gps.onDestroy();
            gps = null;
        }
    }

    /** A position fix from the app (type 1 WGS-84, 2 AMap coordinates); used while navigating. */
    public void setExtraGPSData(int type, Location location) {
        // The type is ignored in this stub, so a WGS-84 fix (type 1) is used as if it were already
        // in AMap coordinates, while the SDK converts such fixes before using them.
        if (useExtraGps && location != null) {
            onFix(location);
        }
    }

    private void followStandInLocation() {
        try {
            gps = new AMapLocationClient(context);
        } catch (Exception e) {
            // No position without the privacy consent; navigation waits for positions.
            return;
        }
        gps.setLocationOption(new AMapLocationClientOption().setInterval(1000));
        gps.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null && location.getErrorCode() == 0) {
                    onFix(location);
                }
            }
        });
        gps.startLocation();
    }

    private void onFix(final Location location) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!navigating || pathPoints == null) {
                    return;
                }
                NaviLatLng coord = new NaviLatLng(location.getLatitude(), location.getLongitude());
                AMapNaviLocation naviLocation = new AMapNaviLocation();
                naviLocation.setCoord(coord);
                naviLocation.setAccuracy(location.getAccuracy());
                naviLocation.setBearing(location.getBearing());
                naviLocation.setSpeed(location.getSpeed());
                naviLocation.setTime(location.getTime());
                for (AMapNaviListener l : listeners) {
                    l.onLocationChange(naviLocation);
                }
                int left = (int) Math.round(remaining(latLng(coord)));
                NaviInfo info = new NaviInfo();
                info.setNaviType(naviType);
                info.setPathRetainDistance(left);
                info.setPathRetainTime((int) Math.round(left / WALK_SPEED));
                info.setCurStepRetainDistance(left);
                info.setCurStepRetainTime((int) Math.round(left / WALK_SPEED));
                for (AMapNaviListener l : listeners) {
                    l.onNaviInfoUpdate(info);
                }
                if (left <= ARRIVAL_METERS) {
                    stopNavi();
                    speak(NaviTTSType.NAVI_END_TEXT, "您已到达目的地附近，本次导航结束");
                    for (AMapNaviListener l : listeners) {
                        l.onArriveDestination();
                    }
                }
            }
        });
    }

    /** Metres left along the route from the point on it nearest to here. */
    private double remaining(LatLng here) {
        Pair<Integer, LatLng> nearest = SpatialRelationUtil.calShortestDistancePoint(pathPoints, here);
        int index = nearest.first;
        LatLng foot = nearest.second;
        double left = 0;
        if (index + 1 < pathPoints.size()) {
            left += AMapUtils.calculateLineDistance(foot, pathPoints.get(index + 1));
            for (int i = index + 1; i + 1 < pathPoints.size(); i++) {
                left += AMapUtils.calculateLineDistance(pathPoints.get(i), pathPoints.get(i + 1));
            }
        } else {
            left = AMapUtils.calculateLineDistance(here, pathPoints.get(pathPoints.size() - 1));
        }
        return left;
    }

    private void speak(int type, String text) {
        for (AMapNaviListener l : listeners) {
            l.onGetNavigationText(type, text);
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }

    private static boolean valid(NaviLatLng p) {
        double lat = p.getLatitude();
        double lng = p.getLongitude();
        return !Double.isNaN(lat) && !Double.isNaN(lng) && lat != 0 && lng != 0
                && Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
    }

    private static LatLng latLng(NaviLatLng p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
