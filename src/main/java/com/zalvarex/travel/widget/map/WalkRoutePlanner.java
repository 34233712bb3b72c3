/*
 * Extends the cluster manager with walking-route planning from the current LocationLD position to
 * a chosen point, using AMap RouteSearch, and draws the first returned path with a RouteOverlay.
 * planWalkRoute records the destination, shows a loading dialog and starts an async search. The
 * callback hides the dialog and clears the previous overlay, then either draws the route and calls
 * onRouteLoaded, or shows a toast and calls clearRoute. destination also guards against planning
 * the same point twice in a row.
 */
package com.zalvarex.travel.widget.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.base.library.base.BaseActivity;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.widget.map.ClusterManager;

import app.ui.ToastUtils;

import java.util.List;

//步行规划
public abstract class WalkRoutePlanner extends ClusterManager {
    public RouteOverlay overlay; //路线绘制
    public RouteSearch routeSearch;
    public RoutePlanningListener listener;
    /**
     * Set as soon as planning starts, before the search returns, so a repeat request for the same
     * point is ignored even while the first is pending.
     */
    public LatLng destination;  //终点

    public WalkRoutePlanner(AMap aMap, List items, int height, Context context) {
        super(aMap, items, height, context);
        // Relies on mApplicationContext already being set by the super constructor.
        initRouteSearch(mApplicationContext);
    }

    /**
     * These static accessors give the anonymous search listener access to inherited fields; the
     * first three all return mActivity.
     */
    public static Context getActivityContext(WalkRoutePlanner planner) {
        return planner.mActivity;
    }

    public static Context getActivityForCheck(WalkRoutePlanner planner) {
        return planner.mActivity;
    }

    public static Context getActivityForDialog(WalkRoutePlanner planner) {
        return planner.mActivity;
    }

    public static Context getAppContext(WalkRoutePlanner planner) {
        return planner.mApplicationContext;
    }

    public static AMap getMap(WalkRoutePlanner planner) {
        return planner.mAMap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is detached so no search result arrives after destroy. The overlay is
        // cleared but the field keeps its reference.
        if (routeSearch != null) {
            routeSearch.setRouteSearchListener(null);
            routeSearch = null;
        }
        if (overlay != null) {
            overlay.clear();
        }
    }


    public void clearRoute() {
        // With an overlay present, destination is nulled first, so onRouteFailed fires only when
        // no overlay exists. Example: a first plan that fails has a null overlay and a set
        // destination, so the listener hears onRouteFailed; a later failure after a drawn route
        // does not notify it.
        if (overlay != null) {
            overlay.clear();
            overlay = null;
            destination = null;
        }
        //回调监听器
        if (destination != null && listener != null) {
            listener.onRouteFailed();
        }
        destination = null;
    }

    public void initRouteSearch(Context mContext) {
        try {
            // An AMapException is rethrown unchecked, so construction fails rather than leaving
            // routeSearch null.
            routeSearch = new RouteSearch(mContext.getApplicationContext());
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }


    public void planWalkRoute(final LatLng endPoint) {
        // Without a current location the method shows a toast and returns, leaving destination
        // unchanged.
        if (LocationLD.getInstance().latLng() == null) {
            ToastUtils.showToastIfNotEmpty(mApplicationContext, "未获取到当前定位，无法规划路线");
            return;
        }
        if (endPoint == null) return;
        if (destination != null && destination.equals(endPoint)) return;
        destination = endPoint;

        if (mActivity != null && mActivity instanceof BaseActivity)
            ((BaseActivity) mActivity).showLoadingDialog();
        //路程起始点
        final LatLonPoint startLatLng = new LatLonPoint(LocationLD.getInstance().latLng().latitude, LocationLD.getInstance().latLng().longitude);
        final LatLonPoint endLatLng = new LatLonPoint(endPoint.latitude, endPoint.longitude);

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatLng, endLatLng);

        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
        // Each call installs a new listener, which captures this call's start and end points for
        // drawing.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {

            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
                // The dialog is hidden only when the activity is a BaseActivity, matching the
                // check made when it was shown.
                if (getActivityContext(WalkRoutePlanner.this) != null&&
                        getActivityForCheck(WalkRoutePlanner.this) instanceof BaseActivity) {
                    ((BaseActivity)getActivityForDialog(WalkRoutePlanner.this)).hideDialog();
                }


                if (overlay != null) {
                    overlay.clear();
                }
                // Any code other than 1000, or a missing or empty path list, is treated as
                // failure.
                if (errorCode != 1000 || walkRouteResult == null || walkRouteResult.getPaths() == null
                        || walkRouteResult.getPaths().isEmpty()) {
                    ToastUtils.showToastOnTopActivity("行程规划失败");
                    clearRoute();
                    return;
                }
                // A fresh overlay is built on each success with the walker animation off, and only
                // the first path is drawn.
                overlay = new RouteOverlay(getAppContext(WalkRoutePlanner.this), getMap(WalkRoutePlanner.this));
                overlay.setAnimateEnabled(false); //无移动动画
                overlay.drawWalkPath(RouteOverlay.toLatLng(startLatLng), RouteOverlay.toLatLng(endLatLng), walkRouteResult.getPaths().get(0));
                if (listener != null)//路线回调
                    listener.onRouteLoaded();
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
            }
        });
        routeSearch.calculateWalkRouteAsyn(query);
    }

    /**
     * Forwards a planned point to the listener; nothing happens while no listener is set.
     */
    public void notifyRoutePlanned(WalkRoutePlanner overlay, LatLng latLng) {
        if (listener != null)
            listener.onRoutePlanned(overlay, latLng);
    }


    //路线规划监听器
    public interface RoutePlanningListener {
        void onRouteLoaded();

        void onRouteFailed();

        void onRoutePlanned(WalkRoutePlanner planner, LatLng planedLatLng);
    }

    /**
     * Only one listener is held; a new one replaces the previous one, and null disables callbacks.
     */
    public void setOnRoutePlanningListener(RoutePlanningListener listener) {
        this.listener = listener;
    }
}
