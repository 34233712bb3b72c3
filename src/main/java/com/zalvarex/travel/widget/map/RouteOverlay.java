/*
 * Draws one route on an AMap: start and end markers, a textured or coloured polyline, an optional
 * marker that glides along the route, and a camera move that fits the route on screen.
 * drawWalkPath flattens a WalkPath's step polylines between the given start and end into one
 * LatLng list and passes it to drawRoute, which runs those steps in that order. The markers,
 * polyline and moving overlay it creates are kept in fields so clear() can remove them, while
 * refreshRoute only replaces the points of an existing polyline. startVisible, endVisible and
 * animateEnabled are read inside drawRoute, so they must be set before it is called.
 */
package com.zalvarex.travel.widget.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.base.library.util.LogUtils;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.util.GeoBoundsUtil;
import com.zalvarex.travel.util.MapBoundsUtil;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RouteOverlay {
    public AMap map;
    public Context context;
    /**
     * Raw list that clear() walks, casting each entry to Marker, so anything placed here must be a
     * Marker.
     */
    public List markers = new ArrayList();
    public Marker startMarker;
    public Marker endMarker; //结束
    public Polyline routePolyline;  // 路线polyline
    public MovingPointOverlay movingOverlay; // 方向跟随
    public boolean visible = true;
    public boolean animateEnabled = true;
    public boolean startVisible = true;
    public boolean endVisible = true;
    public Object tag;

    public RouteOverlay(Context context, AMap map) {
        this.context = context;
        this.map = map;
    }

    /**
     * A null list gives an empty result; each element must be a LatLonPoint or the cast throws
     * ClassCastException.
     */
    public static ArrayList toLatLngs(List points) {
        ArrayList result = new ArrayList();
        if (points != null) {
            LatLonPoint point;
            // The loop's update clause adds the point after the body has assigned it, so each
            // element is converted exactly once, in order.
            for (Iterator iterator = points.iterator(); iterator.hasNext(); result.add(toLatLng(point))) {
                point = (LatLonPoint) iterator.next();
            }
        }
        return result;
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    // 启动跟随动画效果
    public void startMoveAnimation(LatLng startPoint, List points) {
        // marker跟随
        MarkerOptions options = (new MarkerOptions()).zIndex(100.0F).position(startPoint);
        options.icon(this.getWalkIcon()).infoWindowEnable(false);
        // This walker marker is owned by movingOverlay, not by startMarker or endMarker, and is
        // removed through movingOverlay in clear().
        Marker startW = this.map.addMarker(options);
        MarkerOverlay markerOverlay = new MarkerOverlay(startW, "");
        this.movingOverlay = new MovingPointOverlay(this.map, markerOverlay);
        this.movingOverlay.setPoints(points);
        // Duration is 1% of the route length in meters, truncated and clamped to at least 2: 1500
        // m gives 15, while 120 m gives 1.2, truncated to 1, then raised to 2.
        int distance = this.calculateDistance(points);
        double percentage = 0.01D;
        int duration = (int) (percentage * (double) distance);
        if (duration < 2) duration = 2;

        this.movingOverlay.setTotalDuration(duration);
        this.movingOverlay.setMoveListener(new MovingPointOverlay.MoveListener() {
            public void move(double v) {
                // Only an exact 0.0 removes the marker, so the walker disappears once the move
                // reports that value.
                if (v == 0.0D) {
                    RouteOverlay.this.movingOverlay.removeMarker();
                }

            }
        });
        this.movingOverlay.startSmoothMove();
    }

    /**
     * 添加路线polyline
     */
    public Polyline addRoutePolyline(List<LatLng> points) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(this.getPolylineWidth()).zIndex(5.0F);
        // The texture wins whenever getCustomTexture returns non-null, and the colour is used only
        // otherwise. Each call decodes the resource again.
        if (this.getCustomTexture() != null) {
            polylineOptions.setCustomTexture(this.getCustomTexture());
        } else {
            polylineOptions.color(this.getPolylineColor());
        }
        Polyline polyline = this.map.addPolyline(polylineOptions);
        // Points are set on the polyline after it is added, not through the options.
        polyline.setPoints(points);
        return polyline;
    }

    public void addStartEndMarkers(LatLng startPoint, LatLng endPoint) {
        //如果起始点一样实色点
        if (this.endVisible && this.startVisible && startPoint != null && endPoint != null && startPoint.equals(endPoint)) {
            this.startMarker = this.map.addMarker((new MarkerOptions()).position(startPoint).icon(this.getEntranceExitIcon()).zIndex(100.0F).infoWindowEnable(false).title("起点"));
            this.endMarker = this.map.addMarker((new MarkerOptions()).position(endPoint).zIndex(100.0f).infoWindowEnable(false).icon(this.getEntranceExitIcon()).title("终点"));
        } else {
            if (this.startVisible) {
                this.startMarker = this.map.addMarker((new MarkerOptions()).position(startPoint).icon(this.getStartIcon()).zIndex(100.0F).infoWindowEnable(false).title("起点"));
            }
            if (this.endVisible) {
                this.endMarker = this.map.addMarker((new MarkerOptions()).position(endPoint).zIndex(100.0f).infoWindowEnable(false).icon(this.getEndIcon()).title("终点"));
            }
        }
    }

    //步行路径绘制
    public void drawWalkPath(LatLng start, LatLng end, WalkPath walkPath) {
        // The list is the given start, then every step's points in step order, then the given end.
        // A step whose polyline is null adds nothing.
        List points = new ArrayList();
        points.add(start);
        List walkSetps = walkPath.getSteps();

        for (int i = 0; i < walkSetps.size(); ++i) {
            WalkStep step = (WalkStep) walkSetps.get(i);
            List stepPoints = toLatLngs(step.getPolyline());
            points.addAll(stepPoints);
        }
        points.add(end);
        this.drawRoute(points);
    }

    public void drawRoute(List<LatLng> points) {
        // Any Throwable is caught and printed, including IndexOutOfBounds for an empty list.
        // Markers already added before the failure stay on the map, and later steps are skipped.
        try {
            LatLng startPoint = points.get(0);
            LatLng endPoint = points.get(points.size() - 1);
            this.addStartEndMarkers(startPoint, endPoint);
            // routePolyline must be assigned before moveCameraToRoute, because buildBounds reads
            // its points.
            this.routePolyline = this.addRoutePolyline(points);
            LogUtils.error("addToMap:" + this.routePolyline.getId());
            if (this.animateEnabled) {
                this.startMoveAnimation(startPoint, points);
            }
            this.moveCameraToRoute(startPoint, endPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the straight-line meters between consecutive points. The compound assignment casts back
     * to int on every step, so fractions are dropped per segment, and lists of fewer than two
     * points give 0.
     */
    public int calculateDistance(List points) {
        int distance = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLng preP = (LatLng) points.get(i - 1);
            LatLng p = (LatLng) points.get(i);
            distance += AMapUtils.calculateLineDistance(preP, p);
        }
        return distance;
    }

    public BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.travel_icon_route_overlay_end);
    }

    /**
     * Requires routePolyline to be non-null. Start and end are included even when they lie outside
     * the polyline's points.
     */
    public LatLngBounds buildBounds(LatLng start, LatLng end) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(start.latitude, start.longitude));
        builder.include(new LatLng(end.latitude, end.longitude));
        List polylineOptions = this.routePolyline.getPoints();
        Iterator iterator = polylineOptions.iterator();

        while (iterator.hasNext()) {
            LatLng latLng = (LatLng) iterator.next();
            builder.include(latLng);
        }
        return builder.build();
    }

    public float getPolylineWidth() {
        return 26F;
    }

    //出入口icon
    public BitmapDescriptor getEntranceExitIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.travel_map_marke_entrance_and_exit);
    }

    public BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.travel_icon_route_overlay_start);
    }

    public Object getTag() {
        return tag;
    }


    public BitmapDescriptor getCustomTexture() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.travel_icon_map_polyline_v2);
    }

    public BitmapDescriptor getWalkIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.travel_icon_route_overlay_walk);
    }

    public int getPolylineColor() {
        return Color.parseColor("#6db74d");
    }

    //刷新路线
    public void refreshRoute(List<LatLng> points) {
        // Does nothing before drawRoute has created a polyline; markers and the camera are left
        // unchanged.
        if (routePolyline != null) {
            LogUtils.error("refresh:" + this.routePolyline.getId());
            routePolyline.setPoints(points);
        }
    }

    //清除显示图层
    public void clear() {
        // Each object is removed and its field nulled, so calling clear() again is harmless.
        if (this.startMarker != null) {
            this.startMarker.remove();
            this.startMarker = null;
        }

        if (this.endMarker != null) {
            this.endMarker.remove();
            this.endMarker = null;
        }

        Iterator iterator = this.markers.iterator();
        while (iterator.hasNext()) {
            Marker mark = (Marker) iterator.next();
            mark.remove();
        }

        if (this.routePolyline != null) {
            this.routePolyline.remove();
            this.routePolyline = null;
        }

        if (this.movingOverlay != null) {
            // The marker is removed before destroy(), so the walker vanishes even mid-move.
            this.movingOverlay.removeMarker();
            this.movingOverlay.destroy();
            this.movingOverlay = null;
        }

    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    //设置终点Marker是否显示
    public void setEndVisible(boolean endVisible) {
        this.endVisible = endVisible;
    }

    //设置移动动画是否显示
    public void setAnimateEnabled(boolean animateEnabled) {
        this.animateEnabled = animateEnabled;
    }

    //设置起点Marker是否显示
    public void setStartVisible(boolean startVisible) {
        this.startVisible = startVisible;
    }


    /**
     * 移动视角到路线显示
     */
    public void moveCameraToRoute(LatLng start, LatLng end) {
        // A null start or a null map leaves the camera where it is; any failure while computing
        // the bounds or zoom is caught and printed.
        if (start != null) {
            if (this.map == null)
                return;

            try {
                LatLngBounds bounds = buildBounds(start, end);
                Projection proj = map.getProjection();
                VisibleRegion visibleRegion = proj.getVisibleRegion();
                // farLeft is the top-left and nearRight the bottom-right corner of the visible
                // region, so projecting both gives the map's width and height in screen pixels.
                LatLng farLeft = visibleRegion.farLeft;
                LatLng nearRight = visibleRegion.nearRight;
                Point screenRight = proj.toScreenLocation(nearRight);
                Point screenLeft = proj.toScreenLocation(farLeft);
                int mapW = screenRight.x - screenLeft.x;
                int mapH = screenRight.y - screenLeft.y;
                LatLng center = MapBoundsUtil.getCenter(bounds);
                // An 80 dp padding is converted to pixels so the route stays clear of the screen
                // edges at the computed zoom.
                float zoom = GeoBoundsUtil.computeZoomLevel(bounds, mapW, mapH, DensityUtil.dp2px(context, 80f));
                this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
