/*
 * Stand-in for AMap's MovingPointOverlay: the real one moves a point along a line frame by frame
 * through the native map engine (libAMapSDK). This one moves the overlay along the points on the main
 * looper in 100 ms steps over the total duration, and reports the distance left to the listener
 * (0 at the end), as the SDK does.
 */
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BasePointOverlay;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {

    public interface MoveListener {
        void move(double distance);
    }

    private static final long STEP_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BasePointOverlay overlay;
    private List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds = 10;
    private MoveListener moveListener;
    private long elapsedMs;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            elapsedMs += STEP_MS;
            advance();
        }
    };

    /**
     * The map is ignored in this stub, which moves the overlay only through its setPosition calls,
     * while the SDK drives the movement through that map.
     */
    public MovingPointOverlay(AMap map, BasePointOverlay overlay) {
        this.overlay = overlay;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points == null ? new ArrayList<LatLng>() : new ArrayList<>(points);
        elapsedMs = 0;
        if (overlay != null && !this.points.isEmpty()) {
            overlay.setPosition(this.points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        totalDurationSeconds = seconds;
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public void startSmoothMove() {
        handler.removeCallbacks(step);
        if (points.size() < 2 || overlay == null) {
            return;
        }
        handler.postDelayed(step, STEP_MS);
    }

    public void stopMove() {
        handler.removeCallbacks(step);
    }

    public BasePointOverlay getObject() {
        return overlay;
    }

    public void removeMarker() {
        if (overlay != null) {
            overlay.remove();
            overlay = null;
        }
    }

    public void destroy() {
        stopMove();
        removeMarker();
        moveListener = null;
    }

    private void advance() {
        if (overlay == null) {
            return;
        }
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        double fraction = Math.min(1.0, elapsedMs / (totalDurationSeconds * 1000.0));
        double travelled = total * fraction;
        double walked = 0;
        LatLng at = points.get(points.size() - 1);
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            double seg = AMapUtils.calculateLineDistance(a, b);
            if (walked + seg >= travelled && seg > 0) {
                double t = (travelled - walked) / seg;
                at = new LatLng(a.latitude + (b.latitude - a.latitude) * t,
                        a.longitude + (b.longitude - a.longitude) * t);
                break;
            }
            walked += seg;
        }
        overlay.setPosition(at);
        double left = fraction >= 1.0 ? 0 : total - travelled;
        MoveListener listener = moveListener;
        if (fraction < 1.0) {
            handler.postDelayed(step, STEP_MS);
        }
        if (listener != null) {
            listener.move(left);
        }
    }
}
