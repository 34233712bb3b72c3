/*
 * Draws a navigation route on top of RouteOverlay and joins it with dotted lines to a separate
 * start point and end point when they lie more than 3 metres from the route's ends. setNaviPoints
 * converts navigation coordinates and draws the route, and drawRoute stamps lastUpdateTime.
 * updateLocation then trims the already-passed part of the polyline on an IO thread and redraws it
 * on the main thread, and the stamp lets a result be dropped if the route was redrawn or cleared
 * in between. clear removes both dotted lines and resets the stamp to 0, which makes
 * updateLocation a no-op until the next drawRoute.
 */
package com.zalvarex.travel.widget.map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import android.content.Context;
import android.util.Pair;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.navi.model.NaviLatLng;
import com.base.library.util.StringUtils;
import com.zalvarex.tarvel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航路线绘制实例
 */
public class NaviRouteOverlay extends RouteOverlay {

    /**
     * startPoint is where the start dotted line begins; each accepted trim overwrites it with the
     * latest location.
     */
    public LatLng startPoint;
    public LatLng endPoint;

    //起点和定位点之间的线
    public Polyline startLine;
    //终点和定位点之间的线
    public Polyline endLine;

    /**
     * Milliseconds of the last drawRoute; 0 means no route is drawn and updateLocation does
     * nothing.
     */
    public long lastUpdateTime;

    public NaviRouteOverlay(Context context, AMap map) {
        super(context, map);
        endVisible = false;
        startVisible = false;
        animateEnabled = false;
    }

