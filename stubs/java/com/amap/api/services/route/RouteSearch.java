/*
 * Stand-in for AMap's RouteSearch: the real one asks AMap's route servers. Here a walking route is the
 * straight line between the two points (one step, its length measured, timed at 1.2 m/s), reported
 * through the listener on the main looper as the SDK reports a found route.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reports a walking route as one straight step between the two points instead of a route from
 * AMap's servers, its time taken at WALK_SPEED. The constructor ignores its Context and never
 * throws, and walking routes are the only kind that can be requested.
 */
public class RouteSearch {

    /** Walking pace for the route time, in metres per second. */
    static final double WALK_SPEED = 1.2;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        main.post(new Runnable() {
            @Override
            public void run() {
                OnRouteSearchListener l = listener;
                if (l == null) {
                    return;
                }
                if (query == null || query.getFromAndTo() == null || query.getFromAndTo().getFrom() == null
                        || query.getFromAndTo().getTo() == null) {
                    l.onWalkRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                LatLonPoint from = query.getFromAndTo().getFrom();
                LatLonPoint to = query.getFromAndTo().getTo();
                List<LatLonPoint> line = new ArrayList<>(Arrays.asList(from, to));
                float distance = (float) meters(from, to);
                WalkStep step = new WalkStep();
                step.setPolyline(line);
                step.setDistance(distance);
                step.setDuration((float) (distance / WALK_SPEED));
                WalkPath path = new WalkPath();
                path.setSteps(new ArrayList<>(Collections.singletonList(step)));
                path.setPolyline(line);
                path.setDistance(distance);
                path.setDuration(Math.round(distance / WALK_SPEED));
                WalkRouteResult result = new WalkRouteResult();
                result.setStartPos(from);
                result.setTargetPos(to);
                result.setWalkQuery(query);
                result.setPaths(new ArrayList<>(Collections.singletonList(path)));
                l.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** Great-circle distance in metres. */
    static double meters(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
