/*
 * Stand-in for AMap's RouteSearchV2: the real one asks AMap's route servers. Here a driving route is
 * the straight line from the start through the pass-by points to the end (its length measured), as
 * one path of one step.
 */
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a driving route at once, as one straight polyline from the start through the pass-by
 * points to the end, instead of asking AMap's servers. The strategy, avoid polygons, avoid road
 * and show fields are stored but do not change the result, and the path gets no duration.
 */
public class RouteSearchV2 {

    public enum DrivingStrategy {
        DEFAULT(32);

        final int value;

        DrivingStrategy(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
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

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final DrivingStrategy mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;
        private int showFields;

        public DriveRouteQuery(FromAndTo fromAndTo, DrivingStrategy mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public DrivingStrategy getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public List<List<LatLonPoint>> getAvoidpolygons() {
            return avoidPolygons;
        }

        public String getAvoidRoad() {
            return avoidRoad;
        }

        public int getShowFields() {
            return showFields;
        }

        public void setShowFields(int showFields) {
            this.showFields = showFields;
        }
    }

    public RouteSearchV2(Context context) throws AMapException {
    }

    public DriveRouteResultV2 calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        if (query == null || query.getFromAndTo() == null || query.getFromAndTo().getFrom() == null
                || query.getFromAndTo().getTo() == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<LatLonPoint> line = new ArrayList<>();
        line.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) {
            line.addAll(query.getPassedByPoints());
        }
        line.add(query.getFromAndTo().getTo());
        float distance = 0;
        for (int i = 1; i < line.size(); i++) {
            distance += (float) RouteSearch.meters(line.get(i - 1), line.get(i));
        }
        DriveStepV2 step = new DriveStepV2();
        step.setPolyline(new ArrayList<>(line));
        DrivePathV2 path = new DrivePathV2();
        path.setSteps(new ArrayList<>(Collections.singletonList(step)));
        path.setPolyline(line);
        path.setDistance(distance);
        DriveRouteResultV2 result = new DriveRouteResultV2();
        result.setStartPos(query.getFromAndTo().getFrom());
        result.setTargetPos(query.getFromAndTo().getTo());
        result.setDriveQuery(query);
        result.setPaths(new ArrayList<>(Collections.singletonList(path)));
        return result;
    }
}