    public void setNaviPoints(List<NaviLatLng> points) {
        // Coordinates keep their order; an empty list still reaches drawRoute.
        int size = points.size();
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            NaviLatLng naviLatLng = points.get(i);
            LatLng latLng = new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
            list.add(latLng);
        }
        drawRoute(list);
    }

    @Override
    public BitmapDescriptor getCustomTexture() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.travel_icon_map_polyline);
    }

    @Override
    public void refreshRoute(List<LatLng> list) {
        super.refreshRoute(list);
        List<LatLng> startPoints;
        // Case 1: the route has points and the start lies more than 3 m from the first one, so the
        // dotted line runs from start to the route's first point.
        if (!StringUtils.isEmptyList(list) && startPoint != null && AMapUtils.calculateLineDistance(startPoint, list.get(0)) > 3) {
            startPoints = new ArrayList<>();
            startPoints.add(startPoint);
            startPoints.add(list.get(0));
        } else if (StringUtils.isEmptyList(list) && endPoint != null && startPoint != null && AMapUtils.calculateLineDistance(startPoint, endPoint) > 3) {
            startPoints = new ArrayList<>();
            startPoints.add(startPoint);
            startPoints.add(endPoint);
        } else {
            // Otherwise the line gets no points, leaving the polyline object in place for reuse on
            // the next refresh.
            startPoints = new ArrayList<>();
        }
        // addRoutePolyline only creates startLine for routes of two or more points, so it may
        // still be null here.
        if (startLine == null) {
            startLine = createDottedPolyline(startPoints);
        } else {
            startLine.setPoints(startPoints);
        }

        List<LatLng> endPoints;
        // No fallback for an empty route here, since case 2 above already joins start and end.
        if (!StringUtils.isEmptyList(list) && endPoint != null && AMapUtils.calculateLineDistance(endPoint, list.get(list.size() - 1)) > 3) {
            endPoints = new ArrayList<>();
            endPoints.add(list.get(list.size() - 1));
            endPoints.add(endPoint);
        } else {
            endPoints = new ArrayList<>();
        }
        if (endLine == null) {
            endLine = createDottedPolyline(endPoints);
        } else {
            endLine.setPoints(endPoints);
        }
    }

    @Override
    public Polyline addRoutePolyline(List<LatLng> points) {
        // The dotted connectors are created only when the route has at least two points and an
        // endpoint is more than 3 m from the matching route end.
        Polyline polyline = super.addRoutePolyline(points);
        //设置起点与定位点的连接线
        if (points.size() > 1 && startPoint != null && AMapUtils.calculateLineDistance(startPoint, points.get(0)) > 3) {
            List<LatLng> startPoints = new ArrayList<>();
            startPoints.add(startPoint);
            startPoints.add(points.get(0));
            startLine = createDottedPolyline(startPoints);
        }

        if (points.size() > 1 && endPoint != null && AMapUtils.calculateLineDistance(endPoint, points.get(points.size() - 1)) > 3) {
            List<LatLng> endPoints = new ArrayList<>();
            endPoints.add(points.get(points.size() - 1));
            endPoints.add(endPoint);
            endLine = createDottedPolyline(endPoints);
        }

        return polyline;
    }

    public Polyline createDottedPolyline(List<LatLng> points) {
        PolylineOptions p = new PolylineOptions();
        // Uses the route's width from getPolylineWidth and zIndex 6, with circle dots drawn from
        // the dotted texture.
        p.width(getPolylineWidth()).zIndex(6);
        p.setDottedLineType(PolylineOptions.DOTTEDLINE_TYPE_CIRCLE);
        p.setDottedLine(true);
        p.setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.travel_icon_map_polyline_v3));
        //添加当前需要绘制点组成的线条
        p.addAll(points);
        return map.addPolyline(p);
    }

    /**
     * In metres: when the location is this far or farther from the nearest route point, the route
     * is redrawn untrimmed.
     */
    private static final float CORRECT_DISTANCE = 1000;

    public void updateLocation(LatLng currentPoint) {
        if (lastUpdateTime == 0) {
            return;
        }
        // Copies the drawn points, so the background trim edits its own list.
        List<LatLng> points = new ArrayList<>(routePolyline.getPoints());
        // The current stamp travels with the request, so a stale result can be recognised when it
        // comes back.
        trimPassedPoints(currentPoint, points, lastUpdateTime);
    }

    public void trimPassedPoints(LatLng currentPoint, List<LatLng> points, long updateTime) {
        Flowable.create(new FlowableOnSubscribe() {
            @Override
            public void subscribe(FlowableEmitter e) {
                if (points != null) {
                    //计算到线路最近的点
                    Pair<Integer, LatLng> nearestPointPair = SpatialRelationUtil.calShortestDistancePoint(points, currentPoint);
                    //判断当前距离是否小于修正距离
                    float distance = AMapUtils.calculateLineDistance(nearestPointPair.second, currentPoint);
                    if (distance < CORRECT_DISTANCE) {
                        int index = nearestPointPair.first;
                        // Removes index + 1 leading points; with index 2 and points [A,B,C,D,E] it
                        // removes A, B and C, and inserting the nearest point P then gives
                        // [P,D,E].
                        for (int i = index; i >= 0; i--) {
                            //对于已经过的路线做删除
                            points.remove(0);
                        }
                        //将最近点添加为起始点
                        points.add(0, nearestPointPair.second);
                    }
                }
                // Emits the list whether or not it was trimmed, so startPoint and the dotted lines
                // still follow the location.
                e.onNext(points);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber() {
                    public void updateRoute(List<LatLng> currentPoints) {
                        // A mismatch means drawRoute or clear ran after this request started, so
                        // the result belongs to an old route and is dropped.
                        if (updateTime != lastUpdateTime) {
                            return;
                        }
                        //将起始点标为当前点
                        startPoint = currentPoint;
                        refreshRoute(currentPoints);
                    }

                    @Override
                    public void onNext(Object o) {
                        updateRoute((List<LatLng>) o);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // A failed trim leaves the route and startPoint as they were.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void drawRoute(List<LatLng> points) {
        super.drawRoute(points);
        //记录路线更新的时间
        lastUpdateTime = System.currentTimeMillis();

    }

    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void clear() {
        super.clear();
        if (startLine != null) {
            startLine.remove();
            startLine = null;
        }
        if (endLine != null) {
            endLine.remove();
            endLine = null;
        }
        // Resetting to 0 stops updateLocation, and pending trims fail the stamp check.
        lastUpdateTime = 0;
    }
}
